/*
 * Text page that shows one of two texts under a matching title. The choice comes from the "type"
 * extra: 0 shows the service terms, and any other value shows the second text. initData uses the
 * title bar and content view found in initView, so initView must run first.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;

import res.IdRes;
import res.LayoutRes;
import app.drawables.StringIds;

/**
 * 服务条款
 */
public class DoTActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView contentView;

    /**
     * Read from the "type" extra; 0 selects the service terms, and every other value selects the
     * second text.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_dot;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so the service terms are shown by default.
        this.type = getIntent().getIntExtra("type", 0);
        TextView textView = titleBar.getCenterTextView();
        if (this.type == 0) {
            if (textView != null) {
                // Only the title update is guarded; an error there is printed and the content is
                // still set.
                try {
                    textView.setText(getResources().getString(StringIds.server_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.contentView.setText(getResources().getString(StringIds.user_login_pass_server_content));
        } else {
            if (textView != null) {
                try {
                    textView.setText(getResources().getString(StringIds.scree_title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.contentView.setText(getResources().getString(StringIds.user_login_pass_scree_content));
        }
    }

    @Override
    protected void initView() {
        // These views must be found before initData, which writes to both of them.
        titleBar = findViewById(IdRes.title_bar);
        this.contentView = findViewById(IdRes.tv_content);
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * 传递参数
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, DoTActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        this.titleBar.setListener(this::onTitleBarAction);
    }

    private void onTitleBarAction(View rightView, int flag, String title) {
        // Only flag 2 from the title bar closes the page.
        if (flag == 2) {
            finish();
        }
    }
}
