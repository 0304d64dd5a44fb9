/*
 * Activity screen that, on creation, inflates a layout found by name, logs the optional "scene"
 * intent extra and runs ten private helper routines in a fixed order. It then finds its views by
 * resource name and wires an action button and a retry button. Each helper builds fresh local
 * objects, calls init() on both, then calls a fixed sequence of their methods, so no helper shares
 * state with another or with a later call. The action button saves its type, mode and a timestamp
 * to SharedPreferences, and onResume reads them back into the status text. A background thread
 * waits, then posts a status reset back to the main thread through a Handler.
 */
package com.valnetra.sports1.app.entity;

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

public class ModModelMapActivity extends Activity {
    /**
     * Runs six BaseUtilsData steps and then three XmAppData steps. Like every helper here, it
     * creates its objects per call and drops them on return.
     */
    private void processPluginFileInfo() {

        BaseUtilsData ref3 = new BaseUtilsData();
        XmAppData facade = new XmAppData();

        ref3.init();
        facade.init();

        ref3.runUtilsS();
        ref3.emptyUtilsB();
        ref3.runUtilsK();
        ref3.emptyUtilsA();
        ref3.runUtilsT();
        ref3.runUtilsExtra();

        facade.syncCommonData();
        facade.modEntityStep();
        facade.syncVipProfile();
    }

    private void attachAppLogConfig() {

        ProHomeEntity ref5 = new ProHomeEntity();
        XmAppData facade = new XmAppData();

        ref5.init();
        facade.init();

        ref5.runClientChain();
        ref5.runFeedbackSync();
        ref5.idleThree();

        facade.syncCommonData();
        facade.processBaseUser();
    }

    private void attachServerGridCache() {

        GenXmlData ref4 = new GenXmlData();
        XmAppData facade = new XmAppData();

        ref4.init();
        facade.init();

        ref4.runChartSingleXmlChain();
        ref4.runTeamXmlChain();
        ref4.runFeedbackXmlChain();
        ref4.runLayoutXmlChain();

        facade.contactStep();
        facade.modEntityStep();
    }

    private void fetchSystemSearchList() {

        GenXmlData ref1 = new GenXmlData();
        XmAppData facade = new XmAppData();

        ref1.init();
        facade.init();

        ref1.runChartXmlChain();
        ref1.runHomeXmlChain();
        ref1.runFeedbackXmlChain();
        ref1.runLayoutXmlChain();
        ref1.runEmptyXmlChainB();
        ref1.runUtilsXmlChain();

        facade.componentStep();
        facade.syncExtension();
    }

    private void loadHomeTokenDetail() {

        XmResultData ref2 = new XmResultData();
        XmAppData facade = new XmAppData();

        ref2.init();
        facade.init();

        ref2.runAuxLoginSequence();
        ref2.runModAppOfcSequence();
        ref2.runCoreBrowserSequence();
        ref2.spinFourTimesB();

        facade.splashStep();
        facade.xmlStep();
    }

    private void initChatPayEntity() {

        AppLayoutData ref4 = new AppLayoutData();
        XmAppData facade = new XmAppData();

        ref4.init();
        facade.init();

        ref4.refreshWebData();
        ref4.refreshModelChain();
        ref4.refreshAudioEntity();

        facade.syncCommonData();
        facade.idleStep();
        facade.appResultStep();

        // Only this helper calls recurseLoop, and it does so after the three facade steps above.
        facade.recurseLoop();
    }

    private void loadAudioListStatus() {

        AuxExtensionEntity ref4 = new AuxExtensionEntity();
        XmAppData facade = new XmAppData();

        ref4.init();
        facade.init();

        ref4.runStepD();
        ref4.runStepP();
        ref4.runChainC();
        ref4.runChainF();
        ref4.runStepF();
        ref4.runStepN();

        facade.processBaseUser();
        facade.syncBrowserState();
        facade.splashStep();
    }

    private void updateVideoModelCache() {

        ExtVideoEntity ref2 = new ExtVideoEntity();
        XmAppData facade = new XmAppData();

        ref2.init();
        facade.init();

        ref2.refreshVideoOnce();
        ref2.refreshVideoCache();
        ref2.refreshChartEntity();
        ref2.spinIdleI();

        facade.syncVipProfile();
        facade.syncAppState();
    }

