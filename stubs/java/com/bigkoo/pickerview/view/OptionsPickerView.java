// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview); not served.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Wheel picker of up to three linked option lists, built by {@code OptionsPickerBuilder}. The picker is a
 * dialog on a device; here it keeps its options, title and colors and reports a selection made
 * through {@link #select(int, int, int)}.
 */
public class OptionsPickerView<T> {

    private final android.content.Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final int textColorCenter;
    private final int submitColor;
    private final int textColorOut;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private String title;

    public OptionsPickerView(android.content.Context context, OnOptionsSelectListener selectListener,
               OnOptionsSelectChangeListener changeListener, int textColorCenter, int submitColor, int textColorOut) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.textColorCenter = textColorCenter;
        this.submitColor = submitColor;
        this.textColorOut = textColorOut;
    }

    /** The option lists of the three wheels (the 2nd and 3rd may be null). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1Items = options1;
        this.options2Items = options2;
        this.options3Items = options3;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getOptions1Items() {
        return options1Items;
    }

    /** Chooses the given options as the submit button would. */
    public void select(int options1, int options2, int options3) {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(options1, options2, options3);
        }
        if (selectListener != null) {
            selectListener.onOptionsSelect(options1, options2, options3, null);
        }
    }
}
