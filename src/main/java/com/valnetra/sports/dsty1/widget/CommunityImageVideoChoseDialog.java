/*
 * Builds a bottom dialog in code with four full-width rows in this order: record video, take
 * photo, pick from gallery, and cancel. Only the cancel row has a handler from the start, and it
 * dismisses the dialog. The other three do nothing until their setters attach a listener, and
 * those listeners must dismiss the dialog themselves if it should close.
 */
package com.valnetra.sports.dsty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for adding media to a post: record a video, take a photo, or pick from the
 * gallery, plus cancel.
 */
public class CommunityImageVideoChoseDialog extends Dialog {
    private final TextView captureVideo;
    private final TextView captureImage;
    private final TextView pickImage;

    public CommunityImageVideoChoseDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        captureVideo = row(context, root, "🎬");
        captureImage = row(context, root, "📷");
        pickImage = row(context, root, "🖼");
        row(context, root, context.getString(android.R.string.cancel)).setOnClickListener(v -> dismiss());
        setContentView(root);
        // Placement is set after setContentView; if getWindow returns null, the dialog keeps its
        // default position and size.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, LinearLayout root, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so rows take up more of the screen on low-density
        // displays than on dense ones.
        view.setPadding(0, 36, 0, 36);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setCaptureVideoClickListener(View.OnClickListener listener) {
        captureVideo.setOnClickListener(listener);
    }

    public void setCaptureImageClickListener(View.OnClickListener listener) {
        captureImage.setOnClickListener(listener);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        pickImage.setOnClickListener(listener);
    }
}
