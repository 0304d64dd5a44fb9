/*
 * Shows the sub-tabs inside the main information page, built from the label list that InfoTabVM
 * loads. prepareData creates infoTabVM, and both initListeners and loadData use it afterward.
 * loadData shows loading and asks the view model for tabs. The observer shows an error for a
 * missing or empty list, or passes the labels to buildCustomTabs. That method maps each label to a
 * fragment in a background task, then installs the adapter and tab titles, and the placeholder's
 * retry button calls loadData again.
 */
package com.valnetra.sports.dsty1;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.H5WebFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.home.bean.TabEntity;
import com.valnetra.sports.dsty1.ui.home.view.InfoHotListFragment;
import com.valnetra.sports.dsty1.ui.home.view.InfoNewsListFragment;
import com.valnetra.sports.dsty1.ui.home.view.InfoVideoListFragment;
import com.valnetra.sports.dsty1.ui.home.vm.InfoTabVM;
import com.valnetra.sports.micro_video.fragment.MicroVideoHomeFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import task.BackgroundTask;

import async.AsyncRunner;

import res.Ids;
import res.Layouts;
import res.Strings;

import com.flyco.tablayout.listener.OnTabSelectListener;

import features.LeagueSwitch;
import features.ModuleSwitch;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    /**
     * Stays null until prepareData runs.
     */
    private InfoTabVM infoTabVM;

    private LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    @Override
    public void findViews() {
        initViews();
    }

    @Override
    public int getLayoutId() {
        return Layouts.main_information_layout;
    }

    /**
     * A new adapter is created on each tab build.
     */
    private CommonFragmentStateAdapter pagerAdapter;

    private void initViews() {
        tabLayout = findViewById(Ids.tab_layout_id);
        viewPager = findViewById(Ids.view_pager_id);
        placeholderView = findViewById(Ids.placeholder_view_id);
    }

    /**
     * The result does not return from this call; it arrives through the tabLiveData observer
     * registered in initListeners.
     */
    @Override
    protected void loadData() {
        showLoading();
        infoTabVM.loadTabs();
    }

    /**
     * super.prepareData runs first, then the view model is fetched for later use by initListeners
     * and loadData.
     */
    @Override
    protected void prepareData() {
        super.prepareData();
        infoTabVM = getViewModel(InfoTabVM.class);
    }

    @Override
    protected void initListeners() {
        setupRetryListener();
        setupObservers();
        // The observer is bound to this fragment as lifecycle owner.
        infoTabVM.tabLiveData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onSuccess(TabEntity bean) {
                if (bean != null) {
                    List<TabEntity.CustomLablesBean> customLables = bean.getCustomLables();
                    // A null bean and an empty label list both show the same data error.
                    if (customLables == null || customLables.size() == 0) {
                        showError(ResourceUtils.getString(Strings.dataErrorMessage));
                        return;
                    }
                    // 隐藏占位视图
                    placeholderView.hide();
                    // The placeholder is hidden before the asynchronous build starts, so the old
                    // pager content stays visible until the new tabs are attached.
                    buildCustomTabs(customLables);
                } else {
                    // 显示错误信息
                    showError(ResourceUtils.getString(Strings.dataErrorMessage));
                }
            }

            // A request failure shows the empty state with a failure message; code and message are
            // ignored.
            @Override
            public void onError(int code, String message) {
                // 处理错误
                showEmpty(ResourceUtils.getString(Strings.requestFailedMessage));
            }
        });
    }

    /**
     * Retry simply runs loadData again, which shows loading and requests the tabs anew.
     */
    private void setupRetryListener() {

        placeholderView.setPageErrorRetryListener(this::onRetryClick);


    }

    private void setupObservers() {

    }

    private void onRetryClick(View v) {
        loadData();
    }

    /**
     * Both are null until the first onPostExecute. After that they are always replaced together
     * and keep the same length.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Builds the tab lists off the main thread, then attaches them in onPostExecute. Both fields
     * are replaced there, on the main thread, on each run. The listeners read the fields when
     * events fire, so they see the latest lists. A run that ends after the page has left its host
     * changes nothing.
     */
    private void buildCustomTabs(List<TabEntity.CustomLablesBean> lables) {
        // Fresh lists are made for each run and filled by the task, so a half-built list never
        // reaches the pager.
        ArrayList<Fragment> newFragments = new ArrayList<>();
        ArrayList<String> newTitles = new ArrayList<>();
        try {
            AsyncRunner.execute(new BackgroundTask<List<TabEntity.CustomLablesBean>, String>(lables) {
                @Override
                public String doInBackground(List<TabEntity.CustomLablesBean> lables) {
                    ArrayList<Fragment> fragments = newFragments;
                    ArrayList<String> titles = newTitles;
                    // A null list produces no tabs; onPostExecute still installs an empty adapter.
                    if (lables == null) return "";
                    for (TabEntity.CustomLablesBean bean : lables) {
                        String title = bean.getName();
                        String id = bean.getId();
                        int lableType = bean.getLableType();
                        String categoryId = bean.getCategoryId();
                        //资讯类型：1=视频
                        String mediaType = bean.getMediaType();
                        String sportType = bean.getSportType();

                        String jumpUrl = bean.getJumpUrl();

                        //微视频Tab
                        if ("29".equalsIgnoreCase(bean.getId())) {
                            if (ModuleSwitch.isMicroVideoEnabled()) {
                                titles.add(bean.getName());
                                fragments.add(MicroVideoHomeFragment.newInstance());
                            }
                            continue;
                        }

                        // lableType 0 gives a video or news list, 1 gives a web page, and any
                        // other value gives a hot list. For example, lableType 2 becomes an
                        // InfoHotListFragment only when LeagueSwitch.isHotEnabled is true.
                        switch (lableType) {
                            case 0:
                                // Video lists depend only on the video switch; every other media
                                // type goes through the league filter in addNewsTab.
                                if ("1".equals(mediaType)) {
                                    if (LeagueSwitch.isVideoEnabled()) {
                                        titles.add(nullToEmpty(title));
                                        fragments.add(InfoVideoListFragment.newInstance(id,
                                                nullToEmpty(categoryId),
                                                nullToEmpty(mediaType),
                                                nullToEmpty(sportType)));
                                    }
                                } else {
                                    addNewsTab(titles, fragments,
                                            title,
                                            id,
                                            lableType,
                                            categoryId,
                                            mediaType,
                                            sportType);
                                }
                                break;
                            case 1:
                                titles.add(nullToEmpty(title));
                                // jumpUrl goes to H5WebFragment exactly as received, without
                                // nullToEmpty.
                                fragments.add(H5WebFragment.newInstance(jumpUrl));
                                break;
                            default:
                                if (LeagueSwitch.isHotEnabled()) {
                                    titles.add(nullToEmpty(title));
                                    fragments.add(InfoHotListFragment.newInstance(id,
                                            lableType,
                                            nullToEmpty(categoryId),
                                            nullToEmpty(mediaType),
                                            nullToEmpty(sportType)));
                                }
                                break;
                        }
                    }
                    return "";
                }

                @Override
                public void onPostExecute(String result) {
                    // A run that finishes after the fragment is detached stops here, before
                    // getChildFragmentManager is used.
                    if (!isAdded()) return;
                    fragments = newFragments;
                    titles = newTitles;
                    // 设置tab标题和对应的fragment
                    pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    //页面切换时，如果是资讯列表页则刷新
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            //如果当前页面是列表页面，则进行刷新操作或者加载数据
                            if (fragments.get(position) instanceof InfoNewsListFragment) {
                                fragments.get(position).onResume();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // One third of the tab count, or 3 when that is 0: 12 tabs give 4, 9 give 3,
                    // and 2 give 3.
                    int limit = titles.size() / 3 > 0 ? titles.size() / 3 : 3;
                    viewPager.setOffscreenPageLimit(limit);

                    // The titles array matches the fragment list one for one because both were
                    // filled in the same branches.
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                    // 添加Tab选中监听器
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            //如果当前页面是列表页面，则进行刷新操作或者加载数据
                            if (fragments.get(position) instanceof InfoNewsListFragment) {
                                fragments.get(position).onResume();
                            }

                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });

                    // 设置初始选中tab
                    tabLayout.setCurrentTab(0);
                    // Binds the tab layout after its listeners are set and tab 0 is selected.
                    ClickTracker.INSTANCE.bind(tabLayout);
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the task is printed and the current tabs stay as
            // they are.
            e.printStackTrace();
        }
    }

    /**
     * 根据后端配置动态添加 News Tab, 受 LeagueSwitch 控制。
     * 未知联赛 tab 不过滤, 默认都展示。
     */
    private void addNewsTab(ArrayList<String> titles, ArrayList<Fragment> fragments, String title,
                            String id, int lableType, String categoryId,
                            String mediaType, String sportType) {
        // Each listed league title is added only when its LeagueSwitch flag is on. Any other title
        // is always added, including an empty one, so a null title becomes "" and yields a tab
        // with no text.
        switch (nullToEmpty(title)) {
            case "英超":
                if (LeagueSwitch.isPremierLeagueEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "意甲":
                if (LeagueSwitch.isSerieAEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "德甲":
                if (LeagueSwitch.isBundesligaEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "法甲":
                if (LeagueSwitch.isLigue1Enabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "国内":
                if (LeagueSwitch.isDomesticEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "西甲":
                if (LeagueSwitch.isLaLigaEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "国际":
                if (LeagueSwitch.isInternationalEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "篮球":
                if (LeagueSwitch.isBasketballEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "有料":
                if (LeagueSwitch.isPaidEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            case "精选":
                if (LeagueSwitch.isSelectedEnabled()) {
                    titles.add(nullToEmpty(title));
                    fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                            nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                }
                break;
            default:
                titles.add(nullToEmpty(title));
                fragments.add(InfoNewsListFragment.newInstance(id, lableType,
                        nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                break;
        }
    }

    /**
     * Both null and "" give "", and any other value is returned unchanged.
     */
    private String nullToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Returns a new fragment with no arguments; everything it shows comes from InfoTabVM.
     */
    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Returns the view found in initViews, or null if called before findViews.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
