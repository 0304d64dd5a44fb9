/*
 * Displays one SystemMessagerBean received under the "info" intent extra, filling the title,
 * creation time and content views. The views stay empty when the extra is missing. Title-bar
 * action 2 closes the screen.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.SystemMessagerBean;

public class ChooseGoodsActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private SystemMessagerBean message;



    @Override
    protected void initData() {
        // Writes into the text views, so initViews must have bound them before this runs.
        message = getIntent().getParcelableExtra("info");
        if(message !=null){
            titleView.setText(message.getTitle());
            timeView.setText(message.getCreateTs());
            contentView.setText(message.getContent());
        }
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.rj);
        titleView = findViewById(IdRes.ka);
        timeView  = findViewById(IdRes.q0p);
        contentView  = findViewById(IdRes.fh);
    }

    @Override
    protected void initEvents() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.gdm;
    }

    @Override
    protected void onViewClick(View v) {

    }
}
