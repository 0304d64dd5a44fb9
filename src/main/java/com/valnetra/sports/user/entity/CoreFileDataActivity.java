/*
 * Runs a fixed set of setup routines when the screen is created and wires a small form to them.
 * onCreate sets a layout found by name, reads an optional scene extra, then calls thirteen private
 * helpers in a fixed order; each helper builds one helper object and a CoreConfigData, calls init
 * on both, then a set sequence of their methods. Widgets are found by resource name and any of
 * them may be missing, so each use checks for null. The action button stores its choices in
 * SharedPreferences, and onResume reads them back to show the last action.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class CoreFileDataActivity extends Activity {

    /**
     * Builds a VipHomeData and a CoreConfigData and runs init on both first. Six VipHomeData steps
     * then come before three CoreConfigData steps. The objects are locals, so each call starts
     * with new instances.
     */
    private void syncToolsPayList() {
        VipHomeData vipHomeData = new VipHomeData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipHomeData.init();
        coreConfigData.init();
        vipHomeData.dispatchSocketResult();
        vipHomeData.dispatchTokenCheck();
        vipHomeData.dispatchExtJsonRoot();
        vipHomeData.idleTickJ();
        vipHomeData.dispatchJsonRoot();
        vipHomeData.idleTickG();
        coreConfigData.pushBaseDevice();
        coreConfigData.pushTokenData();
        coreConfigData.syncCameraEntity();
    }
    /**
     * Same pattern with ProBaseData: init on both, five ProBaseData steps, then three
     * CoreConfigData steps. onCreate runs it last.
     */
    private void updateCacheMatchData() {
        ProBaseData proBaseData = new ProBaseData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proBaseData.init();
        coreConfigData.init();
        proBaseData.repeatGraphSync();
        proBaseData.triggerSocketSync();
        proBaseData.repeatSocketPing();
        proBaseData.triggerAdapterRefresh();
        proBaseData.repeatPlayerStart();
        coreConfigData.relayAuxLocation();
        coreConfigData.resetVipColorData();
        coreConfigData.syncAuxSocket();
    }

    /**
     * AuxResultData version: after both init calls, four AuxResultData steps run, then four
     * CoreConfigData steps, with pushTokenData among them as in syncToolsPayList.
     */
    private void initResultAudioConfig() {
        AuxResultData auxResultData = new AuxResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxResultData.init();
        coreConfigData.init();
        auxResultData.pollWebEntity();
        auxResultData.syncHomeData();
        auxResultData.waitOnce();
        auxResultData.waitLongly();
        coreConfigData.refreshCoreInfo();
        coreConfigData.pushTokenData();
        coreConfigData.syncCoreInfoData();
        coreConfigData.reportCoreFeedback();
    }

    /**
     * GenModelData version: four loop steps, then two CoreConfigData fetch and refresh steps.
     * onCreate runs it third.
     */
    private void setupChartAppInfo() {
        GenModelData genModelData = new GenModelData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genModelData.init();
        coreConfigData.init();
        genModelData.delayLoop();
        genModelData.runJsonLoop();
        genModelData.runTeamLoop();
        genModelData.runLocationLoop();
        coreConfigData.fetchExtJson();
        coreConfigData.refreshPluginData();
    }

    /**
     * Runs three BaseGraphEntity steps and four CoreConfigData steps after both init calls.
     * createMatchGridList also uses BaseGraphEntity, but with a different set of steps.
     */
    private void applySocketSettingCache() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseGraphEntity.init();
        coreConfigData.init();
        baseGraphEntity.updateGraphState();
        baseGraphEntity.traverseGraphNodes();
        baseGraphEntity.flushGraphCache();
        coreConfigData.pushBaseDevice();
        coreConfigData.emptyTaskThree();
        coreConfigData.relayVipWidget();
        coreConfigData.queueExtJson();
    }

    /**
     * BaseDeviceEntity version: four device steps, then pushAppBundle and refreshWidgetData on the
     * config object.
     */
    private void fetchHelpDeviceConfig() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseDeviceEntity.init();
        coreConfigData.init();
        baseDeviceEntity.fetchListItem();
        baseDeviceEntity.refreshTokenData();
        baseDeviceEntity.applyColorData();
        baseDeviceEntity.checkHomeData();
        coreConfigData.pushAppBundle();
        coreConfigData.refreshWidgetData();
    }

    /**
     * Uses XmLogEntity for three steps after init, then two CoreConfigData steps for token and
     * player refresh.
     */
    private void prepareWidgetSessionEntity() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.idleLoopFourB();
        xmLogEntity.runTokenOne();
        xmLogEntity.idleLoopFive();
        coreConfigData.pushTokenRefresh();
        coreConfigData.refreshPlayerData();
    }

    /**
     * VipFontData version: three font steps, then three CoreConfigData steps starting with
     * emptyTaskTwo.
     */
    private void renderGuideProfileDetail() {
        VipFontData vipFontData = new VipFontData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipFontData.init();
        coreConfigData.init();
        vipFontData.dispatchFeedback();
        vipFontData.idleTickB();
        vipFontData.dispatchAuth();
        coreConfigData.emptyTaskTwo();
        coreConfigData.pullModResult();
        coreConfigData.pullProfileData();
    }

    /**
     * Runs second in onCreate, on every retry click, and on action clicks when the checkbox is
     * off. Each run uses new BaseGraphEntity and CoreConfigData objects.
     */
    private void createMatchGridList() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseGraphEntity.init();
        coreConfigData.init();
        baseGraphEntity.applyGraphStyle();
        baseGraphEntity.rebuildGraphLayout();
        baseGraphEntity.syncGraphNodes();
        baseGraphEntity.scanGraphEdges();
        coreConfigData.resetVipColorData();
        coreConfigData.syncAuxSocket();
        coreConfigData.loadModXml();
    }

    /**
     * XmWebEntity version with three refresh steps, then syncAuxSocket and resetVipColorData, in
     * the reverse order from updateCacheMatchData.
     */
    private void loadMessageHelpList() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshColorChain();
        xmWebEntity.refreshPayOnce();
        xmWebEntity.refreshTeamChain();
        coreConfigData.syncAuxSocket();
        coreConfigData.resetVipColorData();
    }

    /**
     * A second XmLogEntity routine that calls a different set of three XmLogEntity steps from
     * prepareWidgetSessionEntity, then three CoreConfigData steps.
     */
    private void bindGroupExtensionDetail() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.runFeedbackThree();
        xmLogEntity.idleLoopOneAlt();
        xmLogEntity.runOrderOne();
        coreConfigData.pullXmConfig();
        coreConfigData.fetchExtJson();
        coreConfigData.refreshCoreInfo();
    }

    /**
     * AuxSortData version: three sort steps, then three CoreConfigData steps ending in
     * reportCoreFeedback, as initResultAudioConfig also ends.
     */
    private void initJsonSplashEntity() {
        AuxSortData auxSortData = new AuxSortData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxSortData.init();
        coreConfigData.init();
        auxSortData.syncPluginSort();
        auxSortData.syncGraphSort2();
        auxSortData.syncWidgetSort();
        coreConfigData.relayCameraData();
        coreConfigData.syncCameraEntity();
        coreConfigData.reportCoreFeedback();
    }

    /**
     * Runs first in onCreate, again in every onResume, and on action clicks when the checkbox is
     * ticked. A fresh start therefore runs it twice: once from onCreate and once from the onResume
     * that follows.
     */
    private void initResultSearchInfo() {
        GenThemeEntity genThemeEntity = new GenThemeEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        genThemeEntity.init();
        coreConfigData.init();
        genThemeEntity.refreshFontCache();
        genThemeEntity.pollWebState();
        genThemeEntity.drainQueue();
        coreConfigData.refreshPluginData();
        coreConfigData.syncCameraEntity();
        coreConfigData.emptyTaskTwo();
        coreConfigData.refreshCoreInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutId = getResources().getIdentifier("core_activity_file_data", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every later findViewById returns null, and the null checks below skip each widget
        // step.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreFileDataActivity", "Layout not found: core_activity_file_data");
        }

        // Get extras
        String scene = null;
        // scene stays null when there is no intent or no "scene" string; it is then logged and
        // shown as default.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("CoreFileDataActivity", "CoreFileDataActivity created, scene=" + (scene != null ? scene : "default"));

        // The thirteen setup routines run in this order on the main thread, before any widget is
        // looked up. An exception from one ends onCreate here, so the listeners below are never
        // attached.
        initResultSearchInfo();
        createMatchGridList();
        setupChartAppInfo();
        applySocketSettingCache();
        initJsonSplashEntity();
        initResultAudioConfig();
        prepareWidgetSessionEntity();
        renderGuideProfileDetail();
        bindGroupExtensionDetail();
        syncToolsPayList();
        fetchHelpDeviceConfig();
        loadMessageHelpList();
        updateCacheMatchData();

        // Look up widgets by resource name; a missing id resolves to 0
        final String SCENE = scene;

        // Same preferences file name that onResume reads. The action button writes last_type,
        // last_mode and last_action_ts to it.
        final android.content.SharedPreferences sp = getSharedPreferences("CoreFileDataActivity", MODE_PRIVATE);

        // Each id is 0 when the layout has no such resource. The final ids are captured by the
        // click listener below.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id skips findViewById and leaves the field null. A view that exists but has another
        // type throws ClassCastException at the cast.
        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = (checkboxId != 0) ? (android.widget.CheckBox) findViewById(checkboxId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper, so runnables posted from the worker thread run on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // The first status text is the scene or default. onResume, which follows onCreate,
        // replaces it with the saved action or idle.
        if (tvStatus != null) tvStatus.setText(SCENE == null ? "default" : SCENE);

        // populate spinner with local list
        if (spType != null) {
            // Three fixed entries. A spinner with an adapter selects the first one, alpha, so
            // selectedType is none only when the spinner is missing.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // action button
        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget gives a fallback: empty input, enabled false,
                            // type none, checked 0.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. That
                            // matches neither radio id, so mode stays none.
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // choose the routine by the checkbox state
                            if (enabled) {
                                // A ticked checkbox runs initResultSearchInfo; otherwise
                                // createMatchGridList runs. Either runs on the UI thread before
                                // the status text changes.
                                initResultSearchInfo();
                            } else {
                                createMatchGridList();
                            }

                            // For input abc, checkbox ticked, beta selected and rb_b checked, this
                            // shows "Action: abc enable=true type=beta mode=B". The progress view
                            // is then shown, and type, mode and current time are saved with apply,
                            // which writes in the background.
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);

                            // show progress
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // wait on a background thread, then notify UI thread
                            new Thread(new Runnable() {
                                // Starts a new thread per click, so quick repeated clicks run
                                // overlapping waits, and each one ends with its own reset of the
                                // status text.
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the pause is 200 to 599 ms. An
                                    // interrupt only ends the pause early; the UI update is still
                                    // posted.
                                    try {
                                        // simulate work
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}

                                    // back to UI thread
                                    mainHandler.post(new Runnable() {
                                        // Runs on the main thread through mainHandler. It sets the
                                        // status to CoreFileDataActivity ready and hides the
                                        // progress view.
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("CoreFileDataActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click handler, including one thrown by a setup
                            // routine, is logged and the click ends. Code run by the worker thread
                            // is outside this try.
                            Log.w("CoreFileDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // retry button
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only createMatchGridList and then sets the status to
                            // Retry. It touches neither the preferences nor the progress view.
                            createMatchGridList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreFileDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rerun the search setup and show the last saved action
        try {
            // onResume also runs right after onCreate, so this routine runs in both.
            initResultSearchInfo();
            android.content.SharedPreferences sp = getSharedPreferences("CoreFileDataActivity", MODE_PRIVATE);
            // last_action_ts defaults to 0, so before any action click the status reads idle.
            // After a click it reads, for example, "last=1234 type=beta mode=B", with the raw
            // millisecond value.
            long last = sp.getLong("last_action_ts", 0);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            // The id and view are looked up again here because onCreate keeps them only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
            }
        } catch (Exception e) {
            // An exception from the routine or the lookups is logged, and the status text keeps
            // whatever it showed before.
            Log.w("CoreFileDataActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
