/*
 * Builds a screen whose layout and widgets are all found by resource name at run time, and drives
 * twelve private helper routines, each of which creates one helper object plus a new
 * CoreOrderData, calls init on both, then calls a fixed series of their methods. onCreate runs all
 * twelve helpers once in a fixed order, then wires an action button and a retry button that rerun
 * particular helpers. The action button saves the chosen type, mode and a timestamp to a private
 * preferences file. onResume reads those values back into the status text.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxFilterAudioActivity extends Activity {

    /**
     * Besides its place in onCreate's sequence, this runs on every onResume and whenever the
     * action button is pressed with the checkbox ticked, so it can run many times in one lifetime.
     * Both objects are built anew on each call rather than kept in fields.
     */
    private void prepareWidgetChartEntity() {
        ModMapData pre = new ModMapData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.runAudioPass();
        pre.runFeedbackPass();
        pre.runConfigSetup();
        mgr.idleLoopThirteen();
        mgr.refreshGenGraph();
        mgr.syncAuxUser();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * clear or missing. init runs on both objects before any other call, an order every helper in
     * this class keeps.
     */
    private void startFeedbackChatCache() {
        VipGraphEntity pre = new VipGraphEntity();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.runThemeChain();
        pre.runVideoChain();
        pre.runGenResultChain();
        pre.runFeedbackChain();
        pre.runStatusChain();
        pre.runReportAndCore();
        mgr.refreshAppSearchAlt();
        mgr.refreshAuxUserAlt();
        mgr.refreshProSearch();
    }

    private void applySensorColorStatus() {
        AppImageData pre = new AppImageData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.syncVipData();
        pre.refreshVipCache();
        pre.prepareAppImageCache();
        mgr.refreshAuxUserAlt();
        mgr.refreshGenGraph();
    }

    private void updateCacheHtmlList() {
        XmReportData pre = new XmReportData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.retryAuxPayTail();
        pre.flushBaseSocket();
        pre.reportAuxPay();
        pre.syncClientData();
        mgr.syncProPrivacy();
        mgr.idleLoopEleven();
    }

    private void processColorWidgetCache() {
        ExtHtmlData pre = new ExtHtmlData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.runGenResultRound();
        pre.runNotifyRound();
        pre.pauseTwo();
        pre.pauseFourB();
        mgr.pollAppConfig();
        mgr.idleLoopEleven();
    }

    private void bindDeviceWidgetDetail() {
        ProReportData pre = new ProReportData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.loadProStatus();
        pre.checkProLimit();
        pre.saveProFlags();
        pre.syncProDetail();
        pre.clearProCache();
        pre.pingProServer();
        mgr.syncAuxUser();
        mgr.refreshVipClient();
    }

    /**
     * Uses AppImageData as applySensorColorStatus does but in a different order, starting with
     * prepareAppImageCache rather than syncVipData; each call gets its own new instance.
     */
    private void applyLocationCommonCache() {
        AppImageData pre = new AppImageData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.prepareAppImageCache();
        pre.syncVipData();
        pre.reportAppStatus();
        pre.spinIdleB();
        pre.loadVipMessages();
        mgr.syncAuxUser();
        mgr.refreshVipClient();
    }

    private void initTeamPlayerDetail() {
        XmFileEntity pre = new XmFileEntity();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.applyThemeState();
        pre.clearDetailCache();
        pre.releaseVideoBuffers();
        mgr.refreshAppSearchAlt();
        mgr.refreshXmReportAlt();
        mgr.syncAuxUser();
    }

    private void initDataFeedbackCache() {
        CoreGroupData pre = new CoreGroupData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.runDbVerify();
        pre.runSearchCheck();
        pre.runSocketCheck();
        mgr.syncProPrivacy();
        mgr.refreshXmReportAlt();
        mgr.refreshGenGraph();
        mgr.idleLoopTwelve();
    }

    private void createLayoutHomeCache() {
        CoreManagerEntity pre = new CoreManagerEntity();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.syncGenResult();
        pre.idleLoopThree();
        pre.syncVipMessage();
        pre.syncAuxDb();
        mgr.syncAuxUser();
        mgr.idleLoopEleven();
    }

    private void applyCoreNetworkEntity() {
        ModConfigData pre = new ModConfigData();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.runMapTail();
        pre.runCommonChain();
        pre.runMessageTailB();
        pre.runReportLink();
        pre.runUserChain();
        mgr.pollExtFeedback();
        mgr.syncProPrivacy();
        mgr.idleLoopThirteen();
    }

    private void startContactLocationCache() {
        ProAudioEntity pre = new ProAudioEntity();
        CoreOrderData mgr = new CoreOrderData();
        pre.init();
        mgr.init();
        pre.idleTwoPass();
        pre.runImageAltPass();
        pre.runClientPass();
        pre.runFeedbackPass();
        mgr.refreshGenGraph();
        mgr.refreshProSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists. In that case an
        // error is logged and no content view is set, so the widget lookups below find nothing and
        // every view stays null.
        int resId = getResources().getIdentifier("aux_activity_filter_audio", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("AuxFilterAudioActivity", "Layout not found: aux_activity_filter_audio");
        }
        // A missing intent and an absent "scene" extra both leave scene null, which is logged and
        // shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AuxFilterAudioActivity", "AuxFilterAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve run on the main thread before any listener is attached, so their combined
        // time delays the first display of the screen.
        prepareWidgetChartEntity();
        startFeedbackChatCache();
        applySensorColorStatus();
        updateCacheHtmlList();
        processColorWidgetCache();
        bindDeviceWidgetDetail();
        applyLocationCommonCache();
        initTeamPlayerDetail();
        initDataFeedbackCache();
        createLayoutHomeCache();
        applyCoreNetworkEntity();
        startContactLocationCache();

        // A zero id means the layout has no widget of that name; the matching view below is then
        // left null, and every later use checks for that.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous listeners and runnables below can capture them. The
        // casts assume each named widget has the type shown, and would throw ClassCastException
        // otherwise.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume reads this same file name, so the two names must stay
        // equal.
        final android.content.SharedPreferences sp0 = getSharedPreferences("AuxFilterAudioActivity", MODE_PRIVATE);

        // On a first start onResume runs right after onCreate and rewrites this text, so the scene
        // value is replaced by "idle" or the saved summary before it is seen.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Three fixed choices. A spinner with a non-empty adapter selects position 0, so type
            // reads "alpha" until the user picks another.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget yields a neutral value: empty input, false,
                            // "none", or a checked id of 0. Example: with rb_b checked, mode
                            // becomes "B"; with nothing checked the group reports -1, which
                            // matches neither id and gives "none".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            if (enabled) {
                                prepareWidgetChartEntity();
                            } else {
                                startFeedbackChatCache();
                            }
                            // Example result: "Action: hi enable=true type=beta mode=A".
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a later onResume in the same process sees the new
                            // values.
                            sp0.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay runs off the main thread so the screen stays responsive.
                            // Each click starts its own thread, so with rapid clicks the first
                            // thread to finish hides the progress view while the others are still
                            // waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product truncates to
                                        // 0..399 and the delay is 200 to 599 ms; for example, 0.5
                                        // gives 200 + 200 = 400 ms.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignore) {}
                                    // If the sleep is interrupted, this still posts, only sooner.
                                    // Because views are touched here, this step must stay on
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxFilterAudioActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from the helper calls also land here. Every statement
                            // after the one that threw is skipped, so the status text, progress
                            // view and saved preferences may not be updated.
                            android.util.Log.w("AuxFilterAudioActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this one helper and sets the status text. It
                            // leaves the progress view and the saved preferences untouched.
                            startFeedbackChatCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("AuxFilterAudioActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume. On a first start that comes right after onCreate, so this
            // helper runs twice in a row then.
            prepareWidgetChartEntity();
            android.content.SharedPreferences sp = getSharedPreferences("AuxFilterAudioActivity", MODE_PRIVATE);
            // A missing timestamp defaults to 0, which shows "idle". After an action with type
            // beta and mode A, the text reads "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local variable, not
            // in a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("AuxFilterAudioActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
