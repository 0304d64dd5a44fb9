/*
 * Drives one log view screen: onCreate sets a layout looked up by name, runs ten private helper
 * flows in a fixed order, then attaches action and retry listeners to whichever named views exist.
 * Each helper makes its own config object and one other object, inits both before use and runs a
 * fixed call chain, keeping nothing afterwards. The action click reruns buildToolsEditDetail or
 * applyApiMessageInfo depending on the checkbox, stores type, mode and time in SharedPreferences
 * and clears the progress view from a delayed worker thread. onResume reruns buildToolsEditDetail
 * and displays the stored values.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;

public class GenLogViewActivity extends Activity {
    private void loadVideoClientEntity() {
        VipTokenData videoClientBridgeService = new VipTokenData();
        CoreConfigData core = new CoreConfigData();
        videoClientBridgeService.init();
        core.init();
        videoClientBridgeService.load();
        videoClientBridgeService.validate();
        videoClientBridgeService.refresh();
        videoClientBridgeService.save();
        core.scheduleRefresh();
        core.updateVersion();
        core.cancelRefresh();
        core.validate();
    }

    private void applyColorAudioEntity() {
        VipMessageEntity colorAudioService = new VipMessageEntity();
        CoreConfigData core = new CoreConfigData();
        colorAudioService.init();
        core.init();
        colorAudioService.load();
        colorAudioService.parse();
        colorAudioService.format();
        colorAudioService.markRead();
        colorAudioService.save();
        colorAudioService.clear();
        core.prepare();
        core.restoreSnapshot();
    }

    /**
     * Used on three paths: the first flow in onCreate, every onResume, and an action click with
     * the checkbox checked; calculateTotal sits between validate and save on the same order
     * entity.
     */
    private void buildToolsEditDetail() {
        ProOrderEntity toolsEditService = new ProOrderEntity();
        CoreConfigData core = new CoreConfigData();
        toolsEditService.init();
        core.init();
        toolsEditService.load();
        toolsEditService.validate();
        toolsEditService.calculateTotal();
        toolsEditService.save();
        core.loadProfile();
        core.saveProfile();
        core.snapshot();
        core.trimEntries();
    }

    /**
     * Called only from onCreate, seventh in order; on this entity validate, clear and merge come
     * before load, unlike the helpers that load first.
     */
    private void updateDbSortData() {
        CoreFeedbackEntity dbSortData = new CoreFeedbackEntity();
        CoreConfigData core = new CoreConfigData();
        dbSortData.init();
        core.init();
        dbSortData.validate();
        dbSortData.clear();
        dbSortData.merge();
        dbSortData.load();
        dbSortData.save();
        dbSortData.archive();
        core.reset();
        core.commit();
        core.notifyChanged();
        core.logState();
    }

    /**
     * Used by the retry button, by an action click with the checkbox unchecked, and by onCreate as
     * its second flow; the config object is reset before its defaults are loaded and synced.
     */
    private void applyApiMessageInfo() {
        VipListEntity apiMessageService = new VipListEntity();
        CoreConfigData core = new CoreConfigData();
        apiMessageService.init();
        core.init();
        apiMessageService.load();
        apiMessageService.sort();
        apiMessageService.filter();
        apiMessageService.save();
        core.reset();
        core.loadDefaults();
        core.syncValues();
        core.reload();
    }

    /**
     * Called only from onCreate, fifth in order; the ascending sort, descending sort, reverse and
     * deduplicate calls run in exactly this sequence on one list object before save.
     */
    private void bindLogMatchList() {
        AuxSortData logMatchListService = new AuxSortData();
        CoreConfigData core = new CoreConfigData();
        logMatchListService.init();
        core.init();
        logMatchListService.load();
        logMatchListService.sortAscending();
        logMatchListService.sortDescending();
        logMatchListService.reverse();
        logMatchListService.deduplicate();
        logMatchListService.save();
        core.updateVersion();
        core.snapshot();
        core.notifyChanged();
    }

    /**
     * Called only from onCreate, last of the ten flows; bind and unbind are called back to back on
     * the adapter before its refresh, reset and release.
     */
    private void bindMapFontCache() {
        ModAdapterEntity mapFontCacheService = new ModAdapterEntity();
        CoreConfigData core = new CoreConfigData();
        mapFontCacheService.init();
        core.init();
        mapFontCacheService.bind();
        mapFontCacheService.unbind();
        mapFontCacheService.notifyChanged();
        mapFontCacheService.refresh();
        mapFontCacheService.reset();
        mapFontCacheService.release();
        core.applyDefaults();
        core.writeToStorage();
    }

    private void startFeedbackSqlData() {
        ModXmlData feedbackSqlService = new ModXmlData();
        CoreConfigData core = new CoreConfigData();
        feedbackSqlService.init();
        core.init();
        feedbackSqlService.load();
        feedbackSqlService.save();
        feedbackSqlService.merge();
        feedbackSqlService.clear();
        core.loadRemote();
        core.snapshot();
        core.syncValues();
        core.flush();
    }

    private void initCoreScoreEntity() {
        VipColorData vipColorService = new VipColorData();
        CoreConfigData core = new CoreConfigData();
        vipColorService.init();
        core.init();
        vipColorService.load();
        vipColorService.parse();
        vipColorService.blend();
        vipColorService.adjustBrightness();
        vipColorService.adjustContrast();
        vipColorService.save();
        core.loadDefaults();
        core.syncValues();
        core.clearCache();
        core.checkVersion();
    }

    private void processSensorSearchCache() {
        AuxAuthEntity sensorSearchCacheService = new AuxAuthEntity();
        CoreConfigData core = new CoreConfigData();
        sensorSearchCacheService.init();
        core.init();
        sensorSearchCacheService.load();
        sensorSearchCacheService.verify();
        sensorSearchCacheService.save();
        core.closeSession();
        core.validate();
        core.refresh();
        core.applyRemote();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutId = getResources().getIdentifier(
            "gen_activity_log_view",
            "layout",
            getPackageName()
        );
        // A result of 0 means no layout carries this name; the error is logged, no content view is
        // set, and onCreate continues with view lookups that then find nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenLogViewActivity", "Layout not found: gen_activity_log_view");
        }

        // Without an intent or a "scene" string extra, scene stays null and both the log line and
        // the status text fall back to default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenLogViewActivity", "GenLogViewActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the initial data flows
        buildToolsEditDetail();
        // These ten flows, beginning with buildToolsEditDetail above, run one after another on the
        // main thread and all return before the widgets are looked up.
        applyApiMessageInfo();
        startFeedbackSqlData();
        processSensorSearchCache();
        bindLogMatchList();
        loadVideoClientEntity();
        updateDbSortData();
        initCoreScoreEntity();
        applyColorAudioEntity();
        bindMapFontCache();

        // Find UI elements (best-effort)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Any name that resolves to 0 leaves its widget null, and each later use of a widget is
        // guarded by a null check.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final android.widget.TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final android.view.View pb = (pbId != 0) ? findViewById(pbId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Main thread handler
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Named by the class's simple name, GenLogViewActivity, which is the literal onResume
        // passes, so both read and write one preferences file.
        final android.content.SharedPreferences sp_store = getSharedPreferences(GenLogViewActivity.class.getSimpleName(), MODE_PRIVATE);

        // Populate default UI values based on `scene`
        if (tv != null) {
            // onResume runs right after onCreate on a normal start and overwrites this with idle
            // or the last stored action.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Provide basic spinner options
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // With this adapter the spinner holds three entries, so the click handler reports one
            // of them instead of none.
            sp.setAdapter(adapter);
        }

        // Set up action button
        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                final android.widget.EditText fet = et;
                final android.widget.CheckBox fcb = cb;
                final android.widget.Spinner fsp = sp;
                final android.widget.RadioGroup frg = rg;
                final android.widget.TextView ftv = tv;
                final android.view.View fpb = pb;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String input = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null ? fcb.isChecked() : false;
                            String type = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            int checkedId = frg != null ? frg.getCheckedRadioButtonId() : 0;
                            // The checked id is -1 when no radio button is selected, which equals
                            // neither rbAId nor rbBId and gives none; selecting rb_a gives A.
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Run different flows based on checkbox state
                            if (enabled) {
                                // Checked reruns buildToolsEditDetail and unchecked reruns
                                // applyApiMessageInfo; a missing checkbox counts as unchecked.
                                buildToolsEditDetail();
                            } else {
                                applyApiMessageInfo();
                            }

                            // Update status and show loading
                            if (ftv != null) ftv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the worker's post runs; the
                            // stored timestamp comes from System.currentTimeMillis, and apply
                            // makes the new values visible in memory immediately while the disk
                            // write happens later.
                            if (fpb != null) fpb.setVisibility(android.view.View.VISIBLE);

                            // Persist last action
                            sp_store.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate background work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates a value in [0, 400), so the delay
                                        // runs from 200 to 599 ms; e.g. 0.25 gives 200 + 100 = 300
                                        // ms. If the sleep is interrupted the catch ignores it and
                                        // the post still follows.
                                        int sleepMs = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException ignored) {}

                                    // The worker thread may not touch views, so it queues the
                                    // reset on the main looper through the handler built in
                                    // onCreate.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Every click posts its own reset with a random delay,
                                            // so overlapping clicks end with the same text,
                                            // GenLogViewActivity ready, and the progress view
                                            // gone.
                                            if (ftv != null) ftv.setText(GenLogViewActivity.class.getSimpleName() + " ready");
                                            if (fpb != null) fpb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // A failure anywhere in the click is reduced to one warning with the
                            // exception message; if it happens after the progress view was shown,
                            // this click posts no hide.
                            android.util.Log.w("GenLogViewActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button flow
        if (btnRetryId != 0) {
            android.view.View btn = findViewById(btnRetryId);
            if (btn != null) {
                final android.widget.TextView ftv = tv;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry reruns applyApiMessageInfo and writes Retry to the status,
                            // without showing progress or storing anything.
                            applyApiMessageInfo();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("GenLogViewActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Besides following onCreate on a first start, this reruns each time the activity comes
        // back to the foreground.
        super.onResume();
        // Reload any status/UI when returning to this activity
        try {
            buildToolsEditDetail();
            // Restore last action metadata if present
            android.content.SharedPreferences sp = getSharedPreferences("GenLogViewActivity", MODE_PRIVATE);
            // 0 is both the default and the marker for no recorded click, and it leads to idle; a
            // stored click time is always greater than 0.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is found by name again here because onCreate holds its widgets only
            // in local variables.
            android.widget.TextView tv = tvId != 0 ? findViewById(tvId) : null;
            if (tv != null) {
                if (lastTs > 0L) {
                    // For example, after a click with type gamma and mode A the view reads last=,
                    // then the stored milliseconds, then type=gamma mode=A.
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Exceptions from the helper, the preferences or the view lookup end here as a warning
            // and do not leave onResume.
            android.util.Log.w("GenLogViewActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
