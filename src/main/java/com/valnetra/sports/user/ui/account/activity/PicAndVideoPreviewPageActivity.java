/*
 * Routed screen that hosts MyAnchorAttentionListFragment for the signed-in user and adds only a
 * title bar and system-bar styling. Its view comes from the view binding inflated in
 * getContentView, and getLayoutId returns 0. Pull-to-refresh is switched off through
 * isRefreshEnabled.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.databinding.ActivityPicVideoPreviewBinding;
import com.valnetra.sports.user.ui.account.fragment.MyAnchorAttentionListFragment;
import com.valnetra.sports.user.ui.presenter.MyAnchorVM;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.RouterHelper;

import skin.SkinManager;

import app.drawables.ColorIds;
import app.drawables.IdRes;

@Route(path = "/USER/PicAndVideoPreviewPageActivity")
public class PicAndVideoPreviewPageActivity extends BaseRefreshActivity {

    private MyAnchorVM viewModel;
    private ActivityPicVideoPreviewBinding binding;

    @Override
    public View getContentView() {
        binding = ActivityPicVideoPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MyAnchorVM.class);
    }

    @Override
    protected void initImmersionBar() {
        // Night mode uses light status-bar icons. Day mode leaves the icon style unchanged, and
        // its second statusBarColor call replaces the first, so both branches end with a
        // transparent status bar.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // Router injection runs before the fragment is set up.
        RouterHelper.INSTANCE.inject(this);


        UserInfo userInfo = UserManager.getUserInfo();


        // The fragment gets mode 2 and the user id as a string. commitAllowingStateLoss lets the
        // transaction go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.fragment_container, MyAnchorAttentionListFragment.newInstance(2, userInfo.getUid() + ""))
                .commitAllowingStateLoss();
    }

    private void onTitleBarClick(View v, int action, String extra) {
        switch (action) {
            case 2:
                finish();
                break;
        }

    }

    @Override
    protected void initListener() {
        // Only action 2 is handled, and it closes the screen.
        binding.titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
