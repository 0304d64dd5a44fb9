/*
 * Opens a screen that hosts an InfoAuditFragment for the user id given to launch. launch puts the
 * id in the intent, initData reads it back and adds the fragment, and initListeners makes
 * title-bar action 2 close the screen. The status and navigation bars follow the skin's night
 * mode.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import skin.SkinManager;

/**
 * @Title: 卖家店铺
 */
@Route(path = "/INFORMATION/SellerShopSearchActivity")
public class SellerShopSearchActivity extends BaseRefreshActivity {

    /**
     * Never null after initData, which replaces a missing extra with "".
     */
    private String userId;

    /**
     * Starts this activity with the user id under the "userId" extra, which initData reads.
     */
    public static final void launch(Context context, String userId) {
        Intent intent = new Intent(context, SellerShopSearchActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_seller_shop_search;
    }


    @Override
    protected void initStatusBar() {
        // Night mode uses light status-bar text on dark bars. Day mode uses dark text with the
        // screen's status-bar color and a white navigation bar.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .statusBarColor(ColorRes.color_181920)
                    .navigationBarColor(ColorRes.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(getStatusBarColor())
                    .navigationBarColor(ColorRes.white)
                    .init();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        if (null == userId) {
            userId = "";
        }
        // A fragment restored by the fragment manager is kept; only an empty container gets a new
        // one.
        if (getSupportFragmentManager().findFragmentById(IdRes.fragment_container) == null) {
            // The fragment receives the id, which may be "" when the extra was missing.
            InfoAuditFragment infoAuditFragment = InfoAuditFragment.newInstance(userId);
            getSupportFragmentManager().beginTransaction().add(IdRes.fragment_container, infoAuditFragment).commit();
        }
    }

    @Override
    protected void initListeners() {
        CommonTitleBar titleBar = this.findViewById(IdRes.title_bar);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only action 2 is handled. Every other title-bar action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

}
