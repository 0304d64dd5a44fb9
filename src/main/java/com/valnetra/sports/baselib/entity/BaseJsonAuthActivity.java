/*
 * Shows a form screen whose layout and view ids are looked up by resource name at run time, so a
 * missing resource leaves the matching view null instead of failing. onCreate runs fourteen
 * private helpers in a fixed order, then binds the spinner and two buttons. The action button
 * stores the chosen type, mode and a timestamp in private SharedPreferences and shows progress; a
 * background thread resets the status after a short random delay. onResume reads those three
 * preference keys back into the status line. Each helper builds two new objects, one of them an
 * AppAboutData, inits both and calls a fixed sequence of their methods.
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

/**
 * Holds no fields: view references live only in onCreate's locals and in the listeners that
 * capture them, so onResume must look up tv_status again.
 */
public class BaseJsonAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. setContentView is then
        // skipped and only an error is logged, so the later id lookups find nothing to bind.
        int layoutId = getResources().getIdentifier("base_activity_json_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseJsonAuthActivity", "Layout not found: base_activity_json_auth");
        }

        // A null intent or a missing scene extra leaves scene null, which the log and the status
        // line both show as default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseJsonAuthActivity", "BaseJsonAuthActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run on the main thread, in the order listed, before any view is looked up.
        // createHelpCameraData runs again from onResume, so it runs twice during first start-up.
        createHelpCameraData();
        createViewEntityConfig();
        bindDetailMatchDetail();
        processDbSensorCache();
        initChatLoginCache();
        bindChatAdapterEntity();
        refreshDeviceFileInfo();
        buildGuideInfoStatus();
        attachToolsBaseDetail();
        createFontSensorEntity();
        syncProfileDetailData();
        loadCacheListEntity();
        prepareToolsResultDetail();
        buildSocketDbCache();
        // An id that resolves to 0 leaves its view null below, and every later use checks for
        // null. A layout without cb_enable, for example, simply reads as unchecked.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner type = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup mode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // A Handler on the main looper lets the click listener's background thread hand view
        // updates back to the UI thread. Android views may only be changed on that thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences file and keys that onResume reads, so values written on a
        // click show up there on the next resume.
        final SharedPreferences prefs = getSharedPreferences("BaseJsonAuthActivity", MODE_PRIVATE);

        // This scene text is normally replaced right away by onResume, which runs after onCreate
        // and sets the status to the stored last action or to idle.
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        if (type != null) {
            // The list has three fixed entries, and the spinner starts at position 0, alpha.
            // getSelectedItem is therefore non-null once the adapter is set.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (actionId != 0) {
            android.view.View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to empty text, an unchecked box and type
                            // none, so the listener never dereferences a missing view.
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String selectedType = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // RadioGroup reports -1 when no button is checked. That matches
                            // neither resolved id, so mode stays none.
                            int checked = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) {
                                selectedMode = "A";
                            } else if (checked == rbBId) {
                                selectedMode = "B";
                            }

                            // The checkbox picks exactly one helper per click: checked runs
                            // createHelpCameraData and unchecked runs createViewEntityConfig.
                            if (enabled) {
                                createHelpCameraData();
                            } else {
                                createViewEntityConfig();
                            }

                            if (status != null) {
                                // For input abc, a checked box, type beta and rb_a selected, the
                                // line reads "Action: abc enable=true type=beta mode=A".
                                status.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. A stored last_action_ts above zero is what makes
                            // onResume show the saved summary instead of idle.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts its own thread. With overlapping clicks, whichever
                            // thread finishes last sets the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random returns a value in [0, 1), so the added term
                                        // is 0 to 399 and the delay is 200 to 599 ms. An interrupt
                                        // ends the wait early and is otherwise ignored.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The view changes are posted to the main thread, where the
                                    // status becomes the ready message and the progress view is
                                    // hidden again.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("BaseJsonAuthActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions raised while the click itself is handled land here;
                            // the delayed thread runs after this try has exited.
                            Log.w("BaseJsonAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs createViewEntityConfig, whatever the checkbox
                            // state. It writes nothing to preferences, so onResume keeps showing
                            // the last action.
                            createViewEntityConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseJsonAuthActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and on first launch runs right after onCreate.
        try {
            createHelpCameraData();
            SharedPreferences prefs = getSharedPreferences("BaseJsonAuthActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever stored, and it selects the idle text. After
            // choosing gamma and B, the line reads last= followed by the stored millisecond
            // timestamp, then type=gamma mode=B.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseJsonAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and on action clicks with the box checked. Each call
     * builds fresh objects, and none survives the return because no field keeps them.
     */
    private void createHelpCameraData() {
        AppAboutData slot = null;
        XmNetworkEntity summary = null;
        summary = new XmNetworkEntity();
        slot = new AppAboutData();

        // Every helper below follows the same order: construct both objects, init both, then run
        // the other object's methods before AppAboutData's.
        summary.init();
        slot.init();

        summary.idleWaitC();
        summary.idleWaitF();
        summary.refreshAboutData();
        slot.runHelperStep();
        slot.runBatchA();
    }

    /**
     * Called from onCreate, from unchecked action clicks and from retry. It shares VipFontEntity
     * with initChatLoginCache but calls a different subset and order of its runFont methods.
     */
    private void createViewEntityConfig() {
        AppAboutData data = null;
        VipFontEntity entity = null;
        entity = new VipFontEntity();
        data = new AppAboutData();

        entity.init();
        data.init();

        entity.runFontB();
        entity.runFontE();
        entity.runFontA();
        entity.runFontJ();
        entity.runFontG();
        data.scheduleExtensionSync();
        data.scheduleMainSync();
        data.runMediaStep();
    }

    private void bindDetailMatchDetail() {
        AppAboutData data = null;
        AuxClientEntity entity = null;
        entity = new AuxClientEntity();
        data = new AppAboutData();

        entity.init();
        data.init();

        entity.runExtensionCycle();
        entity.runPayChain();
        entity.runVideoChain();
        data.scheduleContactSyncA();
        data.schedulePaySync();
        data.scheduleContactSyncB();
        data.scheduleCameraSync();
    }

    private void processDbSensorCache() {
        AppAboutData stats = null;
        XmClientData receiver = null;
        receiver = new XmClientData();
        stats = new AppAboutData();

        receiver.init();
        stats.init();

        receiver.runSyncPassTwo();
        receiver.runSyncPassOne();
        receiver.runHelperChainB();
        receiver.runStatusChain();
        receiver.runHelperChainA();
        stats.runStatusStep();
        stats.scheduleCommonSync();
        stats.runHelperStep();
    }

    private void initChatLoginCache() {
        AppAboutData service = null;
        VipFontEntity manager = null;
        manager = new VipFontEntity();
        service = new AppAboutData();

        manager.init();
        service.init();

        manager.runFontJ();
        manager.runFontD();
        manager.runFontC();
        manager.runFontA();
        manager.runFontH();
        service.runStatusStep();
        service.scheduleCommonSync();
        service.scheduleMainSync();
    }

    /**
     * The only helper that uses BaseHelperEntity. Its four calls fan out through that class's
     * chains; runPayRefresh alone builds ten objects through runIdleRounds, plus one XmPayEntity.
     */
    private void bindChatAdapterEntity() {
        AppAboutData slot = null;
        BaseHelperEntity summary = null;
        summary = new BaseHelperEntity();
        slot = new AppAboutData();

        summary.init();
        slot.init();

        summary.runStatusCheck();
        summary.runPayCheck();
        summary.runPayRefresh();
        summary.runSensorCheck();
        slot.scheduleSensorSync();
        slot.scheduleContactSyncA();
        slot.runTermsStep();
    }

    private void refreshDeviceFileInfo() {
        AuxAudioEntity queue = null;
        AppAboutData helper = null;
        queue = new AuxAudioEntity();
        helper = new AppAboutData();

        queue.init();
        helper.init();

        queue.probeHelperTwice();
        queue.pollPayOnce();
        queue.checkHelperOnce();
        queue.notifyMediaOnce();
        queue.waitOneTime();
        helper.scheduleMediaSyncB();
        helper.scheduleMediaSyncC();
    }

    private void buildGuideInfoStatus() {
        AppAboutData config = null;
        ProHomeEntity job = null;
        job = new ProHomeEntity();
        config = new AppAboutData();

        job.init();
        config.init();

        job.settingRelay();
        job.pingExtensionAlias();
        job.runTermsFlow();
        job.networkHandoff();
        config.runHelperSync();
        config.pauseFourTimes();
        config.schedulePaySync();
    }

    private void attachToolsBaseDetail() {
        AppAboutData timer = null;
        AuxAudioEntity account = null;
        account = new AuxAudioEntity();
        timer = new AppAboutData();

        account.init();
        timer.init();

        account.pollPayOnce();
        account.syncClientTwice();
        account.renderVipOnce();
        account.checkHelperLast();
        account.sortSqlOnce();
        timer.scheduleAboutSync();
        timer.runMediaStep();
        timer.scheduleAudioSync();
        timer.pauseFiveTimes();
    }

    private void createFontSensorEntity() {
        AppAboutData stats = null;
        ModCommonData parser = null;
        parser = new ModCommonData();
        stats = new AppAboutData();

        parser.init();
        stats.init();

        parser.runAboutChainB();
        parser.runConfigChainA();
        parser.runJsonChainA();
        stats.runStatusStep();
        stats.schedulePaySync();
    }

    private void syncProfileDetailData() {
        AppAboutData cache = null;
        GenEditData helper = null;
        helper = new GenEditData();
        cache = new AppAboutData();

        helper.init();
        cache.init();

        helper.refreshComponentChain();
        helper.resetMatchChain();
        helper.refreshGraphChain();
        helper.refreshCameraChain();
        cache.pauseFourTimesB();
        cache.scheduleAboutSync();
        cache.scheduleContactSyncC();
    }

    private void loadCacheListEntity() {
        AppAboutData cache = null;
        ProHomeEntity job = null;
        job = new ProHomeEntity();
        cache = new AppAboutData();

        job.init();
        cache.init();

        job.pingSettingsTwice();
        job.pingClientTwice();
        job.callSettingScan();
        job.aboutClientRelay();
        cache.pauseFourTimesB();
        cache.scheduleExtensionSync();
        cache.runSettingStep();
        cache.scheduleSearchSync();
    }

    /**
     * Runs six methods on one CoreSortData, the longest sequence on a single object among these
     * helpers.
     */
    private void prepareToolsResultDetail() {
        AppAboutData result = null;
        CoreSortData matcher = null;
        matcher = new CoreSortData();
        result = new AppAboutData();

        matcher.init();
        result.init();

        matcher.runVideoBatch();
        matcher.runHelperBatch();
        matcher.runHtmlBatch();
        matcher.runComponentTick();
        matcher.runComponentSync();
        matcher.spinLoopThree();
        result.runTermsStep();
        result.runSensorStep();
        result.scheduleSensorSync();
    }

    /**
     * The last helper run in onCreate; the view ids are resolved only after it returns.
     */
    private void buildSocketDbCache() {
        AppAboutData state = null;
        ProTermsEntity connector = null;
        connector = new ProTermsEntity();
        state = new AppAboutData();

        connector.init();
        state.init();

        connector.syncConfigBatch();
        connector.syncSortBatch();
        connector.syncCommonCycle();
        connector.syncContactBatch();
        connector.syncConfigStep();
        state.runSettingStep();
        state.scheduleContactSyncA();
        state.scheduleSettingSyncB();
    }

}
