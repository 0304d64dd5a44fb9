/*
 * Drives one Android screen whose widgets are looked up by resource name at runtime, so a missing
 * layout or id leaves null views instead of crashing. onCreate runs fourteen private helper
 * sequences and then wires an action button and a retry button. Each helper pairs a new
 * CoreOrderData with one other new object and calls init on both before a fixed list of calls. The
 * action button reads the input widgets, reruns one helper, writes last_type, last_mode and
 * last_action_ts to private preferences, and resets the status later through a main-looper
 * Handler. onResume reruns one helper and shows what those preferences hold.
 */
package com.valnetra.sports.user.data;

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

/**
 * Activity with no fields: every view reference and the preferences handle are locals of onCreate
 * or onResume, so each of those methods looks them up again itself.
 */
public class ProEditJsonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // every later findViewById yields null, and the only sign is the log line.
        int layoutId = getResources().getIdentifier("pro_activity_edit_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProEditJsonActivity", "Layout not found: pro_activity_edit_json");
        }
        // The scene extra is optional; when it is null it is logged and later shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProEditJsonActivity", "ProEditJsonActivity created, scene=" + (scene != null ? scene : "default"));
        // The fourteen helpers run in this order on the main thread before any listener is
        // attached, so a slow or throwing helper delays or aborts the rest of onCreate, including
        // the button wiring below.
        prepareAdapterGridDetail();
        processDbLayoutEntity();
        updateClientHtmlList();
        prepareLocationMessageDetail();
        applyLogAuthData();
        setupConfigViewInfo();
        startTermsManagerList();
        setupAuthScoreInfo();
        startColorDetailDetail();
        startSortExtensionDetail();
        renderHomeTextEntity();
        fetchSplashLoginEntity();
        refreshFeedbackContactStatus();
        refreshLoginDeviceCache();

        // Each id is resolved by name, and 0 means no such id exists; btnActionId and btnRetryId
        // are checked before use, and the others are checked through the null views below.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so the anonymous listeners can capture them; each is null when its
        // id was 0 or findViewById found nothing, and every later use checks for that.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A Handler on the main looper lets the worker thread started by the action button hand UI
        // work back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Uses the same file name and mode as onResume, so the keys written on click are the ones
        // read back there.
        final SharedPreferences sp = getSharedPreferences("ProEditJsonActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // This text does not last long: onResume runs right after onCreate and overwrites the
            // status with either the saved last action or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner has three fixed entries; a Spinner with items selects the first by
            // default, so the click handler normally reads "alpha" rather than "none".
            ArrayAdapter<String> ad = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, flag false and
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // With no button checked a RadioGroup returns -1, which never equals
                            // an id from getIdentifier, so mode becomes "none"; an absent group
                            // gives 0.
                            int m = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = m == rbAId ? "A" : (m == rbBId ? "B" : "none");
                            // The checkbox picks which helper reruns: when checked, the same one
                            // as onResume; when unchecked, the same one as the retry button.
                            if (flag) {
                                prepareAdapterGridDetail();
                            } else {
                                processDbLayoutEntity();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            // Progress stays visible until the worker thread below posts its
                            // reset.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background; the wall-clock timestamp is always positive, which
                            // onResume relies on to tell a saved action from the 0 default.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Restore the status on the main thread after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; an interrupt only
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted rather than done here; each click starts its own
                                    // worker thread and its own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProEditJsonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures while gathering input, running the helper, saving
                            // or starting the thread; exceptions thrown inside the worker thread
                            // are not caught here.
                            Log.w("ProEditJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the helper throws, the status text stays unchanged and only the
                            // warning is logged.
                            processDbLayoutEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProEditJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including just after onCreate, so
        // prepareAdapterGridDetail runs twice on first launch.
        super.onResume();
        try {
            prepareAdapterGridDetail();
            SharedPreferences sp = getSharedPreferences("ProEditJsonActivity", Context.MODE_PRIVATE);
            // 0 is the default when nothing was saved, and it selects "idle" below; for example,
            // ts 12345 with type "beta" and mode "none" shows "last=12345 type=beta mode=none".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProEditJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Shared by onCreate, onResume and the action button when its box is checked; the objects are
     * new on each call, so nothing carries over between runs, and init runs on both before any
     * other call.
     */
    private void prepareAdapterGridDetail() {
        XmFileData xmData=new XmFileData();
        CoreOrderData orderData=new CoreOrderData();
        xmData.init();
        orderData.init();
        xmData.runAudioChain();
        xmData.runFileEntityChain();
        xmData.runDbChain();
        xmData.runChainBeta();
        orderData.syncExtHtml();
        orderData.pollAppConfig();
    }

    /**
     * Also run by the retry button and by the action button when its box is unchecked; after init
     * on both new objects it makes six XmFileData calls and then two CoreOrderData calls.
     */
    private void processDbLayoutEntity() {
        XmFileData xmData=new XmFileData();
        CoreOrderData orderData=new CoreOrderData();
        xmData.init();
        orderData.init();
        xmData.runChainGamma();
        xmData.runChainEpsilon();
        xmData.runDbChain();
        xmData.runConfigChain();
        xmData.idleStep();
        xmData.runChainBeta();
        orderData.pollExtFeedback();
        orderData.idleLoopEleven();
    }

    /**
     * Runs only from onCreate; all six CoreNotifyEntity calls come before the two CoreOrderData
     * ones.
     */
    private void updateClientHtmlList() {
        CoreNotifyEntity notiData=new CoreNotifyEntity();
        CoreOrderData orderData=new CoreOrderData();
        notiData.init();
        orderData.init();
        notiData.refreshVipMessage();
        notiData.syncAppImage();
        notiData.runNotifyPass();
        notiData.idleLoopNine();
        notiData.refreshAppReport();
        notiData.syncProTheme();
        orderData.refreshProSearch();
        orderData.idleLoopThirteen();
    }

    /**
     * Runs once from onCreate: three ExtServerData calls, then four CoreOrderData calls, in that
     * order.
     */
    private void prepareLocationMessageDetail() {
        ExtServerData serverData=new ExtServerData();
        CoreOrderData orderData=new CoreOrderData();
        serverData.init();
        orderData.init();
        serverData.syncManagerEntity();
        serverData.recurseManager();
        serverData.refreshPrimaryCache();
        orderData.idleLoopEleven();
        orderData.idleLoopTwelve();
        orderData.refreshVipClient();
        orderData.refreshProSearch();
    }

    /**
     * ModComponentEntity calls run first; the three CoreOrderData calls start only after
     * runCacheBatch returns.
     */
    private void applyLogAuthData() {
        ModComponentEntity modCompentEntity=new ModComponentEntity();
        CoreOrderData orderData=new CoreOrderData();
        modCompentEntity.init();
        orderData.init();
        modCompentEntity.runMapChain();
        modCompentEntity.runLogBatch();
        modCompentEntity.idleWaitF();
        modCompentEntity.runCacheBatch();
        orderData.idleLoopThirteen();
        orderData.refreshAppSearchAlt();
        orderData.idleLoopTwelve();
    }

    /**
     * AuxDbEntity entries are prepared, loaded and flushed in that order before the two
     * CoreOrderData calls.
     */
    private void setupConfigViewInfo() {
        AuxDbEntity auxData=new AuxDbEntity();
        CoreOrderData orderData=new CoreOrderData();
        auxData.init();
        orderData.init();
        auxData.prepareDbEntries();
        auxData.loadDbEntries();
        auxData.flushDbEntries();
        orderData.pollExtFeedback();
        orderData.refreshXmReportAlt();
    }

    /**
     * Uses the same AuxPayEntity class as startColorDetailDetail but a different call list; both
     * end their AuxPayEntity part with runProSearchPair.
     */
    private void startTermsManagerList() {
        AuxPayEntity auxData=new AuxPayEntity();
        CoreOrderData orderData=new CoreOrderData();
        auxData.init();
        orderData.init();
        auxData.idleWaitFive();
        auxData.runAppImagePair();
        auxData.runVipCachePair();
        auxData.replayVideoData();
        auxData.runAuxDbNotify();
        auxData.runProSearchPair();
        orderData.refreshVipClient();
        orderData.idleLoopTwelve();
    }

    /**
     * Four ProThemeEntity calls, then the same three CoreOrderData calls, in the same order, as
     * applyLogAuthData.
     */
    private void setupAuthScoreInfo() {
        ProThemeEntity proThemeEntity=new ProThemeEntity();
        CoreOrderData orderData=new CoreOrderData();
        proThemeEntity.init();
        orderData.init();
        proThemeEntity.relayQwXm();
        proThemeEntity.relayD2Detail();
        proThemeEntity.relayIuAudio();
        proThemeEntity.emptyPassE();
        orderData.idleLoopThirteen();
        orderData.refreshAppSearchAlt();
        orderData.idleLoopTwelve();
    }

    /**
     * A second, separate AuxPayEntity instance: nothing done in startTermsManagerList is visible
     * to it.
     */
    private void startColorDetailDetail() {
        AuxPayEntity auxData=new AuxPayEntity();
        CoreOrderData orderData=new CoreOrderData();
        auxData.init();
        orderData.init();
        auxData.runCoreMapPair();
        auxData.runAuxCacheAltPair();
        auxData.runProLogPair();
        auxData.runVipMessageTwo();
        auxData.runProSearchPair();
        orderData.pollAppConfig();
        orderData.syncExtHtml();
    }

    /**
     * The search steps run in the order prepare, query, refresh, clear before the two
     * CoreOrderData calls.
     */
    private void startSortExtensionDetail() {
        ProSearchData proSearchData=new ProSearchData();
        CoreOrderData coreOrderData=new CoreOrderData();
        proSearchData.init();
        coreOrderData.init();
        proSearchData.prepareSearch();
        proSearchData.runSearchQuery();
        proSearchData.refreshSearchResults();
        proSearchData.clearSearchState();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Uses the ProLogEntity in this package. relayVideo itself calls relayReport, so counting
     * nested calls relayReport runs twice and recurseResult three times. recurseFeedback runs
     * seven times: once directly, four times via relaySocket and twice via relayGroupTwice.
     */
    private void renderHomeTextEntity() {
        ProLogEntity proLogEntity=new ProLogEntity();
        CoreOrderData coreOrderData=new CoreOrderData();
        proLogEntity.init();
        coreOrderData.init();
        proLogEntity.relayReport();
        proLogEntity.relayVideo();
        proLogEntity.recurseFeedback();
        proLogEntity.relaySocket();
        proLogEntity.recurseResult();
        proLogEntity.relayGroupTwice();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshXmReportAlt();
    }

    /**
     * Four CoreHelpData calls, then four CoreOrderData calls; run once from onCreate.
     */
    private void fetchSplashLoginEntity() {
        CoreHelpData coreHelpData=new CoreHelpData();
        CoreOrderData coreOrderData=new CoreOrderData();
        coreHelpData.init();
        coreOrderData.init();
        coreHelpData.loadModAdapter();
        coreHelpData.syncAppReport();
        coreHelpData.syncAppSearch();
        coreHelpData.refreshModComponent();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshGenGraph();
        coreOrderData.idleLoopTwelve();
        coreOrderData.idleLoopEleven();
    }

    /**
     * Five ModVideoEntity calls, then four CoreOrderData calls, ending with the same pollAppConfig
     * and syncExtHtml pair that prepareAdapterGridDetail uses in the opposite order.
     */
    private void refreshFeedbackContactStatus() {
        ModVideoEntity modVideoEntity=new ModVideoEntity();
        CoreOrderData coreOrderData=new CoreOrderData();
        modVideoEntity.init();
        coreOrderData.init();
        modVideoEntity.pushSocketUpdate();
        modVideoEntity.reloadAuxData();
        modVideoEntity.idleTick();
        modVideoEntity.publishThemeUpdate();
        modVideoEntity.warmupReports();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    /**
     * The last helper run by onCreate; its three GenGraphEntity calls precede two CoreOrderData
     * calls.
     */
    private void refreshLoginDeviceCache() {
        GenGraphEntity genGraphEntity=new GenGraphEntity();
        CoreOrderData coreOrderData=new CoreOrderData();
        genGraphEntity.init();
        coreOrderData.init();
        genGraphEntity.waitFourSpinsB();
        genGraphEntity.refreshVipClientPair();
        genGraphEntity.refreshProSearch();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopThirteen();
    }


}
