/*
 * Shows a lucky-package button inside a container that follows the player's orientation, and
 * connects it to a LuckyPkgPresenter that drives the countdown, the red-dot indicator and the
 * package panel. prepareData reads the room parameters. findViews then builds the button, the
 * result dialog and the presenter and triggers a first refresh. initListeners subscribes to
 * LiveEventBus channels whose keys end with the room's live UUID, so both of those need roomParams
 * set first. Touch-down events from the room close an open panel unless they land inside a view
 * tracked in viewRefs. Those views are the button and any filter view posted on the bus.
 */
package com.valnetra.sports.main.liveroom.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.Gift;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkgResult;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.launcher.entity.LiveRoomParams;
import com.valnetra.sports.main.vm.LiveLuckyPkgVM;
import com.valnetra.sports.main.widget.LuckyPkgButton;
import com.valnetra.sports.main.widget.LuckyPkgResultDialog;
import com.valnetra.sports.main.widget.ScreenChangeMangerContainer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import bundle.BundleUtils;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import live.LuckyPkgPresenter;

public class LiveLuckyPkgFragment extends BaseRefreshFragment {

    private LiveLuckyPkgVM viewModel;
    private LiveRoomParams roomParams;


    private ScreenChangeMangerContainer screenChangeContainer;

    private LuckyPkgButton luckyPkgButton;

    private LuckyPkgResultDialog resultDialog;
    private LuckyPkgPresenter luckyPkgPresenter;

    /**
     * Weak references let a tracked view be collected once its own screen drops it. The touch hit
     * test skips references that have been cleared.
     */
    protected List<WeakReference<View>> viewRefs = new ArrayList<>();

