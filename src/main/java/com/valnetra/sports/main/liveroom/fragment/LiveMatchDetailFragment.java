/*
 * Shows a live room's side drawer that holds a score page for the current match. prepareData reads
 * LiveRoomParams from the arguments. findViews pads the container below the video and locks the
 * drawer against swipes. loadData asks the view model for the match's sport id. On a successful
 * positive id, the container is shown three seconds later and a score fragment, chosen by sport id
 * and built through ARouter, is added as a child. The toggle button opens and closes the drawer,
 * and the drawer callbacks slide the toggle along with it and swap its background, arrow and
 * title.
 */
package com.valnetra.sports.main.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.launcher.entity.LiveRoomParams;
import com.valnetra.sports.main.vm.LiveMatchDetailVM;

import resource.Resource;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.PlaceholderIds;

import bundle.BundleUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class LiveMatchDetailFragment extends BaseRefreshFragment {


    private LiveMatchDetailVM viewModel;
    private LiveRoomParams roomParams;

    private ViewGroup container;
    private DrawerLayout drawerLayout;
    private LinearLayout drawerToggle;
    private TextView titleText;
    private ImageView arrowIcon;

    /**
     * Any child with the same tag is removed in its own transaction before the new fragment is
     * added, so each tag ends up with one fragment. Both commits allow state loss, and any
     * exception is printed and then dropped.
     */
    private void replaceChildFragment(Fragment fragment, int containerViewId, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            Fragment oldFragment = fm.findFragmentByTag(tag);
            if (oldFragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(oldFragment);
                ft.commitAllowingStateLoss();
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerViewId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The drawer layout is made visible before opening because onDrawerClosed sets it to
     * INVISIBLE.
     */
    private void toggleDrawer(View v) {

        // 切换抽屉的开关
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.setVisibility(View.VISIBLE);
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * putSerializable requires LiveRoomParams to be Serializable. prepareData later reads these
     * arguments through BundleUtils.
     */
    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();

        Bundle arg = new Bundle();
        arg.putSerializable("params", params);
        fragment.setArguments(arg);

        return fragment;
    }


    @Override
    protected void initListeners() {
        drawerToggle.setOnClickListener(this::toggleDrawer);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // An INVISIBLE drawer layout receives no touches, so a closed drawer does not
                // cover the content beneath it.
                drawerLayout.setVisibility(View.INVISIBLE);
                drawerToggle.setBackgroundResource(ResourceIds.od_left_corner);
                arrowIcon.setImageResource(PlaceholderIds.od_left);
                titleText.setText("数据");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerToggle.setBackgroundResource(ResourceIds.od_right_corner);
                arrowIcon.setImageResource(PlaceholderIds.od_right);
                titleText.setText("主播");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            // Worked example: with a 600 px drawer, a 100 px toggle and slide 0.5, rightMargin
            // becomes 250. When fully open it becomes 500, which keeps the toggle against the
            // drawer's left edge.
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slide) {
                // 获取切换按钮的layoutParams
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) drawerToggle.getLayoutParams();
                // 距离 = (抽屉宽度 - 切换按钮宽度)*滑动系数
                layoutParams.rightMargin = (int) ((drawerView.getWidth() - drawerToggle.getWidth()) * slide);
                // 重新设置布局参数
                drawerToggle.setLayoutParams(layoutParams);
            }
        });

        // The observer is bound to the view lifecycle, so it stops once the view is destroyed.
        viewModel.sportIdResult.observe(getViewLifecycleOwner(), new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(final Resource<Integer> resource) {

                if (resource.isSuccess()) {
                    final int type = resource.getData();
                    // A failed result, or a sport id of 0 or less, leaves the container untouched
                    // and shows no score page.
                    if (type > 0) {
                        // The score page appears 3000 ms after the id arrives; the runnable runs
                        // on the container's handler.
                        container.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                container.setVisibility(View.VISIBLE);

                                showScoreFragment(type, roomParams.getMatchId());
                            }
                        }, 3 * 1000);

                    }
                }

            }
        });

    }


    /**
     * Sport ids 1, 2, 3 and 5 select the football, basketball, baseball and tennis routes, and any
     * other id, including 4, falls back to football. Each route gets the match id as a string,
     * plus the anchor id and the screen width. The result is cast to BaseFragment.
     */
    protected Fragment createScoreFragment(int sportId, String matchId) {

        BaseFragment fragment = null;
        if (1 == sportId) {
            fragment = (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        } else if (2 == sportId) {
            fragment = (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        } else if (3 == sportId) {
            fragment = (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBaseballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        } else if (5 == sportId) {
            fragment = (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreTennisBallFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        } else {
            fragment = (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", roomParams.getAnchorId())
                    .withInt("screenWidth", roomParams.getScreenWidth())
                    .navigation();
        }

        return fragment;
    }


    /**
     * The score container's width is set to the screen width. Its layout params are cast to
     * DrawerLayout.LayoutParams, so the container must be a direct child of the drawer.
     */
    protected void showScoreFragment(int sportId, String matchId) {
        int containerViewId = ViewIds.score_container;

        FrameLayout contentView = findViewById(containerViewId);


        ViewGroup.MarginLayoutParams lp = (DrawerLayout.LayoutParams) contentView.getLayoutParams();
        lp.width = roomParams.getScreenWidth();
        contentView.setLayoutParams(lp);


        Fragment fragment = createScoreFragment(sportId, matchId);
        // Using the class name as the tag means showing the same sport again replaces the earlier
        // instance instead of stacking a second one.
        String tag = fragment.getClass().getName();
        replaceChildFragment(fragment, containerViewId, tag);
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(LiveMatchDetailVM.class);

        roomParams = BundleUtils.getArgument(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    protected void findViews() {
        container = (ViewGroup) findViewById2(ViewIds.container);
        // The top padding equals the video height, so the drawer content starts below the player.
        container.setPadding(container.getPaddingLeft(), roomParams.getVideoHeight(),
                container.getPaddingRight(), container.getPaddingBottom());


        drawerToggle = (LinearLayout) findViewById2(ViewIds.drawer_toggle);

        titleText = findViewById(ViewIds.drawer_title);
        arrowIcon = findViewById(ViewIds.drawer_arrow);

        drawerLayout = findViewById(ViewIds.drawer_layout);
        // With a transparent scrim, nothing dims behind the drawer. LOCK_MODE_LOCKED_CLOSED blocks
        // swipe gestures, while the openDrawer call in toggleDrawer can still open it.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_match_detail;
    }

    @Override
    protected void loadData() {
        // The sport id comes back through sportIdResult, which initListeners observes.
        viewModel.fetchSportId(roomParams.getMatchId());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
