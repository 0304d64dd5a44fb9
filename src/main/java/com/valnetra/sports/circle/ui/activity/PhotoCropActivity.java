/*
 * Circle detail screen, opened with a circle id. It fetches the circle's details and the join
 * status, fills the collapsing header, and puts one CircleDetailFragment into a ViewPager. The
 * sort selector and the recommend toggle post a new CircleSortBean, and the fragment observes it.
 * Clicking a sort item again posts a tab-select event. App bar expand and collapse are posted for
 * the fragment's nested scrolling. initData uses views found in initViews, and initListeners loads
 * the circle before calling initData.
 */
package com.valnetra.sports.circle.ui.activity;

import request.VerifyStatusRequest;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.circle.model.entity.CircleSortBean;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty1.ui.community.view.BBCaActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import app.circle.CircleRepository;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.appbar.AppBarStateListener;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import callback.ApiCallback;
import callback.ResultCallback;

import util.ImageLoader;

public class PhotoCropActivity extends BaseActivity {

    private ImageView backgroundView;
    private ImageView imgHeadCover;
    private TextView tvTitle;
    private TextView tvSortTitle;
    private TextView tvCircleIntroduce;
    private ImageView circleJoinView;

    private CommonTitleBar titleBar;
    private Selector sortSelector;
    private TextView titleView;
    private LinearLayout headerLayout;
    private LinearLayout contentContainer;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;

    /**
     * Holds an empty bean until fetchCircleDetail succeeds. The join button and the sort events
     * read its id, name and icon.
     */
    private CircleHotItemBean circleItem = new CircleHotItemBean();
    /**
     * "0" when the selector's first item is chosen and "1" for the other. The initial value
     * matches the selector's index 0.
     */
    private String sortMode = "0";
    /**
     * "1" while sortLayout is not selected and "0" while it is.
     */
    private String recommendFilter = "1";
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set only from the status request's result, so it stays false until that request succeeds.
     */
    private boolean joined = false;


    private LinearLayout sortLayout;



    @Override
    public int getLayoutResId() {
        return LayoutRes.o4;
    }

    @Override
    protected void initViews() {

        sortSelector = findViewById(IdRes.rpr);
        tvSortTitle = findViewById(IdRes.rpz);
        sortLayout = findViewById(IdRes.rpc);
        List<String> sortTextList = new ArrayList<>();
        sortTextList.add(getString(StringRes.mf));
        sortTextList.add(getString(StringRes.m0));
        sortSelector.setItems(sortTextList);
        // Index 0 corresponds to sortMode "0". The title is set to the same string
        // updateSortAndNotify uses for recommendFilter "1", so the header matches the defaults.
        sortSelector.setSelectItemNoAction(0);
        tvSortTitle.setText(getString(StringRes.mj));

        titleView = findViewById(IdRes.ka);
        headerLayout = findViewById(IdRes.rs);
        contentContainer = findViewById(IdRes.rpw);

        // contentContainer must already be found, because addBannerView adds the inflated banner
        // to it.
        bindViews();
        addBannerView();

        // App bar
        appBarLayout = findViewById(IdRes.li);
        collapsingToolbar = findViewById(IdRes.g4n);
        toolbar = findViewById(IdRes.j0);
        ClickTracker.INSTANCE.track(sortSelector);
    }

    private void addBannerView() {
        // Inflated without a parent, so the root view's XML layout params are ignored and addView
        // applies the container's default params.
        View bannerView = LayoutInflater.from(this).inflate(LayoutRes.f2,null);
        circleJoinView = bannerView.findViewById(IdRes.rl5);
        contentContainer.addView(bannerView);
    }

    private void bindViews() {
        backgroundView = findViewById(IdRes.rpj);
        titleBar = findViewById(IdRes.rj);
        imgHeadCover = findViewById(IdRes.ij);
        tvTitle = findViewById(IdRes.ib);
        tvCircleIntroduce = findViewById(IdRes.rpb);
    }

    @Override
    protected void initData() {
        findViewById(IdRes.q6).setOnClickListener(this::onBackClick);

        titleBar.setListener(this::onTitleBarAction);

        sortLayout.setOnClickListener(this::onSortToggleClick);

        sortSelector.setOnItemClickListener(this::onSortItemSelected);
        sortSelector.setOnItemReClickListener(PhotoCropActivity::postTabSelect);

        circleJoinView.setOnClickListener(this::onJoinClick);
        ClickTracker.INSTANCE.track(circleJoinView);

        // AppBar滑动时更新Toolbar
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Layout params are read once here and applied again on every offset change.
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(params, layout, offset));

