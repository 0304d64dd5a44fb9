package tools;

import android.text.SpannableString;

import androidx.appcompat.app.AppCompatActivity;

import app.content.KeywordSearcher;

/**
 * Checks text the user wants to publish for blocked keywords (through
 * {@link KeywordSearcher}). Found keywords are handed back highlighted; otherwise the result code
 * is reported (200: nothing found, the text may be published).
 */
public final class ContentInspector {

    private static final ContentInspector INSTANCE = new ContentInspector();

    /** Outcome of a check. */
    public interface InspectionCallback {
        void onHighlighted(SpannableString highlightedContent);

        void onResult(int resultCode);
    }

    private ContentInspector() {
    }

    public static ContentInspector getInstance() {
        return INSTANCE;
    }

    /** Checks content for the given scene (an {@code InspectionType} name); tipType picks the tip shown. */
    public void check(int tipType, String content, String scene, AppCompatActivity activity, final InspectionCallback callback) {
        KeywordSearcher.getInstance().searchHighlighted(tipType, content, scene, activity, new KeywordSearcher.SpannedResultListener() {
            @Override
            public void onFailed2(int code) {
                if (callback != null) {
                    callback.onResult(code);
                }
            }

            @Override
            public void onSuccess2(SpannableString highlighted) {
                if (callback != null) {
                    callback.onHighlighted(highlighted);
                }
            }
        });
    }
}
