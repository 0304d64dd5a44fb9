package util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sets up text inputs of the publish and search pages: an input filter that drops emoji, and the
 * cursor placed after any text already there.
 */
public final class EditTextUtils {

    /** Drops emoji and other characters outside the basic multilingual plane. */
    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
            if (drop && sb == null) {
                sb = new StringBuilder(source.subSequence(start, i));
            } else if (!drop && sb != null) {
                sb.append(c);
            }
        }
        return sb;
    };

    private EditTextUtils() {
    }

    /** Adds the emoji filter to the input's filters. */
    public static void initFilter(EditText editText) {
        if (editText == null) {
            return;
        }
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        if (!filters.contains(NO_EMOJI)) {
            filters.add(NO_EMOJI);
        }
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    /** Places the cursor after the text already in the input. */
    public static void initStyle(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static void applyFilter(EditText editText) {
        initFilter(editText);
    }

    public static void applyStyle(EditText editText) {
        initStyle(editText);
    }
}
