/*
 * Shows an Android screen that, on creation, runs thirteen helper routines one after another. Each
 * helper builds new data objects, initialises them and runs a fixed series of their steps. It then
 * wires up a form whose views are all found by resource name at runtime, and any of them may be
 * absent. The action button reads the form, re-runs one helper chosen by the checkbox, saves the
 * choice in private shared preferences and shows a short busy state timed on a background thread.
 * onResume re-runs a helper and shows the last saved action, so the preferences carry state from
 * the click handler to later resumes.
 */
package com.valnetra.sports.user.data;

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

public class BaseModelSessionActivity extends Activity {
    /**
     * Every helper below has the same shape. Two fresh objects are created, init() is called on
     * both before any other call, then the first object's steps run in order, followed by
     * CoreOrderData's steps. Nothing is kept in fields, so each call starts from new instances and
     * no state passes between helpers through this activity.
     */
    private void applyCacheAuthConfig() { 
        CoreUserData coreUserData = new CoreUserData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreUserData.init();
        coreOrderData.init();
        coreUserData.runUserDetailPass();
        coreUserData.runClientSyncPass();
        coreUserData.runUserCachePass();
        coreUserData.waitShortDelay();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.syncProPrivacy();
     }

    private void applyCacheMainCache() { 
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extLocationEntity.init();
        coreOrderData.init();
        extLocationEntity.runDbThree();
        extLocationEntity.runPrivacyOnce();
        extLocationEntity.runReportThree();
        extLocationEntity.runImageFour();
        extLocationEntity.runThemeOnceB();
        extLocationEntity.runSearchThree();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshAuxUserAlt();
     }

    private void attachExtensionFeedbackStatus() { 
        CorePrivacyEntity corePrivacyEntity = new CorePrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        corePrivacyEntity.init();
        coreOrderData.init();
        corePrivacyEntity.refreshExtVideo();
        corePrivacyEntity.refreshXmReport();
        corePrivacyEntity.refreshVipMessage();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopTwelve();
     }

    /**
     * Runs in onCreate, again on every resume, and on action clicks when the checkbox is ticked,
     * so it runs more often than any other helper.
     */
    private void createLayoutPayEntity() { 
        VipMessageData vipMessageData = new VipMessageData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipMessageData.init();
        coreOrderData.init();
        vipMessageData.runSocketSyncBatch();
        vipMessageData.spinFourTimesTail();
        vipMessageData.runDbLeaf();
        vipMessageData.runAdapterTailLeaf();
        vipMessageData.runFileLeaf();
        vipMessageData.spinTwoTimes();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
     }

    private void createPayLayoutStatus() { 
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxCacheEntity.init();
        coreOrderData.init();
        auxCacheEntity.hydrateConfigStore();
        auxCacheEntity.encodeFrameCache();
        auxCacheEntity.compactIndexPages();
        auxCacheEntity.buildPreviewTiles();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshGenGraph();
        coreOrderData.idleLoopTwelve();
     }

    private void createSocketJsonConfig() { 
        VipClientData vipClientData = new VipClientData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipClientData.init();
        coreOrderData.init();
        vipClientData.searchStep();
        vipClientData.commonDetailStep();
        vipClientData.syncSocketRound();
        vipClientData.syncGridRound();
        vipClientData.syncThemeRound();
        vipClientData.syncLocationRoundA();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopThirteen();
     }

    private void fetchAboutAppData() { 
        XmReportData xmReportData = new XmReportData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmReportData.init();
        coreOrderData.init();
        xmReportData.reportBaseSocket();
        xmReportData.checkSearchStatus();
        xmReportData.processImageData();
        coreOrderData.syncAuxUser();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshVipClient();
        coreOrderData.syncProPrivacy();
     }

    private void loadAboutSqlStatus() { 
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proPrivacyEntity.init();
        coreOrderData.init();
        proPrivacyEntity.runPrivacyLoad();
        proPrivacyEntity.runPrivacyCheck();
        proPrivacyEntity.runPrivacyUpdate();
        proPrivacyEntity.runPrivacyCommit();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
     }

    private void loadDbEditDetail() { 
        VipClientData vipClientData = new VipClientData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipClientData.init();
        coreOrderData.init();
        vipClientData.syncReportRound();
        vipClientData.idleStepC();
        vipClientData.imageStep();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
     }

    /**
     * Runs in onCreate, on action clicks when the checkbox is unticked or missing, and on every
     * retry click.
     */
    private void processAudioSplashDetail() { 
        AppConfigEntity appConfigEntity = new AppConfigEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appConfigEntity.init();
        coreOrderData.init();
        appConfigEntity.loadXmFile();
        appConfigEntity.reloadImageCache();
        appConfigEntity.clearResultBuffer();
        appConfigEntity.commitPayAuxiliary();
        appConfigEntity.refreshGenCommon();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopThirteen();
     }

