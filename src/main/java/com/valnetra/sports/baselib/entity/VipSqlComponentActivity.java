/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * resource leaves a null reference that later code checks rather than a compile-time link. Eight
 * private helpers each create a fresh pair of objects, call init on both, then make a fixed
 * sequence of calls on them. onCreate runs all eight in a fixed order, and three of them are
 * reused by the button handlers and onResume. The action button reads the form, saves type, mode
 * and a timestamp in a private preferences file, and shows a loading view for a short random
 * delay. onResume reads those keys back to show the last action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipSqlComponentActivity extends Activity {
    /**
     * Both objects are created anew on every call, so nothing carries over between runs. init is
     * called on each before any other method, and the entity's five calls all come before the data
     * object's three.
     */
    private void attachLocationCoreList() {
        AppStatusEntity entity = new AppStatusEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.refreshGenEditAlt();
        entity.syncProTerms();
        entity.syncExtSensor();
        entity.refreshVipContact();
        entity.syncProComponent();
        data.scheduleMediaSyncC();
        data.scheduleExtensionSync();
        data.runCoreStep();
    }

    /**
     * Called only from onCreate. The AuxExtensionData instance's four round calls finish before
     * the AppAboutData instance runs its two.
     */
    private void bindFilePrivacyInfo() {
        AuxExtensionData data = new AuxExtensionData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runMediaRound();
        data.runVideoRound();
        data.runScoreRound();
        data.runPayRecursive();
        data1.runBatchA();
        data1.scheduleContactSyncA();
    }

    private void buildMatchAboutList() {
        VipFontEntity entity = new VipFontEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runFontH();
        entity.runFontC();
        entity.runFontF();
        entity.runFontG();
        data.runMediaStep();
        data.pauseTwice();
    }

    private void fetchXmlWidgetCache() {
        ModCommonData data = new ModCommonData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runFileChainA();
        data.runEmptyC();
        data.runConfigChainA();
        data.runContactChainC();
        data1.scheduleSensorSync();
        data1.runSettingStep();
    }

    private void prepareSensorReportEntity() {
        ExtDeviceEntity entity = new ExtDeviceEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runStatusNotify();
        entity.runAppStatusCheck();
        entity.runMatchQuery();
        entity.runSettingsSync();
        entity.runFontLoad();
        entity.runContactRefresh();
        data.runSensorStep();
        data.scheduleContactSyncA();
        data.runSensorTail();
    }

    /**
     * Runs on create, on every retry click, and on action clicks with the checkbox unticked. Fresh
     * instances mean repeated runs share no state through this method.
     */
    private void processSocketMapCache() {
        VipVideoData data = new VipVideoData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.doNothingOnceC();
        data.doNothingOnce();
        data.runComponentTwiceB();
        data1.runNetworkSync();
        data1.scheduleContactSyncB();
        data1.runCoreStep();
    }

    /**
     * Runs on create, on every resume, and on action clicks with the checkbox ticked. On first
     * launch it therefore runs twice, once here from onCreate and once from onResume.
     */
    private void refreshCacheCommonData() {
        ModCommonData data = new ModCommonData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runPayChainA();
        data.runSensorChainA();
        data.runContactChainB();
        data.runAboutChainC();
        data.runTermsChainB();
        data1.pauseTwice();
        data1.pauseTwiceB();
        data1.runSensorStep();
    }

    private void startModelXmlDetail() {
        ModCommonData data = new ModCommonData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runExtensionChainA();
        data.runSettingChainA();
        data.runJsonChainA();
        data.runAboutChainA();
        data.runNetworkChainA();
        data1.scheduleCommonSync();
        data1.scheduleCameraSync();
        data1.scheduleCommonSyncC();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package. That case
        // only logs, and the activity opens with no content view. The null checks further down let
        // it continue without its widgets.
        int layoutId = getResources().getIdentifier("vip_activity_sql_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipSqlComponentActivity", "Layout not found: vip_activity_sql_component");
        }

        // scene stays null when there is no intent or no "scene" extra. Both the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("VipSqlComponentActivity", "VipSqlComponentActivity created, scene=" + (scene != null ? scene : "default"));

        // All helpers run synchronously on the main thread and finish before any view is looked up
        // or any listener is attached.
        refreshCacheCommonData();
        processSocketMapCache();
        attachLocationCoreList();
        bindFilePrivacyInfo();
        startModelXmlDetail();
        fetchXmlWidgetCache();
        prepareSensorReportEntity();
        buildMatchAboutList();

        // Each lookup yields 0 for a name that isn't defined, and a 0 id skips the matching
        // findViewById. radioAId and radioBId are never used to find views; they are only compared
        // with the checked id in the click handler.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (groupId != 0) ? (RadioGroup) findViewById(groupId) : null;
        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, which reads back the keys written on click.
        final SharedPreferences sp = getSharedPreferences("VipSqlComponentActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner holds three fixed items, so type is always "alpha", "beta" or "gamma",
            // or "none" when the spinner is missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: input becomes "" and enabled
                            // becomes false.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group gives 0. Example: if rb_a is undefined, radioAId is 0,
                            // so a missing group matches it and mode becomes "A".
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = (selectedId == radioAId) ? "A" : (selectedId == radioBId) ? "B" : "none";
                            // The checkbox picks which helper runs. Ticked runs
                            // refreshCacheCommonData; unticked runs processSocketMapCache.
                            if (enabled) {
                                refreshCacheCommonData();
                            } else {
                                processSocketMapCache();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background. A later onResume in the same process therefore sees the
                            // new type, mode and epoch-millisecond timestamp.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. With quick repeated clicks, the
                            // first thread to finish resets the status and hides the loading view
                            // while later ones are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay ranges from 200 to 599 ms: Math.random() is in
                                        // [0,1), so times 400 and truncated it gives 0 to 399. For
                                        // example, 0.5 gives 200 + 200 = 400 ms. An interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the status
                                    // reset and the hiding of the loading view are posted there
                                    // rather than done on the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipSqlComponentActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers failures from the helpers, the views and the
                            // preferences edit. The worker thread runs later, outside this try.
                            android.util.Log.w("VipSqlComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry touches neither the preferences nor the loading view. It only
                            // reruns the helper and sets the status text.
                            processSocketMapCache();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("VipSqlComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start it replaces onCreate's scene
        // text with the saved state or "idle".
        super.onResume();
        try {
            refreshCacheCommonData();
            SharedPreferences sp = getSharedPreferences("VipSqlComponentActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action was ever saved, and the status then
            // shows "idle". Otherwise it shows something like "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("VipSqlComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
