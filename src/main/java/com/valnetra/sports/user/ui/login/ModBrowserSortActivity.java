/*
 * Runs a sort screen that loads its layout by name, runs a fixed series of helper call chains, and
 * wires an action button, a retry button and a status line. Each private run method creates a new
 * helper and a new StreamCoordinator as locals and calls them in a fixed order, so no helper
 * object is kept between runs. onCreate runs eight chains at startup and then binds optional
 * widgets found by resource name. The action click reads the form, runs one of two chains, saves
 * the choices in a private preferences file and shows a loading view for a short random delay, and
 * onResume shows the saved values.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.StreamCoordinator;
import app.background.TaskQueue;
import app.background.WorkerPool;
import app.background.ChainBeta;
import app.background.ChainDelta;
import app.background.ChainTheta;
import app.background.ChainOne;
import app.background.TaskDispatcher;

public class ModBrowserSortActivity extends Activity {

    /**
     * Each run method calls its helper's first step, then t.purgeArchive(), then the remaining
     * steps in a fixed order.
     */
    private void runBrowserSortPrimary() {
        TaskQueue s = new TaskQueue();
        StreamCoordinator t = new StreamCoordinator();
        s.reset(); t.purgeArchive(); s.tickHeartbeat(); s.resolveConflicts(); s.sealBatch(); t.releaseSlots(); t.closeChannel();
    }

    /**
     * Called only from the startup sequence, like the primary, tertiary, quaternary, quinary and
     * senary chains.
     */
    private void runBrowserSortSecondary() {
        WorkerPool s = new WorkerPool();
        StreamCoordinator t = new StreamCoordinator();
        s.noopFlush(); t.purgeArchive(); s.refreshToken(); s.bindSocket(); s.stageRecords(); s.sampleLoad(); s.logSnapshot(); t.dispatchEvents(); t.resumeAll();
    }

    private void runBrowserSortTertiary() {
        ChainBeta s = new ChainBeta();
        StreamCoordinator t = new StreamCoordinator();
        s.growBuckets(); t.purgeArchive(); s.packFrames(); s.reindexKeys(); s.unpackFrames(); s.trimPool(); t.closeChannel(); t.pauseAll(); t.rebuildTree();
    }

    private void runBrowserSortQuaternary() {
        TaskDispatcher s = new TaskDispatcher();
        StreamCoordinator t = new StreamCoordinator();
        s.idleHook(); t.purgeArchive(); s.verifyChecksum(); s.forgetSession(); s.ackMessages(); t.sanitizeInput(); t.archiveFiles();
    }

    private void runBrowserSortQuinary() {
        ChainTheta s = new ChainTheta();
        StreamCoordinator t = new StreamCoordinator();
        s.mapCohorts(); t.purgeArchive(); s.scoreCohorts(); s.rebaseClock(); s.fanOutWork(); s.chooseReplica(); s.cacheResult(); t.pauseAll(); t.deriveKeys(); t.resumeAll();
    }

    private void runBrowserSortSenary() {
        ChainDelta s = new ChainDelta();
        StreamCoordinator t = new StreamCoordinator();
        s.aggregateKeys(); t.purgeArchive(); s.clampRates(); s.renderTable(); s.shuffleLanes(); s.scanBlocks(); s.pickLeader(); s.printSummary(); t.dispatchEvents(); t.migrateRows(); t.evictEntries(); t.validateSchema();
    }

    /**
     * Runs at startup, on an action click with the checkbox unchecked or missing, and on retry.
     */
    private void runBrowserSortReset() {
        ChainOne s = new ChainOne();
        StreamCoordinator t = new StreamCoordinator();
        s.tickLedger(); t.purgeArchive(); s.foldShards(); s.hashPayload(); s.seedRandom(); s.sweepCache(); s.drainStage(); s.emitMetrics(); t.resumeAll(); t.validateSchema();
    }

    /**
     * The chain for a checked action; it also runs first at startup and on every onResume.
     */
    private void runBrowserSortSeptenary() {
        ChainTheta s = new ChainTheta();
        StreamCoordinator t = new StreamCoordinator();
        s.mapCohorts(); t.purgeArchive(); s.sweepBuckets(); s.rotateSegments(); s.mixSeeds(); s.planRelays(); t.resumeAll(); t.snapshotState(); t.wakeWorkers(); t.prefetchPages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown layout name; then no content view is set and the
        // lookups below find nothing.
        int layoutId = getResources().getIdentifier("mod_activity_browser_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModBrowserSortActivity", "Layout not found: mod_activity_browser_sort");
        }

        // With no intent or no "scene" extra, the log and the status line show "default".
        final String sceneKey = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModBrowserSortActivity", "ModBrowserSortActivity created, scene=" + (sceneKey != null ? sceneKey : "default"));
        // These chains run synchronously on the main thread, outside any try block, so an
        // exception ends onCreate before the widgets are bound.
        runBrowserSortSeptenary();
        runBrowserSortReset();
        runBrowserSortSecondary();
        runBrowserSortQuinary();
        runBrowserSortQuaternary();
        runBrowserSortSenary();
        runBrowserSortPrimary();
        runBrowserSortTertiary();

        // Ids resolved by name give 0 for a missing name, and each use below checks for 0 or a
        // null view first.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view of the wrong type under one of these names throws ClassCastException here,
        // outside any try block.
        final TextView statusRef = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View loadingRef = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText etRef = (etId != 0) ? (EditText) findViewById(etId) : null;
        final android.widget.CheckBox cbRef = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
        final Spinner spinnerRef = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgRef = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;

        // Lets the delay thread hand its UI update back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Keys written here by the action handler must match the ones onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ModBrowserSortActivity", MODE_PRIVATE);

        if (statusRef != null) {
            statusRef.setText(sceneKey != null ? sceneKey : "default");
        }

        if (spinnerRef != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRef.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to empty text, false, or "none".
                            String inputText = etRef != null ? etRef.getText().toString() : "";
                            boolean flag = (cbRef != null) && cbRef.isChecked();
                            String typeSel = (spinnerRef != null && spinnerRef.getSelectedItem() != null)
                                    ? spinnerRef.getSelectedItem().toString()
                                    : "none";
                            String modeSel = "none";
                            // When rg_mode is missing, checked is 0, the same value getIdentifier
                            // gives for an unresolved name. So if rb_a did not resolve, mode
                            // becomes "A", and if only rb_b did not resolve, "B". With all ids
                            // resolved and nothing checked, the group returns -1 and mode stays
                            // "none".
                            int checked = rgRef != null ? rgRef.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) {
                                modeSel = "A";
                            } else if (checked == rbBId) {
                                modeSel = "B";
                            }
                            // An exception from either chain skips the later steps and is logged
                            // by the catch below.
                            if (flag) {
                                runBrowserSortSeptenary();
                            } else {
                                runBrowserSortReset();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + flag + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (loadingRef != null) {
                                loadingRef.setVisibility(View.VISIBLE);
                            }
                            // apply() updates memory at once and disk in the background, so the
                            // next onResume already sees these values.
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks post
                            // several ready updates.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a truncated 0 to 399, so 200 to
                                        // 599 ms; an interrupt only cuts it short.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must be changed on the main thread, so the ready text
                                    // and the hiding of the loading view are posted through the
                                    // handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("ModBrowserSortActivity ready");
                                            }
                                            if (loadingRef != null) {
                                                loadingRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ModBrowserSortActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the reset chain and leaves preferences and the
                            // loading view untouched.
                            runBrowserSortReset();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ModBrowserSortActivity", "Retry failed: " + ex.getMessage());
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
            // Because onResume follows onCreate, the septenary chain runs twice on launch.
            runBrowserSortSeptenary();
            SharedPreferences prefs = getSharedPreferences("ModBrowserSortActivity", MODE_PRIVATE);
            // A stored time of 0, meaning no action yet, shows "idle"; otherwise the saved values
            // replace the scene text.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusRef2 = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (statusRef2 != null) {
                statusRef2.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception ex) {
            // Any exception is logged and leaves the status text unchanged.
            Log.w("ModBrowserSortActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
