package u9;

import android.view.View;

/**
 * Tap on one of the function buttons (like, comment, share, more) of a news row.
 */
public interface FunctionClickListener {

    void onClick(View v);
}
