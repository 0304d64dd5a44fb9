package app.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the comment count next to a comment icon in news lists: nothing beside the icon for no
 * comments, the number up to 9999, then tens of thousands as "1.2w".
 */
public final class LikeCommentHelper {

    private LikeCommentHelper() {
    }

    public static void setCommentCount(Context context, ImageView icon, TextView countView, int count) {
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        if (countView == null) {
            return;
        }
        if (count <= 0) {
            countView.setText("");
            countView.setVisibility(View.GONE);
        } else {
            countView.setText(format(count));
            countView.setVisibility(View.VISIBLE);
        }
    }

    public static void bindCommentCount(Context context, ImageView icon, TextView countView, int count) {
        setCommentCount(context, icon, countView, count);
    }

    static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.ROOT, "%.1fw", count / 10000f).replace(".0w", "w");
    }
}
