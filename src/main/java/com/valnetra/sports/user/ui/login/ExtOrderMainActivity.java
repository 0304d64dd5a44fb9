/*
 * Sets up an Android screen whose layout and widgets are all found by resource name at runtime, so
 * any missing resource or view only skips the part that needs it. onCreate runs all twelve
 * prepareStep routines once, in a fixed order unlike their numbering, before it binds the widgets.
 * Later only prepareStepSeven and prepareStepEight run again, from the action button, the retry
 * button and onResume. The action button reads the input widgets, writes a summary to the status
 * line, saves type, mode and time to private preferences, and shows a progress view that a worker
 * thread hides again through a main-looper Handler; onResume reads those saved values back.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.ChainEta;
import app.background.ChainBeta;
import app.background.ChainFour;
import app.background.ChainSix;
import app.background.EventDispatcher;
import app.background.EventQueue;
import app.background.JobRunner;
import app.background.ScheduleRunner;
import app.background.StreamCoordinator;
import app.background.WorkerPool;

/**
 * Holds no fields: the widgets, the handler and the preferences are locals captured by the
 * listeners, which is why onResume has to look tv_status up again.
 */
public class ExtOrderMainActivity extends Activity {
	
	/**
	 * Builds a new WorkerPool and StreamCoordinator on each call and keeps neither after it
	 * returns. It is called only from onCreate, so it runs once per instance of the screen, with
	 * the coordinator's purgeArchive as the second call.
	 */
	private void prepareStepOne() {
		WorkerPool workerPool = new WorkerPool();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		workerPool.noopFlush();
		streamCoordinator.purgeArchive();
		workerPool.lockShard();
		workerPool.drainQueue();
		workerPool.swapBuffers();
		workerPool.collectGarbage();
		workerPool.balanceRegions();
		workerPool.rollbackTxn();
		streamCoordinator.normalizeText();
		streamCoordinator.ensureCapacity();
		streamCoordinator.disarmTimer();
	}
	
	/**
	 * Uses its own EventQueue and coordinator and runs once, sixth in onCreate's sequence.
	 * purgeArchive follows initHook directly, and the queue's remaining calls come before the
	 * coordinator's last two.
	 */
	private void prepareStepTwo() {
		EventQueue eventQueue = new EventQueue();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		eventQueue.initHook();
		streamCoordinator.purgeArchive();
		eventQueue.purgeExpired();
		eventQueue.acquireLock();
		eventQueue.publishEvents();
		streamCoordinator.validateSchema();
		streamCoordinator.migrateRows();
	}
	
	/**
	 * The coordinator is created first here, so purgeArchive is the very first call, and the
	 * coordinator's block runs before the dispatcher's, the reverse of most routines in this
	 * class. Called only from onCreate.
	 */
	private void prepareStepThree() {
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		EventDispatcher eventDispatcher = new EventDispatcher();
		streamCoordinator.purgeArchive();
		eventDispatcher.noopReset();
		streamCoordinator.archiveFiles();
		streamCoordinator.warmPages();
		streamCoordinator.rebuildTree();
		eventDispatcher.planRoutes();
		eventDispatcher.measureDrift();
		eventDispatcher.loadPolicies();
	}
	
	/**
	 * Makes seven calls on a fresh ChainFour between purgeArchive and four coordinator calls. Runs
	 * once, tenth in onCreate.
	 */
	private void prepareStepFour() {
		ChainFour chainFour = new ChainFour();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainFour.primeChain();
		streamCoordinator.purgeArchive();
		chainFour.linkStages();
		chainFour.drainChain();
		chainFour.startChain();
		chainFour.rewindChain();
		chainFour.checkChain();
		chainFour.flushChain();
		streamCoordinator.armTimer();
		streamCoordinator.startWatchdog();
		streamCoordinator.computeDigest();
		streamCoordinator.openChannel();
	}
	
	/**
	 * Uses a ScheduleRunner that is separate from the one in prepareStepSix, so calls made here
	 * act on a different instance. Runs once, fifth in onCreate.
	 */
	private void prepareStepFive() {
		ScheduleRunner scheduleRunner = new ScheduleRunner();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		scheduleRunner.idleTick();
		streamCoordinator.purgeArchive();
		scheduleRunner.rebuildIndex();
		scheduleRunner.sortEntries();
		scheduleRunner.pruneCache();
		scheduleRunner.mergeRecords();
		scheduleRunner.clampRange();
		scheduleRunner.handleTimeout();
		streamCoordinator.releaseSlots();
		streamCoordinator.validateSchema();
	}
	
