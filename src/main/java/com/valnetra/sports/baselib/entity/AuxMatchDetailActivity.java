/*
 * Shows a screen whose layout and views are looked up by resource name at run time, so any of them
 * may be absent. On creation it runs eleven helper methods in a fixed order. Each helper creates
 * fresh entity objects, calls init on them, then runs a set sequence of their methods. An action
 * button reads the form controls, picks one of two helpers, shows progress and records the
 * selection in private SharedPreferences. A background thread then resets the status on the main
 * thread after a short random delay. onResume reads those saved preferences back into the status
 * text.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxMatchDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case only an error is
        // logged and no content view is set, and onCreate carries on.
        int layoutId = getResources().getIdentifier("aux_activity_match_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxMatchDetailActivity", "Layout not found: " + "aux_activity_match_detail");
        }
        // The "scene" extra stays null when there is no intent or no such extra, and is shown as
        // "default" in both the log and the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxMatchDetailActivity", "AuxMatchDetailActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run before any view is looked up. They are not wrapped in try, so an
        // exception from one of them escapes onCreate, unlike the guarded calls in the click
        // handlers and onResume.
        prepareMessageGroupDetail();
        refreshCommonHelpData();
        attachTokenStatusStatus();
        startCoreAudioList();
        setupServerExtensionConfig();
        prepareSensorUtilsConfig();
        buildVideoFilterCache();
        updateStyleScoreCache();
        initDbFeedbackData();
        loadChatImageStatus();
        attachSensorEntityList();

        // Each id is 0 when the name is not a resource, and each view below is looked up only for
        // a non-zero id. Every later use of a view checks it for null, so the screen tolerates a
        // partial layout.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int textId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView statusView = textId != 0 ? (TextView) findViewById(textId) : null;
        android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = editId != 0 ? (EditText) findViewById(editId) : null;
        CheckBox checkBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The button handler writes to this preferences file and onResume reads from it. The keys
        // last_type, last_mode and last_action_ts are shared between the two and must match.
        final SharedPreferences prefs = getSharedPreferences("AuxMatchDetailActivity", MODE_PRIVATE);

        if (statusView != null) {
            // This text shows only briefly, because onResume runs after onCreate and replaces it
            // with either the saved state or "idle".
            statusView.setText(scene != null ? scene : "default");
        }
        // The choices are fixed strings. Their text becomes the "type" value that is saved and
        // shown, for example "beta".
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                final EditText input = inputView;
                final CheckBox checkBoxRef = checkBox;
                final Spinner spinnerRef = spinner;
                final RadioGroup radioRef = radioGroup;
                final TextView statusRef = statusView;
                final android.view.View progressRef = progressView;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean checked = checkBoxRef != null && checkBoxRef.isChecked();
                            String type = spinnerRef != null && spinnerRef.getSelectedItem() != null
                                    ? spinnerRef.getSelectedItem().toString() : "none";
                            int selectedId = radioRef != null ? radioRef.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is selected. When
                            // both ids resolved, -1 matches neither, so the mode is "none".
                            // Selecting the rb_a button gives "A".
                            String mode = selectedId == radioAId ? "A" : (selectedId == radioBId ? "B" : "none");
                            // The checkbox state chooses which helper runs again: checked runs
                            // prepareMessageGroupDetail and unchecked runs refreshCommonHelpData.
                            if (checked) {
                                AuxMatchDetailActivity.this.prepareMessageGroupDetail();
                            } else {
                                AuxMatchDetailActivity.this.refreshCommonHelpData();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply stores the values in memory at once and writes them to disk in
                            // the background. The timestamp written here is what makes onResume
                            // show "last=…" instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so after the cast the delay is
                                        // between 200 and 599 ms. For example, 0.5 gives 200 + 200
                                        // = 400 ms.
                                        long delay = 200 + (long) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper handler. It runs even if
                                    // the sleep was interrupted, because the interruption is
                                    // ignored.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("AuxMatchDetailActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxMatchDetailActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only refreshCommonHelpData and sets the status to "Retry". It saves nothing
        // and starts no thread, so the progress view is left as it is.
        if (retryId != 0) {
            android.view.View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                final TextView statusRef = statusView;
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            AuxMatchDetailActivity.this.refreshCommonHelpData();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxMatchDetailActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // prepareMessageGroupDetail runs twice when the screen first opens.
            prepareMessageGroupDetail();
            SharedPreferences prefs = getSharedPreferences("AuxMatchDetailActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int textId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = textId != 0 ? (TextView) findViewById(textId) : null;
            if (statusView != null) {
                // A timestamp of 0 means no action has ever been saved, which gives "idle".
                // Otherwise it shows, for example, "last=<millis> type=beta mode=A" using the last
                // saved click.
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxMatchDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This helper runs in onCreate, in onResume and on a checked action click. It makes five
     * ExtDeviceEntity calls, then two scheduling calls on a separate AppAboutData.
     */
    private void prepareMessageGroupDetail() {
        ExtDeviceEntity ext = new ExtDeviceEntity();
        AppAboutData about = new AppAboutData();
        ext.init();
        about.init();
        ext.runSettingsSync();
        ext.runEditSaveCycle();
        ext.prepareDevice();
        ext.runFileSync();
        ext.runMatchQuery();
        about.schedulePaySync();
        about.scheduleContactSyncC();
    }

    /**
     * Runs from onCreate, from an unchecked action click and from Retry. It makes four font calls,
     * then three help calls on a new AppAboutData.
     */
    private void refreshCommonHelpData() {
        VipFontEntity font = new VipFontEntity();
        AppAboutData about = new AppAboutData();
        font.init();
        about.init();
        font.runFontC();
        font.runFontF();
        font.runFontG();
        font.runFontH();
        about.scheduleHelpSync();
        about.refreshHelpState();
        about.loadHelpContent();
    }

    /**
     * idleLoop runs between refreshPayChain and refreshSortChain on the same GenFileData instance.
     */
    private void attachTokenStatusStatus() {
        GenFileData file = new GenFileData();
        AppAboutData about = new AppAboutData();
        file.init();
        about.init();
        file.refreshFileData();
        file.refreshPayChain();
        file.idleLoop();
        file.refreshSortChain();
        about.runNetworkStep();
        about.runStatusStep();
    }

    private void startCoreAudioList() {
        XmManagerEntity mgr = new XmManagerEntity();
        AppAboutData about = new AppAboutData();
        mgr.init();
        about.init();
        mgr.runHelperChainC();
        mgr.spinDelayStub();
        mgr.runAboutChainB();
        mgr.runManagerStep();
        about.runNetworkSync();
        about.scheduleContactSyncB();
        about.runHelperStep();
    }

    /**
     * All six XmSqlData calls finish before the four AppAboutData calls start.
     */
    private void setupServerExtensionConfig() {
        XmSqlData sql = new XmSqlData();
        AppAboutData about = new AppAboutData();
        sql.init();
        about.init();
        sql.runJsonStep();
        sql.runVideoStep();
        sql.runTermsStep();
        sql.runPayStep();
        sql.runQueryStep();
        sql.spinDelay();
        about.scheduleMediaSyncC();
        about.scheduleContactSyncA();
        about.runBatchA();
        about.pauseFourTimesB();
    }

    private void prepareSensorUtilsConfig() {
        XmJsonEntity json = new XmJsonEntity();
        AppAboutData about = new AppAboutData();
        json.init();
        about.init();
        json.loadDataChain();
        json.loadSearchChain();
        json.loadAboutChain();
        json.loadMediaChain();
        json.loadConfigChain();
        about.scheduleContactSyncB();
        about.runNetworkSync();
        about.scheduleMediaSyncC();
    }

    private void buildVideoFilterCache() {
        AppAboutData about = new AppAboutData();
        ExtDeviceEntity ext = new ExtDeviceEntity();
        about.init();
        ext.init();
        about.pauseFourTimes();
        about.scheduleSearchSync();
        about.scheduleMediaSyncB();
        ext.prepareDevice();
        ext.runMediaStreamCheck();
        ext.runSortPass();
        ext.runFontLoad();
    }

    private void updateStyleScoreCache() {
        GenFileData file = new GenFileData();
        AppAboutData about = new AppAboutData();
        file.init();
        about.init();
        file.refreshDeviceChain();
        file.refreshDeviceHelperChain();
        file.refreshAboutChain();
        file.idleLoop();
        about.scheduleAudioSync();
        about.schedulePaySync();
    }

    private void initDbFeedbackData() {
        BaseCameraEntity camera = new BaseCameraEntity();
        AppAboutData about = new AppAboutData();
        camera.init();
        about.init();
        camera.applyJpegQuality();
        camera.idleCameraFive();
        camera.idleHdrCycle();
        camera.releaseJpegBuffer();
        about.scheduleAudioSync();
        about.pauseFourTimesB();
        about.runHelperStep();
        about.pauseTwiceB();
    }

    /**
     * On a new GenMainData instance, the sort, sensor and config steps run in that order.
     */
    private void loadChatImageStatus() {
        GenMainData main = new GenMainData();
        AppAboutData about = new AppAboutData();
        main.init();
        about.init();
        main.resetSortExtension();
        main.runSensorChain();
        main.loadConfigStep();
        about.scheduleSettingSyncB();
        about.scheduleMediaSyncC();
        about.runBatchA();
        about.scheduleMediaSyncB();
    }

    /**
     * The four ProHomeEntity calls run on one instance, then the two AppAboutData calls on
     * another.
     */
    private void attachSensorEntityList() {
        ProHomeEntity home = new ProHomeEntity();
        AppAboutData about = new AppAboutData();
        home.init();
        about.init();
        home.idleCycleFour();
        home.selfRecurseStatus();
        home.deviceRelay();
        home.payClientRelay();
        about.runNetworkSync();
        about.scheduleMainSync();
    }
}
