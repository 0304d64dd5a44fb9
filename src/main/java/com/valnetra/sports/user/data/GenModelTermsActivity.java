/*
 * Builds a screen from a layout looked up by name, runs twelve helper routines in a fixed order at
 * creation, and wires an action button and a retry button if the layout has them. Each helper
 * makes a new object of the type it names plus a CoreOrderData, calls init on both first, then
 * calls a fixed list of their methods; nothing is returned or kept. The action button reads the
 * input widgets, runs bindGraphFileStatus or initInfoCameraData depending on the checkbox, shows a
 * status line, and saves type, mode and a timestamp to private preferences. A background thread
 * later resets the status on the main thread, and onResume shows the last saved action.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields: views, handler and preferences are final locals of onCreate captured by the
 * listeners, so onResume looks up the status view again itself.
 */
public class GenModelTermsActivity extends Activity {

    /**
     * Only onCreate runs this. After init, ModMapData gets five calls in order, then two core
     * calls.
     */
    private void bindEditThemeStatus() {
        ModMapData instance = new ModMapData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.runConfigSetup();
        instance.runAudioPass();
        instance.warmUpShort();
        instance.runPrivacyPass();
        instance.runThemePass();
        core.idleLoopEleven();
        core.syncExtHtml();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so the first display runs it twice. Each call makes a new AppConfigEntity and runs its six
     * steps before three core calls.
     */
    private void bindGraphFileStatus() {
        AppConfigEntity instance = new AppConfigEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.loadOrderCache();
        instance.refreshModAdapters();
        instance.updateAuxCache();
        instance.applyPrivacyPolicy();
        instance.reloadImageCache();
        instance.refreshResultCache();
        core.syncAuxUser();
        core.idleLoopEleven();
        core.idleLoopThirteen();
    }

    /**
     * Only onCreate runs this. The GenViewEntity calls go from inflate through recycle in a single
     * pass on a fresh object.
     */
    private void createHomeScoreInfo() {
        GenViewEntity instance = new GenViewEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.inflateViewState();
        instance.measureViewState();
        instance.layoutViewState();
        instance.drawViewState();
        instance.refreshViewState();
        instance.recycleViewState();
        core.syncProPrivacy();
        core.pollAppConfig();
    }

    /**
     * Only onCreate runs this. It makes three ProLogEntity calls, then two core calls.
     */
    private void createTokenGraphStatus() {
        ProLogEntity instance = new ProLogEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.recurseLogEntries();
        instance.relayLogEntries();
        instance.relayPendingLogs();
        core.syncExtHtml();
        core.idleLoopEleven();
    }

    /**
     * Only onCreate runs this, as the last of the twelve helpers. It makes five GenSettingData
     * calls, then three core calls.
     */
    private void fetchModelLoginCache() {
        GenSettingData instance = new GenSettingData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.runSocketLoop();
        instance.runFileLoop();
        instance.runReportLoop();
        instance.runHelpLoop();
        instance.runReportEntityLoop();
        core.refreshProSearch();
        core.refreshAuxUserAlt();
        core.refreshAppSearchAlt();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button. Each tap builds new AppReportEntity and CoreOrderData objects and
     * runs the whole sequence on the main thread.
     */
    private void initInfoCameraData() {
        AppReportEntity instance = new AppReportEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.resetPrivacyBatch();
        instance.pushSocketGroup();
        instance.pushGraphSingle();
        instance.sendChartSingle();
        instance.refreshImageBatch();
        instance.idlePass();
        core.refreshAuxUserAlt();
        core.syncProPrivacy();
        core.idleLoopThirteen();
    }

    /**
     * Only onCreate runs this. Five AuxCacheEntity calls follow init, then two core calls.
     */
    private void processPayTokenStatus() {
        AuxCacheEntity instance = new AuxCacheEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.compactIndexPages();
        instance.trimOldRecords();
        instance.rebuildTagCache();
        instance.primeImageIndex();
        instance.syncThemeSettings();
        core.refreshAuxUserAlt();
        core.refreshAppSearchAlt();
    }

    /**
     * Only onCreate runs this. It and updateFilterHelpCache each build their own GenSocketData, so
     * nothing passes between them; here settle is called before runSearchSync.
     */
    private void renderAboutMessageConfig() {
        GenSocketData instance = new GenSocketData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.settle();
        instance.runSearchSync();
        instance.renderLocal();
        instance.refreshLocation();
        instance.renderView();
        core.pollExtFeedback();
        core.refreshGenGraph();
        core.refreshProSearch();
    }

    /**
     * Only onCreate runs this. It shares the XmGridData type with updateOrderEntityConfig but not
     * an instance.
     */
    private void setupAppGridInfo() {
        XmGridData instance = new XmGridData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.refreshModAdapter();
        instance.runAuxPayCycle();
        instance.runVipClientCycle();
        instance.refreshBaseVideo();
        core.refreshAuxUserAlt();
        core.syncAuxUser();
        core.syncExtHtml();
        core.refreshVipClient();
    }

    /**
     * Only onCreate runs this. It uses its own XmReportData, calling sample, sort, filter and trim
     * in that order.
     */
    private void startSensorSortInfo() {
        XmReportData instance = new XmReportData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.sampleSensorReport();
        instance.sortReportRows();
        instance.filterReportRows();
        instance.trimReportRows();
        core.pollExtFeedback();
        core.syncExtHtml();
    }

    /**
     * Only onCreate runs this. Its GenSocketData gets four calls after init, then three core
     * calls.
     */
    private void updateFilterHelpCache() {
        GenSocketData instance = new GenSocketData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.runSearchSync();
        instance.flushSocketBuffer();
        instance.renderLocal();
        instance.resetSocketState();
        core.syncExtHtml();
        core.refreshAuxUserAlt();
        core.syncAuxUser();
    }

    /**
     * Only onCreate runs this. The grid calls go from load to release on a fresh XmGridData, then
     * four core calls follow.
     */
    private void updateOrderEntityConfig() {
        XmGridData instance = new XmGridData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.loadGridCells();
        instance.measureGridCells();
        instance.arrangeGridCells();
        instance.bindGridCells();
        instance.refreshGridCells();
        instance.releaseGridCells();
        core.syncExtHtml();
        core.syncAuxUser();
        core.pollExtFeedback();
        core.idleLoopEleven();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. The activity then keeps
        // going without a content view and only logs, so every view below is guarded by a null
        // check.
        final int layoutId = getResources().getIdentifier("gen_activity_model_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenModelTermsActivity", "Layout not found: gen_activity_model_terms");
        }

        // A missing intent or scene extra leaves scene null; the log and the status text then show
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenModelTermsActivity", "GenModelTermsActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run here in this fixed order on the main thread, before any view is
        // wired; none returns a value or touches the views.
        bindGraphFileStatus();
        initInfoCameraData();
        createHomeScoreInfo();
        setupAppGridInfo();
        bindEditThemeStatus();
        updateFilterHelpCache();
        createTokenGraphStatus();
        renderAboutMessageConfig();
        processPayTokenStatus();
        startSensorSortInfo();
        updateOrderEntityConfig();
        fetchModelLoginCache();

        // Each id is resolved by name and is 0 when undefined. The lookups below map 0 to a null
        // view, and the click code checks each one.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view found under its id must be of the cast widget type; a different type would
        // throw here, outside any try block.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Tied to the main looper so that the worker thread in the click handler can post its UI
        // reset back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same preferences file, named after the activity; only the action
        // button writes it.
        final SharedPreferences sp2 = getSharedPreferences("GenModelTermsActivity", MODE_PRIVATE);

        if (tv != null) {
            // Shown only briefly, since onResume runs right after onCreate and sets its own text
            // on the same view.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner offers only these three labels, and the selected one is saved as the
            // type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, items);
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spAdapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The widgets are read when tapped, not when created. Defaults are ""
                            // for a missing input field, false for a missing checkbox and "none"
                            // when no spinner or selection exists.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            // mode is 0 when there is no radio group and -1 when the group has
                            // nothing checked. The label becomes A or B only when mode equals the
                            // looked-up rb_a or rb_b id; otherwise it stays "none".
                            int mode = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String modeLabel = "none";
                            if (mode == rbAId) {
                                modeLabel = "A";
                            } else if (mode == rbBId) {
                                modeLabel = "B";
                            }
                            // The checkbox chooses between the two helpers; an absent checkbox
                            // counts as unchecked, so initInfoCameraData runs.
                            if (enabled) {
                                bindGraphFileStatus();
                            } else {
                                initInfoCameraData();
                            }
                            if (tv != null) {
                                // For example, input "ok" with the box unchecked, alpha selected
                                // and rb_a checked shows "Action: ok enable=false type=alpha
                                // mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + modeLabel);
                            }
                            if (pb != null) {
                                // Stays visible until a worker's post hides it. With overlapping
                                // taps, the earliest worker to finish hides it.
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply saves asynchronously. The text and check state are not stored,
                            // only type, mode and the current time in milliseconds, which onResume
                            // uses as its non-zero marker.
                            SharedPreferences.Editor editor = sp2.edit();
                            editor.putString("last_type", type);
                            editor.putString("last_mode", modeLabel);
                            editor.putLong("last_action_ts", System.currentTimeMillis());
                            editor.apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: a random value in [0, 1)
                                        // times 400 is cut by the int cast to 0..399, then 200 is
                                        // added, so 0.25 gives 300 ms. If the thread is
                                        // interrupted, the wait ends early and the post still
                                        // happens.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // UI changes must happen on the main thread, so the reset goes
                                    // through the main-looper handler instead of running on the
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenModelTermsActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only main-thread failures, from reading the widgets through starting
                            // the worker, land here. Helper work done before the failure stays
                            // done, and the worker's code is outside this try.
                            Log.w("GenModelTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns initInfoCameraData and shows "Retry" without saving anything, so the next
        // onResume still shows the last action.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initInfoCameraData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenModelTermsActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first right after onCreate, which has already
            // called it once.
            bindGraphFileStatus();
            SharedPreferences sp3 = getSharedPreferences("GenModelTermsActivity", MODE_PRIVATE);
            // With no saved action the time defaults to 0, which selects the "idle" text.
            long ts = sp3.getLong("last_action_ts", 0);
            String lastType = sp3.getString("last_type", "");
            String lastMode = sp3.getString("last_mode", "");
            // The status view from onCreate was only a local there, so it is found again by name.
            int tv2Id = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = tv2Id != 0 ? (TextView) findViewById(tv2Id) : null;
            if (tv2 != null) {
                // After an action, the text reads "last=" with the raw millisecond count followed
                // by the saved type and mode; before any action it reads "idle".
                tv2.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Any failure in the helper or the lookups is logged as a warning, and the resume
            // still completes.
            Log.w("GenModelTermsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
