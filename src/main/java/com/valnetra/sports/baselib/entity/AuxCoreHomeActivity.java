/*
 * Screen that loads its layout by resource name and runs eight private setup routines in a fixed
 * order. Each routine creates one entity or data object and an AppAboutData, calls init on both,
 * then runs a fixed list of calls. Each widget is looked up by name and is optional: a 0 id or a
 * null view skips every use of it. The action button reads the input widgets, reruns one routine,
 * saves type, mode and time, and schedules a status reset. onResume reruns initWebMediaInfo and
 * shows the saved state. The click handler and onResume share state only through the private
 * preferences file.
 */
package com.valnetra.sports.baselib.entity;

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

public class AuxCoreHomeActivity extends Activity {
    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or absent. Both objects are new on each call.
     */
    private void applyColorListEntity() {
        BaseMatchData data = new BaseMatchData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runMatchSetup();
        data.runMatchLoad();
        data.runMatchRefresh();
        data.runMatchApply();
        data1.runSensorStep();
        data1.runCommonStep();
    }

    /**
     * Like the other setup routines, each object gets init before its run or schedule calls, and
     * the AppAboutData calls come after the other object's list.
     */
    private void bindProfileMatchList() {
        VipFontEntity entity = new VipFontEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.runFontA();
        entity.runFontI();
        entity.runFontC();
        data.scheduleCommonSyncC();
        data.scheduleCommonSyncB();
        data.runCoreStep();
    }

    private void buildComponentChatData() {
        GenEditData data = new GenEditData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.refreshTermsChain();
        data.refreshComponentChain();
        data.syncPaymentChain();
        data.refreshExtensionHelperChain();
        data1.runMainStep();
        data1.scheduleCommonSyncC();
        data1.runStatusStep();
        data1.scheduleSensorSync();
    }

    private void createDataModelEntity() {
        ExtMediaData data = new ExtMediaData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.playMediaTwice();
        data.detectSensorTwice();
        data.mediaAppCall();
        data.mediaSyncOnce();
        data.applyMainTwice();
        data1.scheduleContactSyncA();
        data1.pauseFourTimesB();
    }

    /**
     * The most frequently run routine: it runs from onCreate, from every onResume, and on each
     * action click with the checkbox ticked.
     */
    private void initWebMediaInfo() {
        VipContactData data = new VipContactData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runBatchI();
        data.idleA();
        data.idleJ();
        data.runStepI();
        data.idleK();
        data.runStepO();
        data1.runMainStep();
        data1.scheduleAudioSync();
    }

    private void processPluginMapDetail() {
        CoreSortData data = new CoreSortData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runHelperBatch();
        data.runMainBatch();
        data.spinLoopThree();
        data.runComponentTick();
        data.runConfigBatch();
        data.runHomeRefresh();
        data1.runNetworkSync();
        data1.scheduleCommonSync();
    }

    private void refreshCacheSocketEntity() {
        XmNetworkEntity entity = new XmNetworkEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.refreshMainEdit();
        entity.refreshVideoHome();
        entity.refreshPayContact();
        entity.refreshPayData();
        entity.refreshSocketCache();
        data.scheduleSlotSync();
        data.runNetworkSync();
    }

    private void startLogSessionList() {
        CoreSortData data = new CoreSortData();
        AppAboutData data1 = new AppAboutData();
        data.init();
        data1.init();
        data.runConfigBatch();
        data.runHelperShort();
        data.runVideoBatch();
        data.runHomeRefresh();
        data.spinLoopFourC();
        data.spinLoopFourB();
        data1.runHelperSync();
        data1.scheduleMediaSyncC();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        
        // getIdentifier returns 0 when no resource of that name and type exists. Then no layout is
        // set, every later findViewById returns null and no button gets a listener, but the setup
        // routines still run.
        int layoutId = getResources().getIdentifier("aux_activity_core_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxCoreHomeActivity", "Layout not found: aux_activity_core_home");
        }
        
        // The scene extra is optional; a null value is logged and shown as "default".
        if (getIntent() != null) {
            stringExtra = getIntent().getStringExtra("scene");
        } else {
            stringExtra = null;
        }
        
        Log.d("AuxCoreHomeActivity", "AuxCoreHomeActivity created, scene=" + (stringExtra != null ? stringExtra : "default"));
        
        // The setup routines run before any view lookup, so they do not depend on the layout
        // having loaded.
        initWebMediaInfo();
        applyColorListEntity();
        buildComponentChatData();
        startLogSessionList();
        processPluginMapDetail();
        bindProfileMatchList();
        refreshCacheSocketEntity();
        createDataModelEntity();
        
        // Aux activity action binding
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Any of these ids can be 0 when the named resource is absent. The matching views below
        // are then null, and every later use checks for that.
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkBoxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        final TextView view = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progress = progressId != 0 ? (View) findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkBoxId != 0 ? (CheckBox) findViewById(checkBoxId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        
        // Handler on the main looper, so the delayed reset from the background thread changes
        // views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, which is how the last action carries
        // over to the next resume.
        final SharedPreferences sp = getSharedPreferences("AuxCoreHomeActivity", MODE_PRIVATE);
        
        if (view != null) {
            view.setText(stringExtra != null ? stringExtra : "default");
        }
        
        // Initialize spinner if present
        if (spType != null) {
            // Three fixed choices. The click handler falls back to "none" when the spinner is
            // absent or has no selected item.
            ArrayAdapter<String> types = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(types);
        }
        
        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every missing widget has a default: empty text, enable false, type
                            // "none" and checkedId 0.
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when no button is checked, which
                            // matches neither looked-up id, so mode is "none". For example, with
                            // rb_b checked the mode is "B".
                            String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";
                            
                            // The checkbox picks which setup routine reruns: ticked runs
                            // initWebMediaInfo, otherwise applyColorListEntity.
                            if (enable) {
                                initWebMediaInfo();
                            } else {
                                applyColorListEntity();
                            }
                            
                            if (view != null) view.setText("Action: " + txt + " enable=" + enable + " type=" + type + " mode=" + mode);
                            // Progress becomes visible here and is hidden again only by the
                            // delayed reset posted below.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist small prefs
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            
                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the wait is 200 to 599 ms. An interrupt is swallowed and
                                        // the reset is posted early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted back through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (view != null) view.setText("AuxCoreHomeActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routines or widgets is logged here. Steps
                            // after the failing one are skipped, including the status text, the
                            // preferences write and the reset thread.
                            Log.w("AuxCoreHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        if (retryButtonId != 0) {
            View retry = findViewById(retryButtonId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns applyColorListEntity whatever the checkbox says.
                            // The status shows "Retry" until a later action or resume replaces it.
                            applyColorListEntity();
                            if (view != null) view.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxCoreHomeActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on every start, so the scene text set there is soon replaced
        // by the saved state or "idle".
        super.onResume();
        try {
            // If this throws, the catch below skips the status update.
            initWebMediaInfo();
            
            // Restore small state for this activity
            SharedPreferences sp = getSharedPreferences("AuxCoreHomeActivity", MODE_PRIVATE);
            // A value of 0 means no action was ever saved. For example, after choosing beta with
            // rb_a checked, the text reads "last=" followed by the saved millisecond time, then
            // "type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            
            // Update UI with last state
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The lookup repeats here because the views found in onCreate are local to that
            // method.
            final TextView view = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (view != null) {
                view.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxCoreHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
