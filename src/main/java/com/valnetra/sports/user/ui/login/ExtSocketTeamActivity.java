/*
 * Builds an Android screen that resolves its layout and every widget by name at runtime and skips
 * each feature whose resource or view is missing. During onCreate it calls all thirteen
 * prepareStep routines once, in a set order that differs from their numbering, and only then
 * attaches listeners. After that, only prepareStepOne and prepareStepSix run again, on clicks and
 * in onResume. The action button turns the current widget values into a status message, stores
 * type, mode and click time in private preferences, and shows a progress view until a short-lived
 * thread posts its hiding back to the main looper; onResume later shows the stored values.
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

import app.background.ChainAlpha;
import app.background.ChainEpsilon;
import app.background.ChainOne;
import app.background.ChainSeven;
import app.background.ChainSix;
import app.background.EventDispatcher;
import app.background.StateMachine;
import app.background.StreamCoordinator;
import app.background.SyncWorker;

/**
 * Has no fields; the views and helpers set up in onCreate survive only as captured locals inside
 * the listeners, so onResume looks up the status view afresh.
 */
public class ExtSocketTeamActivity extends Activity {
	
	/**
	 * Each call creates a new ChainAlpha and StreamCoordinator and releases them on return. It
	 * runs first in onCreate, on every onResume, and on the action button when the checkbox is
	 * ticked, so a first launch runs it at least twice before any click.
	 */
	private void prepareStepOne() {
		ChainAlpha chainAlpha = new ChainAlpha();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainAlpha.scanBuckets();
		streamCoordinator.purgeArchive();
		chainAlpha.rehashIndex();
		chainAlpha.compactCache();
		chainAlpha.readCursor();
		chainAlpha.writeBarrier();
		chainAlpha.foldEntries();
		streamCoordinator.joinThreads();
		streamCoordinator.startWatchdog();
	}
	
	/**
	 * Uses its own SyncWorker; six worker calls follow purgeArchive, then four coordinator calls.
	 * Called only once, tenth in onCreate.
	 */
	private void prepareStepTwo() {
		SyncWorker syncWorker = new SyncWorker();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		syncWorker.idleWait();
		streamCoordinator.purgeArchive();
		syncWorker.drainQueue();
		syncWorker.mapSegments();
		syncWorker.rotateLogs();
		syncWorker.measureLatency();
		syncWorker.resolveHosts();
		syncWorker.reindexTable();
		streamCoordinator.snapshotState();
		streamCoordinator.wakeWorkers();
		streamCoordinator.decodeFrame();
		streamCoordinator.reserveSlots();
	}
	
	/**
	 * Makes several of prepareStepOne's ChainAlpha calls, but on a new instance and with
	 * compactCache before rehashIndex instead of after it. Called only from onCreate, eighth.
	 */
	private void prepareStepThree() {
		ChainAlpha chainAlpha = new ChainAlpha();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainAlpha.scanBuckets();
		streamCoordinator.purgeArchive();
		chainAlpha.trimWindow();
		chainAlpha.compactCache();
		chainAlpha.stageBlocks();
		chainAlpha.sealBlocks();
		chainAlpha.rehashIndex();
		streamCoordinator.wakeWorkers();
		streamCoordinator.decodeFrame();
	}
	
	/**
	 * Runs last in onCreate. Its ChainEpsilon is separate from the one in prepareStepEight.
	 */
	private void prepareStepFour() {
		ChainEpsilon chainEpsilon = new ChainEpsilon();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainEpsilon.warmRoutes();
		streamCoordinator.purgeArchive();
		chainEpsilon.pinFrames();
		chainEpsilon.spillRanges();
		chainEpsilon.pruneRoutes();
		chainEpsilon.tallyFrames();
		chainEpsilon.rebaseIndex();
		streamCoordinator.reserveSlots();
		streamCoordinator.pauseAll();
	}
	
	/**
	 * The coordinator is created first, so purgeArchive opens the routine, and six coordinator
	 * calls run before the three dispatcher calls. Called once, eleventh in onCreate.
	 */
	private void prepareStepFive() {
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		EventDispatcher eventDispatcher = new EventDispatcher();
		streamCoordinator.purgeArchive();
		eventDispatcher.noopReset();
		streamCoordinator.ensureCapacity();
		streamCoordinator.encodeFrame();
		streamCoordinator.prefetchPages();
		streamCoordinator.archiveFiles();
		streamCoordinator.startWatchdog();
		streamCoordinator.armTimer();
		eventDispatcher.encodeFrames();
		eventDispatcher.pruneCache();
		eventDispatcher.sweepStale();
	}
	
