/*
 * Sets up a splash screen that looks up its layout and widgets by resource name at runtime, so any
 * of them may be absent and every use is guarded. onCreate runs seven private helpers in a fixed
 * order, then wires an action button and a retry button. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two helpers, shows a summary, and saves type,
 * mode and time to SharedPreferences. A background thread then waits briefly and posts a reset of
 * the status and progress views to the main thread. onResume reads the same preferences back to
 * show the last action. Each helper builds its own fresh objects, so no state passes between
 * helpers.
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

public class CoreSplashSessionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load layout if available
int layoutId = getResources().getIdentifier("core_activity_splash_session", "layout", getPackageName());
if (layoutId != 0) {
    setContentView(layoutId);
} else {
    Log.e("CoreSplashSessionActivity", "Layout not found: core_activity_splash_session");
}
        // The scene extra is optional; a null scene is shown as "default" both in the log and in
        // the status text.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("CoreSplashSessionActivity", "CoreSplashSessionActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run once per creation, and onResume runs startClientImageCache again right
        // after, so a fresh launch runs it twice.
        startClientImageCache();
        attachFeedbackResultData();
        fetchDeviceFilterData();
        attachHtmlServerCache();
        updateListContactList();
        fetchFontConfigConfig();
        startThemeEditData();
        refreshFeedbackNetworkEntity();
        // 真实交互：绑定按钮、状态展示与动作执行
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view under that name is the matching widget type; a different type
        // would throw here, outside any try block.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressLoading = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread below can hand view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and reads the keys the action button writes here.
        final SharedPreferences sp = getSharedPreferences("CoreSplashSessionActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The three fixed labels are what gets stored as last_type; with no selection the
            // stored value is "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View actionBtn = findViewById(btnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is missing, so mode stays "none" in both
                            // cases.
                            int checkedRadio = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Example: with rb_b checked, checkedRadio equals rbBId, the first
                            // test fails, and mode becomes "B".
                            if (checkedRadio == rbAId) mode = "A";
                            else if (checkedRadio == rbBId) mode = "B";

                            // A checked box runs startClientImageCache; an unchecked or missing
                            // checkbox runs attachFeedbackResultData, the same helper the retry
                            // button uses.
                            if (enabled) {
                                startClientImageCache();
                            } else {
                                attachFeedbackResultData();
                            }
                            if (tvStatus != null) {
                                // Example: input "x", box checked, spinner on "beta", rb_a checked
                                // gives "Action: x enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously; the stored timestamp is what onResume
                            // uses to tell whether any action has happened yet.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Math.random() is in [0, 1), so the cast gives 0 to 399 and the sleep
                            // lasts 200 to 599 ms; an interrupt ends the sleep early but the reset
                            // is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset
                                    // goes through mainHandler instead of running on the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("CoreSplashSessionActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the synchronous part of the click is covered here; an exception
                            // thrown inside the worker thread is not caught by this block.
                            Log.w("CoreSplashSessionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only the unchecked-path helper and changes the status
                            // text; it leaves the progress view and stored preferences as they
                            // are.
                            attachFeedbackResultData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreSplashSessionActivity", "Retry failed: " + e.getMessage());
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
            startClientImageCache();
            // Read fresh on every resume, so the status reflects the most recent click even after
            // the activity is recreated.
            SharedPreferences sp = getSharedPreferences("CoreSplashSessionActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was stored, shows "idle"; otherwise e.g.
            // ts=12345 with beta and A shows "last=12345 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because the views found in onCreate are locals there; this also
            // overwrites the scene text onCreate set.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreSplashSessionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper from here on creates a new domain object and a new XmAppData, calls init on both
     * before anything else, then calls a fixed sequence on each; nothing is kept in fields
     * afterwards.
     */
    private void startClientImageCache() {
        BaseEntityData pBaseEntityData = new BaseEntityData();
        XmAppData app = new XmAppData();

        pBaseEntityData.init();
        app.init();

        pBaseEntityData.runTeamUserTasks();
        pBaseEntityData.runBrowserTasks();
        pBaseEntityData.runUserTasks();
        pBaseEntityData.runResultTasks();
        pBaseEntityData.runCommonTasks();

        app.syncUtilsData();
        app.syncSensorData();
        app.appResultStep();
        app.syncVipProfile();
    }


    /**
     * Shared by the unchecked action path and the retry button, so changes here affect both.
     */
    private void attachFeedbackResultData() {
        AuxConfigEntity pAuxConfigEntity = new AuxConfigEntity();
        XmAppData app = new XmAppData();

        pAuxConfigEntity.init();
        app.init();

        pAuxConfigEntity.idleExtension();
        pAuxConfigEntity.guideDataChain();
        pAuxConfigEntity.layoutGuideTwice();
        pAuxConfigEntity.guideChain();

        app.syncResultData();
        app.modEntityStep();
    }


    /**
     * Runs once from onCreate only, unlike the two helpers the buttons reuse.
     */
    private void fetchDeviceFilterData() {
        BaseUtilsData pBaseUtilsData = new BaseUtilsData();
        XmAppData app = new XmAppData();

        pBaseUtilsData.init();
        app.init();

        pBaseUtilsData.prepareUtilsData();
        pBaseUtilsData.runUtilsQ();
        pBaseUtilsData.emptyUtilsB();

        app.syncListData();
        app.syncVipProfile();
        app.notifyStep();
        app.guideStep();
    }


    /**
     * Called only from onCreate, fourth in the startup order.
     */
    private void attachHtmlServerCache() {
        ExtOrderEntity pExtOrderEntity = new ExtOrderEntity();
        XmAppData app = new XmAppData();

        pExtOrderEntity.init();
        app.init();

        pExtOrderEntity.idleSearchTick();
        pExtOrderEntity.pollSplashStatus();
        pExtOrderEntity.idleLayoutTick();
        pExtOrderEntity.fetchWebEntries();
        pExtOrderEntity.reloadContactData();
        pExtOrderEntity.refreshContactResults();

        app.syncResultData();
        app.syncUtilsData();
        app.syncExtension();
        app.syncBrowserState();
    }


    /**
     * Like the other startup helpers, runs after the one before it returns, on the UI thread.
     */
    private void updateListContactList() {
        XmGraphEntity pXmGraphEntity = new XmGraphEntity();
        XmAppData app = new XmAppData();

        pXmGraphEntity.init();
        app.init();

        pXmGraphEntity.runGuideFlow();
        pXmGraphEntity.showVipWidget();
        pXmGraphEntity.renderWidgetLoop();
        pXmGraphEntity.submitFeedbackBatch();
        pXmGraphEntity.pollSensorSync();
        pXmGraphEntity.pauseTick();

        app.syncExtension();
        app.syncListData();
    }


    /**
     * Called only once from onCreate.
     */
    private void fetchFontConfigConfig() {
        XmResultData pXmResultData = new XmResultData();
        XmAppData app = new XmAppData();

        pXmResultData.init();
        app.init();

        pXmResultData.runGenClientSequence();
        pXmResultData.runBaseHelperSequence();
        pXmResultData.runProDetailSequence();

        app.syncSensorData();
        app.widgetStep();
    }


    /**
     * Called only from onCreate, seventh in order.
     */
    private void startThemeEditData() {
        CoreCommonData pCoreCommonData = new CoreCommonData();
        XmAppData app = new XmAppData();

        pCoreCommonData.init();
        app.init();

        pCoreCommonData.syncAppClient();
        pCoreCommonData.syncTokenOnce();
        pCoreCommonData.idleCommonTickShort();
        pCoreCommonData.idleAuthWait();

        app.syncSensorData();
        app.recurseLoop();
        app.splashStep();
        app.contactStep();
    }


    /**
     * Last of the startup helpers; the button wiring in onCreate starts only after it returns.
     */
    private void refreshFeedbackNetworkEntity() {
        GenWebData pGenWebData = new GenWebData();
        XmAppData app = new XmAppData();

        pGenWebData.init();
        app.init();

        pGenWebData.runChartLoopChain();
        pGenWebData.runEmptyChainA();
        pGenWebData.runCommonChain();
        pGenWebData.runEntityChain();
        pGenWebData.runUserChain();

        app.syncResultData();
        app.syncExtension();
        app.appResultStep();
        app.syncCommonData();
    }

}