    private void renderBaseCoreList() { 
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();
        xmManagerEntity.runGraphReport();
        xmManagerEntity.runClientCycle();
        xmManagerEntity.spinEmptyC();
        xmManagerEntity.runSearchCycle();
        xmManagerEntity.spinEmptyD();
        xmManagerEntity.runImageCycle();
        coreOrderData.refreshProSearch();
        coreOrderData.pollExtFeedback();
     }

    private void startHomeCameraList() { 
        GenSocketData genSocketData = new GenSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSocketData.init();
        coreOrderData.init();
        genSocketData.pushVideo();
        genSocketData.refreshVipCache();
        genSocketData.syncAppConfig();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshXmReportAlt();
     }

    private void syncColorImageEntity() { 
        ProSearchEntity proSearchEntity = new ProSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proSearchEntity.init();
        coreOrderData.init();
        proSearchEntity.runSearchPrepare();
        proSearchEntity.runSearchIndex();
        proSearchEntity.runSearchFilter();
        proSearchEntity.runSearchFinish();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshXmReportAlt();
     }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The Activity contract requires super.onCreate to run before the window and resources are
        // used.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package. In that case
        // only an error is logged and setup continues without a content view, so the view lookups
        // below find nothing and the null checks that follow absorb it.
        final int layoutId = getResources().getIdentifier("base_activity_model_session", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseModelSessionActivity", "Layout not found: base_activity_model_session");
        }
        // A null intent or a missing "scene" extra both give null, which is logged and later shown
        // as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseModelSessionActivity", "BaseModelSessionActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this fixed order, all before any
        // listener is attached.
        createLayoutPayEntity();
        processAudioSplashDetail();
        applyCacheAuthConfig();
        applyCacheMainCache();
        renderBaseCoreList();
        attachExtensionFeedbackStatus();
        createSocketJsonConfig();
        syncColorImageEntity();
        startHomeCameraList();
        createPayLayoutStatus();
        fetchAboutAppData();
        loadAboutSqlStatus();
        loadDbEditDetail();

        // The ids are resolved by name, like the layout. A result of 0 means the id does not
        // exist, and every lookup below treats 0 as "view absent".
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each found view has the matching widget type.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper so the background thread in the click handler
        // can hand UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is read back in onResume. MODE_PRIVATE keeps it to this
        // app.
        final SharedPreferences sp = getSharedPreferences("BaseModelSessionActivity", MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The spinner gets three fixed entries. A spinner selects position 0 by default, so
            // the saved type is "alpha" until the user picks another.
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text,
                            // unchecked, type "none" and mode 0.
                            final String text = etInput != null ? etInput.getText().toString() : "";
                            final boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and gives "none". With rb_b checked, the result
                            // is "B".
                            final int mode = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            final String modeName = mode == rbAId ? "A" : (mode == rbBId ? "B" : "none");
                            // The checkbox decides which helper re-runs, either
                            // createLayoutPayEntity or processAudioSplashDetail, and it runs
                            // before the status text changes.
                            if (enabled) {
                                createLayoutPayEntity();
                            } else {
                                processAudioSplashDetail();
                            }
                            // For example, input "hi" with the box ticked, "beta" selected and
                            // rb_a checked shows "Action: hi enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + modeName);
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);
                            // Only the type, mode and current time are saved; the typed text and
                            // checkbox state are not. apply() writes in the background, and
                            // onResume reads these three keys.
                            sp.edit().putString("last_type", type).putString("last_mode", modeName).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0..399 and
                                        // the delay is 200..599 ms. An interrupt only cuts the
                                        // sleep short; the update below is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The views may only be touched on the main thread, so the
                                    // reset of status and progress is posted through mainHandler
                                    // instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("BaseModelSessionActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the form, running the helper, saving or
                            // starting the thread is logged with its message, and the click is
                            // otherwise dropped. Exceptions inside the background thread are
                            // outside this try.
                            Log.w("BaseModelSessionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button is wired only when both its id and its view exist.
        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Re-runs the same helper as an unticked action click, then marks the
                            // status "Retry"; the preferences are left unchanged.
                            processAudioSplashDetail();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseModelSessionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

     }

    @Override
    protected void onResume() {
        // The Activity contract requires super.onResume to be called first.
        super.onResume();
        try {
            // onResume also follows onCreate on first launch, so this helper runs twice during
            // startup.
            createLayoutPayEntity();
            // 读取最近一次操作并同步展示
            final android.content.SharedPreferences sp = getSharedPreferences("BaseModelSessionActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when the key is absent, means no action has been saved
            // yet.
            final long ts = sp.getLong("last_action_ts", 0L);
            final String type = sp.getString("last_type", "");
            final String mode = sp.getString("last_mode", "");
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // This replaces the scene text set in onCreate. With a saved action it shows, for
            // example, "last=<millis> type=beta mode=B"; without one it shows "idle".
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // A failure here is logged and the resume carries on without updating the status.
            Log.w("BaseModelSessionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
