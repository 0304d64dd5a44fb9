/*
 * A screen that inflates a layout and finds its views by resource name at runtime; any missing
 * resource gives id 0, and the matching view reference stays null and is skipped. onCreate runs
 * nine private helpers before wiring the views; each helper builds two new entity objects, calls
 * init on both, then calls a fixed list of their methods. The action button reads the text field,
 * checkbox, spinner and radio group and shows a summary. It also saves type, mode and a timestamp
 * to a private SharedPreferences file, and a background thread later posts a reset back to the
 * main thread. onResume reads the same file and shows the last saved action or idle.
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
 * 按资源名查找视图的页面：点击按钮时记录所选类型与模式并显示状态。
 */
public class BaseAboutWebActivity extends Activity {

    /**
     * Every helper follows one pattern: construct, call init on each object, then call methods in
     * a fixed order. Return values are not read and no view is touched, so their effect lies only
     * inside the entity classes.
     */
    private void applySortJsonInfo() {
        VipProfileEntity profile = new VipProfileEntity();
        XmAppData appData = new XmAppData();
        profile.init();
        appData.init();
        profile.runFeedbackBurst();
        profile.runSortBurst();
        profile.runHelperBurst();
        profile.runResultBurst();
        profile.runXmlBurst();
        appData.componentStep();
        appData.noopTask();
        appData.syncCommonData();
    }

    private void applyToolsAboutConfig() {
        ExtSearchEntity search = new ExtSearchEntity();
        XmAppData appData = new XmAppData();
        search.init();
        appData.init();
        search.sendFeedbackAck();
        search.configureClient();
        search.resetBaseData();
        search.syncXmlData();
        search.loadFonts();
        search.refreshComponents();
        appData.widgetStep();
        appData.idleStep();
        appData.feedbackStep();
        appData.idleStepJ();
    }

