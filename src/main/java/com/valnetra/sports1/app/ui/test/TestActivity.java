/*
 * Test screen with two buttons that each throw an uncaught exception when tapped. The other hooks
 * are empty.
 */
package com.valnetra.sports1.app.ui.test;

import android.os.Handler;
import android.view.View;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.SystemBarActivity;

public class TestActivity extends SystemBarActivity {
    private Handler handler = new Handler();

    @Override
    protected void initViews() {
        findViewById(R.id.o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] ints = new int[1];
                // The array has one element, so its only valid index is 0. Reading index 1 throws
                // ArrayIndexOutOfBoundsException.
                System.out.println(ints[1]);
            }
        });
        findViewById(R.id.i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.q;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClicked(View v) {
    }
}