	/**
	 * Runs second in onCreate, on the action button when the box is unticked or absent, and on
	 * every retry. On its coordinator, resumeAll is followed directly by pauseAll and then
	 * ensureCapacity.
	 */
	private void prepareStepSix() {
		ChainSix chainSix = new ChainSix();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainSix.spoolFrames();
		streamCoordinator.purgeArchive();
		chainSix.boundRanges();
		chainSix.cacheProbe();
		chainSix.settleBatch();
		streamCoordinator.resumeAll();
		streamCoordinator.pauseAll();
		streamCoordinator.ensureCapacity();
	}
	
	/**
	 * Drives a fresh StateMachine through six calls after purgeArchive, then makes two coordinator
	 * calls. Runs once, seventh in onCreate.
	 */
	private void prepareStepSeven() {
		StateMachine stateMachine = new StateMachine();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		stateMachine.noOpState();
		streamCoordinator.purgeArchive();
		stateMachine.settleState();
		stateMachine.finalizeState();
		stateMachine.pauseState();
		stateMachine.logTransition();
		stateMachine.queueEvent();
		stateMachine.gateTransition();
		streamCoordinator.rebuildTree();
		streamCoordinator.dispatchEvents();
	}
	
	/**
	 * Runs once, ninth in onCreate, and calls tallyFrames before pruneRoutes, the reverse of
	 * prepareStepFour's order.
	 */
	private void prepareStepEight() {
		ChainEpsilon chainEpsilon = new ChainEpsilon();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainEpsilon.warmRoutes();
		streamCoordinator.purgeArchive();
		chainEpsilon.rewindRoutes();
		chainEpsilon.tallyFrames();
		chainEpsilon.pruneRoutes();
		streamCoordinator.snapshotState();
		streamCoordinator.joinThreads();
		streamCoordinator.startWatchdog();
	}
	
	/**
	 * This routine and the next two each build their own ChainSeven and start with beginSpan
	 * followed by purgeArchive, so span calls in one do not act on another's instance. This one
	 * runs fourth in onCreate.
	 */
	private void prepareStepNine() {
		ChainSeven chainSeven = new ChainSeven();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainSeven.beginSpan();
		streamCoordinator.purgeArchive();
		chainSeven.sortBlocks();
		chainSeven.openSpans();
		chainSeven.mergeSpans();
		chainSeven.sealSpans();
		chainSeven.flushSpans();
		streamCoordinator.dispatchEvents();
		streamCoordinator.ensureCapacity();
		streamCoordinator.normalizeText();
		streamCoordinator.startWatchdog();
	}
	
	/**
	 * Runs twelfth in onCreate and ends with startWatchdog followed by resumeAll on its own
	 * coordinator.
	 */
	private void prepareStepTen() {
		ChainSeven chainSeven = new ChainSeven();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainSeven.beginSpan();
		streamCoordinator.purgeArchive();
		chainSeven.closeSpans();
		chainSeven.flushSpans();
		chainSeven.sealSpans();
		chainSeven.lockSpans();
		chainSeven.mergeSpans();
		chainSeven.idleSpans();
		streamCoordinator.flushSession();
		streamCoordinator.reserveSlots();
		streamCoordinator.startWatchdog();
		streamCoordinator.resumeAll();
	}
	
	/**
	 * Runs sixth in onCreate and makes six span calls before four coordinator calls.
	 */
	private void prepareStepEleven() {
		ChainSeven chainSeven = new ChainSeven();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainSeven.beginSpan();
		streamCoordinator.purgeArchive();
		chainSeven.rollSpans();
		chainSeven.closeSpans();
		chainSeven.pinSpans();
		chainSeven.hashSpans();
		chainSeven.evictSpans();
		chainSeven.finishSpans();
		streamCoordinator.validateSchema();
		streamCoordinator.evictEntries();
		streamCoordinator.migrateRows();
		streamCoordinator.prefetchPages();
	}
	
	/**
	 * Runs fifth in onCreate, with five ChainOne calls after purgeArchive and four coordinator
	 * calls at the end.
	 */
	private void prepareStepTwelve() {
		ChainOne chainOne = new ChainOne();
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		chainOne.startOne();
		streamCoordinator.purgeArchive();
		chainOne.armOne();
		chainOne.gateOne();
		chainOne.cycleOne();
		chainOne.queueOne();
		chainOne.haltOne();
		streamCoordinator.ensureCapacity();
		streamCoordinator.openChannel();
		streamCoordinator.flushSockets();
		streamCoordinator.sanitizeInput();
	}
	