    private void createPayCoreStatus() {
        AuxConfigEntity config = new AuxConfigEntity();
        XmAppData appData = new XmAppData();
        config.init();
        appData.init();
        config.resolveResultTwice();
        config.browseLayout();
        config.verifyTwice();
        config.refreshTokenTwice();
        config.searchTwice();
        config.loadLayoutTwice();
        appData.componentStep();
        appData.syncSensorData();
        appData.modEntityStep();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear or absent, and from
     * the retry button.
     */
    private void loadVideoModelStatus() {
        BaseUserData userData = new BaseUserData();
        XmAppData appData = new XmAppData();
        userData.init();
        appData.init();
        userData.runChainAG();
        userData.emptyLoopE();
        userData.emptyLoopG();
        appData.syncUtilsData();
        appData.componentStep();
        appData.syncResultData();
        appData.guideStep();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked.
     * On first launch it therefore runs twice, since onResume follows onCreate.
     */
    private void processComponentCameraDetail() {
        GenWebData webData = new GenWebData();
        XmAppData appData = new XmAppData();
        webData.init();
        appData.init();
        webData.runBaseUserChain();
        webData.runSearchChainB();
        webData.runUserChain();
        webData.runChartChain();
        webData.runGuideChain();
        appData.feedbackStep();
        appData.processBaseUser();
        appData.syncSensorData();
    }

    private void renderScoreLoginList() {
        BaseUserData userData = new BaseUserData();
        XmAppData appData = new XmAppData();
        userData.init();
        appData.init();
        userData.runChainP();
        userData.runChainW();
        userData.runChainAE();
        userData.runChainAF();
        userData.emptyLoopC();
        appData.syncExtension();
        appData.syncLoginData();
        appData.syncSensorData();
    }

    private void syncBaseModelEntity() {
        GenContactData contactData = new GenContactData();
        XmAppData appData = new XmAppData();
        contactData.init();
        appData.init();
        contactData.relaySearchB();
        contactData.relayWidgetB();
        contactData.idleThreeE();
        contactData.relayWidgetC();
        appData.splashStep();
        appData.syncCommonData();
        appData.syncVipProfile();
    }

    private void syncServerLocationData() {
        GenClientData clientData = new GenClientData();
        XmAppData appData = new XmAppData();
        clientData.init();
        appData.init();
        clientData.relayWidgetEntity();
        clientData.relayGraphX();
        clientData.relayDbData();
        clientData.relayAuthData();
        appData.appResultStep();
        appData.guideStep();
        appData.notifyStep();
        appData.processBaseUser();
    }

    private void updateCacheInfoData() {
        AppGuideData guideData = new AppGuideData();
        XmAppData appData = new XmAppData();
        guideData.init();
        appData.init();
        guideData.refreshOrderAndLoop();
        guideData.refreshUtilsAndChart();
        guideData.refreshLayoutAndApp();
        guideData.idleLoopThree();
        guideData.refreshLayoutAndUtils();
        appData.syncBrowserState();
        appData.noopTask();
        appData.modEntityStep();
        appData.splashStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name is packaged. The screen then carries
        // on with no content view, so the views below are not found and each null check skips its
        // view.
        int layoutId = getResources().getIdentifier("base_activity_about_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAboutWebActivity", "Layout not found: base_activity_about_web");
        }

        // getStringExtra gives null when the extra is absent, and null is shown as default both in
        // the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseAboutWebActivity", "BaseAboutWebActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run before any view lookup, so an exception thrown inside one of them
        // ends onCreate before the buttons get listeners.
        processComponentCameraDetail();
        loadVideoModelStatus();
        renderScoreLoginList();
        createPayCoreStatus();
        applyToolsAboutConfig();
        syncServerLocationData();
        syncBaseModelEntity();
        applySortJsonInfo();
        updateCacheInfoData();

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());

        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast view is null when its id did not resolve. The click listeners below capture
        // these finals and rely on the same null checks.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // This Handler is bound to the main looper, so work posted from the background thread
        // below runs on the UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences name and keys as onResume, which is how the last action
        // carries over into later resumes.
        final SharedPreferences prefs = getSharedPreferences("BaseAboutWebActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume replaces this text, and on a normal start it runs after onCreate, so the
            // scene name shows only until the first resume.
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // There are three fixed choices, and the spinner selects the first, alpha, by default.
            // type reads alpha unless the user changes it, and none only when the spinner is
            // missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each read falls back when its view is missing: empty input, enable
                            // false, type none.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked; that
                            // matches neither id and leaves mode as none.
                            int selectedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (selectedId == rbAId) {
                                mode = "A";
                            } else if (selectedId == rbBId) {
                                mode = "B";
                            }
                            if (enable) {
                                processComponentCameraDetail();
                            } else {
                                loadVideoModelStatus();
                            }
                            if (tv != null) {
                                // Example: input hi, box ticked, beta chosen and rb_b checked
                                // gives Action: hi enable=true type=beta mode=B.
                                tv.setText("Action: " + input
                                    + " enable=" + enable
                                    + " type=" + type
                                    + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is in epoch milliseconds, and
                            // onResume treats it as set when it is above 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机延迟 200–600 ms 后在主线程恢复状态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the cast gives 0 to 399 and the
                                    // pause lasts 200 to 599 ms. An interrupt only cuts the pause
                                    // short; the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    // Views must not be changed from this worker thread, so the
                                    // reset goes to mainHandler. It sets the ready text and hides
                                    // the progress view that the click made visible.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("BaseAboutWebActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or the view reads ends the click here
                            // with a warning. The status text and preferences may already be
                            // partly updated by then.
                            Log.w("BaseAboutWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns loadVideoModelStatus and sets the status text only. It
                            // neither saves preferences nor shows the progress view.
                            loadVideoModelStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseAboutWebActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs before the preferences are read, so an exception here skips the status update
            // and only logs a warning.
            processComponentCameraDetail();
            SharedPreferences prefs = getSharedPreferences("BaseAboutWebActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // ts stays 0 until the action button has been clicked at least once for this
                // preferences file, which gives idle. Otherwise the text is last= followed by the
                // saved milliseconds, then for example type=beta mode=B.
                tv.setText(ts > 0
                    ? ("last=" + ts + " type=" + type + " mode=" + mode)
                    : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseAboutWebActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
