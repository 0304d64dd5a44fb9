package com.valnetra.sports.dsty1.ui.detail;

import android.view.View;

/**
 * Click listener that also receives item clicks with their list position and view, so implementers
 * must provide both onClick and onItemClick.
 */
public interface OnItemClickListener extends View.OnClickListener {
    void onItemClick(int position, View v);

}