        // AppBar折叠/展开时切换Toolbar与状态栏样式
        appBarLayout.addOnOffsetChangedListener(
                new AppBarStateListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        // EXPANDED and COLLAPSED are posted to the fragment, but intermediate
                        // states are not. The fragment therefore keeps the nested-scroll setting
                        // from the last fully expanded or collapsed state.
                        if (state == State.EXPANDED) {
                            toolbar.setVisibility(View.GONE);
                            titleBar.setStatusBarMode(1);
                            LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.EXPANDED);
                        } else if (state == State.COLLAPSED) {
                            toolbar.setVisibility(View.VISIBLE);
                            titleBar.setStatusBarMode(0);
                            LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.COLLAPSED);
                        } else {
                            toolbar.setVisibility(View.GONE);
                            titleBar.setStatusBarMode(1);
                        }
                    }
                }
        );

        // Registered after both offset listeners are attached to the same toolbar.
        setSupportActionBar(toolbar);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTitleBarAction(View view, int action, String content) {
        // Any title-bar action closes the screen, whatever its action code.
        finish();
    }

    private void onSortToggleClick(View view) {
        // Toggle example: the first click selects the layout, recommendFilter becomes "0" and the
        // title switches. A second click restores "1".
        sortLayout.setSelected(!sortLayout.isSelected());
        recommendFilter = sortLayout.isSelected() ? "0" : "1";

        updateSortAndNotify();
    }

    private void onSortItemSelected(int position) {
        sortMode = (position == 0) ? "0" : "1";

        updateSortAndNotify();
    }

    private void onJoinClick(View view) {
        // Logged-out users go to login. A logged-in user who has not joined opens BBCaActivity for
        // this circle. A member only sees a long toast.
        if (UserManager.getUserInfo() == null) {
            Navigator.toLogin(this);
            return;
        } else if (joined == false) {
            BBCaActivity.launchWithCircle(this, circleItem.id, circleItem.circleName, circleItem.icon);
        } else {
            showToastLong(getString(StringRes.ms));
        }
    }

    /**
     * Posts the reclicked item's position. A resumed CircleDetailFragment responds by scrolling to
     * the top and refreshing.
     */
    private static void postTabSelect(int position) {
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(position);
    }

    /**
     * Posts a new bean built from the circle id and both current sort values; the fragment copies
     * it and reloads from the first page.
     */
    private void updateSortAndNotify() {
        if ("1".equals(recommendFilter)) {
            tvSortTitle.setText(getString(StringRes.mj));
        } else {
            tvSortTitle.setText(getString(StringRes.mb));
        }
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .post(new CircleSortBean(circleItem.id, sortMode, recommendFilter));
    }

    private void onAppBarOffsetChanged(CollapsingToolbarLayout.LayoutParams params, AppBarLayout layout, int offset) {
        // The offset is 0 when fully expanded and becomes negative while collapsing. Unary minus
        // applies before the integer division, so a 301 px header gives -301/2 = -150 as the
        // threshold.
        if (offset <= -headerLayout.getHeight() / 2) {
            collapsingToolbar.setTitle(" ");
        } else {
            collapsingToolbar.setTitle(" ");
        }

        toolbar.setLayoutParams(params);
    }

    @Override
    protected void initListeners() {
        if (getIntent() != null) {
            // A missing extra gives -1, which is still sent to fetchCircleDetail.
            long circleId = getIntent().getLongExtra("circle_id", -1);
            loadCircle(circleId);
        }

        // The listeners are wired after the requests are started.
        initData();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Builds an explicit intent with the "circle_id" extra that initListeners reads.
     */
    public static void start(Context context, long circleId) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoCropActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    private void loadCircle(long circleId) {
        CircleRepository repository = new CircleRepository();
        // The two requests are independent and neither waits for the other. Only a successful
        // detail result fills the header and creates the pager; failures of either request are
        // ignored.
        repository.fetchCircleDetail(circleId, new ApiCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {
                circleItem = data;
                bindCircleInfo();
                setupPager();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

        new VerifyStatusRequest().fetchStatus(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                joined = data;
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void bindCircleInfo() {
        // Loads the background image with a fallback resource.
        ImageLoader.load(this,
                circleItem.backgroundMap, backgroundView, ResourceIds.gug);

        imgHeadCover.setImageResource(ResourceIds.g8p);
        tvTitle.setText(circleItem.circleName);
        titleView.setText(circleItem.circleName);
        titleView.getPaint().setFakeBoldText(true);
        tvCircleIntroduce.setText(circleItem.circleBriefIntroduction);
        // The join button is shown here, once the circle data it uses has loaded.
        circleJoinView.setVisibility(View.VISIBLE);
    }

    private void setupPager() {
        ViewPager viewPager = findViewById(IdRes.q5);
        ArrayList<String> tabs = new ArrayList<>();

        tabs.add("");

        // The fragment starts from the sort choices made so far, so a choice made before the
        // details load carries over.
        fragments.add(CircleDetailFragment.newInstance(new CircleSortBean(circleItem.id, sortMode, recommendFilter)));

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // The limit equals the fragment count, so every page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

}
