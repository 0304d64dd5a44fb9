/*
 * Screen that holds the exchange history: it titles itself with the exchange label plus 历史 and
 * puts a PrizeRedemtionHistoryFragment created with an empty argument into its container. Title
 * action type 2 closes it.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.databinding.ActivityGroupChatAddAdminBinding;
import com.valnetra.sports.user.ui.member.fragment.PrizeRedemtionHistoryFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.drawables.ColorIds;

/**
 * 奖品兑换历史记录
 */
@Route(path = "/USER/GroupChatAddAdminActivity")
public class GroupChatAddAdminActivity extends SystemBarActivity {

    private ActivityGroupChatAddAdminBinding binding;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.titleBar.setListener((v, titleTypeS, titleContentS) -> {
            onTitleAction(v, titleTypeS, titleContentS);
        });
    }

    @Override
    protected void initView() {
        binding.titleBar.setCenterTitle(ApiConstants.EXCHANGE_LABEL+"历史");
    }

    @Override
    public View createContentView() {
        binding = ActivityGroupChatAddAdminBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No resource id; the content view comes from the binding in createContentView.
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // binding is read right after this call, so createContentView must already have assigned
        // it.
        super.onCreate(savedInstanceState);

        PrizeRedemtionHistoryFragment assetsSeeFragment = PrizeRedemtionHistoryFragment.newInstance("");
        // Runs on every creation, recreation included, and replaces whatever fragment the
        // container already holds.
        getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(), assetsSeeFragment).commit();
    }

    private void onTitleAction(final View v, final int titleType, final String titleContent) {
        // Title action type 2 closes the screen; other types are ignored.
        if (titleType == 2) {
            finish();
        }
    }
}
