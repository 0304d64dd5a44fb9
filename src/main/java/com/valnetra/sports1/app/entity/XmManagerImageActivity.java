/*
 * Builds one Android screen whose layout and view ids are looked up by resource name at runtime,
 * so every view it touches may be absent and is null-checked before use. onCreate runs a fixed
 * series of private helpers. Each helper makes a fresh XmAppData and a partner object, calls init
 * on both, then calls a set of step methods, and discards the objects. The action button reads the
 * input, checkbox, spinner and radio group, shows a summary, and records type, mode and time in
 * SharedPreferences named by TAG. It then hides the progress view again after a short background
 * delay. onResume reads those same preference keys back into the status text.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Manager image screen: simple UI with action button, toggles, spinner and radio group.
 */
public class XmManagerImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every later findViewById returns null, and that is why each view below is guarded.
        int layoutId = getResources().getIdentifier("xm_activity_manager_image", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: xm_activity_manager_image");
        }

        // optional params
        String scene = (getIntent() != null ? getIntent().getStringExtra("scene") : null);
        // The scene extra is optional. A null intent or a missing extra is logged here and later
        // shown as "default".
        Log.d(TAG, "XmManagerImageActivity created, scene=" + (scene != null ? scene : "default"));

        // simple generated helpers
        refreshColorViewEntity();
        prepareContactCommonDetail();
        syncLocationCoreConfig();
        applyMessageMainInfo();
        renderLayoutLocationStatus();
        syncOrderToolsList();
        loadMatchCameraEntity();
        refreshImageMainEntity();
        refreshScoreChartInfo();
        createDataConfigStatus();
        startTermsLoginConfig();
        prepareChatDataCache();
        buildFontMediaStatus();
        syncContactChartCache();

        // basic action wiring
        final int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name, and 0 means the layout has no such view. The ternaries
        // below then leave the reference null instead of calling findViewById with 0.
        final int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());

        final int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are kept as final locals so the click listeners and the posted runnable can
        // capture them. Each is null when its id is 0 or when no layout was set.
        final TextView tv = (tvStatus != 0 ? (TextView) findViewById(tvStatus) : null);
        final View progressView = (progressLoading != 0 ? findViewById(progressLoading) : null);
        final EditText et = (etInput != 0 ? (EditText) findViewById(etInput) : null);
        final CheckBox cb = (cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null);
        final Spinner sp = (spType != 0 ? (Spinner) findViewById(spType) : null);
        final RadioGroup rg = (rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null);

        // Lets the worker thread started by the action button hand view updates back to the main
        // thread, where view changes must happen.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file named after TAG. onResume opens the same file to show the last
        // recorded action.
        final SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        // initial UI state
        if (tv != null) tv.setText((scene == null ? "default" : scene));
        // The spinner gets a fixed three-item list, and position 0, "alpha", is selected until the
        // user picks another. Without a spinner, type falls back to "none".
        if (sp != null) {
            ArrayAdapter<String> a = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }

        if (btnAction != 0) {
            View action = findViewById(btnAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every input has a fallback, so a missing view yields a value instead
                            // of an exception: empty text, false, "none", or 0.
                            String inputVal = (et != null ? et.getText().toString() : "");
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked. That
                            // matches neither rbA nor rbB, so mode becomes "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String mode = checkedId == rbA ? "A" : checkedId == rbB ? "B" : "none";

                            if (enabled) {
                                refreshColorViewEntity();
                            } else {
                                prepareContactCommonDetail();
                            }

                            // For example, input "x", box checked, spinner on "beta" and rb_b
                            // checked give "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);

                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // apply commits in the background without blocking the click. Writing
                            // last_action_ts here makes it greater than 0, which is what makes
                            // onResume show the stored values instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // A new thread starts on each click. It waits 200 to 599 ms, because
                            // Math.random() is below 1 and the cast adds 0 to 399. It then posts
                            // the UI reset to mainHandler, since views must only be changed on the
                            // main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary once the delay ends, so
                                            // the summary stays visible only that long. With
                                            // several clicks in flight, whichever thread finishes
                                            // first resets the text and hides the progress view.
                                            if (tv != null) tv.setText("XmManagerImageActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in this handler, including from the helper
                            // calls, is logged with its message and dropped. The click may then
                            // leave the UI partly updated instead of crashing.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns prepareContactCommonDetail and relabels the status. It does not touch
        // the progress view or the preferences.
        if (btnRetry != 0) {
            View retry = findViewById(btnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareContactCommonDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { Log.w(TAG, "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so on first display this text replaces the
        // scene name that onCreate set.
        try {
            // refreshColorViewEntity runs on every return to the screen, as well as in onCreate
            // and on checked action clicks.
            refreshColorViewEntity();
            SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
            // A stored time of 0, the default when no action has been recorded, selects "idle".
            // Otherwise the text reads like "last=1000 type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because the references from onCreate are locals of that
            // method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0 ? (TextView) findViewById(tvId) : null);
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) { Log.w(TAG, "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Each helper below builds its own objects, calls init on both before any step method, and
     * drops them on return, so nothing carries over between helpers or between calls. This one
     * also runs from onResume and from checked action clicks.
     */
    private void refreshColorViewEntity() {
        BaseFeedbackData base = new BaseFeedbackData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.emptyStepE();
        base.emptyStepD();
        base.runNotifyBatch();
        base.runClientSetup();
        base.emptyStepI();
        base.runResultBatch();

        data.widgetStep();
        data.splashStep();
    }

    /**
     * Shared by onCreate, the action button when the checkbox is clear, and the retry button, so a
     * change here affects all three paths.
     */
    private void prepareContactCommonDetail() {
        BaseAdapterData base = new BaseAdapterData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.idleStepF();
        base.runAdapterStep();
        base.idleStepC();
        base.idleStepD();
        base.pollGenWeb();

        data.idleStep();
        data.syncExtension();
        data.modEntityStep();
        data.feedbackStep();
    }

    private void syncLocationCoreConfig() {
        AppLayoutData base = new AppLayoutData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.refreshSplashXm();
        base.refreshComponentDetail();
        base.spinIdleF();
        base.refreshHelperData();
        base.refreshResultRecursive();
        base.refreshVipWidget();

        data.syncUtilsData();
        data.recurseLoop();
        data.noopTask();
    }

    private void applyMessageMainInfo() {
        CoreBrowserEntity base = new CoreBrowserEntity();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.syncOrderDataTwice();
        base.syncTeamEntity();
        base.syncVideoDataTwice();
        base.syncComponentEntity();
        base.syncUtilsDataTwice();

        data.splashStep();
        data.componentStep();
    }

    private void renderLayoutLocationStatus() {
        ExtAuthData base = new ExtAuthData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.pollChartInfo();
        base.pollUtilsCache();
        base.spinIdleF();
        base.spinIdleI();
        base.pollClientStatus();
        base.pollResultCache();

        data.componentStep();
        data.syncExtension();
        data.syncBrowserState();
        data.splashStep();
    }

    private void syncOrderToolsList() {
        AppResultData base = new AppResultData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.spinIdleB();
        base.spinIdleA();
        base.spinIdleH();

        data.splashStep();
        data.idleStep();
        data.feedbackStep();
    }

    /**
     * Uses a separate AppLayoutData instance from syncLocationCoreConfig, with a different step
     * list, so the two calls share no state.
     */
    private void loadMatchCameraEntity() {
        AppLayoutData base = new AppLayoutData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.refreshVipAbout();
        base.spinIdleB();
        base.refreshTokenChain();

        data.contactStep();
        data.syncCommonData();
    }

    private void refreshImageMainEntity() {
        ExtAppEntity base = new ExtAppEntity();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.pollDbStatus();
        base.pollResultStatus();
        base.pollExtensionCache();
        base.pollWidgetData();
        base.pollVipProfile();

        data.syncCommonData();
        data.contactStep();
        data.processBaseUser();
        data.idleStep();
    }

    private void refreshScoreChartInfo() {
        AppGuideData base = new AppGuideData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.idleLoopThree();
        base.refreshTeamAndGraph();
        base.refreshEntityAndUtils();
        base.refreshLayoutAndApp();
        base.refreshAppDataTwice();
        base.refreshContactTwice();

        data.componentStep();
        data.recurseLoop();
        data.syncVipProfile();
    }

    private void createDataConfigStatus() {
        // Like renderLayoutLocationStatus, this uses a new ExtAuthData, but it calls a different
        // mix of its poll and spin steps.
        ExtAuthData base = new ExtAuthData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.pollSearchStatus();
        base.pollVideoStatus();
        base.spinIdleI();
        base.pollChartInfo();

        data.feedbackStep();
        data.syncResultData();
        data.syncUtilsData();
        data.recurseLoop();
    }

    private void startTermsLoginConfig() {
        GenWebData base = new GenWebData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.runLoginChain();
        base.runTokenSyncChain();
        base.runChartChain();

        data.syncVipProfile();
        data.appResultStep();
        data.contactStep();
        data.syncExtension();
    }

    private void prepareChatDataCache() {
        GenTeamEntity base = new GenTeamEntity();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.syncResultTeam();
        base.syncConfigTeam();
        base.syncClientTeam();

        data.splashStep();
        data.recurseLoop();
    }

    private void buildFontMediaStatus() {
        ModNotifyEntity base = new ModNotifyEntity();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.runCommonCascade();
        base.runVideoSync();
        base.repeatDbSync();
        base.runDbUserSync();
        base.runNotifyStep();
        base.pauseLong();

        data.appResultStep();
        data.notifyStep();
        data.processBaseUser();
    }

    private void syncContactChartCache() {
        BaseEntityData base = new BaseEntityData();
        XmAppData data = new XmAppData();
        base.init();
        data.init();

        base.runVideoAboutTasks();
        base.runTeamTasks();
        base.runHelperTasks();

        data.guideStep();
        data.feedbackStep();
        data.recurseLoop();
        data.notifyStep();
    }

    /**
     * Serves both as the log tag and as the preferences file name. Renaming it means the
     * last-action values stored under the old name are no longer read.
     */
    private static final String TAG = "XmManagerImageActivity";
}
