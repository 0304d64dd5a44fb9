/*
 * Hosts a screen that loads an optional layout by name and runs eleven setup chains in a fixed
 * order. It then wires an action button and a retry button to views it looks up by resource name.
 * Each chain builds two new helpers, one of them always an AppMatchEntity, and calls init() on
 * both before its other steps. The helpers are locals, so no helper state carries over between
 * chains or calls. The action handler saves the last type, mode and time to private preferences,
 * and onResume reads those same keys back into the status text.
 */
package com.valnetra.sports.baselib.data;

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

public class ModSensorSystemActivity extends Activity {
    /**
     * Initializes both helpers, then runs three AuxExtensionData steps followed by four
     * AppMatchEntity steps. It is called only once per creation, from onCreate.
     */
    private void attachHelpAdapterList() {
        AuxExtensionData auxExtensionData = new AuxExtensionData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        auxExtensionData.init();
        appMatchEntity.init();
        auxExtensionData.flushOrderChain();
        auxExtensionData.refreshLayoutEntries();
        auxExtensionData.syncChatData();
        appMatchEntity.waitTriple();
        appMatchEntity.syncMatchState();
        appMatchEntity.refreshSettingData();
        appMatchEntity.syncExtension();
    }

    /**
     * BaseSearchEntity runs its pipeline step before its two empty passes, and both of those run
     * before the AppMatchEntity steps.
     */
    private void bindHelpInfoDetail() {
        BaseSearchEntity baseSearchEntity = new BaseSearchEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseSearchEntity.init();
        appMatchEntity.init();
        baseSearchEntity.runSearchPipelineE();
        baseSearchEntity.emptyPassG();
        baseSearchEntity.emptyPassA();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshMapCache();
    }

    /**
     * This chain runs in three places: in the onCreate sequence, from the action handler when the
     * checkbox is checked, and on every onResume. On first launch it therefore runs twice before
     * any click.
     */
    private void bindResultCoreEntity() {
        ExtImageData extImageData = new ExtImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extImageData.init();
        appMatchEntity.init();
        extImageData.runLayoutChain();
        extImageData.runSettingsChain();
        extImageData.recurseSearch();
        extImageData.runNotifyChain();
        appMatchEntity.refreshStyle();
        appMatchEntity.refreshSearch();
    }

    /**
     * Called from onCreate, from the action handler when the checkbox is unchecked or missing, and
     * from the retry button. It runs four ProHelperEntity steps and then four AppMatchEntity
     * steps.
     */
    private void buildChartDetailStatus() {
        ProHelperEntity proHelperEntity = new ProHelperEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proHelperEntity.init();
        appMatchEntity.init();
        proHelperEntity.warmupStepH();
        proHelperEntity.profilePzChain();
        proHelperEntity.searchChainB();
        proHelperEntity.chatChainA();
        appMatchEntity.syncSearch();
        appMatchEntity.refreshProfileData();
        appMatchEntity.loadSql();
        appMatchEntity.waitLong();
    }

    /**
     * warmupStepH also runs in buildChartDetailStatus and updateCacheCoreEntity. Each time it runs
     * on a newly created ProHelperEntity, so calls do not share that object.
     */
    private void createColorStyleData() {
        ProHelperEntity proHelperEntity = new ProHelperEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proHelperEntity.init();
        appMatchEntity.init();
        proHelperEntity.warmupStepG();
        proHelperEntity.styleChain();
        proHelperEntity.warmupStepH();
        proHelperEntity.warmupStepE();
        appMatchEntity.refreshSqlDeep();
        appMatchEntity.refreshStyle();
        appMatchEntity.syncReport();
    }

    /**
     * Unlike the other chains, this one initializes the AppMatchEntity before its partner. It also
     * runs six match steps before the three BaseAppData steps.
     */
    private void initSensorGroupEntity() {
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        BaseAppData baseAppData = new BaseAppData();
        appMatchEntity.init();
        baseAppData.init();
        appMatchEntity.waitLonger();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshMapCache();
        appMatchEntity.refreshProfile();
        appMatchEntity.refreshLayoutData();
        baseAppData.pauseH();
        baseAppData.browserSync();
        baseAppData.resultBuild();
    }

    /**
     * Runs six AppProfileEntity chain steps, the longest partner sequence here, before four
     * AppMatchEntity steps.
     */
    private void processMessageViewEntity() {
        AppProfileEntity appProfileEntity = new AppProfileEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appProfileEntity.init();
        appMatchEntity.init();
        appProfileEntity.runManagerChainB();
        appProfileEntity.runLayoutChain();
        appProfileEntity.runOrderChain();
        appProfileEntity.runSqlChain();
        appProfileEntity.runAuthChain();
        appProfileEntity.runImageChainB();
        appMatchEntity.loadSql();
        appMatchEntity.syncReport();
        appMatchEntity.refreshImageCache();
        appMatchEntity.refreshAuxSql();
    }

    private void renderContactStyleData() {
        ExtMessageData extMessageData = new ExtMessageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extMessageData.init();
        appMatchEntity.init();
        extMessageData.runMapChain();
        extMessageData.runPrivacyChain();
        extMessageData.runAuxTermsChain();
        appMatchEntity.refreshMapData();
        appMatchEntity.refreshSetting();
        appMatchEntity.refreshAuxData();
        appMatchEntity.refreshStyle();
    }

