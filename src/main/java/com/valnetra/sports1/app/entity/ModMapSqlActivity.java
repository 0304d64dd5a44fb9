/*
 * Shows a form screen whose layout and widgets are resolved by name at runtime, so each missing id
 * only disables the code that needs it. onCreate first runs twelve helper routines in sequence,
 * then fills the status text and a three-item spinner and wires an action and a retry button. The
 * action button reads the form, runs one of two helpers, stores type, mode and time in a private
 * preferences file, and shows a busy indicator that a worker thread clears after a random pause.
 * onResume reruns one helper and rebuilds the status line from the stored values. Every helper
 * creates its objects locally, so the only state kept between calls is the preferences file.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.content.Intent;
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
 * Keeps no fields; views are found again in onResume, and the listeners keep the references they
 * captured in onCreate.
 */
public class ModMapSqlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means the layout name is unknown; then the screen has no content, all
        // later view lookups return null, and neither listener is set.
        int layoutId = getResources().getIdentifier("mod_activity_map_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMapSqlActivity", "Layout not found: mod_activity_map_sql");
        }

        Intent intent = getIntent();
        // The status view and the log both show "default" when the scene extra or the intent
        // itself is missing.
        String scene = (intent != null) ? intent.getStringExtra("scene") : null;
        Log.d("ModMapSqlActivity", "ModMapSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // Twelve helpers run here in a fixed order, all before any view is touched;
        // applyMainTextStatus and loadMessageServerInfo run again later from onResume and the
        // buttons.
        applyMainTextStatus();
        loadMessageServerInfo();
        startGraphAudioList();
        renderLoginTeamCache();
        attachSensorFileData();
        renderFileEntityCache();
        setupGuideWebConfig();
        createSplashDataStatus();
        fetchOrderFontList();
        loadFilterNetworkConfig();
        buildAdapterPluginList();
        processTextCoreCache();

        // Every id resolves to 0 when absent; the two radio button ids serve only as values to
        // compare with the group's checked id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast needs the layout to bind the id to that widget class, otherwise
        // ClassCastException escapes onCreate, since nothing here catches it.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkboxId != 0) ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Lets the background thread started on each click post its view changes back to the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Shared by name with onResume, which reads back last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ModMapSqlActivity", MODE_PRIVATE);

        if (tv != null) {
            // Overwritten soon after, because onResume follows onCreate and sets its own status
            // text.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Fixed choices; position 0 is selected once the adapter is set, so "alpha" is the key
            // until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = sp;
                final RadioGroup frg = rg;
                final TextView ftv = tv;
                final View fprogress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to an empty input, enabled false, and key
                            // "none".
                            String input = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null && fcb.isChecked();
                            String key = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            // -1 is the value RadioGroup reports when no button is checked, so a
                            // missing group is treated like an empty selection.
                            int checked = frg != null ? frg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Mode is "A" or "B" only when the checked id equals the resolved rb_a
                            // or rb_b id; e.g. checked equal to rbAId gives "A", and -1 keeps
                            // "none".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // Checked runs the helper that onResume also runs; unchecked runs the
                            // one the retry button uses.
                            if (enabled) {
                                applyMainTextStatus();
                            } else {
                                loadMessageServerInfo();
                            }

                            if (ftv != null) {
                                // For input "x", checkbox off, spinner "gamma" and no radio choice
                                // this reads "Action: x enable=false type=gamma mode=none".
                                ftv.setText("Action: " + input + " enable=" + enabled + " type=" + key + " mode=" + mode);
                            }
                            if (fprogress != null) {
                                // Stays visible until the worker thread's posted runnable hides it
                                // again.
                                fprogress.setVisibility(View.VISIBLE);
                            }
                            // apply() returns at once and persists asynchronously, so the click
                            // handler never waits on disk; the timestamp is epoch milliseconds.
                            prefs.edit()
                                    .putString("last_type", key)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread starts on every click, so fast repeated clicks leave
                            // several pending resets that each set "ready" and hide the progress
                            // view in turn.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates Math.random() * 400 to 0..399, giving
                                        // a pause of 200..599 ms; e.g. 0.25 gives 200 + 100 = 300
                                        // ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // Reached even after an interrupt, since the exception is
                                    // swallowed; the post moves the view changes onto the main
                                    // thread, where views must be updated.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ftv != null) {
                                                ftv.setText("ModMapSqlActivity ready");
                                            }
                                            if (fprogress != null) {
                                                fprogress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only what the click itself throws; errors on the worker
                            // thread or in the posted runnable happen later and are not logged
                            // here.
                            Log.w("ModMapSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                final TextView ftv = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unchecked action, but leaves the progress
                            // view and stored preferences untouched.
                            loadMessageServerInfo();
                            if (ftv != null) {
                                ftv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModMapSqlActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs after onCreate, so applyMainTextStatus runs twice when the screen
            // first appears.
            applyMainTextStatus();
            SharedPreferences prefs = getSharedPreferences("ModMapSqlActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // ts stays at the default 0 until an action has been saved, which shows "idle";
                // after that it shows the stored milliseconds, type and mode.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModMapSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates fresh objects and calls init on both before any other call, the pattern the helpers
     * below repeat; nothing is kept after return.
     */
    private void applyMainTextStatus() {
        final BaseAboutEntity aboutEntity = new BaseAboutEntity();
        final XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();

        aboutEntity.pollBaseUtilsB();
        aboutEntity.idleStep();
        aboutEntity.pollCoreDb();
        aboutEntity.pollBaseUtils();
        aboutEntity.pollBaseAdapter();
        appData.widgetStep();
        appData.syncExtension();

    }

    /**
     * Called from onCreate, from retry, and from unchecked actions, so it can run many times on
     * one screen.
     */
    private void loadMessageServerInfo() {
        final ExtSearchEntity searchEntity = new ExtSearchEntity();
        final XmAppData appData = new XmAppData();
        searchEntity.init();
        appData.init();

        searchEntity.loadHome();
        searchEntity.loadCommon();
        searchEntity.loadGuide();
        searchEntity.loadExtension();
        searchEntity.updateLayout();
        searchEntity.refreshSearch();
        appData.syncVipProfile();
        appData.refreshStep();
        appData.xmlStep();
        appData.syncBrowserState();

    }

    /**
     * Runs once, from onCreate only.
     */
    private void startGraphAudioList() {
        final CoreCommonData commonData = new CoreCommonData();
        final XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();

        commonData.syncExtAppChain();
        commonData.idleCommonWaitLong();
        commonData.idleChartWait();
        appData.feedbackStep();
        appData.splashStep();

    }

    private void renderLoginTeamCache() {
        final GenContactData contactData = new GenContactData();
        final XmAppData appData = new XmAppData();
        contactData.init();
        appData.init();

        contactData.relayAdapter();
        contactData.recurseWeb();
        contactData.relayXmlResult();
        contactData.relayFontB();
        appData.syncBrowserState();
        appData.modEntityStep();
        appData.widgetStep();
        appData.notifyStep();

    }

    private void attachSensorFileData() {
        final XmResultData resultData = new XmResultData();
        final XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();

        resultData.runBaseHelperSequence();
        resultData.runModTokenSequence();
        resultData.spinFourTimesA();
        resultData.spinFourTimesC();
        appData.xmlStep();
        appData.syncUtilsData();
        appData.contactStep();

    }

    /**
     * Its VipAboutEntity exists only for this call; no other helper here uses that type.
     */
    private void renderFileEntityCache() {
        final VipAboutEntity aboutEntity = new VipAboutEntity();
        final XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();

        aboutEntity.loadWebContent();
        aboutEntity.clearPending();
        aboutEntity.applyOrder();
        aboutEntity.pushClientStatus();
        appData.processBaseUser();
        appData.recurseLoop();
        appData.refreshStep();
        appData.syncCommonData();

    }

    private void setupGuideWebConfig() {
        final BaseUtilsData utilsData = new BaseUtilsData();
        final XmAppData appData = new XmAppData();
        utilsData.init();
        appData.init();

        utilsData.runUtilsE();
        utilsData.runUtilsO();
        utilsData.runUtilsQ();
        appData.prepareStep();
        appData.idleStep();
        appData.xmlStep();

    }

    /**
     * Unlike the other helpers, XmAppData is created and initialised before the second object, and
     * its calls come first.
     */
    private void createSplashDataStatus() {
        final XmAppData appData = new XmAppData();
        final ExtSearchEntity searchEntity = new ExtSearchEntity();
        appData.init();
        searchEntity.init();

        appData.processBaseUser();
        appData.widgetStep();
        appData.refreshStep();
        appData.noopTask();
        appData.syncBrowserState();
        appData.feedbackStep();
        searchEntity.authorizeExtData();
        searchEntity.loadResults();

    }

    /**
     * Uses its own AuxConfigEntity; processTextCoreCache creates a separate one, so nothing passes
     * between them through these objects.
     */
    private void fetchOrderFontList() {
        final AuxConfigEntity configEntity = new AuxConfigEntity();
        final XmAppData appData = new XmAppData();
        configEntity.init();
        appData.init();

        configEntity.teamChain();
        configEntity.helperChain();
        configEntity.guideDataChain();
        appData.guideStep();
        appData.processBaseUser();
        appData.syncExtension();

    }

    /**
     * Called only from onCreate, between fetchOrderFontList and buildAdapterPluginList.
     */
    private void loadFilterNetworkConfig() {
        final BaseUserData userData = new BaseUserData();
        final XmAppData appData = new XmAppData();
        userData.init();
        appData.init();

        userData.runChainJ();
        userData.emptyLoopE();
        userData.runChainY();
        userData.runChainAG();
        appData.idleStep();
        appData.refreshStep();
        appData.syncVipProfile();

    }

    /**
     * Eleventh of the twelve onCreate helpers.
     */
    private void buildAdapterPluginList() {
        final CoreComponentEntity componentEntity = new CoreComponentEntity();
        final XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();

        componentEntity.syncEntityChain();
        componentEntity.syncBrowserChain();
        componentEntity.syncSqlTwice();
        componentEntity.idleComponentTickShort();
        appData.notifyStep();
        appData.recurseLoop();

    }

    /**
     * Last helper in onCreate; it returns before any view id is resolved or any listener is set.
     */
    private void processTextCoreCache() {
        final AuxConfigEntity configEntity = new AuxConfigEntity();
        final XmAppData appData = new XmAppData();
        configEntity.init();
        appData.init();

        configEntity.profileChain();
        configEntity.videoBrowseChain();
        configEntity.resolveResultTwice();
        configEntity.orderHelperChain();
        configEntity.reloadAdapterTwice();
        configEntity.idleLoopTwo();
        appData.syncUtilsData();
        appData.syncSensorData();

    }
}