	/**
	 * Creates the coordinator before the dispatcher, so purgeArchive comes first, and closes with
	 * three dispatcher calls. Called once, third in onCreate.
	 */
	private void prepareStepThirteen() {
		StreamCoordinator streamCoordinator = new StreamCoordinator();
		EventDispatcher eventDispatcher = new EventDispatcher();
		streamCoordinator.purgeArchive();
		eventDispatcher.noopReset();
		streamCoordinator.ensureCapacity();
		streamCoordinator.snapshotState();
		streamCoordinator.archiveFiles();
		streamCoordinator.decodeFrame();
		streamCoordinator.closeChannel();
		streamCoordinator.joinThreads();
		eventDispatcher.fetchBatch();
		eventDispatcher.measureDrift();
		eventDispatcher.normalizeRoutes();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no layout of this name exists, getIdentifier returns 0; the screen logs the error
        // and goes on with no content view.
        int layoutId = getResources().getIdentifier("ext_activity_socket_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtSocketTeamActivity", "Layout not found: ext_activity_socket_team");
        }

        // The optional "scene" extra is null when not supplied and is then shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtSocketTeamActivity", "ExtSocketTeamActivity created, scene=" + (scene != null ? scene : "default"));

		// All thirteen routines run synchronously on the main thread before any listener is set,
		// and none of these calls is guarded, so a throw here aborts onCreate with no buttons
		// wired.
		prepareStepOne();
		prepareStepSix();
		prepareStepThirteen();
		prepareStepNine();
		prepareStepTwelve();
		prepareStepEleven();
		prepareStepSeven();
		prepareStepThree();
		prepareStepEight();
		prepareStepTwo();
		prepareStepFive();
		prepareStepTen();
		prepareStepFour();

        // Each id is 0 if the name does not resolve. The two radio-button ids serve only as
        // comparison values in the click handler.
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
        // Each cast assumes the id names a widget of that type; a null from findViewById is kept
        // and checked at every use.
        final TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Lets the sleeping worker thread deliver its view changes to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Shares its file name and keys with onResume, which reads the last click back from here.
        final SharedPreferences prefs = getSharedPreferences("ExtSocketTeamActivity", MODE_PRIVATE);

        // onResume runs after onCreate and replaces this text straight away when tv_status exists.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Fills the spinner with three fixed labels; its initial selection is the first one,
        // "alpha".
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
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String typeText = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String modeText = "none";
                            // With nothing checked the group reports -1, and with no group the
                            // value is 0; in the usual case either leaves "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                modeText = "A";
                            } else if (checkedId == rbBId) {
                                modeText = "B";
                            }
							// The checkbox picks prepareStepOne when ticked and prepareStepSix
							// otherwise. A throw here stops the click before the status line,
							// progress view and preferences change.
							if (enabled) {
								prepareStepOne();
							} else {
								prepareStepSix();
							}
                            if (tvStatus != null) {
                                // Input "" with the box unticked, "gamma" and rb_b checked gives
                                // "Action:  enable=false type=gamma mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply makes the values visible in memory at once and saves them to
                            // disk asynchronously.
                            prefs.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Waits 200 + 0..399 ms, so 200 to 599 ms, before the reset. A new
                            // thread is started for every click.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the thread is interrupted, the sleep ends early and the
                                    // reset is posted anyway.
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posting keeps the view changes on the UI thread, since this
                                    // Runnable runs on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtSocketTeamActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only failures on the main thread reach this log; the worker thread's
                            // body is not inside this try.
                            Log.w("ExtSocketTeamActivity", "Action failed: " + ex.getMessage());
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
							// If prepareStepSix throws, the status line does not change and the
							// failure is logged.
							prepareStepSix();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtSocketTeamActivity", "Retry failed: " + ex.getMessage());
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
			// The routine runs before the preferences are read, and any exception it throws skips
			// the status update.
			prepareStepOne();
            SharedPreferences sp = getSharedPreferences("ExtSocketTeamActivity", MODE_PRIVATE);
            // 0 is the "never clicked" default, so a screen that has had no action click shows
            // "idle". A stored time shows as plain epoch milliseconds.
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
            Log.w("ExtSocketTeamActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
