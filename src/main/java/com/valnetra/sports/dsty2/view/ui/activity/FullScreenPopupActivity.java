/*
 * Shows a full-screen success popup with an image and a title, then closes itself after three
 * seconds unless the user has already acted. The view model's published flag is the state shared
 * between the buttons and the timer. The close and continue buttons set it and finish, and the
 * detail button sets it and opens the detail page. The timer task posts FinishMatchEvent and
 * finishes only while the flag is still false. launch packs the id and the "from" flag into the
 * intent, and bindViews reads them back before it starts the countdown.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty1.data.MaterialDetailParams;
import com.valnetra.sports.dsty2.model.entity.FinishMatchEvent;
import com.valnetra.sports.dsty2.model.entity.MaterialMatchSelectParams;
import com.valnetra.sports.dsty2.model.vm.PublishMtlSuccessVM;

import utils.ImageUtils;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import listener.ClickListener;

import eventbus.EventBusUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FullScreenPopupActivity extends SystemBarActivity {

    /**
     * Id read in bindViews through the view model; the detail button wraps it in
     * MaterialDetailParams.
     */
    private String mtlId;

    private PublishMtlSuccessVM viewModel;
    /**
     * When true, the continue button first opens MyUserActivity with publish-mode params and then
     * finishes; stays false when the "from" extra is absent.
     */
    private boolean fromFlag = false;
    /**
     * Kept in a field so onDestroy can cancel a countdown that has not fired yet; null until
     * bindViews schedules it.
     */
    private Timer autoDismissTimer;

    /**
     * Both buttons set the published flag first, so a countdown still pending afterwards does
     * nothing.
     */
    private void setupButtonListeners() {
        getViewById(IdRes.tv_continue_publish).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (fromFlag) {
                    MaterialMatchSelectParams matchSelectParams = new MaterialMatchSelectParams();
                    matchSelectParams.setPublish(true);
                    MyUserActivity.start(FullScreenPopupActivity.this, matchSelectParams);
                }
                // Set before finish so the timer task, if it still runs, sees true and skips its
                // own event and finish.
                viewModel.setPublished(true);
                finish();
            }
        });
        getViewById(IdRes.tv_view_detail).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewModel.setPublished(true);
                // This button does not call finish; because the flag is already true, the timer
                // will not close the popup either.
                EmptyActivity.start2(FullScreenPopupActivity.this,new MaterialDetailParams(mtlId));
                FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                finishMatchEvent.setFinishMatch(true);
                EventBusUtils.post(finishMatchEvent);
            }
        });
    }

    private void setupPopupListeners() {
        bindCloseListener(); // Find and set up the close action
        setupButtonListeners(); // Find and set up button listeners
    }
    /**
     * Schedules a one-shot task 3000 ms from now on the Timer's own background thread, not on the
     * main thread.
     */
    private void scheduleAutoDismiss() {
        try {
            autoDismissTimer = new Timer();
            autoDismissTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Only acts if no button has set the flag during the three seconds.
                    if (!viewModel.getPublished()) {
                        FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                        finishMatchEvent.setFinishMatch(true);
                        EventBusUtils.post(finishMatchEvent);
                        finish();
                    }
                }
            }, 3000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The id and flag travel as "MTL_ID" and "from" extras.
     */
    public static void launch(Context context, String mtlId,boolean fromFlag) {
        Intent intent = new Intent(context, FullScreenPopupActivity.class);
        intent.putExtra("MTL_ID", mtlId);
        intent.putExtra("from", fromFlag);
        context.startActivity(intent);
    }



    @Override
    protected void bindViews() {
        // Reads viewModel, so initViewModel must have run before this method.
        mtlId = viewModel.getMtlId(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves fromFlag false.
            fromFlag = intent.getBooleanExtra("from",false);
        }
        getViewById(IdRes.success_layout).setVisibility(View.VISIBLE);
        ImageUtils.load(getViewById(IdRes.iv_success_image), getImageUrl());
        getViewById(IdRes.extra_layout).setVisibility(View.GONE);
        ((TextView) getViewById(IdRes.tv_popup_title))
                .setText(getResources().getString(StringRes.popup_title_text));
        // The countdown starts only after the views are filled in.
        scheduleAutoDismiss();
    }

    /**
     * The close icon always posts FinishMatchEvent and finishes, setting the published flag first
     * so a still-pending timer skips its own event and finish.
     */
    private void bindCloseListener() {
        getViewById(IdRes.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                viewModel.setPublished(true);
                FinishMatchEvent finishMatchEvent = new FinishMatchEvent();
                finishMatchEvent.setFinishMatch(true);
                EventBusUtils.post(finishMatchEvent);
                finish();
            }
        });

    }

    @Override
    protected void initListeners() {
        setupPopupListeners();

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_full_screen_popup;
    }

    @Override
    protected void onRetryData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if bindViews never ran; cancelling drops the pending task so it cannot
        // fire after the activity is gone.
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void initViewModel() {
        viewModel = getViewModel(PublishMtlSuccessVM.class);
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onContentViewCreated(View contentView) {

    }
}
