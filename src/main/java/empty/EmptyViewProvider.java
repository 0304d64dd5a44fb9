package empty;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the view a list shows when it has no rows: a centred text (the given one, or none).
 */
public class EmptyViewProvider {

    private final CharSequence text;

    public EmptyViewProvider() {
        this("");
    }

    public EmptyViewProvider(CharSequence text) {
        this.text = text;
    }

    public View createEmptyView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