    /**
     * The presenter reports through this callback; it updates the button and posts the full-screen
     * exit on the room's channel.
     */
    private LuckyPkgPresenter.PresenterCallback presenterCallback = new LuckyPkgPresenter.PresenterCallback() {
        @Override
        public void onTimeChanged(long time) {
            if (luckyPkgButton != null) {
                luckyPkgButton.setTime(time);
            }
        }

        @Override
        public void onRpCountChanged(int count) {
            // While the button's countdown is active, count changes are ignored, so the red dot
            // keeps whatever visibility it already had.
            if (luckyPkgButton.isCountdownActive()) {
                return;
            }

            // For example, a count of 3 shows the dot, while 0 or any negative count removes it
            // from layout with GONE.
            if (count > 0) {
                luckyPkgButton.setRpVisibility(View.VISIBLE);
            } else {
                luckyPkgButton.setRpVisibility(View.GONE);
            }
        }

        // The exit key carries the live UUID, so only this room's listeners receive the posted 0.
        @Override
        public void onExit() {
            //退出全屏
            LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + roomParams.getLiveUUID(), Integer.class).post(0);
        }
    };


    /**
     * Adds a view at most once, comparing by identity with the views that are still alive. A null
     * view is ignored, and cleared references stay in the list.
     */
    private void trackView(View view) {
        if (viewRefs != null && view != null) {
            for (WeakReference<View> ref : viewRefs) {
                if (ref != null && ref.get() == view) {
                    return;
                }
            }
            viewRefs.add(new WeakReference<>(view));
        }
    }


    @Override
    protected void initListeners() {

        // The panel opens only when it is not already showing, so repeated taps do not reopen it.
        luckyPkgButton.setOnViewClickListener(new LuckyPkgButton.OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (luckyPkgPresenter != null && !luckyPkgPresenter.isPanelShowing()) {
                    luckyPkgPresenter.showPanel();
                }
            }
        });


        // One orientation flag goes to the container, the presenter and the result dialog, so all
        // three switch between portrait and landscape together.
        LiveEventBus.get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + roomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isLandscape) {

                        if (screenChangeContainer != null) {
                            screenChangeContainer.onScreenChanged(isLandscape);
                        }

                        if (luckyPkgPresenter != null) {
                            luckyPkgPresenter.onOrientationChanged(isLandscape);
                        }

                        if (resultDialog != null) {
                            resultDialog.updateOrientation(isLandscape);
                        }

                    }
                });


        // Only the arrival of the event matters here: whatever Gift is posted, the presenter just
        // refreshes its state.
        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + roomParams.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (luckyPkgPresenter != null) {
                            luckyPkgPresenter.refresh();
                        }
                    }
                });


        //红包点击事件
        LiveEventBus.get("KEY_ON_LUCKY_PACKAGE_CLICK_EVENT__" + roomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {

                        if (luckyPkgPresenter != null && !luckyPkgPresenter.isPanelShowing()) {
                            luckyPkgPresenter.showPanel();
                        }

                    }
                });



        // The hit test uses window coordinates. For example, a view at (100, 200) sized 80 by 60
        // covers x from 100 to 180 and y from 200 to 260. A touch at (150, 230) falls inside, so
        // the panel stays open. A touch at (50, 230) is outside every tracked view, so hidePanel
        // runs.
        LiveEventBus.get("KEY_LIVE_TOUCH_ACTION_DOWN_" + roomParams.getLiveUUID(), MotionEvent.class)
                .observe(this, new Observer<MotionEvent>() {
                    @Override
                    public void onChanged(MotionEvent ev) {
                        if (ev == null) return;

                        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                            if (luckyPkgPresenter != null) {
                                if (luckyPkgPresenter.isPanelShowing()) {
                                    boolean shouldConsume = false;
                                    for (WeakReference<View> ref : viewRefs) {
                                        if (ref != null) {
                                            View v = ref.get();
                                            if (v != null) {
                                                int[] location = new int[]{0, 0};
                                                v.getLocationInWindow(location);
                                                int left = location[0];
                                                int top = location[1];
                                                int bottom = top + v.getHeight();
                                                int right = left + v.getWidth();

                                                // The comparisons are strict, so a touch exactly on
                                                // a view's edge counts as outside that view.
                                                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                                                    shouldConsume = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (!shouldConsume) {
                                        //点击在登记的视图之外时关闭红包面板
                                        luckyPkgPresenter.hidePanel();
                                    }
                                }

                            }
                        }
                    }
                });


        // observeSticky still delivers a filter view that was posted before this fragment
        // subscribed, so that view is tracked as well.
        LiveEventBus.get("KEY_LIVE_DETAIL_FILTER_VIEW_" + roomParams.getLiveUUID(), View.class)
                .observeSticky(this, new Observer<View>() {
                    @Override
                    public void onChanged(View view) {
                        trackView(view);
                    }
                });

        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG__" + roomParams.getLiveUUID(), LuckyPkgResult.class)
                .observe(this, new Observer<LuckyPkgResult>() {
                    @Override
                    public void onChanged(LuckyPkgResult luckyPkgResult) {
                        // The dialog receives the receiver flag and the getQz value; a null result
                        // is ignored.
                        if (resultDialog != null && luckyPkgResult != null) {
                            resultDialog.showResult(luckyPkgResult.isReceiver(), luckyPkgResult.getQz());
                        }
                    }
                });

    }

    @Override
    public void prepareData() {
        // If no LiveRoomParams arrive in the arguments, an empty one is used, so the later
        // getLiveUUID and getVideoHeight calls have an object to read.
        viewModel = getViewModel(LiveLuckyPkgVM.class);

        roomParams = BundleUtils.getArgument(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    protected void findViews() {


        screenChangeContainer = (ScreenChangeMangerContainer) findViewById2(ViewIds.container);


        // The button is built in code and added to the container. Its height is then set to the
        // video height from the room parameters.
        luckyPkgButton = new LuckyPkgButton(getContext());
        screenChangeContainer.addContent(luckyPkgButton);

        ViewGroup.LayoutParams layoutParams = luckyPkgButton.getLayoutParams();
        layoutParams.height = roomParams.getVideoHeight();
        luckyPkgButton.setLayoutParams(layoutParams);


        resultDialog = new LuckyPkgResultDialog(getActivity());


        LuckyPkgParams params = new LuckyPkgParams();
        params.setRoomId(roomParams.getRoomId());
        params.setChatId(roomParams.getChatId());
        params.setAnchorId(roomParams.getAnchorId());
        // The presenter is built with the room, chat and anchor ids, and the callback is attached
        // before the first refresh so the presenter has somewhere to report.
        luckyPkgPresenter = new LuckyPkgPresenter(this, params);
        luckyPkgPresenter.setCallback(presenterCallback);

        luckyPkgPresenter.refresh();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releasing the presenter and dismissing the dialog happen with the view, since both were
        // created in findViews.
        if (luckyPkgPresenter != null) {
            luckyPkgPresenter.release();
        }

        if (resultDialog != null) {
            resultDialog.dismiss();
        }
    }



    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_lucky_pkg;
    }

    /**
     * The button is tracked here, after findViews has created it, so touches on the button itself
     * do not close the panel.
     */
    @Override
    protected void loadData() {
        trackView(luckyPkgButton);
    }

}