	/**
	 * Runs once, eleventh in onCreate. It shares pruneCache, handleTimeout and mergeRecords with
	 * prepareStepFive, but calls them in a different order on a new instance.
	 */
	private void prepareStepSix() {
		ScheduleRunner scheduleRunner = new ScheduleRunner();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		scheduleRunner.idleTick();
		streamCoordinator.purgeArchive();
		scheduleRunner.pruneCache();
		scheduleRunner.writeSnapshot();
		scheduleRunner.handleTimeout();
		scheduleRunner.lockResources();
		scheduleRunner.scheduleTask();
		scheduleRunner.mergeRecords();
		streamCoordinator.disarmTimer();
		streamCoordinator.openChannel();
		streamCoordinator.normalizeText();
		streamCoordinator.computeDigest();
	}
	
	/**
	 * The most reused routine: it runs first in onCreate, again in every onResume, and on the
	 * action button when the checkbox is ticked. On a first launch onResume follows onCreate, so
	 * it has already run twice before the user can act.
	 */
	private void prepareStepSeven() {
		ChainEta chainEta = new ChainEta();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainEta.boot();
		streamCoordinator.purgeArchive();
		chainEta.tuneRate();
		chainEta.scanTail();
		chainEta.sealSegments();
		chainEta.trimHistory();
		chainEta.reindexHeads();
		streamCoordinator.reserveSlots();
		streamCoordinator.evictEntries();
		streamCoordinator.armTimer();
		streamCoordinator.decodeFrame();
	}
	
	/**
	 * Runs second in onCreate, on the action button when the checkbox is unticked or absent, and
	 * on every retry click. Like the other routines it runs on the main thread, so anything slow
	 * inside it holds up the click.
	 */
	private void prepareStepEight() {
		JobRunner jobRunner = new JobRunner();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		jobRunner.markDirty();
		streamCoordinator.purgeArchive();
		jobRunner.mergeBuckets();
		jobRunner.expandPool();
		jobRunner.emitMetrics();
		jobRunner.scanForward();
		jobRunner.replicateRange();
		streamCoordinator.joinThreads();
		streamCoordinator.prefetchPages();
		streamCoordinator.archiveFiles();
	}
	
	/**
	 * Runs last in onCreate. It ends with pauseAll, stopWatchdog and closeChannel on its own
	 * coordinator instance, not on any coordinator used by the other routines.
	 */
	private void prepareStepNine() {
		ChainBeta chainBeta = new ChainBeta();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainBeta.hydrateCache();
		streamCoordinator.purgeArchive();
		chainBeta.resolveLinks();
		chainBeta.stampRevision();
		chainBeta.bindTargets();
		chainBeta.fanOutRoutes();
		streamCoordinator.pauseAll();
		streamCoordinator.stopWatchdog();
		streamCoordinator.closeChannel();
	}
	
	/**
	 * Runs once, seventh in onCreate. It calls closeChannel before startWatchdog on the same
	 * coordinator.
	 */
	private void prepareStepTen() {
		ChainSix chainSix = new ChainSix();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainSix.spoolFrames();
		streamCoordinator.purgeArchive();
		chainSix.pruneTail();
		chainSix.measureSpan();
		chainSix.foldSegments();
		chainSix.unwindStack();
		chainSix.mirrorState();
		streamCoordinator.disarmTimer();
		streamCoordinator.computeDigest();
		streamCoordinator.closeChannel();
		streamCoordinator.startWatchdog();
	}
	
	/**
	 * Runs once, ninth in onCreate. After purgeArchive it makes five dispatcher calls and then
	 * four coordinator calls.
	 */
	private void prepareStepEleven() {
		EventDispatcher eventDispatcher = new EventDispatcher();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		eventDispatcher.noopReset();
		streamCoordinator.purgeArchive();
		eventDispatcher.placeOrders();
		eventDispatcher.readHeaders();
		eventDispatcher.trimBuffers();
		eventDispatcher.sweepStale();
		eventDispatcher.reserveBlocks();
		streamCoordinator.wakeWorkers();
		streamCoordinator.sanitizeInput();
		streamCoordinator.pauseAll();
		streamCoordinator.mergeSegments();
	}
	
