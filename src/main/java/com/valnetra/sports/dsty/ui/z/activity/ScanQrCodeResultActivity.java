/*
 * Shows a points ranking screen for either football or basketball, chosen by the sportType route
 * argument. initView first injects that argument. It then styles the header image, title text and
 * tab strip width for the chosen sport. Finally setupTabs builds matching lists of tab titles and
 * rank fragments and binds them to the ViewPager and tab layout. The view comes from a view
 * binding rather than a layout id, and refresh is switched off.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import resources.ColorRes;
import app.resources.DrawableIds;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty.databinding.ActivityRankBinding;
import com.valnetra.sports.dsty.ui.z.fragment.BaseketballRankFragment;
import com.valnetra.sports.dsty.ui.z.fragment.FootRankFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.ClickTracker;
import app.callback.RouterHelper;

import skin.SkinManager;

import theme.ThemeColors;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/ScanQrCodeResultActivity")
public class ScanQrCodeResultActivity extends BaseRefreshActivity {
    /**
     * Set in createContentView and read by initView, setupTabs and getPlaceholderView, which would
     * throw a NullPointerException if they ran before it.
     */
    private ActivityRankBinding binding;

    /**
     * Only the exact value "football" selects football. Any other value, including the default ""
     * or a null left by a missing intent extra, falls through to the basketball branch.
     */
    @Autowired(name = "sport_type")
    public String sportType = "";
    /**
     * Never changed here, so the pager always opens on the first tab.
     */
    private int currentTab = 0;
    @Override
    public View createContentView() {
        binding = ActivityRankBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void setupStatusBar() {
        if (SkinManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorRes.transparent).navigationBarColor(ThemeColors.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColorRes()).statusBarColor(ColorRes.transparent).navigationBarColor(ThemeColors.transparent).init();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // Must run before the sportType checks below. Without it the field keeps its default ""
        // and every launch would show basketball.
        RouterHelper.INSTANCE.inject(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ClickTracker.INSTANCE.track();
            }
        });

        // The width and gravity are changed on this params object in place. The cast requires the
        // tab layout to sit inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        if ("football".equals(sportType)) {
            binding.textView.setText("足球积分排行榜");
            // MATCH_PARENT, so the six football tabs span the full width.
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            binding.imageView.setBackgroundColor(Color.parseColor("#242433"));
            binding.imageView.setImageResource(DrawableIds.bg_football_rank);
        } else {
            binding.imageView.setBackgroundColor(Color.parseColor("#363459"));
            binding.imageView.setImageResource(DrawableIds.bg_basketball_rank);
            binding.textView.setText("篮球积分排行榜");
            // The basketball strip has only two tabs, so it gets a fixed 100dp width centred in
            // the header instead of the full width.
            params.width = DensityUtils.dpToPx(100.0F);
            params.gravity = Gravity.CENTER;
        }
        setupTabs();
        binding.secondImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupTabs() {
        List<String> titles = new ArrayList();
        List<Fragment> fragments = new ArrayList();
        // Each title and its fragment are added as a pair, so index i of both lists describes the
        // same tab. For example, index 5 in football is "中超" with newInstance("227").
        if ("football".equals(sportType)) {
            titles.add("英超");
            fragments.add(FootRankFragment.newInstance("9"));
            titles.add("意甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("西甲");
            fragments.add(FootRankFragment.newInstance("3"));
            titles.add("德甲");
            fragments.add(FootRankFragment.newInstance("15"));
            titles.add("法甲");
            fragments.add(FootRankFragment.newInstance("20"));
            titles.add("中超");
            fragments.add(FootRankFragment.newInstance("227"));
        } else {
            titles.add("NBA");
            fragments.add(BaseketballRankFragment.newInstance("580"));
            titles.add("CBA");
            fragments.add(BaseketballRankFragment.newInstance("673"));
        }

        // The pager and tab layout are bound only when the two lists line up. Otherwise the screen
        // is left with no adapter and no tabs.
        if (titles.size() == fragments.size()) {
            // 设置pagerAdapter
            CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
            binding.viewPager.setAdapter(fragmentStateAdapter);
            // 设置viewpage最多缓存fragment的个数
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            // 和viewpager进行关联
            binding.tabLayout.setViewPager(binding.viewPager, titles.toArray(new String[0]));
            // 设置选中的tab
            binding.viewPager.setCurrentItem(currentTab);
        }
    }

    @Override
    public int getLayoutId() {
        // No layout id is supplied, because this screen's view comes from createContentView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected boolean isRefreshEnabled() {
        // Refresh is off, which matches the empty onRefreshData.
        return false;
    }
}
