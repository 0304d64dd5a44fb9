/*
 * Builds a screen with the same runtime, name-based view wiring as the other activity in this
 * package, but it drives eight media flow methods and keeps its own preferences file. onCreate
 * runs all eight flows in a fixed order, then attaches an action button that picks runMediaFlowG
 * or runMediaFlowA by the checkbox, and a retry button that runs runMediaFlowA. Each flow
 * constructs a fresh helper and a fresh StreamCoordinator, calls prepare then begin, then a fixed
 * call list, and discards both objects. onResume runs runMediaFlowG and shows the last saved type,
 * mode and timestamp, or "idle".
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
import app.background.ChainSix;
import app.background.ChainTwo;
import app.background.RetryHandler;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.TaskPlanner;
import app.background.TimerWheel;

public class AppMediaPluginActivity extends Activity {
      /**
       * Every flow here opens with helper prepare and then coordinator begin, and only after that
       * makes the helper's calls followed by the coordinator's. This one also runs from the action
       * button when the checkbox is checked and on every onResume.
       */
      private void runMediaFlowG() {
        ChainSix chain = new ChainSix();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.join();
        chain.expand();
        chain.prune();
        coordinator.seal();
        coordinator.buffer();
        coordinator.end();
        coordinator.close();
    }
  /**
   * runMediaFlowA is the action button's branch when the checkbox is unchecked or absent, and the
   * only flow the retry button runs. It uses new TaskPlanner and coordinator instances each time.
   */
  private void runMediaFlowA() {
        TaskPlanner planner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();
        planner.prepare();
        coordinator.begin();
        planner.prioritize();
        planner.rank();
        planner.complete();
        planner.inspect();
        planner.plan();
        coordinator.open();
        coordinator.queue();
        coordinator.detach();
    }
  private void runMediaFlowD() {
        RetryHandler handler = new RetryHandler();
        StreamCoordinator coordinator = new StreamCoordinator();
        handler.prepare();
        coordinator.begin();
        handler.limit();
        handler.fallback();
        handler.delay();
        coordinator.emit();
        coordinator.commit();
        coordinator.queue();
    }
  private void runMediaFlowB() {
        TimerWheel timer = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timer.prepare();
        coordinator.begin();
        timer.defer();
        timer.grow();
        timer.expire();
        timer.rotate();
        timer.jump();
        timer.tally();
        coordinator.buffer();
        coordinator.emit();
        coordinator.trim();
        coordinator.flush();
    }
  private void runMediaFlowF() {
        // runMediaFlowC also uses a TaskDispatcher, but builds its own instance with a different
        // call list, so the two dispatch flows share nothing.
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.prepare();
        coordinator.begin();
        dispatcher.cancel();
        dispatcher.claim();
        dispatcher.handOff();
        dispatcher.broadcast();
        dispatcher.route();
        coordinator.update();
        coordinator.notifyPeers();
    }
  private void runMediaFlowC() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.prepare();
        coordinator.begin();
        dispatcher.match();
        dispatcher.enqueue();
        dispatcher.grant();
        dispatcher.throttle();
        coordinator.notifyPeers();
        coordinator.open();
    }
  private void runMediaFlowE() {
        ChainEpsilon chain = new ChainEpsilon();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.order();
        chain.advance();
        chain.join();
        chain.link();
        chain.splice();
        chain.cut();
        coordinator.queue();
        coordinator.balance();
    }
  /**
   * Last in onCreate's order; besides that run, nothing else in this class calls it.
   */
  private void runMediaFlowH() {
        ChainTwo chain = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.begin();
        chain.push();
        chain.shift();
        chain.verify();
        chain.unwind();
        chain.detach();
        coordinator.drain();
        coordinator.trim();
        coordinator.notifyPeers();
        coordinator.balance();
    }
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 from getIdentifier means no such layout exists, so setContentView is skipped and
        // every later view lookup comes back null.
        int layoutId = getResources().getIdentifier("app_activity_media_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppMediaPluginActivity", "Layout not found: app_activity_media_plugin");
        }
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppMediaPluginActivity", "AppMediaPluginActivity created, scene=" + (scene != null ? scene : "default"));
        // All eight flows run back to back on the main thread before any view is looked up or any
        // listener is attached.
        runMediaFlowG();
        runMediaFlowA();
        runMediaFlowD();
        runMediaFlowB();
        runMediaFlowF();
        runMediaFlowC();
        runMediaFlowE();
        runMediaFlowH();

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
        // These ids are 0 when the resource is absent. Because an absent mode group also gives
        // checkedId 0, a missing rb_a then makes mode "A".
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved, and the cast to its widget type is
        // taken on trust.
        final TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputView = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Named after this class, so its last_type, last_mode and last_action_ts are kept apart
        // from the other activity's file.
        final SharedPreferences prefs = getSharedPreferences("AppMediaPluginActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        // Fixed entries alpha, beta and gamma. Without a spinner or a selection, the handler
        // records "none".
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
                            // Missing views fall back to empty text, false, "none" and checkedId 0
                            // respectively.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString()
                                : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            // A group with nothing checked returns -1, which equals neither radio
                            // id, so mode stays "none".
                            String mode = "none";
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // Checked box runs runMediaFlowG; unchecked or missing box runs
                            // runMediaFlowA.
                            if (enabled) {
                                runMediaFlowG();
                            } else {
                                runMediaFlowA();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled +
                                    " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // Saved without blocking the click; onResume reads back these three
                            // values.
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
                                        // 200 plus a truncated value in 0..399 gives a wait of 200
                                        // to 599 ms before the reset is posted; an interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The reset is posted to the main looper because the views
                                    // must be changed on the main thread. It sets
                                    // "AppMediaPluginActivity ready" and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppMediaPluginActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The exception is logged and dropped, so the UI keeps whatever state
                            // the handler reached before it failed.
                            Log.w("AppMediaPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the inputs and skips the preferences write, so the
                            // timestamp onResume shows still belongs to the last action click.
                            runMediaFlowA();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppMediaPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs runMediaFlowG first, then turns the saved preferences into status text; this also
        // happens right after onCreate.
        try {
            runMediaFlowG();
            SharedPreferences prefs = getSharedPreferences("AppMediaPluginActivity", MODE_PRIVATE);
            // The 0L default stands for "never clicked" and is shown as "idle"; any saved click
            // shows as "last=<millis> type=... mode=...".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Looked up afresh because the view found in onCreate lives only in locals captured by
            // the listeners.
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
            // Exceptions from the flow or the lookups are logged, not rethrown, after
            // super.onResume has already run.
            Log.w("AppMediaPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
