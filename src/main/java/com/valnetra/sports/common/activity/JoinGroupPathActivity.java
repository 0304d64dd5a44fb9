/*
 * Carries an anchor id and name to a screen that shows a join prompt for that anchor. start puts
 * both values in as extras, and readIntentExtras reads them back. The first time the window gains
 * focus, a PromptDialog shows a message built around the name. Confirming posts a LiveParams
 * request on LiveEventBus instead of starting a screen directly, and dismissing the dialog
 * finishes this activity.
 */
package com.valnetra.sports.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.dialog.PromptDialog;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.LayoutRes;
import app.dialog.StringRes;

public class JoinGroupPathActivity extends BaseRefreshActivity {

    private String anchorId;
    private String anchorName;

    private boolean promptShown = false;

    /**
     * Any observer of the KEY_START_LIVE_DETAILACTIVITY_ bus key receives the LiveParams carrying
     * the anchor id and flag; nothing in this class observes that key.
     */
    private static void startLiveDetail(String anchorId) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setFlag(131072);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
    }

    private void showJoinPrompt(String anchorId, String anchorName) {
        // The name sits between two string resources, with the prefix first and the suffix last.
        String message = resources.getString(StringRes.JOIN_PROMPT_PREFIX) + anchorName + resources.getString(StringRes.JOIN_PROMPT_SUFFIX);
        BaseDialogFragment promptDialog = new PromptDialog().setMessage(message)
                .setConfirmAction(() -> startLiveDetail(anchorId));
        // Finishing on dismiss means this activity ends once the prompt closes, whichever way it
        // closes.
        promptDialog.setOnDismissListener(this::finish);
        promptDialog.showDialog(getSupportFragmentManager());
    }

    public static void start(Activity context, String anchorId, String anchorName) {
        Intent intent = new Intent(context, JoinGroupPathActivity.class);
        intent.putExtra("EXTRA_ANCHOR_ID", anchorId);
        intent.putExtra("EXTRA_ANCHOR_NAME", anchorName);
        context.startActivity(intent);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void lockPortrait() {
        super.lockPortrait();
        // setRequestedOrientation can throw on some platform versions; the exception is printed
        // and the activity stays unlocked.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResumeHook() {
        super.onResumeHook();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.JOIN_GROUP_PATH;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void setupContent() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        anchorId = intent.getStringExtra("EXTRA_ANCHOR_ID");
        anchorName = intent.getStringExtra("EXTRA_ANCHOR_NAME");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can return many times, for example after another window closes, and the flag
        // limits the attempt to the first gain. The flag is set before the extras are checked, so
        // a missing id or name means the prompt is never tried.
        if (!promptShown && hasFocus) {
            promptShown = true;
            if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) {
                showJoinPrompt(anchorId, anchorName);
            }
        }
    }
}
