/*
 * Activity screen that finds its layout and widgets by resource name at runtime, so any missing
 * resource leaves that widget null and every use of it is guarded. During creation it runs eight
 * fixed call sequences on background helper objects, then wires an action button and a retry
 * button. The action button reads the input widgets, shows a summary, and saves the spinner type,
 * mode label and a timestamp in a private preferences file named after the class. A worker thread
 * then waits briefly and posts back to the main thread to reset the status. onResume reads the
 * same three keys back and shows them.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.background.ChainBeta;
import app.background.ChainFive;
import app.background.ChainFour;
import app.background.ChainThree;
import app.background.ChainTheta;
import app.background.EventDispatcher;
import app.background.JobRunner;
import app.background.NetworkProbe;
import app.background.StreamCoordinator;

public class VipTeamWidgetActivity extends Activity {
    
    /**
     * Each setup method builds fresh helper instances, keeps none of them in fields, and calls
     * their methods in a fixed order, usually start on the chain object and open on the
     * StreamCoordinator before the other steps.
     */
    private void runSetupOne() {
        ChainBeta instance1 = new ChainBeta();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.load();
        instance1.check();
        instance1.apply();
        instance1.collect();
        instance1.merge();
        instance1.finish();
        instance3.flush();
        instance3.close();
    }

    private void runSetupTwo() {
        ChainThree instance1 = new ChainThree();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.load();
        instance1.update();
        instance1.verify();
        instance1.finish();
        instance3.pause();
        instance3.resume();
        instance3.release();
    }

    /**
     * Unlike the other setups, there is no start call here: the coordinator is opened and the
     * dispatcher registered first, and the dispatcher's unregister is the last step.
     */
    private void runSetupThree() {
        StreamCoordinator instance1 = new StreamCoordinator();
        EventDispatcher instance2 = new EventDispatcher();
        instance1.open();
        instance2.register();
        instance1.prepare();
        instance1.sync();
        instance1.advance();
        instance1.commit();
        instance1.flush();
        instance2.dispatch();
        instance2.flushQueue();
        instance2.publish();
        instance2.unregister();
    }

    private void runSetupFour() {
        ChainTheta instance1 = new ChainTheta();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.load();
        instance1.transform();
        instance1.validate();
        instance1.finish();
        instance3.refresh();
        instance3.reset();
    }

    /**
     * The coordinator calls after the probe stops run in this exact order: reset, close, commit,
     * finish.
     */
    private void runSetupFive() {
        NetworkProbe instance1 = new NetworkProbe();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.probe();
        instance1.measure();
        instance1.record();
        instance1.stop();
        instance3.reset();
        instance3.close();
        instance3.commit();
        instance3.finish();
    }

    private void runSetupSix() {
        JobRunner instance1 = new JobRunner();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.schedule();
        instance1.execute();
        instance1.collect();
        instance1.report();
        instance1.finish();
        instance3.prepare();
        instance3.drain();
        instance3.settle();
    }

    private void runSetupSeven() {
        ChainFour instance1 = new ChainFour();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.load();
        instance1.process();
        instance1.finish();
        instance3.mark();
        instance3.poll();
        instance3.finish();
    }

    private void runSetupEight() {
        ChainFive instance1 = new ChainFive();
        StreamCoordinator instance3 = new StreamCoordinator();
        instance1.start();
        instance3.open();
        instance1.load();
        instance1.process();
        instance1.finish();
        instance3.rewind();
        instance3.seek();
        instance3.trim();
        instance3.sync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIdentifier returns 0 when no resource has that name, so the layout is only set when
        // it exists. Without it, later findViewById calls give null and every widget guard skips
        // its work.
        super.onCreate(savedInstanceState);
        
        int iAdaptLayoutId = getResources().getIdentifier("vip_activity_team_widget", "layout", getPackageName());
        if (iAdaptLayoutId != 0) {
            setContentView(iAdaptLayoutId);
        } else {
            android.util.Log.e("VipTeamWidgetActivity", "Layout not found: vip_activity_team_widget");
        }
        // The scene extra is optional, and a missing intent or extra falls back to the label
        // "default" in both the log and the status text.
        final String sAdaptScene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipTeamWidgetActivity", "VipTeamWidgetActivity created, scene=" + (sAdaptScene != null ? sAdaptScene : "default"));
        
        // The eight setups run in this order, not in declaration order, and each runs to
        // completion on the main thread before the widgets are looked up.
        runSetupOne();
        runSetupFour();
        runSetupSeven();
        runSetupThree();
        runSetupTwo();
        runSetupEight();
        runSetupFive();
        runSetupSix();
        
        int iAdaptActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int iAdaptStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int iAdaptProgressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int iAdaptInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int iAdaptCheckId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int iAdaptRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int iAdaptSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int iAdaptRadioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int iAdaptRadioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int iAdaptRadioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget is null when its id is missing or the view is absent. The casts assume the
        // layout declares these exact widget types.
        final TextView tv = iAdaptStatusId != 0 ? (TextView) findViewById(iAdaptStatusId) : null;
        final android.view.View vProg = iAdaptProgressId != 0 ? findViewById(iAdaptProgressId) : null;
        final android.widget.EditText et = iAdaptInputId != 0 ? (android.widget.EditText) findViewById(iAdaptInputId) : null;
        final android.widget.CheckBox cb = iAdaptCheckId != 0 ? (android.widget.CheckBox) findViewById(iAdaptCheckId) : null;
        final android.widget.Spinner sp = iAdaptSpinnerId != 0 ? (android.widget.Spinner) findViewById(iAdaptSpinnerId) : null;
        final android.widget.RadioGroup rg = iAdaptRadioGroupId != 0 ? (android.widget.RadioGroup) findViewById(iAdaptRadioGroupId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the main thread.
        final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same file name and keys as onResume reads. That shared file is the only state carried
        // between the two methods.
        final android.content.SharedPreferences prefs = getSharedPreferences("VipTeamWidgetActivity", MODE_PRIVATE);
        if (tv != null) { tv.setText(sAdaptScene != null ? sAdaptScene : "default"); }
        if (sp != null) {
            // Fixed three-entry list. The selected entry's text is what gets stored as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (iAdaptActionId != 0) {
            android.view.View btnAction = findViewById(iAdaptActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets give neutral values: empty input, unchecked, type
                            // "none". getCheckedRadioButtonId returns -1 when no button is
                            // checked, which matches neither radio id and yields mode "none".
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String spinnerType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int selId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String modeLabel = selId == iAdaptRadioAId ? "A" : (selId == iAdaptRadioBId ? "B" : "none");
                            // The checkbox chooses the sequence: checked runs setup one, unchecked
                            // runs setup four. It runs on the main thread before the status text
                            // changes.
                            if (checked) { runSetupOne(); } else { runSetupFour(); }
                            if (tv != null) { tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + spinnerType + " mode=" + modeLabel); }
                            
                            if (vProg != null) { vProg.setVisibility(View.VISIBLE); }
                            // apply() writes asynchronously. The timestamp is wall-clock
                            // milliseconds, so any saved action makes it greater than 0, which
                            // onResume uses to tell whether an action has happened.
                            prefs.edit().putString("last_type", spinnerType).putString("last_mode", modeLabel).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a truncated value in 0 to 399, so 200
                                    // to 599 ms. For example, a random value of 0.5 gives 200 +
                                    // 200 = 400 ms. An interrupt is swallowed and the reset is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Posted through the main-looper handler because views
                                            // may only be touched on the main thread. This
                                            // overwrites the action summary and hides the progress
                                            // view shown before the thread started.
                                            if (tv != null) { tv.setText("VipTeamWidgetActivity ready"); }
                                            if (vProg != null) { vProg.setVisibility(View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown inside the click handler itself are caught
                            // here. The worker thread and the posted runnable run later, outside
                            // this try.
                            Log.w("VipTeamWidgetActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (iAdaptRetryId != 0) {
            android.view.View btnRetry = findViewById(iAdaptRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs only setup four and sets a fixed label. It does not touch
                            // preferences or the progress view, so a pending reset from an earlier
                            // action can still overwrite this text.
                            runSetupFour();
                            if (tv != null) { tv.setText("Retry"); }

                        } catch (Exception ex) {
                            Log.w("VipTeamWidgetActivity", "Retry failed: " + ex.getMessage());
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
            // Setup one runs on every resume, including the first one right after onCreate, so at
            // startup it runs twice in a row.
            runSetupOne();
            android.content.SharedPreferences prefs = getSharedPreferences("VipTeamWidgetActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings apply when no action has been saved yet.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in local variables,
            // not in fields.
            int iAdaptStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = iAdaptStatusId != 0 ? (TextView) findViewById(iAdaptStatusId) : null;
            // Shows "idle" until an action has been saved. After that it shows, for example,
            // "last=<millis> type=beta mode=A", replacing the scene text set in onCreate.
            if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle"); }
        } catch (Exception ex2) {
            Log.w("VipTeamWidgetActivity", "onResume action failed: " + ex2.getMessage());
        }
    }
}
