/*
 * Builds a screen whose layout and widgets are all found by resource name at runtime, so a missing
 * layout or view leaves that part inert instead of throwing. onCreate runs fifteen private flow
 * methods in a fixed order, then wires an action button and a retry button; onResume runs one flow
 * again and shows what the last action click saved. Each flow method constructs its own helper
 * object and its own StreamCoordinator, calls prepare on the helper and begin on the coordinator,
 * then a fixed list of calls, and keeps neither object afterwards. Across clicks and resumes, the
 * only state shared is the private SharedPreferences file named after the class, holding
 * last_type, last_mode and last_action_ts.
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

import app.background.ChainEpsilon;
import app.background.ChainEta;
import app.background.ChainFive;
import app.background.ChainFour;
import app.background.ChainGamma;
import app.background.ChainSeven;
import app.background.ChainTheta;
import app.background.NetworkProbe;
import app.background.RetryHandler;
import app.background.StreamCoordinator;
import app.background.SyncWorker;
import app.background.TaskQueue;
import app.background.TimerWheel;

public class AppGraphDetailActivity extends Activity {
      /**
       * Like every flow below, this one keeps the same order: helper prepare, then coordinator
       * begin, then the helper's own calls, then the coordinator's. onCreate, the action button
       * when the checkbox is checked, and every onResume all call it, so it runs each time the
       * screen returns to the foreground.
       */
      private void runPrimaryFlowJ() {
        RetryHandler handler = new RetryHandler();
        StreamCoordinator coordinator = new StreamCoordinator();
        handler.prepare();
        coordinator.begin();
        handler.observe();
        handler.hold();
        handler.backoff();
        coordinator.verify();
        coordinator.hold();
        coordinator.resume();
        coordinator.keep();
    }
  /**
   * Besides its run in onCreate, this flow is the action button's branch when the checkbox is
   * unchecked or missing, and the only flow the retry button runs. Each call builds new SyncWorker
   * and StreamCoordinator instances.
   */
  private void runPrimaryFlowE() {
        SyncWorker worker = new SyncWorker();
        StreamCoordinator coordinator = new StreamCoordinator();
        worker.prepare();
        coordinator.begin();
        worker.enqueue();
        worker.kick();
        worker.acquire();
        worker.batch();
        worker.collect();
        worker.join();
        coordinator.drain();
        coordinator.align();
        coordinator.queue();
        coordinator.flush();
    }
  private void runPrimaryFlowG() {
        ChainEpsilon chain = new ChainEpsilon();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.insert();
        chain.move();
        chain.fold();
        chain.link();
        chain.branch();
        chain.advance();
        coordinator.queue();
        coordinator.join();
    }
  private void runPrimaryFlowB() {
        ChainFour chain = new ChainFour();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.link();
        chain.mark();
        chain.split();
        chain.query();
        chain.finish();
        coordinator.update();
        coordinator.gather();
        coordinator.keep();
    }
  private void runPrimaryFlowO() {
        ChainEta chain = new ChainEta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.hop();
        chain.grow();
        chain.mark();
        coordinator.drain();
        coordinator.resume();
    }
  /**
   * runPrimaryFlowA also builds a NetworkProbe, but a separate instance with a different call
   * list; the two flows share no object.
   */
  private void runPrimaryFlowC() {
        NetworkProbe probe = new NetworkProbe();
        StreamCoordinator coordinator = new StreamCoordinator();
        probe.prepare();
        coordinator.begin();
        probe.connect();
        probe.handshake();
        probe.check();
        probe.estimate();
        probe.record();
        probe.inspect();
        coordinator.keep();
        coordinator.emit();
        coordinator.notifyPeers();
        coordinator.expand();
    }
  private void runPrimaryFlowN() {
        ChainFive chain = new ChainFive();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.fill();
        chain.index();
        chain.nest();
        chain.extend();
        chain.pack();
        coordinator.merge();
        coordinator.hold();
        coordinator.queue();
    }
  /**
   * TimerWheel appears again in runPrimaryFlowK with its own instance and calls; nothing links the
   * two runs except that onCreate calls this one first.
   */
  private void runPrimaryFlowD() {
        TimerWheel timer = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timer.prepare();
        coordinator.begin();
        timer.tick();
        timer.fire();
        timer.lap();
        coordinator.emit();
        coordinator.keep();
        coordinator.watch();
    }
  private void runPrimaryFlowA() {
        NetworkProbe probe = new NetworkProbe();
        StreamCoordinator coordinator = new StreamCoordinator();
        probe.prepare();
        coordinator.begin();
        probe.ping();
        probe.measure();
        probe.report();
        coordinator.balance();
        coordinator.seal();
        coordinator.gather();
        coordinator.pause();
    }
  private void runPrimaryFlowI() {
        ChainGamma chain = new ChainGamma();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.compose();
        chain.normalize();
        chain.hash();
        chain.link();
        coordinator.buffer();
        coordinator.seal();
        coordinator.emit();
    }
  private void runPrimaryFlowK() {
        TimerWheel timer = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timer.prepare();
        coordinator.begin();
        timer.schedule();
        timer.advance();
        timer.cancel();
        timer.lock();
        coordinator.gather();
        coordinator.drain();
        coordinator.merge();
    }
  private void runPrimaryFlowH() {
        ChainSeven chain = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.append();
        chain.query();
        chain.bind();
        chain.connect();
        chain.fork();
        chain.settle();
        coordinator.gather();
        coordinator.open();
    }
  private void runPrimaryFlowL() {
        ChainTheta chain = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.join();
        chain.narrow();
        chain.validate();
        coordinator.end();
        coordinator.drain();
        coordinator.queue();
    }
  /**
   * Uses ChainGamma like runPrimaryFlowI, but with its own instance and a different call sequence,
   * so the two flows never touch each other's chain.
   */
  private void runPrimaryFlowM() {
        ChainGamma chain = new ChainGamma();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.attach();
        chain.optimize();
        chain.merge();
        coordinator.settle();
        coordinator.notifyPeers();
    }
  private void runPrimaryFlowF() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        taskQueue.prepare();
        coordinator.begin();
        taskQueue.reorder();
        taskQueue.push();
        taskQueue.clear();
        coordinator.watch();
        coordinator.pause();
        coordinator.settle();
        coordinator.update();
    }
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of this name exists; then no content view is set,
        // and the view lookups below find nothing, leaving each reference null.
        int layoutId = getResources().getIdentifier("app_activity_graph_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppGraphDetailActivity", "Layout not found: app_activity_graph_detail");
        }
        // scene comes from the launching intent's extras; when it is absent it stays null, and
        // both the log line and the status view show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppGraphDetailActivity", "AppGraphDetailActivity created, scene=" + (scene != null ? scene : "default"));
        // The fifteen flows run synchronously on the main thread in this fixed order, and only
        // after all of them return are the views looked up and the listeners attached.
        runPrimaryFlowJ();
        runPrimaryFlowE();
        runPrimaryFlowG();
        runPrimaryFlowB();
        runPrimaryFlowO();
        runPrimaryFlowC();
        runPrimaryFlowN();
        runPrimaryFlowD();
        runPrimaryFlowA();
        runPrimaryFlowI();
        runPrimaryFlowK();
        runPrimaryFlowH();
        runPrimaryFlowL();
        runPrimaryFlowM();
        runPrimaryFlowF();

        // Views are looked up by resource name; any that are missing stay null.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        // Both ids are 0 when the resource does not exist. The click handler compares the checked
        // id against them, so their values decide which mode string is saved.
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id resolved. The casts rely on the named resources
        // being these widget types.
        final TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputView = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper so that the background thread started by the action button can
        // post its view updates back onto the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The action button writes the three keys into this file, and onResume reads the same file
        // by the same name.
        final SharedPreferences prefs = getSharedPreferences("AppGraphDetailActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        // The spinner is filled with a fixed three-item list, so the saved type is alpha, beta or
        // gamma, or "none" when the spinner is missing or has no selection.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionButton = findViewById(actionBtnId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, enabled
                            // false, type "none", and checkedId 0.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString()
                                : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            // With a group present and nothing checked, getCheckedRadioButtonId
                            // returns -1, which matches neither id, so mode stays "none". If rb_a
                            // is not a resource, radioAId is 0, so a missing group (checkedId 0)
                            // matches it and gives "A".
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox chooses the flow: checked runs runPrimaryFlowJ, and
                            // unchecked or absent runs runPrimaryFlowE.
                            if (enabled) {
                                runPrimaryFlowJ();
                            } else {
                                runPrimaryFlowE();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled +
                                    " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply commits in the background. last_action_ts is wall-clock
                            // milliseconds, and onResume compares it with 0 to choose between the
                            // saved summary and "idle".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Waits a short random time off the main thread, then resets the status view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product is below 400
                                        // and the cast truncates it to 0..399, giving a sleep of
                                        // 200 to 599 ms. An interrupt only shortens the wait; the
                                        // post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler. It replaces the action
                                    // summary and hides the progress view made visible before the
                                    // thread started.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppGraphDetailActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is logged by message only and swallowed, so the status
                            // and progress stay at whatever the handler last set before the
                            // failure.
                            Log.w("AppGraphDetailActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs runPrimaryFlowE whatever the checkbox says, and it writes nothing to
        // preferences, so onResume keeps showing the last action click.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runPrimaryFlowE();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppGraphDetailActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs runPrimaryFlowJ on every resume, including the first one right after onCreate, then
        // reads back what the last action click saved.
        try {
            runPrimaryFlowJ();
            SharedPreferences prefs = getSharedPreferences("AppGraphDetailActivity", MODE_PRIVATE);
            // 0 is the default when no click has ever been saved. The ts > 0 test turns that into
            // "idle"; otherwise the text reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is resolved again here because onCreate holds it only in a local
            // that its listeners capture.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                if (ts > 0L) {
                    statusView.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures in the flow or the lookups are logged and swallowed; super.onResume has
            // already run by this point.
            Log.w("AppGraphDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
