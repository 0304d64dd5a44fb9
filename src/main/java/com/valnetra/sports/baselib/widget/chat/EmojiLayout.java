/*
 * Builds a scrollable eight-column grid in code: one label per emoji from the provider, then a
 * delete key as the last cell. A tap on an emoji goes to the emoji listener when one is set;
 * otherwise it is inserted at the bound input's cursor. The delete key likewise goes to its
 * listener first, otherwise it removes one character, or one surrogate pair, before the cursor.
 * With neither listener nor input, taps do nothing.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.EmojiDataProvider;

import java.util.List;

/**
 * Emoji panel: a grid of emoji and a delete key. A tap inserts the emoji into the bound input
 * (or tells the emoji listener); delete removes the character before the cursor (or tells the
 * delete listener). Built in code.
 */
public class EmojiLayout extends FrameLayout {

    /** Told the emoji text that was tapped. */
    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    /**
     * The input written to when no listener is set; both bind and attach set it.
     */
    private EditText editText;
    private OnEmojiClickListener emojiListener;
    private View.OnClickListener deleteListener;

    public EmojiLayout(Context context) {
        this(context, null);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    /**
     * Converts dp to pixels, dropping any fraction.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void build(Context context) {
        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        // Eight columns; emoji fill rows left to right and the delete key follows the last one.
        grid.setColumnCount(8);
        List<String> emojis = EmojiDataProvider.providerEmoji();
        for (String emoji : emojis) {
            TextView tv = new TextView(context);
            tv.setText(emoji);
            // A size without a unit is in scaled pixels.
            tv.setTextSize(22);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(6), dp(6), dp(6), dp(6));
            tv.setOnClickListener(v -> onEmoji(emoji));
            grid.addView(tv);
        }
        TextView delete = new TextView(context);
        // Delete key label.
        delete.setText("\u232B");
        delete.setTextSize(22);
        delete.setPadding(dp(6), dp(6), dp(6), dp(6));
        delete.setOnClickListener(this::onDelete);
        grid.addView(delete);
        scroll.addView(grid);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onEmoji(String emoji) {
        // A listener takes precedence: when one is set, the bound input is left untouched.
        if (emojiListener != null) {
            emojiListener.onEmojiClick(emoji);
        } else if (editText != null) {
            // getSelectionStart is -1 with no cursor, so insertion falls back to the start; with a
            // range selected, the emoji goes in before it and the range stays.
            int start = Math.max(editText.getSelectionStart(), 0);
            editText.getText().insert(start, emoji);
        }
    }

    private void onDelete(View v) {
        if (deleteListener != null) {
            deleteListener.onClick(v);
        } else if (editText != null) {
            int start = editText.getSelectionStart();
            // At position 0, or with no cursor (-1), there is nothing before the cursor to delete.
            if (start > 0) {
                // A character outside the basic plane is two chars ending in a low surrogate, so
                // both are removed: with the cursor at 5 after such a pair, from is 3 and chars 3
                // and 4 go.
                int from = Character.isLowSurrogate(editText.getText().charAt(start - 1)) && start > 1 ? start - 2 : start - 1;
                editText.getText().delete(from, start);
            }
        }
    }

    /** The input the emoji go into. */
    public void bindEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Same as bindEditText.
     */
    public void attachEditText(EditText editText) {
        bindEditText(editText);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.emojiListener = listener;
    }

    public void setOnEmojiDeleteClickListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Overload taking an int: it widens the value and passes it to View.setAlpha, whose scale runs
     * from 0 (transparent) to 1 (opaque).
     */
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
    }
}
