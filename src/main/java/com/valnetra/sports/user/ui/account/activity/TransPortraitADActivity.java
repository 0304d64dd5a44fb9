/*
 * Shows the text of one system message that start passes in through the intent, and closes when
 * the title bar reports a type 2 click.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.MySystemMessageInfo;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class TransPortraitADActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView contentText;
    private MySystemMessageInfo messageInfo;

    public static void start(Activity activity, MySystemMessageInfo messageInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, TransPortraitADActivity.class);
        // The message is stored under the key "info", which loadData reads back with
        // getSerializableExtra.
        intent.putExtra("info", messageInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void loadData() {
        // The cast assumes the extra is a MySystemMessageInfo; with no extra, the text view keeps
        // its layout content.
        MySystemMessageInfo messageInfo = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        this.messageInfo = messageInfo;
        if (messageInfo != null) {
            contentText.setText(messageInfo.getContent());
        }
    }

    @Override
    protected void bindViews() {
        titleBar = findViewById(IdRes.title_bar);
        contentText = findViewById(IdRes.tv_content);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int type, String content) {
                // Only title bar type 2 closes the page.
                if (type == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_trans_portrait_ad;
    }

    @Override
    protected void onViewClick(View v) {

    }
}