    /**
     * Four message refreshes are split by two idle steps, and only then do the AppMatchEntity
     * profile refresh and wait run.
     */
    private void setupDataSearchData() {
        ProMessageEntity proMessageEntity = new ProMessageEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proMessageEntity.init();
        appMatchEntity.init();
        proMessageEntity.refreshReportMessages();
        proMessageEntity.refreshImageMessages();
        proMessageEntity.idleFrame4();
        proMessageEntity.idleLayout();
        proMessageEntity.refreshSqlMessages();
        proMessageEntity.refreshCacheMessages();
        appMatchEntity.refreshProfile();
        appMatchEntity.waitMedium();
    }

    private void updateCacheCoreEntity() {
        ProHelperEntity proHelperEntity = new ProHelperEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proHelperEntity.init();
        appMatchEntity.init();
        proHelperEntity.orderChain();
        proHelperEntity.privacyChainA();
        proHelperEntity.warmupStepH();
        appMatchEntity.waitTriple();
        appMatchEntity.refreshReport();
    }

    private void updatePrivacyJsonDetail() {
        ProMainEntity proMainEntity = new ProMainEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proMainEntity.init();
        appMatchEntity.init();
        proMainEntity.refreshNotify();
        proMainEntity.tickOnce();
        proMainEntity.reloadBrowserModule();
        proMainEntity.refreshLogs();
        proMainEntity.refreshBrowser();
        appMatchEntity.syncProfile();
        appMatchEntity.waitLong();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires this super call. If it is skipped, an exception is thrown once
        // onCreate returns.
        super.onCreate(savedInstanceState);

        // Try load layout if present (optional)
        int layoutId = getResources().getIdentifier("mod_activity_sensor_system", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. In that case the screen gets
        // no content, the later lookups find no views, and the null checks below let creation
        // continue.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSensorSystemActivity", "Layout not found: mod_activity_sensor_system");
        }

        // Read intent parameters (e.g., scene)
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // A missing scene extra is logged as "default", the same fallback the status text uses.
        Log.d("ModSensorSystemActivity", "ModSensorSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the entity setup chains
        bindResultCoreEntity();
        // All eleven chains run synchronously on the main thread and finish before any view is
        // resolved or any button is wired.
        buildChartDetailStatus();
        processMessageViewEntity();
        updatePrivacyJsonDetail();
        initSensorGroupEntity();
        renderContactStyleData();
        setupDataSearchData();
        updateCacheCoreEntity();
        attachHelpAdapterList();
        bindHelpInfoDetail();
        createColorStyleData();

        // Look up resource ids by name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each name that is not an id in this package resolves to 0. rb_a and rb_b are never
        // looked up as views; their ids are only compared with the checked radio id.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Resolve UI once (nullable)
        final TextView tv; if (tvStatusId != 0) tv = (TextView) findViewById(tvStatusId); else tv = null;
        // A 0 id skips findViewById. A non-zero id can still yield null if the loaded layout lacks
        // that view, so every later use checks for null.
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        // The casts require the views with these ids to be of the named widget types; a view of
        // another type throws ClassCastException during onCreate.
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // This handler is bound to the main looper so the background thread started by the action
        // button can post its UI reset back to the main thread.
        final Handler h = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads. Renaming either side breaks the
        // display of the last action.
        final SharedPreferences prefs = getSharedPreferences("ModSensorSystemActivity", MODE_PRIVATE);

        // Initialize some static status/UI
        if (tv != null) {
            // This shows the scene or "default" only briefly. onResume runs right after onCreate
            // and replaces it with the saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The spinner selects the first entry once the adapter is set, so without a user
            // change the action reports type=alpha.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // A listener is attached only when the id resolves and the view exists; otherwise the
        // screen has no action handling.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to empty input, not enabled, type "none"
                            // and NO_ID.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: checking the rb_b button returns its id, which equals
                            // rbBId, so the mode is "B". With no group or no selection the id is
                            // -1, which matches neither looked-up id, so the mode is "none".
                            String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";

                            // The checkbox decides which chain runs
                            if (enabled) {
                                // The chosen chain runs synchronously before the status text
                                // changes, so a slow chain delays the visible response.
                                bindResultCoreEntity();
                            } else {
                                buildChartDetailStatus();
                            }

                            if (tv != null) {
                                // Example: input "ab" with the box checked, type beta and mode A
                                // gives "Action: ab enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            // The progress view shown here is hidden again by the posted reset.
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a following onResume already sees the new
                            // type, mode and timestamp.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // Persist last action
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulated async work, then status reset on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep is 200 ms plus a random 0 to 399 ms, so 200 to 599
                                    // ms in total. An interrupt only ends the wait early, and the
                                    // reset is still posted.
                                    try {
                                        // simulate small delay using Thread.sleep
                                        java.lang.Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper handler. It replaces any
                                    // status text set in the meantime, including "Retry" from the
                                    // retry button.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModSensorSystemActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catches failures thrown while the click runs, such as from a
                            // chain or the preference write. Exceptions inside the started thread
                            // happen outside this try and are not caught here.
                            Log.w("ModSensorSystemActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                // Retry reruns only buildChartDetailStatus and saves nothing, so the next onResume
                // still shows the last action saved by the action button.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Rebuild chart state
                            buildChartDetailStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModSensorSystemActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and every time the screen returns to the foreground, so
        // bindResultCoreEntity runs again on each resume.
        try {
            // Refresh data on resume
            bindResultCoreEntity();
            SharedPreferences prefs = getSharedPreferences("ModSensorSystemActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects "idle". A saved
            // action shows its epoch milliseconds with the type and mode, for example "last=<ms>
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again because the views resolved in onCreate were local
            // variables there.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) {
                TextView tv = findViewById(tvStatusId);
                if (tv != null) {
                    tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
            }
        } catch (Exception ex) {
            Log.w("ModSensorSystemActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
