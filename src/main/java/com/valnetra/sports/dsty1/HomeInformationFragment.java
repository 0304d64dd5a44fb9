/*
 * Builds the top tab bar and pager for this page. The first tab may be the "欧洲杯" label tab, then
 * the module tabs enabled by ModuleSwitch, then the other cached labels, each shown as a blank
 * placeholder page. titles and fragments are parallel lists that the adapter and both listeners
 * read by position. When a selected position's title matches a label, the label's URL opens in
 * WebActivity and the pager jumps back to currentIndex, so label tabs act as links and never stay
 * selected. findViews builds the tabs; initListeners needs filterIcon, which findViews finds.
 */
package com.valnetra.sports.dsty1;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.LabelCache;
import com.valnetra.sports.common.api.bean.NewLableBean;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BlankFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty1.ui.community.view.CommunityHomeFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import analytics.PageTracker;

import appcontext.AppContextHolder;

import util.OnMultiClickListener;

import config.AppConfig;

import util.DensityUtils;

import features.LeagueSwitch;
import features.ModuleSwitch;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.Navigator;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import screen.ScreenUtils;

import app.callback.ClickTracker;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 资讯页面
 */
@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {
    private SlidingTabLayout tabLayout;

    private ImageView searchIcon;
    private ImageView filterIcon;
    private LinearLayout tabContainer;
    private FrameLayout headerFrame;

    /**
     * Index i of fragments and titles describes the same tab, so both lists must always grow
     * together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Holds the last position passed to onTabSelect.
     */
    int selectedTabIndex;
    private CommonFragmentStateAdapter pagerAdapter;
    /**
     * True only when a "欧洲杯" tab was placed at position 0; it makes position 1 the first tab
     * selected.
     */
    private boolean hasEuropeanTab = false;
    private ViewPager viewPager;
    /**
     * Holds either the cached labels or the one-item list built for a logged-in user;
     * findLabelBean searches it by title.
     */
    private List<NewLableBean> labelBeans;
    /**
     * The last position that showed a real page; selecting a label tab sends the pager back here.
     */
    private int currentIndex = 0;
    private ViewGroup viewGroupRoot;

    /**
     * Does a linear search by exact name and returns the first match, or null when the list is
     * null or nothing matches.
     */
    private NewLableBean findLabelBean(String labelName) {
        if (labelBeans != null) {
            for (NewLableBean labelBean : labelBeans) {
                if (labelBean.getLableName().equals(labelName)) {
                    return labelBean;
                }
            }
        }
        return null;
    }

    @Override
    public void findViews() {
        initViews();
    }

    @Override
    public int getLayoutId() {
        return Layouts.home_information_layout;
    }

    private void initViews() {
        viewGroupRoot = findViewById(Ids.view_group_root_id);
        headerFrame = findViewById(Ids.header_frame_id);
        tabContainer = findViewById(Ids.tab_container_id);
        tabLayout = findViewById(Ids.tab_layout_id);
        viewPager = findViewById(Ids.view_pager_id);
        // 搜索按钮点击
        searchIcon = findViewById(Ids.search_icon_id);
        // Opens the search route; the click goes through OnMultiClickListener and casts context to
        // Activity.
        searchIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ARouter.getInstance()
                        .build("/SCORE/SimpleSearchActivity")
                        .navigation((Activity) context);
            }
        });
        // 筛选按钮
        filterIcon = findViewById(Ids.filter_icon_id);
        // 根据开关控制初始可见性
        filterIcon.setVisibility(
                LeagueSwitch.isFilterVisible() ? View.VISIBLE : View.INVISIBLE
        );

        // 头部高度为状态栏+44dp, 并留出状态栏空间
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        // For example, with a 72px status bar and dp_44 resolving to 132px, the header becomes
        // 204px tall and its top 72px is padding.
        ViewGroup.LayoutParams frameParams = headerFrame.getLayoutParams();
        frameParams.height = ResourceUtils.getDimenPx(Dimens.dp_44) + statusBarHeight;
        headerFrame.setPadding(0, statusBarHeight, 0, 0);

        // setupTabs runs after the views are found because it fills viewPager and tabLayout.
        setupTabs();
    }

    /**
     * Tab order is fixed: the optional "欧洲杯" tab, then main info, community and match library as
     * their switches allow, then the remaining labels in cache order.
     */
    private void setupTabs() {
        // 获取标签数据
        labelBeans = LabelCache.getInstance().getLabels();
        // 查找欧洲杯标签
        if (labelBeans != null && labelBeans.size() > 0) {
            // Stops at the first "欧洲杯" label; only its title is added here, and the second loop
            // below skips that name.
            for (NewLableBean labelBean : labelBeans) {
                if (labelBean != null && !TextUtils.isEmpty(labelBean.getLableName())) {
                    String labelName = labelBean.getLableName();
                    if (labelName.equals("欧洲杯")) {
                        hasEuropeanTab = true;
                        // 欧洲杯标签放在第一位
                        titles.add(labelName);
                        fragments.add(BlankFragment.newInstance()); // 空白片段，实际为WebView页面
                        break;
                    }
                }
            }
        } else {
            // With no cached labels, a logged-in user still gets a one-item label list holding the
            // "欧洲杯" URL; a logged-out user gets no label tabs.
            if (AppContextHolder.getInstance().isLoggedIn()) {
                // 创建欧洲杯标签数据
                hasEuropeanTab = true;
                labelBeans = new ArrayList<>();
                NewLableBean euroBean = new NewLableBean();
                euroBean.setLableName("欧洲杯");
                String url;
                if (!AppConfig.getInstance().getBaseUrl().endsWith("/")) {
                    url = "https://" + AppConfig.getInstance().getBaseUrl() + "/event-project/home?templateId=12";
                }else {
                    url = "https://" + AppConfig.getInstance().getBaseUrl() + "event-project/home?templateId=12";
                }
                euroBean.setUrl(url);
                labelBeans.clear();
                labelBeans.add(euroBean);

                // 欧洲杯标签放在第一位
                titles.add(euroBean.getLableName());
                fragments.add(BlankFragment.newInstance()); // 空白片段，实际为WebView页面
            }

        }
        // Each module tab is added only when its ModuleSwitch flag is on.
        if (ModuleSwitch.isMainInfoEnabled()) {
            titles.add(ResourceUtils.getString(Strings.titleMainInfo));
            fragments.add(MainInformationFragment.newInstance());
        }
        if (ModuleSwitch.isCommunityEnabled()) {
            titles.add(ResourceUtils.getString(Strings.titleCommunity));
            fragments.add(CommunityHomeFragment.newInstance());
        }
        if (ModuleSwitch.isMatchLibEnabled()) {
            titles.add(ResourceUtils.getString(Strings.titleMatchLib));
            fragments.add(MatchLibFragment.newInstance());
        }
        // 添加其他标签
        if (labelBeans != null && labelBeans.size() > 0) {
            for (NewLableBean labelBean : labelBeans) {
                if (labelBean != null && !TextUtils.isEmpty(labelBean.getLableName())) {
                    String labelName = labelBean.getLableName();
                    if (!labelName.equals("欧洲杯")) {
                        titles.add(labelName);
                        fragments.add(BlankFragment.newInstance()); // 空白片段，跳转为WebView
                    }
                }
            }
        }
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive once it is created.
        viewPager.setOffscreenPageLimit(fragments.size());

        // 设置ViewPager和TabLayout
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        // 有欧洲杯标签时，默认选中其后的第一个标签
        if (hasEuropeanTab) {
            // currentIndex is set to the same position as the tab so the first jump back from a
            // label tab lands here.
            currentIndex = 1;
            tabLayout.setCurrentTab(1);
        } else {
            currentIndex = 0;
            tabLayout.setCurrentTab(0);
        }

        // 监听ViewPager页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each selection first checks whether the page's title matches a label; a label opens
            // a web page and the pager is restored, while any other page becomes the new
            // currentIndex.
            @Override
            public void onPageSelected(int position) {
                if (position < titles.size()) {
                    String title = titles.get(position);
                    NewLableBean labelBean = findLabelBean(title);
                    if (labelBean != null) {
                        try {
                            // For event URLs and a logged-in user, the channel code is appended
                            // with "&". This works because the URL already carries
                            // "?templateId=12", giving for example
                            // "...templateId=12&channelCode=<code>".
                            if (labelBean.getUrl().contains("event-project/home?templateId=12")) {
                                String url = labelBean.getUrl();
                                if (AppContextHolder.getInstance().isLoggedIn()) {
                                    {
                                        url = url + "&channelCode=" + ResourceUtils.getChannelCode();
                                    }
                                    {
                                        WebActivity.startWebActivityWithRightView(getContext(),
                                                url,
                                                "",
                                                true,
                                                true, 0, false);
                                    }
                                } else {
                                    WebActivity.openWeb(getContext(), url, "", true, 0);
                                }
                            } else {
                                WebActivity.openWeb(getContext(), labelBean.getUrl(), "", true, 0);
                            }

                        } catch (Exception e) {
                            // If opening the web page fails, the error is printed and the pager is
                            // still restored below.
                            e.printStackTrace();
                        }
                        // 恢复到当前索引
                        viewPager.setCurrentItem(currentIndex, false);
                        // Returning here leaves currentIndex unchanged, so it still points to the
                        // last real page.
                        return;
                    }
                }
                // Only positions whose title matched no label reach this point.
                currentIndex = position;

                // Moving to any page other than MainInformationFragment posts true on
                // "KEY_INFO_PAUSE_PLAY".
                Fragment pageFragment = fragments.get(position);
                if (pageFragment != null && !(pageFragment instanceof MainInformationFragment)) {
                    LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                }

                // 上报页面埋点
                String pageName = ResourceUtils.getString(Strings.pageNamePrefix) + titles.get(position);
                // The page name is the localized prefix plus the tab title.
                PageTracker.trackPage(context, pageName);

                try {
                    // indexOf returns -1 when the pinned title is not among the tabs, so no
                    // position matches and the elevation stays 0.
                    if (position == titles.indexOf(ResourceUtils.getString(Strings.pinnedTabTitle))) {
                        viewGroupRoot.setTranslationZ(DensityUtils.dpToPx(context, 4.0F));
                    } else {
                        viewGroupRoot.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // "资料库" shows the search icon and the selected background. "欧洲杯" leaves the
                // background and search icon as they were. Every other title gets the default
                // background and hides search.
                if ("资料库".equals(titles.get(position))) {
                    // 资料库样式
                    tabContainer.setBackgroundResource(Drawables.tabSelectedBg);
                    searchIcon.setVisibility(View.VISIBLE);
                } else if (!"欧洲杯".equals(titles.get(position))) {
                    // 欧洲杯不改背景
                    tabContainer.setBackgroundResource(Drawables.tabDefaultBg);
                    searchIcon.setVisibility(View.GONE);
                }

                // 最后一个标签页不显示筛选按钮
                boolean isLastTab = (position == fragments.size() - 1);
                // With 5 tabs, position 4 hides the filter button and positions 0 to 3 show it.
                // The LeagueSwitch setting from initViews is not checked here.
                filterIcon.setVisibility(isLastTab ? View.GONE : View.VISIBLE);
                selectedTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab posts its position to "KEY_INFO_TAB_BAR_SELECT_EVENT" and
                // changes nothing locally.
                LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).post(position);
            }
        });

        // Binds the tab layout only after both of its listeners are set.
        ClickTracker.INSTANCE.bind(tabLayout);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * filterIcon must already be found by findViews, or this throws a NullPointerException.
     */
    @Override
    protected void initListeners() {
        // 筛选按钮点击
        filterIcon.setOnClickListener(this::onFilterClick);
    }

    /**
     * Acts on the page the pager shows. Main info opens tab 0 with the activity, community opens
     * tab 1 with the context, and any other title does nothing.
     */
    private void onFilterClick(View v) {
        int currentPos = viewPager.getCurrentItem();
        if (titles.isEmpty()) return;

        String currentTitle = titles.get(currentPos);
        if (ResourceUtils.getString(Strings.titleMainInfo).equals(currentTitle)) {
            Navigator.openTab(getActivity(), 0);
        } else if (ResourceUtils.getString(Strings.titleCommunity).equals(currentTitle)) {
            Navigator.openTab(getContext(), 1);
        }
    }

    @Override
    protected void onViewClick(View v) {
    }
}
