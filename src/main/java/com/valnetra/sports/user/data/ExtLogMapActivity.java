/*
 * An Activity screen that shows a layout looked up by name and runs eight helper routines in a
 * fixed order when it is created. Each routine builds its own helper objects, calls init on them,
 * then calls a fixed list of their methods, and keeps nothing in fields. The action button reads
 * up to four optional controls, reruns one routine chosen by the checkbox, shows a summary, saves
 * type, mode and a timestamp to private preferences, and clears the busy state after a random
 * delay. onResume reruns one routine and shows the saved values again.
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

public class ExtLogMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; then no content view is set
        // and the error is only logged.
        int layoutId = getResources().getIdentifier("ext_activity_log_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtLogMapActivity", "Layout not found: ext_activity_log_map");
        }

        // The scene extra may be absent; null is shown as "default" both in the log and in the
        // status text set below.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtLogMapActivity", "ExtLogMapActivity created, scene=" + (scene == null ? "default" : scene));

        // The routines run once, in this order, on the main thread before any view is looked up.
        // renderSearchCommonData runs again in onResume, so a fresh launch calls it twice.
        renderSearchCommonData();
        prepareVideoBrowserData();
        startPlayerPluginList();
        initImageViewList();
        refreshContactTeamDetail();
        renderSplashModelData();
        createDataTermsDetail();
        bindAdapterSplashList();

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

        // Each view is fetched only for a nonzero id, and findViewById can still return null, so
        // every later use checks for null. The references are final so the listeners below can
        // capture them.
        final TextView tv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written below must match the ones onResume reads, or the
        // resumed screen shows "idle".
        final SharedPreferences sp0 = getSharedPreferences("ExtLogMapActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // A fixed three-item adapter; the Spinner selects the first item by default, so type reads
        // "alpha" until the user changes it.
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
                            // Each value falls back when its control is absent: empty input,
                            // enable false, type "none".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enable = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked or there is no group. That never equals a missing radio id
                            // of 0, so mode stays "none". For example, a checked id equal to
                            // rb_b's id gives "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which routine reruns synchronously inside the
                            // click: checked runs renderSearchCommonData, unchecked runs
                            // prepareVideoBrowserData.
                            if (enable) {
                                renderSearchCommonData();
                            } else {
                                prepareVideoBrowserData();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The timestamp is milliseconds
                            // since the epoch, so it is always above 0, which is what onResume
                            // tests to tell a stored action from none.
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
                                        // The delay is 200 plus the floor of random×400, so 200 to
                                        // 599 ms; random 0.5 gives 400 ms. An interrupt only cuts
                                        // the wait short, and the reset still runs.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may be changed only on the main thread, so the reset
                                    // is posted to a Handler on the main looper. Each click starts
                                    // its own thread, so with quick repeated clicks an earlier
                                    // reset can hide the progress while a later one is still
                                    // waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtLogMapActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception raised while reading controls, running the routine or
                            // saving is logged with its message. Steps already done, such as the
                            // status text, stay as they are.
                            Log.w("ExtLogMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns prepareVideoBrowserData and sets "Retry". It does not touch the progress
        // view or the preferences.
        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareVideoBrowserData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtLogMapActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate. The whole body is inside try, so a failure
            // here is logged and skips the status update.
            renderSearchCommonData();

            SharedPreferences sp1 = getSharedPreferences("ExtLogMapActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved. Otherwise the text reads like
            // "last=<ms> type=beta mode=A".
            long resumeTs = sp1.getLong("last_action_ts", 0);
            String lastType = sp1.getString("last_type", "");
            String lastMode = sp1.getString("last_mode", "");

            // onCreate's view references are locals, so the status view is looked up again here.
            int tvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId2 != 0 ? (TextView) findViewById(tvId2) : null;
            if (tv != null) {
                tv.setText(resumeTs > 0 ? ("last=" + resumeTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtLogMapActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * All eight routines follow the same pattern. Each creates new instances, calls init on both
     * before any other method, then runs its calls in the listed order. This one also runs from
     * the action click when the box is checked.
     */
    private void renderSearchCommonData() {
        ProSearchEntity entity = new ProSearchEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runSearchStepA();
        entity.runSearchStepB();
        entity.runSearchStepC();
        entity.runSearchStepD();
        entity.runSearchStepE();
        data.refreshXmReportAlt();
        data.syncProPrivacy();
        data.refreshProSearch();
        data.pollAppConfig();
    }

    /**
     * This routine also runs from the action click when the box is unchecked, and from retry.
     */
    private void prepareVideoBrowserData() {
        VipCacheData data = new VipCacheData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.runGraphPass();
        data.runCacheRound();
        data.runVideoRound();
        data.runModConfigRound();
        data1.refreshAppSearchAlt();
        data1.refreshXmReportAlt();
    }

    /**
     * Two routines share a name pattern but build different helper types. Each creates its own
     * CoreOrderData, so no instance is shared between routines.
     */
    private void startPlayerPluginList() {
        GenViewEntity entity = new GenViewEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.refreshThemeTwice();
        entity.applyComponents();
        entity.flushPayments();
        entity.probeLocationTwice();
        entity.collectUsers();
        data.idleLoopThirteen();
        data.refreshGenGraph();
    }

    private void initImageViewList() {
        AuxUserEntity entity = new AuxUserEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runServerConfigPair();
        entity.runProSearchAlt();
        entity.runAuxDbBackPair();
        data.syncExtHtml();
        data.idleLoopEleven();
    }

    private void refreshContactTeamDetail() {
        ProAudioEntity entity = new ProAudioEntity();
        CoreOrderData data = new CoreOrderData();

        entity.init();
        data.init();

        entity.runComponentPass();
        entity.runExtVideoPass();
        entity.idleFivePass();
        data.idleLoopTwelve();
        data.idleLoopThirteen();
        data.refreshAuxUserAlt();
        data.syncProPrivacy();
    }

    /**
     * ModMapData's two warm-up calls bracket its three passes. The CoreOrderData calls follow
     * them.
     */
    private void renderSplashModelData() {
        ModMapData data = new ModMapData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.warmUpLong();
        data.runConfigPass();
        data.runThemePass();
        data.runAudioPass();
        data.warmUpShort();
        data1.idleLoopEleven();
        data1.syncExtHtml();
        data1.refreshGenGraph();
        data1.pollAppConfig();
    }

    private void createDataTermsDetail() {
        ModConfigData data = new ModConfigData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.runNotifyLink();
        data.idleWaitA();
        data.runUserChain();
        data.runReportLink();
        data1.refreshGenGraph();
        data1.refreshXmReportAlt();
        data1.refreshAuxUserAlt();
    }

    /**
     * This is the last routine onCreate runs before the views are wired.
     */
    private void bindAdapterSplashList() {
        XmReportData data = new XmReportData();
        CoreOrderData data1 = new CoreOrderData();

        data.init();
        data1.init();

        data.retryAuxPayTail();
        data.idleTickA();
        data.reportBaseSocket();
        data.reportGenResults();
        data.processImageData();
        data.reportAppSearch();
        data1.pollExtFeedback();
        data1.syncAuxUser();
        data1.idleLoopTwelve();
    }
}
