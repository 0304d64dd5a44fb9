// Stand-in for Android-PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview); not served.
package com.bigkoo.pickerview.listener;

/** Told while the wheels move. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
