/*
 * An Activity screen that shows a layout found by name and runs nine helper routines, in a fixed
 * order, during onCreate. Each routine makes new helper objects locally, calls init on both, then
 * calls a set sequence of their methods. The action button gathers the text, checkbox, spinner and
 * radio choice, reruns one routine depending on the checkbox, and writes type, mode and time to
 * private preferences. A worker thread then restores the status on the main thread, and onResume
 * reads those preferences back.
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

public class ExtModelApiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means the layout name is not defined; the content view is then not set,
        // and the error is only logged.
        int layoutId = getResources().getIdentifier("ext_activity_model_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtModelApiActivity", "Layout not found: ext_activity_model_api");
        }

        // A missing intent or extra leaves scene null, which the log and the status text both show
        // as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtModelApiActivity", "ExtModelApiActivity created, scene=" + (scene == null ? "default" : scene));

        // Nine routines run synchronously on the main thread before any view is wired.
        // loadStatusManagerConfig runs again in onResume, so a first start calls it twice.
        loadStatusManagerConfig();
        startLoginTermsInfo();
        initContactLocationList();
        createDataSocketStatus();
        fetchLogMediaDetail();
        refreshProfileGraphDetail();
        fetchListCoreConfig();
        startBrowserSocketInfo();
        refreshCameraTermsCache();

        // View ids are resolved by name; 0 means the layout does not contain the view
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view reference is null when its id is 0 or the view is not found, and every later use
        // checks for that. The references are final so the anonymous listeners can capture them.
        final TextView tv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // These preferences are shared with onResume, which reads back last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp0 = getSharedPreferences("ExtModelApiActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed choices and shows the first by default, so type is "alpha"
        // until changed.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If a control is missing, its value falls back: input "", enable
                            // false, type "none".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enable = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // NO_ID is -1 when nothing is checked or the group is missing. A
                            // missing rb_a or rb_b id is 0, which never matches, so mode then
                            // stays "none". If rb_a's id is checked, mode becomes "A".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // This runs loadStatusManagerConfig when the box is checked and
                            // startLoginTermsInfo otherwise, both synchronously within the click.
                            if (enable) {
                                loadStatusManagerConfig();
                            } else {
                                startLoginTermsInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background. Because the stored time is always
                            // positive, onResume can treat 0 as never clicked.
                            sp0.edit()
                               .putString("last_type", type)
                               .putString("last_mode", mode)
                               .putLong("last_action_ts", System.currentTimeMillis())
                               .apply();
                            // Simulated work: wait 200-600 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The sleep lasts 200 + floor(random × 400) ms, from 200
                                        // to 599; random 0.25 gives 300 ms. InterruptedException
                                        // is swallowed and the reset still follows.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The worker thread cannot touch views, so the reset is posted
                                    // to the main looper's Handler. Overlapping clicks each
                                    // schedule their own reset, and the first to finish hides the
                                    // progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtModelApiActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from any step in the click are logged with their message.
                            // Earlier UI changes in the same click are not undone.
                            Log.w("ExtModelApiActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only startLoginTermsInfo and shows "Retry", leaving progress and preferences
        // untouched.
        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startLoginTermsInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtModelApiActivity", "Retry failed: " + e.getMessage());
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
            // The status view is looked up again below because onCreate kept it only as a local.
            // Any exception skips the rest and is logged.
            loadStatusManagerConfig();

            SharedPreferences sp1 = getSharedPreferences("ExtModelApiActivity", MODE_PRIVATE);
            // With no saved action the timestamp defaults to 0 and the status shows "idle".
            // Otherwise it shows "last=<ms> type=<type> mode=<mode>".
            long resumeTs = sp1.getLong("last_action_ts", 0);
            String lastType = sp1.getString("last_type", "");
            String lastMode = sp1.getString("last_mode", "");

            int tvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId2 != 0 ? (TextView) findViewById(tvId2) : null;
            if (tv != null) {
                tv.setText(resumeTs > 0 ? ("last=" + resumeTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtModelApiActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each routine here creates new helper objects, calls init on both first, then calls the
     * listed methods in order. This one is the most used: it runs in onCreate, in onResume, and in
     * a click with the box checked.
     */
    private void loadStatusManagerConfig() {
        ModAdapterData data = new ModAdapterData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.notifyCoreNotify();
        data.syncGenCommon();
        data.pollExtLocation();
        data.refreshModComponents();
        data.syncBaseSocket();
        data.syncProThemes();
        data1.idleLoopTwelve();
        data1.refreshAppSearchAlt();
    }

    /**
     * Runs last in onCreate. It uses a ProThemeEntity, as createDataSocketStatus does, but each
     * routine builds its own instance, so nothing passes between them.
     */
    private void refreshCameraTermsCache() {
        ProThemeEntity entity = new ProThemeEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.relayIuAudio();
        entity.relayYeUser();
        entity.relaySjClient();
        entity.recurseGenSetting();
        entity.relayBvSearch();
        data.refreshVipClient();
        data.refreshAppSearchAlt();
    }

    /**
     * The four AppSearchEntity steps run in A-to-D order before the three CoreOrderData calls.
     */
    private void refreshProfileGraphDetail() {
        AppSearchEntity entity = new AppSearchEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runAppSearchA();
        entity.runAppSearchB();
        entity.runAppSearchC();
        entity.runAppSearchD();
        data.refreshAppSearchAlt();
        data.refreshAuxUserAlt();
        data.syncAuxUser();
    }

    /**
     * This is the other ProThemeEntity routine; its six entity calls come before the CoreOrderData
     * calls.
     */
    private void createDataSocketStatus() {
        ProThemeEntity entity = new ProThemeEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.relayN7Client();
        entity.relayYbNotify();
        entity.emptyPassF();
        entity.relayS7Socket();
        entity.emptyPassE();
        entity.emptyPassC();
        data.refreshVipClient();
        data.syncAuxUser();
        data.pollAppConfig();
    }

    private void initContactLocationList() {
        AuxDbEntity entity = new AuxDbEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runAuxStepA();
        entity.runAuxStepB();
        entity.runAuxStepC();
        data.refreshAuxUserAlt();
        data.syncAuxUser();
    }

    private void fetchLogMediaDetail() {
        AuxCacheEntity entity = new AuxCacheEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.primeImageIndex();
        entity.pollRemoteState();
        entity.warmLayoutPool();
        data.syncProPrivacy();
        data.refreshProSearch();
    }

    /**
     * Besides onCreate, this runs from a click with the box unchecked and from the retry button.
     */
    private void startLoginTermsInfo() {
        ExtLocationEntity entity = new ExtLocationEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runManagerFive();
        entity.runConfigThree();
        entity.runEmptyFive();
        entity.runLogTwice();
        entity.runExtLocStep();
        data.pollExtFeedback();
        data.idleLoopThirteen();
    }

    /**
     * CoreUserData's five passes run before four calls on a separate CoreOrderData instance.
     */
    private void startBrowserSocketInfo() {
        CoreUserData data = new CoreUserData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.runCacheRefreshPass();
        data.runPayAndSearch();
        data.runManagerPass();
        data.runConfigPass();
        data.runClientSyncPass();
        data1.refreshProSearch();
        data1.refreshAuxUserAlt();
        data1.syncExtHtml();
        data1.idleLoopTwelve();
    }

    /**
     * AppReportEntity's five calls run first, followed by two CoreOrderData calls.
     */
    private void fetchListCoreConfig() {
        AppReportEntity entity = new AppReportEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.sendPaySingle();
        entity.idlePass();
        entity.syncLocationChain();
        entity.sendPayPrimary();
        entity.sendThemeChart();
        data.refreshAppSearchAlt();
        data.syncAuxUser();
    }
}
