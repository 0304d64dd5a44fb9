/*
 * Runs a screen whose layout and widgets are found by resource name at runtime, so every missing
 * piece is skipped through null or zero checks rather than failing. On creation it runs twelve
 * private routines in a fixed order. Each routine builds fresh helper objects, calls init on them
 * and then a fixed sequence of their methods. The action button reads the text field, checkbox,
 * spinner and radio group, then reruns one routine chosen by the checkbox and shows a summary. It
 * also stores the type, mode and time in SharedPreferences, and a worker thread later posts a
 * reset back to the main thread. onResume reruns one routine and shows the stored values, sharing
 * the same preferences file and keys with the click handler.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.Context;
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
 * Holds no fields: widgets, the handler and the preferences live as final locals in onCreate, so
 * only the listeners created there can reach them.
 */
public class ProWebResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; then no content view is set and
        // the later findViewById calls return null, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("pro_activity_web_result", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProWebResultActivity", "Layout not found: pro_activity_web_result");
        }

        // A missing intent or a missing "scene" extra both leave scene null, shown as "default" in
        // the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProWebResultActivity", "ProWebResultActivity created, scene=" + (scene != null ? scene : "default"));
        
        // All twelve routines run synchronously on the main thread before any widget is looked up,
        // each on its own new objects, so none sees state left by another through this class.
        fetchGraphApiList();
        loadWebNotifyCache();
        applyDataSocketCache();
        createUtilsPluginCache();
        bindSortModuleCache();
        processAppComponentStatus();
        setupClientAdapterData();
        startAboutMatchEntity();
        startBrowserHelperInfo();
        updateMapCoreInfo();
        startContactSessionStatus();
        setupThemeAudioStatus();
        
        // Widget control flow
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the found view has the expected widget type; a different type under
        // that id throws ClassCastException, which nothing in onCreate catches.
        final TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View pb = (idPb != 0) ? findViewById(idPb) : null;
        final EditText et = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread started on click can hand view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must stay equal to
        // those read in onResume.
        final SharedPreferences sp0 = getSharedPreferences("ProWebResultActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText((scene == null ? "default" : scene));
        }
        if (sp != null) {
            // The spinner always gets these three entries, so its selection starts at "alpha"
            // unless the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Worked example: text "x", box checked, spinner "beta", radio rb_b
                            // gives the status "Action: x enable=true type=beta mode=B".
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selected = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                selected = sp.getSelectedItem().toString();
                            }
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id, so mode stays "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == idRadioA) {
                                mode = "A";
                            } else if (checkedId == idRadioB) {
                                mode = "B";
                            }

                            // The checkbox only picks which routine reruns: fetchGraphApiList when
                            // checked, loadWebNotifyCache when not.
                            if (enabled) {
                                fetchGraphApiList();
                            } else {
                                loadWebNotifyCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // Only type, mode and the current time in milliseconds are saved; the
                            // typed text and the checkbox state are not, and apply writes
                            // asynchronously.
                            sp0.edit()
                                    .putString("last_type", selected)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The pause is 200 plus a value from 0 to 399, so 200 to 599 ms; an
                            // interrupt only ends the wait early and the reset is still posted.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // text and hiding of the progress view go through the
                                    // main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("ProWebResultActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, the routine call or the
                            // preference edit is logged with its message and the click ends
                            // without rethrowing.
                            Log.w("ProWebResultActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only loadWebNotifyCache and sets the text; it leaves
                            // the progress view and the stored preferences as they are.
                            loadWebNotifyCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProWebResultActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by "idle" or the stored summary.
        super.onResume();
        try {
            // Together with the call in onCreate, this makes fetchGraphApiList run twice on first
            // start.
            fetchGraphApiList();
            SharedPreferences sp0 = getSharedPreferences("ProWebResultActivity", Context.MODE_PRIVATE);
            // The 0 default marks "no action stored yet" and selects "idle"; after a click the
            // text reads like "last=<millis> type=beta mode=B".
            long ts = sp0.getLong("last_action_ts", 0L);
            String ltype = sp0.getString("last_type", "");
            String lmode = sp0.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here because onCreate kept it only as a local.
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + ltype + " mode=" + lmode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProWebResultActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the routines after it, creates new objects on each call, calls init on both before any
     * other method, then runs the rest in the order written.
     */
    private void setupThemeAudioStatus() {
        AppImageData __data = new AppImageData();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.spinIdleC();
        __data.loadVipClientQuery();
        __data.loadExtLocation();
        __data.loadBaseSocket();
        __core.syncProPrivacy();
        __core.refreshProSearch();
    }

    /**
     * Called once, from onCreate.
     */
    private void startContactSessionStatus() {
        ModAdapterData __data = new ModAdapterData();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.idleWaitTwo();
        __data.syncVipMessages();
        __data.sendVipQuery();
        __data.queueProAudio();
        __data.playProAudio();
        __core.idleLoopEleven();
        __core.syncProPrivacy();
    }

    private void updateMapCoreInfo() {
        ModVideoEntity __data = new ModVideoEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.loadLocationInfo();
        __data.runBatchRefresh();
        __data.dispatchCommonData();
        __data.triggerReportSync();
        __data.applyThemeChange();
        __core.idleLoopEleven();
        __core.syncProPrivacy();
    }

    /**
     * Calls init on both objects before their other methods, then runs all four of its own data
     * calls before the four calls on the CoreOrderData object.
     */
    private void startBrowserHelperInfo() {
        VipMessageData __data = new VipMessageData();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.runFileLeaf();
        __data.spinTwoTimes();
        __data.runFeedbackLeaf();
        __data.runGroupBatch();
        __core.refreshProSearch();
        __core.pollAppConfig();
        __core.syncExtHtml();
        __core.refreshAuxUserAlt();
    }

    private void startAboutMatchEntity() {
        CoreMapEntity __data = new CoreMapEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.refreshAuxPay();
        __data.syncGenGraph();
        __data.syncMapState();
        __core.refreshAppSearchAlt();
        __core.syncExtHtml();
        __core.syncAuxUser();
        __core.idleLoopTwelve();
    }

    private void setupClientAdapterData() {
        AppConfigEntity __data = new AppConfigEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.refreshResultCache();
        __data.reloadImageCache();
        __data.refreshGenCommon();
        __data.loadXmFile();
        __data.loadOrderCache();
        __core.syncProPrivacy();
        __core.idleLoopEleven();
        __core.syncExtHtml();
        __core.idleLoopThirteen();
    }

    /**
     * Called once from onCreate; its objects are dropped when it returns.
     */
    private void processAppComponentStatus() {
        ProReportData __data = new ProReportData();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.pollReportData();
        __data.syncReportState();
        __data.refreshReportCache();
        __data.flushReportQueue();
        __core.pollExtFeedback();
        __core.idleLoopThirteen();
        __core.refreshProSearch();
    }

    private void bindSortModuleCache() {
        VipGraphEntity __data = new VipGraphEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.runLocationChain();
        __data.runXmManagerChain();
        __data.runPayAndTheme();
        __data.runThemeChain();
        __data.runFeedbackChain();
        __core.syncExtHtml();
        __core.idleLoopEleven();
        __core.refreshProSearch();
    }

    private void createUtilsPluginCache() {
        ProThemeEntity __data = new ProThemeEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.relayJrAdapter();
        __data.relaySjCrossConfig();
        __data.relaySeConfig();
        __data.relayVhMessage();
        __core.refreshVipClient();
        __core.refreshGenGraph();
        __core.syncProPrivacy();
        __core.refreshAppSearchAlt();
    }

    /**
     * Called once from onCreate; unlike most routines here it ends with idleLoopThirteen.
     */
    private void applyDataSocketCache() {
        BaseSocketData __data = new BaseSocketData();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.pollReport();
        __data.pollProTheme();
        __data.pollUserIm();
        __data.pollProAudio();
        __core.refreshXmReportAlt();
        __core.idleLoopThirteen();
    }

    /**
     * Reached from onCreate, from a click with the checkbox unchecked, and from the retry button,
     * each time with new objects.
     */
    private void loadWebNotifyCache() {
        AuxUserEntity __data = new AuxUserEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.runUserEntity();
        __data.runProEntityAlt();
        __data.runUserSync();
        __data.runProAudioPair();
        __data.runBaseSocketAlt();
        __core.idleLoopThirteen();
        __core.refreshProSearch();
        __core.pollAppConfig();
    }

    /**
     * Reached from onCreate, from each onResume and from a click with the checkbox checked;
     * nothing from one call carries into the next.
     */
    private void fetchGraphApiList() {
        AuxCacheEntity __data = new AuxCacheEntity();
        CoreOrderData __core = new CoreOrderData();
        __data.init();
        __core.init();
        __data.syncThemeSettings();
        __data.syncCacheState();
        __data.purgeStaleEntries();
        __core.syncProPrivacy();
        __core.idleLoopTwelve();
        __core.pollExtFeedback();
    }
}
