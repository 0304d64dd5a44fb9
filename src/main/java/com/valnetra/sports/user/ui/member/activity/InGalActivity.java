/*
 * Shows rule and rights descriptions. The list that arrives in the "list_data" extra is passed to
 * a RightsFragment under the "quanyi_lsit" key, and that fragment fills the container. The inject
 * call in initView fills ruleList, and onCreate reads it right after super.onCreate. That call
 * must therefore have run by then, or the fragment receives null. The title bar closes the screen
 * on action type 2.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.databinding.ActivityInGalBinding;
import com.valnetra.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.valnetra.sports.user.ui.member.fragment.RightsFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.RouterHelper;

import app.dialog.ColorRes;

import app.drawables.ColorIds;

import skin.SkinManager;

import java.util.ArrayList;

/**
 * 系列权益说明活动
 */
@Route(path = "/USER/InGalActivity")
public class InGalActivity extends SystemBarActivity {

    /**
     * Set by the inject call in initView; null until then, and also when the extra is absent.
     */
    @Autowired
    public ArrayList<MemberQuanRuleAndShuomingBean> ruleList;

    private ActivityInGalBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {

        // Night mode asks for light status-bar text. Both branches finish with transparent status
        // and navigation bar colors.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        }

    }

    @Override
    protected void initView() {
        // Fills ruleList, which onCreate passes to the fragment right after super.onCreate
        // returns.
        RouterHelper.INSTANCE.inject(this);
    }

    @Override
    protected void initListener() {
        binding.titleBar.setListener((v, titleTypeS, titleContentS) -> {
            onTitleAction(v, titleTypeS, titleContentS);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A second bar setup after super.onCreate sets the navigation bar color to
        // ColorIds.black_00.
        ImmersionBar.with(this)
                .navigationBarColor(ColorIds.black_00)
                .init();

        Fragment assetsSeeFragment = new RightsFragment();
        Bundle bundle = new Bundle();
        // Compiles only because the bean type is Parcelable. The fragment has to read this exact
        // key, spelling included.
        bundle.putParcelableArrayList("quanyi_lsit", ruleList);
        assetsSeeFragment.setArguments(bundle);
        // Runs on every creation, recreation included, and replaces any fragment already in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(), assetsSeeFragment).commit();
    }

    @Override
    public View createContentView() {
        binding = ActivityInGalBinding.inflate(getInflater());
        return binding.getRoot();
    }

    private void onTitleAction(final View v, final int titleType, final String titleContent) {
        if (titleType == 2) {
            // Title action type 2 closes the screen; other types are ignored.
            finish();
        }
    }
}