    private void prepareReportNetworkCache() {

        BaseAboutEntity ref3 = new BaseAboutEntity();
        XmAppData facade = new XmAppData();

        ref3.init();
        facade.init();

        ref3.pollModToken();
        ref3.pollXmGraph();
        ref3.pollExtAppAlt();
        ref3.pollBaseUtilsAlt();
        ref3.pollExtOrder();

        facade.processBaseUser();
        facade.splashStep();
    }

    private void loadViewCommonInfo() {

        AppResultData ref4 = new AppResultData();
        XmAppData facade = new XmAppData();

        ref4.init();
        facade.init();

        ref4.spinIdleF();
        ref4.runExtensionRound();
        ref4.runVideoRound();
        ref4.spinIdleG();
        ref4.runUserRound();
        ref4.runDbRound();

        facade.guideStep();
        facade.syncExtension();
        facade.syncResultData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package. In that case
        // no content view is set, the findViewById lookups below find nothing, and each null check
        // skips its wiring.
        int layoutId = getResources().getIdentifier("mod_activity_model_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModModelMapActivity", "Layout not found: mod_activity_model_map");
        }

        // A missing intent or a missing "scene" extra leaves sceneName null, which is logged and
        // shown as "default".
        String sceneName = null;
        if (getIntent() != null) {
            sceneName = getIntent().getStringExtra("scene");
        }
        Log.d("ModModelMapActivity", "ModModelMapActivity created, scene=" + (sceneName == null ? "default" : sceneName));

        // The helpers run synchronously on the UI thread before any view wiring.
        // attachAppLogConfig runs here and again in onResume, which follows onCreate, so a first
        // start runs it twice.
        attachAppLogConfig();
        loadViewCommonInfo();
        updateVideoModelCache();
        fetchSystemSearchList();
        prepareReportNetworkCache();
        loadHomeTokenDetail();
        attachServerGridCache();
        initChatPayEntity();
        loadAudioListStatus();
        processPluginFileInfo();

        // look up UI elements by name and wire interactions
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips the lookup and leaves the reference null. A found view must be of the
        // cast type, or the cast throws out of onCreate, because no catch covers it.
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText inputEt = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox enableCb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences file name and the three key names must match the ones onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ModModelMapActivity", MODE_PRIVATE);

        // initialize status view and spinner
        if (statusView != null) {
            statusView.setText(sceneName != null ? sceneName : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices. A Spinner with a non-empty adapter selects position 0, so type
            // reads "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                // Captured by the click listener. Any of these may be null, and each use checks
                // for that.
                final EditText et = inputEt;
                final CheckBox cb = enableCb;
                final Spinner spType = typeSpinner;
                final RadioGroup rgMode = rg;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String payload = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            // mode becomes "A" or "B" only when this value equals rbAId or rbBId.
                            // Any other value, including -1 when no button is checked, leaves
                            // "none".
                            int selected = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (selected == rbAId) mode = "A";
                            else if (selected == rbBId) mode = "B";

                            // small deterministic behavior switch
                            if (flag) {
                                attachAppLogConfig();
                            } else {
                                loadViewCommonInfo();
                            }

                            if (statusView != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_b
                                // checked give "Action: hi enable=true type=beta mode=B".
                                statusView.setText("Action: " + payload + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // short random delay off the main thread, then reset status on the main thread
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the wait is 200 to 599 ms.
                                        // An interrupt ends the wait early, but the reset is still
                                        // posted.
                                        Thread.sleep( (int)(200 + Math.random()*400) );
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // is queued through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (statusView != null) statusView.setText("ModModelMapActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ModModelMapActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns loadViewCommonInfo and sets the text to "Retry". It leaves the progress
        // view as it was.
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final TextView tv = statusView;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            loadViewCommonInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModModelMapActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            attachAppLogConfig();
            // update status from prefs
            SharedPreferences prefs = getSharedPreferences("ModModelMapActivity", MODE_PRIVATE);
            // A stored timestamp of 0, which is the default when no action was ever saved, selects
            // "idle". Example: ts=1000, type "beta" and mode "B" show "last=1000 type=beta
            // mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable. Since onResume follows onCreate, this text replaces the scene name set
            // there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ModModelMapActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
