/*
 * Shows one status screen: onCreate sets a layout found by name, runs eleven private helper flows
 * in a fixed order on the main thread, then wires an action button and a retry button to views
 * also found by name, skipping any that are missing. Every helper creates two local objects, calls
 * init on both first and then a fixed call sequence, so nothing is kept between calls. An action
 * click reruns one helper chosen by the checkbox, records its choices in SharedPreferences and
 * resets the status from a worker thread after a short delay. onResume reruns one helper and reads
 * those recorded choices back.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;

public class GenImageStatusActivity extends Activity {
    private void syncStatusTextStatus() {
        BaseGraphEntity veryCacheLinkGraphEntity = new BaseGraphEntity();
        CoreConfigData core = new CoreConfigData();
        veryCacheLinkGraphEntity.init();
        core.init();
        veryCacheLinkGraphEntity.build();
        veryCacheLinkGraphEntity.addNodes();
        veryCacheLinkGraphEntity.addEdges();
        veryCacheLinkGraphEntity.render();
        veryCacheLinkGraphEntity.layout();
        veryCacheLinkGraphEntity.clear();
        core.checkVersion();
        core.writeToStorage();
        core.loadRemote();
        core.refresh();
    }

    private void createThemeOrderEntity() {
        BaseSystemData orderEntity = new BaseSystemData();
        CoreConfigData core = new CoreConfigData();
        orderEntity.init();
        core.init();
        orderEntity.loadState();
        orderEntity.checkState();
        orderEntity.updateState();
        orderEntity.saveState();
        core.mergeOverrides();
        core.notifyChanged();
        core.clearCache();
        core.syncValues();
    }

    private void attachLayoutStyleCache() {
        AuxResultData layoutStyleCacheService = new AuxResultData();
        CoreConfigData core = new CoreConfigData();
        layoutStyleCacheService.init();
        core.init();
        layoutStyleCacheService.merge();
        layoutStyleCacheService.clear();
        layoutStyleCacheService.publish();
        layoutStyleCacheService.cacheResults();
        layoutStyleCacheService.trim();
        core.reload();
        core.refresh();
        core.reset();
        core.clearCache();
    }

    /**
     * Called only from onCreate, last of the eleven flows, after createThemeOrderEntity; the
     * snapshot, prepare and restoreSnapshot calls all go to the same local config object.
     */
    private void processCacheReportInfo() {
        BaseGraphEntity cacheReportInfoGraphEntity = new BaseGraphEntity();
        CoreConfigData core = new CoreConfigData();
        cacheReportInfoGraphEntity.init();
        core.init();
        cacheReportInfoGraphEntity.build();
        cacheReportInfoGraphEntity.layout();
        cacheReportInfoGraphEntity.render();
        core.snapshot();
        core.prepare();
        core.restoreSnapshot();
    }

    /**
     * Shared by three paths: the second flow in onCreate, the retry button, and an action click
     * with the checkbox unchecked, so a change here affects all three; the media list is loaded,
     * prepared and released within this one call.
     */
    private void setupXmlEditCache() {
        AuxPlayerData xmlEditCacheMediaList = new AuxPlayerData();
        CoreConfigData core = new CoreConfigData();
        xmlEditCacheMediaList.init();
        core.init();
        xmlEditCacheMediaList.load();
        xmlEditCacheMediaList.prepare();
        xmlEditCacheMediaList.release();
        core.reset();
        core.notifyChanged();
        core.closeSession();
        core.markDirty();
    }

    @Override
    protected void onResume() {
        // On a first start onResume runs right after onCreate, so the text it writes replaces the
        // scene text set there; it runs again each time the activity returns to the foreground.
        super.onResume();
        // Reload any status/UI when returning to this activity
        try {
            // Re-run the style status flow
            renderStyleComponentStatus();
            // Restore last action metadata if present
            android.content.SharedPreferences sp = getSharedPreferences("GenImageStatusActivity", MODE_PRIVATE);
            // The default of 0 means no click has been stored and selects idle below; each click
            // stores System.currentTimeMillis, which is positive, so any recorded click shows its
            // details.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up by name again because onCreate keeps its views only in locals; an id of 0
            // skips the text update.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? findViewById(tvId) : null;
            if (tv != null) {
                if (lastTs > 0L) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any exception from the helper, the preferences or the view is logged as a warning
            // and does not propagate out of onResume.
            android.util.Log.w("GenImageStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void applySessionSqlDetail() {
        AuxResultData uiAssemblerService = new AuxResultData();
        CoreConfigData core = new CoreConfigData();
        uiAssemblerService.init();
        core.init();
        uiAssemblerService.collect();
        uiAssemblerService.sort();
        uiAssemblerService.filter();
        core.loadDefaults();
        core.applyDefaults();
        core.validate();
    }

    private void buildWebLogDetail() {
        ProInfoEntity webLogSuppliesService = new ProInfoEntity();
        CoreConfigData core = new CoreConfigData();
        webLogSuppliesService.init();
        core.init();
        webLogSuppliesService.load();
        webLogSuppliesService.validate();
        webLogSuppliesService.save();
        core.readFromStorage();
        core.writeToStorage();
    }

    /**
     * Called only from onCreate, seventh in order; unlike the other helpers it initialises the
     * config object before its partner, and its session and lock calls come as back-to-back pairs.
     */
    private void renderNotifyDbData() {
        CoreConfigData core = new CoreConfigData();
        ExtListData notifyDbConfig = new ExtListData();
        core.init();
        notifyDbConfig.init();
        core.openSession();
        core.closeSession();
        core.lock();
        core.unlock();
        core.loadDefaults();
        notifyDbConfig.load();
        notifyDbConfig.sort();
        notifyDbConfig.filter();
        notifyDbConfig.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set layout
        int layoutId = getResources().getIdentifier(
            "gen_activity_image_status", 
            "layout", 
            getPackageName()
        );
        // getIdentifier returns 0 when no layout has this name; the error is then logged, no
        // content view is set and the method carries on, with the later view lookups finding
        // nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenImageStatusActivity", "Layout not found: gen_activity_image_status");
        }

        // scene stays null when there is no intent or no "scene" string extra; the log line and
        // the status text then show default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenImageStatusActivity", "GenImageStatusActivity created, scene=" + (scene != null ? scene : "default"));
        
        // Run the initial data flows
        renderStyleComponentStatus();
        // These flows, starting with renderStyleComponentStatus above, run synchronously in this
        // order and all finish before any listener is attached.
        setupXmlEditCache();
        attachLayoutStyleCache();
        initCommonComponentConfig();
        buildWebLogDetail();
        syncStatusTextStatus();
        renderNotifyDbData();
        initPlayerGroupData();
        applySessionSqlDetail();
        createThemeOrderEntity();
        processCacheReportInfo();
        
        // Find UI elements (best-effort)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A resolved id of 0 means no such id exists; the matching widget is then left null, and
        // every later use checks for null before touching it.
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
        // The file name is the class's simple name, GenImageStatusActivity, the same literal
        // onResume reads, so the values the action click stores are the ones shown on resume.
        final android.content.SharedPreferences sp_store = getSharedPreferences(GenImageStatusActivity.class.getSimpleName(), MODE_PRIVATE);

        // Populate default UI values based on `scene`
        if (tv != null) {
            // Short-lived on a normal start, since onResume follows and replaces it with idle or
            // the last recorded action.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Provide basic spinner options
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
                            // getCheckedRadioButtonId returns -1 when nothing is checked, matching
                            // neither resolved id, so mode is none; checking rb_b gives B.
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Run different flows based on checkbox state
                            if (enabled) {
                                // A checked box reruns renderStyleComponentStatus, while an
                                // unchecked or absent one reruns setupXmlEditCache; either runs on
                                // the main thread before the status text changes.
                                renderStyleComponentStatus();
                            } else {
                                setupXmlEditCache();
                            }

                            // Update status and show loading
                            if (ftv != null) ftv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Only the delayed post below hides this again; the next statement
                            // stores type, mode and the click time, and apply updates the
                            // in-memory preferences at once while writing to disk in the
                            // background, so a later onResume sees them without waiting.
                            if (fpb != null) fpb.setVisibility(android.view.View.VISIBLE);

                            // Persist last action
                            sp_store.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate background work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0, 1), so after the int cast the
                                        // delay is 200 to 599 ms; e.g. 0.5 gives 200 + 200 = 400
                                        // ms. An interrupted sleep is ignored and the reset is
                                        // still posted, only sooner.
                                        int sleepMs = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException ignored) {}

                                    // Views may be changed only on the main thread, so the worker
                                    // hands the reset to the main-looper handler rather than
                                    // touching ftv and fpb itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread and posts its own
                                            // reset, so after all pending resets run the status
                                            // reads GenImageStatusActivity ready and the progress
                                            // is hidden.
                                            if (ftv != null) ftv.setText(GenImageStatusActivity.class.getSimpleName() + " ready");
                                            if (fpb != null) fpb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            android.util.Log.w("GenImageStatusActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns setupXmlEditCache and sets the status to Retry; it
                            // neither shows progress nor writes the stored preferences.
                            setupXmlEditCache();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("GenImageStatusActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    private void initPlayerGroupData() {
        ModXmlData playerGroupService = new ModXmlData();
        CoreConfigData core = new CoreConfigData();
        playerGroupService.init();
        core.init();
        playerGroupService.parse();
        playerGroupService.validate();
        playerGroupService.normalize();
        playerGroupService.transform();
        playerGroupService.serialize();
        playerGroupService.save();
        core.loadRemote();
        core.applyRemote();
        core.commit();
    }

    private void initCommonComponentConfig() {
        CoreFeedbackEntity commonComponentConfigService = new CoreFeedbackEntity();
        CoreConfigData core = new CoreConfigData();
        commonComponentConfigService.init();
        core.init();
        commonComponentConfigService.load();
        commonComponentConfigService.validate();
        commonComponentConfigService.format();
        commonComponentConfigService.submit();
        core.prepare();
        core.applyDefaults();
    }

    /**
     * Runs on three paths: first in onCreate, at every onResume and on an action click with the
     * checkbox checked; its config object is new on each call and ends with flush and dispose.
     */
    private void renderStyleComponentStatus() {
        ProStatusEntity uiStyleSyncService = new ProStatusEntity();
        CoreConfigData core = new CoreConfigData();
        uiStyleSyncService.init();
        core.init();
        uiStyleSyncService.load();
        uiStyleSyncService.update();
        uiStyleSyncService.validate();
        uiStyleSyncService.save();
        core.syncValues();
        core.flush();
        core.dispose();
    }

}
