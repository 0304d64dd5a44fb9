// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview) under its short name (j1.a_2); not served.
package j1;

import android.content.Context;

import n1.b_2;

/**
 * Builder of an options picker ({@link b_2}).
 */
public class a_2 {

    private final Context context;
    private final b_2.OnOptionsSelectListener selectListener;
    private b_2.OnOptionsSelectChangeListener changeListener;
    private int textColorCenter;
    private int submitColor;
    private int textColorOut;

    public a_2(Context context, b_2.OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** setOptionsSelectChangeListener. */
    public a_2 c(b_2.OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /** setTextColorCenter: color of the selected row. */
    public a_2 e(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** setSubmitColor. */
    public a_2 d(int color) {
        this.submitColor = color;
        return this;
    }

    /** setTextColorOut: color of the other rows. */
    public a_2 b(int color) {
        this.textColorOut = color;
        return this;
    }

    /** build. */
    public <T> b_2<T> a() {
        return new b_2<>(context, selectListener, changeListener, textColorCenter, submitColor, textColorOut);
    }
}
