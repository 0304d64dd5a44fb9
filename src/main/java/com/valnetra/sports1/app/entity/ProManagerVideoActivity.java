/*
 * Builds a screen from a layout and views looked up by resource name, then logs the optional
 * "scene" extra and runs eight helper routines in a fixed order. It then wires an action button
 * and a retry button. The action button reads the input, checkbox, spinner and radio group, calls
 * one of two helper routines depending on the checkbox, and writes the result into a
 * SharedPreferences file. It then starts a short worker thread that posts back to the main thread
 * to reset the status text. onResume shares that preferences file and its keys, reruns one helper
 * routine and shows the last stored action.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class ProManagerVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no such layout exists; the screen then has no content view,
        // so every later view lookup is guarded by a nonzero id and a null check, and missing
        // widgets are skipped.
        int layoutId = getResources().getIdentifier("pro_activity_manager_video", "layout", this.getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProManagerVideoActivity", "Layout not found: pro_activity_manager_video");
        }

        // extra stays null when there is no intent or it lacks "scene"; both the log and the
        // status text then show "default".
        String extra = null;
        if (getIntent() != null) {
            extra = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ProManagerVideoActivity", "ProManagerVideoActivity created, scene=" + (extra != null ? extra : "default"));

        // These eight routines run on every create, in this order, before any listener exists;
        // each builds its own fresh objects, so no state passes between them here.
        refreshMainSearchStatus();
        attachCacheInfoInfo();
        initConfigSearchCache();
        attachMessageBrowserList();
        processCommonEditEntity();
        refreshCameraConfigEntity();
        loadSensorTokenEntity();
        processModuleAppCache();
        
        // look up views by resource name
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the view under that id has the named widget type; a mismatch throws
        // here, outside any try block.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume reads the same file name and keys, so renaming one
        // means changing both places.
        final android.content.SharedPreferences sp = this.getSharedPreferences("ProManagerVideoActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after this and overwrites the text with "idle" or the last stored
            // action, so the scene text is replaced as soon as the screen resumes.
            tvStatus.setText(extra == null ? "default" : extra);
        }

        if (spType != null) {
            // The spinner choices are fixed; the selected string becomes "type" in the status text
            // and is stored as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            android.view.View button = findViewById(btnId);
            if (button != null) {
                // Copied into finals so the anonymous listener below can compare against them.
                final int rbAIdFinal = rbAId;
                final int rbBIdFinal = rbBId;
                button.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String val = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so selMode
                            // stays "none" unless the id matches rb_a or rb_b.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAIdFinal) selMode = "A"; else if (checked == rbBIdFinal) selMode = "B";

                            // Checkbox on runs the same routine as onResume; off runs the same
                            // routine as the retry button.
                            if (enabled) {
                                refreshMainSearchStatus();
                            } else {
                                attachCacheInfoInfo();
                            }

                            if (tvStatus != null) {
                                // For example, input "hi", checkbox on, "beta" and rb_b give
                                // "Action: hi enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + val + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            }
                            if (progress != null) { progress.setVisibility(android.view.View.VISIBLE); }

                            // persist last action
                            sp.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate background work then update UI on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 + [0, 400) ms, so 200 to 599 ms; an interrupt only
                                    // cuts the wait short, and the post below still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views are touched only inside this posted runnable, never on
                                    // the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, so after several
                                            // quick clicks the first post to run already hides the
                                            // progress view.
                                            if (tvStatus != null) { tvStatus.setText("ProManagerVideoActivity ready"); }
                                            if (progress != null) { progress.setVisibility(android.view.View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures on the click thread land here; an exception in the
                            // worker thread is not caught by this block.
                            android.util.Log.w("ProManagerVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Runs the same routine as the action button with the checkbox off,
                            // then overwrites the status text.
                            attachCacheInfoInfo();
                            if (tvStatus != null) { tvStatus.setText("Retry"); }
                        } catch (Exception e) {
                            android.util.Log.w("ProManagerVideoActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume follows onCreate, this routine runs twice when the screen first
            // opens.
            refreshMainSearchStatus();
            // update UI status with last action
            android.content.SharedPreferences sp = this.getSharedPreferences("ProManagerVideoActivity", MODE_PRIVATE);
            // 0 is the default when no action has been stored, which selects "idle"; after a click
            // the text reads, for example, "last=<millis> type=alpha mode=A".
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again here because onCreate keeps its views only in locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProManagerVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button with the checkbox on; it
     * creates new instances on each call and calls init on both before the other steps.
     */
    private void refreshMainSearchStatus() {
        VipAboutEntity obj1 = new VipAboutEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.loadHelperInfo();
        obj1.loadAppInfo();
        obj1.syncOrderState();
        obj1.pushClientStatus();
        obj2.componentStep();
        obj2.modEntityStep();
        obj2.syncSensorData();
    }

    /**
     * Called from onCreate, from the retry button and from the action button with the checkbox
     * off.
     */
    private void attachCacheInfoInfo() {
        VipProfileEntity obj1 = new VipProfileEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.runSplashBurst();
        obj1.runHelperBurst();
        obj1.runModuleBurst();
        obj2.guideStep();
        obj2.syncBrowserState();
    }

    /**
     * This and the routines below are called only once, from onCreate; each pairs one object with
     * a fresh XmAppData and calls init on both first.
     */
    private void initConfigSearchCache() {
        VipAboutEntity obj1 = new VipAboutEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.fetchResults();
        obj1.clearPending();
        obj1.reloadCommonCache();
        obj2.syncSensorData();
        obj2.componentStep();
        obj2.processBaseUser();
        obj2.appResultStep();
    }

    private void attachMessageBrowserList() {
        GenContactData obj1 = new GenContactData();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.relayWidgetC();
        obj1.relayBrowser();
        obj1.relayExtAuth();
        obj2.syncExtension();
        obj2.idleStep();
    }

    private void processCommonEditEntity() {
        ProDetailEntity obj1 = new ProDetailEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.runSensorFeedback();
        obj1.runOrderFeedback();
        obj1.runVipAbout();
        obj1.idleFour();
        obj1.loopFeedback();
        obj2.syncSensorData();
        obj2.syncResultData();
        obj2.splashStep();
        obj2.recurseLoop();
    }

    /**
     * Calls runVipAbout, idleFour and loopFeedback on ProDetailEntity, as processCommonEditEntity
     * does, but with loopFeedback first instead of last.
     */
    private void refreshCameraConfigEntity() {
        ProDetailEntity obj1 = new ProDetailEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.loopFeedback();
        obj1.runVipAbout();
        obj1.idleFour();
        obj1.runSensorBatch();
        obj1.runMixedFeedback();
        obj1.loopContact();
        obj2.modEntityStep();
        obj2.noopTask();
        obj2.splashStep();
        obj2.cameraConfigStep();
    }

    private void loadSensorTokenEntity() {
        ModAppData obj1 = new ModAppData();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.idleStepB();
        obj1.runUtilsChain();
        obj1.runLayoutChain();
        obj1.idleStepD();
        obj1.runSplashInfoChain();
        obj2.syncCommonData();
        obj2.syncExtension();
    }

    private void processModuleAppCache() {
        ExtSearchEntity obj1 = new ExtSearchEntity();
        XmAppData obj2 = new XmAppData();
        obj1.init();
        obj2.init();
        obj1.idleStep();
        obj1.syncClientData();
        obj1.syncAppData();
        obj1.configSync();
        obj2.syncUtilsData();
        obj2.processBaseUser();
        obj2.notifyStep();
        obj2.syncVipProfile();
    }
}
