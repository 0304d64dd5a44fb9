/*
 * Activity that inflates a layout found by name at runtime, shows the optional "scene" intent
 * extra, and runs a fixed series of helper routines while it starts up. It then wires two optional
 * buttons. The action button reads the text, checkbox, spinner and radio group, updates the status
 * line and shows the progress view. It saves type, mode and a timestamp to a private preferences
 * file and, after a short random delay on a worker thread, resets the status on the main thread.
 * onResume reads the same preference keys back to show the last saved action, or "idle" if none
 * was saved.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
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

public class ModSessionExtensionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and every later findViewById returns null, which is why each view below is
        // null-checked.
        int layoutId = getResources().getIdentifier(
            "mod_activity_session_extension",
            "layout",
            getPackageName()
        );
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModSessionExtensionActivity", "Layout not found: mod_activity_session_extension");
        }

        // scene is null when there is no intent or the extra is absent. Both the log line and the
        // status text then fall back to "default".
        String scene = getIntent() != null
            ? getIntent().getStringExtra("scene")
            : null;
        android.util.Log.d("ModSessionExtensionActivity", "ModSessionExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this order on the main thread, before any view is wired, so their
        // cost adds directly to start-up time. Only the first two are called again later, from the
        // buttons and from onResume.
        attachDataViewList();
        refreshModuleMatchInfo();
        fetchOrderTeamEntity();
        createFontStatusData();
        initOrderReportConfig();
        attachPluginNetworkDetail();
        attachGridThemeConfig();
        createWebModuleDetail();
        refreshAuthHomeList();
        attachWidgetHelperStatus();
        renderPlayerFeedbackStatus();

        // Each id is resolved by name, with 0 meaning the resource does not exist. The views
        // fetched below are null-checked so that a layout without some of them still works.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume each id names a widget of the matching type; otherwise they throw
        // ClassCastException.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress1 = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = spId != 0 ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null;
        // The handler is bound to the main looper so the worker thread in the click handler can
        // hand view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match those read
        // in onResume.
        final SharedPreferences prefs = getSharedPreferences("ModSessionExtensionActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner always gets the same three fixed entries, so the type recorded on a click is
        // one of them, or "none" when there is no spinner or no selection.
        if (sp != null) {
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Any exception from reading widgets, running a helper or writing
                        // preferences is caught and logged. Steps that finished before it keep
                        // their effect.
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int selectedModeId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // mode stays "none" unless the checked radio button id equals rbAId or
                            // rbBId. The else-if means rb_a wins if both ids are equal.
                            String mode = "none";
                            if (selectedModeId == rbAId) {
                                mode = "A";
                            } else if (selectedModeId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which start-up helper runs again. Checked
                            // reruns attachDataViewList; unchecked reruns refreshModuleMatchInfo.
                            if (enabled) {
                                attachDataViewList();
                            } else {
                                refreshModuleMatchInfo();
                            }

                            if (tv != null) {
                                // For example, input "abc", box checked, "beta" selected and rb_b
                                // checked give "Action: abc enable=true type=beta mode=B".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress1 != null) {
                                progress1.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply() queues the write without blocking the click. The timestamp
                            // is epoch milliseconds, so any click stores a value greater than 0,
                            // which onResume uses to tell saved from idle.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Every click starts its own thread. Rapid clicks overlap, and each
                            // one posts its own reset, so the progress view hides after the first
                            // reset even if later threads are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast adds 0 to 399 and
                                        // the sleep lasts 200 to 599 ms. An interrupt cuts the
                                        // wait short but still lets the reset be posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // View changes must run on the UI thread, so the reset is
                                    // posted through mainHandler rather than done on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModSessionExtensionActivity ready");
                                            }
                                            if (progress1 != null) {
                                                progress1.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("ModSessionExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns refreshModuleMatchInfo and sets the status text. It leaves preferences
        // and the progress view as they are.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            refreshModuleMatchInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModSessionExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so attachDataViewList runs twice when the activity first
        // opens.
        try {
            attachDataViewList();
            SharedPreferences prefs = getSharedPreferences("ModSessionExtensionActivity", Context.MODE_PRIVATE);
            // A 0 default means no action was saved, which shows "idle". A saved click shows, for
            // example, "last=1000 type=alpha mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ModSessionExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action button when the box is checked, and from every
     * onResume. Each call builds new instances, calls init on each before its other methods, and
     * keeps nothing afterwards.
     */
    private void attachDataViewList() {
        AppStatusEntity entity = new AppStatusEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.checkMediaEntity();
        entity.syncStatusEntry();
        entity.refreshGenEditAlt();
        entity.refreshCoreSort();
        entity.syncAppConfig();
        entity.pauseMid();
        data.runNetworkSync();
        data.scheduleMainSync();
        data.scheduleCommonSyncB();
        data.scheduleMediaSyncB();
    }

    /**
     * Called from onCreate, from the action button when the box is unchecked, and from the retry
     * button. Like the other helpers, it uses only local instances, each initialised before use.
     */
    private void refreshModuleMatchInfo() {
        AuxClientEntity entity = new AuxClientEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runHomeSingle();
        entity.spinThree();
        entity.runContactCycle();
        data.scheduleAudioSync();
        data.pauseFourTimesB();
        data.runMediaStep();
    }

    /**
     * Called only from onCreate. It follows the same pattern: create, init both objects, then call
     * a fixed sequence of methods.
     */
    private void fetchOrderTeamEntity() {
        CoreHtmlEntity entity = new CoreHtmlEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.syncPayChain();
        entity.spinOnce();
        entity.syncMediaChain();
        entity.repeatConfigSync();
        entity.repeatPaySync();
        data.runStatusStep();
        data.scheduleContactSyncB();
        data.scheduleContactSyncA();
        data.runSensorStep();
    }

    /**
     * Called once from onCreate. All six entity calls finish before the two data calls start.
     */
    private void createFontStatusData() {
        VipFontEntity entity = new VipFontEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runFontC();
        entity.runFontPass();
        entity.runFontI();
        entity.runFontE();
        entity.runFontG();
        entity.runFontJ();
        data.runContactStep();
        data.scheduleSettingSync();
    }

    /**
     * Uses a ModCommonData where the other helpers use an entity, with the AppAboutData kept in a
     * separately named local. Both objects are initialised before use.
     */
    private void initOrderReportConfig() {
        ModCommonData data = new ModCommonData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runEmptyC();
        data.runFontChainA();
        data.runJsonChainA();
        data.runNetworkChainA();
        data.runEmptyA();
        aboutData.pauseTwiceB();
        aboutData.scheduleMediaSyncC();
        aboutData.pauseOnce();
    }

    /**
     * Called once from onCreate. The entity's five calls run first, then the four data calls.
     */
    private void attachPluginNetworkDetail() {
        BaseCameraEntity entity = new BaseCameraEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.refreshFrameSizes();
        entity.resetWhiteBalance();
        entity.idleCameraPause();
        entity.applyHdrThreshold();
        entity.stopStabilizer();
        data.scheduleContactSyncC();
        data.scheduleContactSyncB();
        data.pauseFiveTimes();
        data.scheduleAudioSync();
    }

    /**
     * Called once from onCreate, with fresh local instances that are discarded when it returns.
     */
    private void attachGridThemeConfig() {
        ExtDeviceEntity entity = new ExtDeviceEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runSortPass();
        entity.runMediaPlaybackCycle();
        entity.runFontLoad();
        entity.runSensorProbeTwice();
        data.pauseOnce();
        data.runCoreStep();
    }

    /**
     * Uses the same entity type as fetchOrderTeamEntity, in a separate instance. Both helpers call
     * syncPayChain followed by spinOnce.
     */
    private void createWebModuleDetail() {
        CoreHtmlEntity entity = new CoreHtmlEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.syncNetworkChain();
        entity.syncSearchChain();
        entity.repeatScoreSync();
        entity.syncPayChain();
        entity.spinOnce();
        data.runMediaStep();
        data.runSettingStep();
        data.pauseTwiceB();
    }

    /**
     * Runs the six BaseMatchData calls in sequence before the four AppAboutData calls. Both
     * objects are initialised first.
     */
    private void refreshAuthHomeList() {
        BaseMatchData data = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runMatchPass();
        data.runMatchCycle();
        data.runMatchSync();
        data.runMatchCheck();
        data.runMatchUpdate();
        data.runMatchFlush();
        aboutData.runCommonStep();
        aboutData.scheduleSettingSyncB();
        aboutData.scheduleCameraSync();
        aboutData.runContactStep();
    }

    /**
     * Called once from onCreate. The entity calls and then the data calls all run synchronously on
     * the main thread.
     */
    private void attachWidgetHelperStatus() {
        AppMediaEntity entity = new AppMediaEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.loadExtensionData();
        entity.waitMedium();
        entity.syncHtmlEntity();
        entity.refreshExtPayAlt();
        entity.checkAppStatus();
        data.runNetworkStep();
        data.runCoreStep();
        data.runStatusStep();
    }

    /**
     * Builds a second, separate AppStatusEntity. Like attachDataViewList, it calls
     * checkMediaEntity and then syncStatusEntry, here after two other sync calls.
     */
    private void renderPlayerFeedbackStatus() {
        AppStatusEntity entity = new AppStatusEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.syncVipContact();
        entity.syncGenEditStatus();
        entity.checkMediaEntity();
        entity.syncStatusEntry();
        data.scheduleAudioSync();
        data.scheduleCommonSync();
    }
}
