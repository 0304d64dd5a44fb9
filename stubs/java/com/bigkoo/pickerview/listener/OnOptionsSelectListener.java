// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview); not served.
package com.bigkoo.pickerview.listener;

/** Told of the chosen options (indexes into the three lists) and the submit view. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
