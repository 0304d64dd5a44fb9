package u9;

import android.view.View;

/**
 * Tap on the author (avatar or name) of a news item.
 */
public interface OnUserClickListener {

    void onClick(View view);
}
