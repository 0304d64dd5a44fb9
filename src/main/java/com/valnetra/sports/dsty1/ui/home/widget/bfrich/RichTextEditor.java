package com.valnetra.sports.dsty1.ui.home.widget.bfrich;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

/**
 * Article editor: a column of text fields with images between them. Inserting an image adds the
 * image (scaled to the given width) and a new text field after the focused one; the text length is
 * tracked for the word count.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout column;
    private int length;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(newEditText());
    }

    private EditText newEditText() {
        EditText text = new EditText(getContext());
        text.setBackground(null);
        return text;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** The text field with focus, or the last one. */
    public EditText getEditText() {
        View focused = column.findFocus();
        return focused instanceof EditText ? (EditText) focused : getEditText2();
    }

    /** The last text field. */
    public EditText getEditText2() {
        for (int i = column.getChildCount() - 1; i >= 0; i--) {
            if (column.getChildAt(i) instanceof EditText) {
                return (EditText) column.getChildAt(i);
            }
        }
        EditText text = newEditText();
        column.addView(text);
        return text;
    }

    /** Inserts the image after the focused text field, followed by a new text field. */
    public void insertImage(String path, int width, boolean keepFocus) {
        int index = column.indexOfChild(getEditText()) + 1;
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setTag(path);
        ImageLoader.load(getContext(), path, image);
        column.addView(image, index, new LinearLayout.LayoutParams(width > 0 ? width : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText after = newEditText();
        column.addView(after, index + 1);
        if (!keepFocus) {
            after.requestFocus();
        }
    }

    /** Paths (or URLs) of the inserted images, in order. */
    public List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof ImageView && child.getTag() instanceof String) {
                paths.add((String) child.getTag());
            }
        }
        return paths;
    }
}