	/**
	 * Runs once, eighth in onCreate, and creates the coordinator before the dispatcher, like
	 * prepareStepThree.
	 */
	private void prepareStepTwelve() {
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		EventDispatcher eventDispatcher = new EventDispatcher();
		streamCoordinator.purgeArchive();
		eventDispatcher.noopReset();
		streamCoordinator.startWatchdog();
		streamCoordinator.decodeFrame();
		streamCoordinator.warmPages();
		eventDispatcher.pollSockets();
		eventDispatcher.sortRuns();
		eventDispatcher.foldCounts();
		eventDispatcher.tallyVotes();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then logs an error and
        // carries on without a content view, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("ext_activity_order_main", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtOrderMainActivity", "Layout not found: ext_activity_order_main");
        }

        // getStringExtra gives null when the extra is absent, and null is shown as "default" both
        // in this log line and in the status line.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtOrderMainActivity", "ExtOrderMainActivity created, scene=" + (scene != null ? scene : "default"));

		// Every routine runs here, synchronously, before any listener is attached, and nothing
		// around these calls catches an exception, so one failure ends onCreate before the buttons
		// are wired.
		prepareStepSeven();
		prepareStepEight();
		prepareStepOne();
		prepareStepThree();
		prepareStepFive();
		prepareStepTwo();
		prepareStepTen();
		prepareStepTwelve();
		prepareStepEleven();
		prepareStepFour();
		prepareStepSix();
		prepareStepNine();

        // A value of 0 means no id by that name exists. rbAId and rbBId are not turned into views;
        // they are only compared against the checked id in the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts expect each id to belong to a widget of that type. findViewById can still
        // return null when the layout lacks the id, so every later use checks for null.
        final TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so that the background thread below can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written here must match what onResume reads, or it will keep
        // showing "idle".
        final SharedPreferences prefs = getSharedPreferences("ExtOrderMainActivity", MODE_PRIVATE);

        // This scene text lasts only until onResume, which Android calls after onCreate and which
        // overwrites the line with the saved values or "idle".
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Three fixed entries. A spinner with a non-empty adapter starts at position 0, so
        // typeText is "alpha" unless the user picks another entry.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String typeText = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String modeText = "none";
                            // A missing group yields 0, and a group with nothing checked returns
                            // -1, which matches neither radio id, so modeText stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                modeText = "A";
                            } else if (checkedId == rbBId) {
                                modeText = "B";
                            }
							// A ticked box runs prepareStepSeven and anything else runs
							// prepareStepEight. This comes before the status update and the save,
							// so an exception here skips both and goes to the catch below.
							if (enabled) {
								prepareStepSeven();
							} else {
								prepareStepEight();
							}
                            // For example, input "abc", box ticked, "beta" selected and rb_a
                            // checked give "Action: abc enable=true type=beta mode=A".
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume already sees these values.
                            prefs.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep lasts 200 to 599 ms: Math.random() is in [0,1), so the
                            // cast part is 0 to 399. Every click starts its own thread, so rapid
                            // clicks queue several resets.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the wait short; the reset below is
                                    // still posted.
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through mainHandler and does not run on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtOrderMainActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the main-thread part of the click; anything
                            // thrown inside the worker thread is outside this try.
                            Log.w("ExtOrderMainActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
							// The routine runs first, so if it throws, the status line does not
							// change to "Retry".
							prepareStepEight();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtOrderMainActivity", "Retry failed: " + ex.getMessage());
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
			// Runs before the preferences are read, so an exception from it skips the status
			// update and is logged by the catch at the end.
			prepareStepSeven();
            SharedPreferences sp = getSharedPreferences("ExtOrderMainActivity", MODE_PRIVATE);
            // The default of 0 marks "no action saved yet" and leads to "idle". The timestamp is
            // shown as raw epoch milliseconds, not as a formatted date.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvId != 0) {
                TextView tvStatus = findViewById(tvId);
                if (tvStatus != null) {
                    if (lastTs > 0) {
                        tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                    } else {
                        tvStatus.setText("idle");
                    }
                }
            }
        } catch (Exception ex) {
            Log.w("ExtOrderMainActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
