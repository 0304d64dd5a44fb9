package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Row of the news list: the news row of {@link InfoVideoListItemView} (author, title, cover or
 * player, function row); a tap on the cover reports index 0 to the face listener.
 */
public class InfoListItemView extends InfoVideoListItemView {

    /** Tap on a picture of the row, by its index. */
    public interface FaceClickListener {
        void onFaceClick(int select);
    }

    public InfoListItemView(Context context) {
        super(context);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        if (getNewsPrepareView() != null) {
            getNewsPrepareView().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFaceClick(0);
                }
            });
        }
    }
}
