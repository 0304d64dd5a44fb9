/*
 * Screen that shows a feedback form and records the last action the user took. onCreate inflates a
 * layout found by name and reads an optional "scene" extra. It then runs a fixed series of private
 * helpers, each of which builds new helper objects and calls their methods. Finally it wires an
 * action button and a retry button. The action button reads the form, stores type, mode and a
 * timestamp in SharedPreferences, and shows a progress view that a background thread hides after a
 * short random delay. onResume reads those stored values back into the status text.
 */
package com.valnetra.sports.baselib.entity;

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

public class XmServerFeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the else branch only logs,
        // so the activity keeps running with no content view and every later findViewById yields
        // null.
        int layoutId = getResources().getIdentifier("xm_activity_server_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmServerFeedbackActivity", "Layout not found: xm_activity_server_feedback");
        }

        // A missing intent or missing extra leaves scene null, which both the log line and the
        // status text show as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmServerFeedbackActivity", "XmServerFeedbackActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run synchronously on the UI thread, in this order, before any listener is
        // attached, so their work finishes before the user can press a button.
        loadWebPlayerStatus();
        processXmlViewConfig();
        updateConfigXmlDetail();
        renderFontNotifyStatus();
        loadFontHtmlConfig();
        attachThemeTeamEntity();
        fetchLocationLogStatus();
        applyPluginDetailCache();
        initContactPayConfig();
        refreshReportChartInfo();
        updateManagerGuideCache();
        createGuideAuthInfo();
        createHtmlPrivacyConfig();
        buildTermsMainList();
        fetchSessionSettingCache();

        // Each id is resolved by name, and 0 means that name is missing; the ternaries below use 0
        // to skip findViewById.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Any of these views may be null, and every later use checks for null, so a layout without
        // a given widget loses that feature instead of throwing.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner type = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup mode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file name and the keys written on click.
        final SharedPreferences sp = getSharedPreferences("XmServerFeedbackActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (type != null) {
            // The three fixed entries are the only values the spinner can offer, so one of them,
            // or "none", is what gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnId != 0) {
            View action = findViewById(btnId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null EditText gives an empty string, so the status line still
                            // builds.
                            final String text = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            String selected = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            // The checked id is matched against the two radio ids resolved by
                            // name; any other id, including -1 when nothing is checked, leaves
                            // modeName as "none".
                            int modeId = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            String modeName = "none";
                            if (modeId == rbAId) modeName = "A";
                            else if (modeId == rbBId) modeName = "B";
                            // The checkbox chooses which helper runs again: loadWebPlayerStatus
                            // when checked, processXmlViewConfig otherwise.
                            if (checked) {
                                loadWebPlayerStatus();
                            } else {
                                processXmlViewConfig();
                            }
                            if (status != null) status.setText("Action: " + text + " enable=" + checked + " type=" + selected + " mode=" + modeName);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() saves in the background, so the click does not wait on disk;
                            // the timestamp is what lets onResume tell a past action from none.
                            sp.edit().putString("last_type", selected).putString("last_mode", modeName).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() returns a value in [0, 1), so the delay
                                        // ranges from 200 to 599 ms; for example, 0.5 gives 200 +
                                        // 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through mainHandler and not from this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("XmServerFeedbackActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any runtime failure in the click path is logged, and the listener
                            // stays attached for the next press.
                            Log.w("XmServerFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only processXmlViewConfig and sets a fixed label; it
                            // neither reads nor saves the form.
                            processXmlViewConfig();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmServerFeedbackActivity", "Retry failed: " + e.getMessage());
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
            // This also runs right after onCreate, so loadWebPlayerStatus runs at least twice on
            // first launch and again each time the screen returns to the foreground.
            loadWebPlayerStatus();
            SharedPreferences sp = getSharedPreferences("XmServerFeedbackActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when no action was ever saved, and it selects
            // "idle"; a saved ts of 5000 with type beta and mode A shows "last=5000 type=beta
            // mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id and view are looked up again because the onCreate locals are not kept in
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("XmServerFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below follows one pattern: create new instances, call init() on each first, then
     * call the listed methods in fixed order. No instance outlives the call, so repeated runs
     * start from new objects.
     */
    private void loadWebPlayerStatus() {
        AuxClientEntity client = new AuxClientEntity();
        AppAboutData about = new AppAboutData();
        client.init();
        about.init();
        client.runHtmlSingle();
        client.runComponentCycle();
        client.runAboutChain();
        client.runHomeSingle();
        client.spinFive();
        client.runFileChain();
        about.pauseTwiceB();
        about.runBatchA();
        about.scheduleSettingSyncB();
        about.runContactStep();
    }

    /**
     * This is reached from three places: onCreate, the action button when the checkbox is
     * unchecked, and the retry button.
     */
    private void processXmlViewConfig() {
        AppConfigData config = new AppConfigData();
        AppAboutData about = new AppAboutData();
        config.init();
        about.init();
        config.refreshTermsInfo();
        config.idleCheckC();
        config.refreshConfigState();
        config.refreshMediaEntity();
        config.refreshClientInfo();
        config.refreshNetworkInfo();
        about.scheduleContactSyncC();
        about.scheduleMediaSyncB();
        about.runAboutStep();
        about.scheduleMainSync();
    }

    /**
     * Runs the four search calls in sequence before the four AppAboutData calls.
     */
    private void updateConfigXmlDetail() {
        ExtSearchData search = new ExtSearchData();
        AppAboutData about = new AppAboutData();
        search.init();
        about.init();
        search.suggestSearchTerms();
        search.countSearchMatches();
        search.highlightSearchMatches();
        search.tokenizeSearchText();
        about.runSensorStep();
        about.runStatusStep();
        about.runNetworkSync();
        about.runHelperSync();
    }

    /**
     * Among the shown helpers, this is the only one that builds a ProComponentEntity.
     */
    private void renderFontNotifyStatus() {
        ProComponentEntity component = new ProComponentEntity();
        AppAboutData about = new AppAboutData();
        component.init();
        about.init();
        component.commonDataStep();
        component.jsonMediaStep();
        component.sensorClientStep();
        component.noopTick();
        component.tallyHomeScores();
        about.runAboutStep();
        about.pauseFourTimesB();
        about.scheduleCameraSync();
        about.scheduleMediaSyncC();
    }

    private void loadFontHtmlConfig() {
        AuxAudioEntity audio = new AuxAudioEntity();
        AppAboutData about = new AppAboutData();
        audio.init();
        about.init();
        audio.checkHelperLater();
        audio.sortSqlOnce();
        audio.retryVipVideo();
        audio.renderHtmlLoop();
        audio.runAudioCycle();
        audio.waitTwoTimes();
        about.scheduleSensorSync();
        about.pauseOnce();
    }

    /**
     * Builds its own AuxScoreEntity separate from the one in fetchLocationLogStatus, so the two
     * helpers share no instance even though they call several of the same methods.
     */
    private void attachThemeTeamEntity() {
        AuxScoreEntity score = new AuxScoreEntity();
        AppAboutData about = new AppAboutData();
        score.init();
        about.init();
        score.runNetworkRound();
        score.runVideoLoop();
        score.runStatusLoop();
        score.spinWaitTwoC();
        score.runComponentScore();
        about.scheduleCommonSync();
        about.scheduleExtensionSync();
        about.pauseFourTimesB();
    }

    /**
     * Calls runStatusLoop before runVideoLoop, the reverse of attachThemeTeamEntity's order.
     */
    private void fetchLocationLogStatus() {
        AuxScoreEntity score = new AuxScoreEntity();
        AppAboutData about = new AppAboutData();
        score.init();
        about.init();
        score.runStatusLoop();
        score.spinWaitOneB();
        score.spinWaitTwoC();
        score.runVideoLoop();
        about.runStatusStep();
        about.scheduleCameraSync();
    }

    private void applyPluginDetailCache() {
        AuxSettingEntity setting = new AuxSettingEntity();
        AppAboutData about = new AppAboutData();
        setting.init();
        about.init();
        setting.reloadHelperSettings();
        setting.syncMediaBatch();
        setting.reloadAudioSettings();
        about.scheduleCommonSync();
        about.scheduleMediaSyncC();
        about.runSensorStep();
        about.scheduleContactSyncA();
    }

    /**
     * Calls refreshExtPay and resetClientState in the opposite order from updateManagerGuideCache,
     * on a separate AppMediaEntity.
     */
    private void initContactPayConfig() {
        AppMediaEntity media = new AppMediaEntity();
        AppAboutData about = new AppAboutData();
        media.init();
        about.init();
        media.checkAppStatus();
        media.refreshExtPay();
        media.resetClientState();
        media.waitTiny();
        about.schedulePaySync();
        about.scheduleMediaSyncC();
        about.runHelperSync();
    }

    /**
     * Among the shown helpers, this is the only one that uses an XmManagerEntity.
     */
    private void refreshReportChartInfo() {
        XmManagerEntity manager = new XmManagerEntity();
        AppAboutData about = new AppAboutData();
        manager.init();
        about.init();
        manager.spinDelayBrief();
        manager.spinDelayMini();
        manager.runHelperChainC();
        about.scheduleContactSyncA();
        about.pauseTwice();
    }

    private void updateManagerGuideCache() {
        AppMediaEntity media = new AppMediaEntity();
        AppAboutData about = new AppAboutData();
        media.init();
        about.init();
        media.syncProTerms();
        media.resetClientState();
        media.pauseFour();
        media.refreshExtPay();
        media.pauseTwo();
        about.runBatchA();
        about.runNetworkStep();
    }

    /**
     * Calls the six AuxSortEntity methods in a fixed sequence before the two AppAboutData calls.
     */
    private void createGuideAuthInfo() {
        AuxSortEntity sort = new AuxSortEntity();
        AppAboutData about = new AppAboutData();
        sort.init();
        about.init();
        sort.rebalanceBuckets();
        sort.mergeClients();
        sort.probePivots();
        sort.mergeRunsThree();
        sort.commitRuns();
        sort.writeSortedRuns();
        about.runSettingStep();
        about.pauseFourTimesB();
    }

    /**
     * The five AppStatusEntity calls run before the four AppAboutData calls, in this listed order.
     */
    private void createHtmlPrivacyConfig() {
        AppStatusEntity status = new AppStatusEntity();
        AppAboutData about = new AppAboutData();
        status.init();
        about.init();
        status.syncModServer();
        status.syncProHome();
        status.refreshVipContact();
        status.refreshStatusEntry();
        status.syncProTerms();
        about.runSettingStep();
        about.scheduleCommonSync();
        about.runMediaStep();
        about.scheduleContactSyncC();
    }

    /**
     * Runs six ModCommonData chain calls, then two AppAboutData schedule calls.
     */
    private void buildTermsMainList() {
        ModCommonData common = new ModCommonData();
        AppAboutData about = new AppAboutData();
        common.init();
        about.init();
        common.runJsonChainA();
        common.runSettingChainA();
        common.runConfigChainA();
        common.runAboutChainA();
        common.runStatusChainA();
        common.runFileChainA();
        about.scheduleSettingSync();
        about.scheduleExtensionSync();
    }

    /**
     * Runs runAboutChainA a second time in onCreate, on a new ModCommonData, after
     * buildTermsMainList has already run it.
     */
    private void fetchSessionSettingCache() {
        ModCommonData common = new ModCommonData();
        AppAboutData about = new AppAboutData();
        common.init();
        about.init();
        common.runFontChainA();
        common.runAudioChainA();
        common.runAboutChainA();
        about.runMainStep();
        about.runCommonStep();
        about.pauseFourTimes();
    }
}
