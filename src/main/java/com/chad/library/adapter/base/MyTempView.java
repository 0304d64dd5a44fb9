package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

/**
 * Empty zero-height row that BaseQuickAdapter2 / BaseMultiItemQuickAdapter2 put in place of a row
 * that has no layout to inflate; adapters skip binding such rows.
 */
public class MyTempView extends View {

    public MyTempView(Context context) {
        super(context);
    }
}
