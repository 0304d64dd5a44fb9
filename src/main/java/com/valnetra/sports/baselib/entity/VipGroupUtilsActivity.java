/*
 * Loads its layout by resource name, runs a fixed series of helper routines at creation, and wires
 * an action button and a retry button to whatever optional widgets the layout provides. The action
 * button reads the input, checkbox, spinner and radio group, then reruns one of two helpers
 * depending on the checkbox. It writes a summary to the status text and saves type, mode and a
 * timestamp to private preferences. It then shows the progress view until a background thread
 * posts a reset after a short random pause. onResume reruns one helper and shows the last saved
 * action from the same preferences file.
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

/**
 * Keeps no fields. The views, the handler and the preferences are locals in onCreate, captured by
 * the listeners created there.
 */
public class VipGroupUtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String resName = "vip_activity_group_utils";
        // getIdentifier returns 0 when no layout of that name exists in this package. The content
        // view is then never set, so the view lookups below find nothing and every UI step is
        // skipped.
        int layoutId = getResources().getIdentifier(resName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipGroupUtilsActivity", "Layout not found: " + resName);
        }

        // scene stays null when there is no intent or it lacks the extra; "default" stands in for
        // it in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipGroupUtilsActivity", "VipGroupUtilsActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this fixed order on the main thread, before any listener exists.
        // Each builds its own fresh objects, so nothing passes between them through this class.
        attachDeviceWebData();
        refreshUserResultList();
        applyGroupColorConfig();
        createSortCoreStatus();
        createHtmlHelpEntity();
        createMessageTermsEntity();
        createMapWebDetail();
        startProfileDetailDetail();
        createComponentStatusDetail();

        // View ids are resolved by name at runtime; 0 means the view is absent from the layout
        final int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view is of the stated widget type. progress is kept as a
        // plain View because only its visibility is changed.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same preferences file back, using the keys the action button writes.
        final SharedPreferences sp0 = getSharedPreferences("VipGroupUtilsActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and replaces this text with the saved summary or
            // "idle".
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Three fixed entries. The selected one is what the action button stores as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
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
                            // Missing widgets fall back to neutral values: empty input, unchecked,
                            // type "none", and checked id View.NO_ID.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // A checked id that matches neither radio button, including NO_ID when
                            // nothing is selected, leaves mode as "none". Example: input abc, box
                            // ticked, beta chosen and rb_b checked gives "Action: abc enable=true
                            // type=beta mode=B".
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper reruns on this click; the other
                            // one is not called.
                            if (checked) {
                                attachDeviceWebData();
                            } else {
                                refreshUserResultList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background. The timestamp is wall-clock
                            // milliseconds, and onResume treats a stored 0 as "no action yet".
                            sp0.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // simulate async completion with random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast adds 0 to 399
                                        // and the pause lasts 200 to 599 ms. An interrupt only
                                        // ends the pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler rather than run on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipGroupUtilsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A runtime failure anywhere in the click path is logged with its
                            // message and otherwise dropped. Steps already done before the
                            // failure, such as showing progress, stay in effect.
                            Log.w("VipGroupUtilsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the helper used by the unchecked action path,
                            // whatever the checkbox state.
                            refreshUserResultList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipGroupUtilsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs from onCreate, from a checked action click and from every onResume, so a first launch
     * runs it twice. Each call creates new XmClientData and AppAboutData objects, calls init on
     * both, then makes the listed calls in order.
     */
    private void attachDeviceWebData() {
        XmClientData xm = new XmClientData();
        AppAboutData about = new AppAboutData();
        xm.init();
        about.init();
        xm.runPayChainB();
        xm.runSyncPassThree();
        xm.runStatusChain();
        xm.runSensorChain();
        xm.runHelperChainA();
        xm.runHelperChainB();
        about.scheduleMediaSyncB();
        about.runNetworkSync();
        about.runMediaStep();
    }

    /**
     * Shared by onCreate, the unchecked action path and retry. Both objects are initialised before
     * any other call.
     */
    private void refreshUserResultList() {
        ModServerData mod = new ModServerData();
        AppAboutData about = new AppAboutData();
        mod.init();
        about.init();
        mod.warmUpTwo();
        mod.runHelperPrelude();
        mod.runAboutStep();
        mod.warmUpOne();
        mod.warmUpFour();
        mod.runClientSequence();
        about.scheduleCameraSync();
        about.runContactStep();
        about.scheduleSettingSyncB();
        about.pauseOnce();
    }

    /**
     * Runs only from onCreate. All AuxSettingEntity calls come before the two AppAboutData calls.
     */
    private void applyGroupColorConfig() {
        AuxSettingEntity aux = new AuxSettingEntity();
        AppAboutData about = new AppAboutData();
        aux.init();
        about.init();
        aux.syncVideoSettings();
        aux.pollSensorFive();
        aux.reloadExtensionSettings();
        aux.pollIdleFour();
        aux.pollHelperFive();
        about.schedulePaySync();
        about.scheduleContactSyncA();
    }

    /**
     * Runs only from onCreate, after init on both objects.
     */
    private void createSortCoreStatus() {
        ModGraphEntity mod = new ModGraphEntity();
        AppAboutData about = new AppAboutData();
        mod.init();
        about.init();
        mod.runSortCycle();
        mod.runTermsCheck();
        mod.runContactCycle();
        about.scheduleCameraSync();
        about.runStatusStep();
        about.runHelperSync();
    }

    /**
     * Runs once from onCreate. runClientSequence also appears in refreshUserResultList, but here
     * it runs on a separate ModServerData instance.
     */
    private void createHtmlHelpEntity() {
        ModServerData mod = new ModServerData();
        AppAboutData about = new AppAboutData();
        mod.init();
        about.init();
        mod.runClientSequence();
        mod.runComponentStep();
        mod.runMainSequence();
        about.runCommonStep();
        about.scheduleAudioSync();
    }

    /**
     * Runs once from onCreate. It ends with the same two AppAboutData calls, scheduleSettingSyncB
     * then pauseOnce, that close refreshUserResultList.
     */
    private void createMessageTermsEntity() {
        CoreSortData core = new CoreSortData();
        AppAboutData about = new AppAboutData();
        core.init();
        about.init();
        core.runComponentTick();
        core.runMainBatch();
        core.runVideoBatch();
        core.runComponentBatch();
        core.runSortBatch();
        core.syncContacts();
        about.scheduleSettingSyncB();
        about.pauseOnce();
    }

    /**
     * Runs once from onCreate, with its own XmClientData instance, separate from the one in
     * attachDeviceWebData.
     */
    private void createMapWebDetail() {
        XmClientData xm = new XmClientData();
        AppAboutData about = new AppAboutData();
        xm.init();
        about.init();
        xm.runSyncPassThree();
        xm.spinDelayShort();
        xm.runPayChainA();
        xm.runSyncPassTwo();
        xm.runSensorChain();
        about.scheduleMainSync();
        about.scheduleSettingSyncB();
    }

    /**
     * Runs once from onCreate. The six ProTermsEntity calls all precede the four AppAboutData
     * calls.
     */
    private void startProfileDetailDetail() {
        ProTermsEntity proTerms = new ProTermsEntity();
        AppAboutData about = new AppAboutData();
        proTerms.init();
        about.init();
        proTerms.idleTickE();
        proTerms.refreshNetworkCycle();
        proTerms.syncCommonCycle();
        proTerms.syncAudioStep();
        proTerms.syncVideoBatch();
        proTerms.syncSortStep();
        about.runTermsStep();
        about.runHelperStep();
        about.scheduleCommonSyncC();
        about.scheduleExtensionSync();
    }

    /**
     * The last helper in onCreate's sequence. It uses a third, separate ModServerData instance.
     */
    private void createComponentStatusDetail() {
        ModServerData mod = new ModServerData();
        AppAboutData about = new AppAboutData();
        mod.init();
        about.init();
        mod.runAboutStep();
        mod.runMatchSequence();
        mod.runExtensionStep();
        about.pauseTwice();
        about.scheduleMainSync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure in the helper or in reading preferences is caught and logged, so resuming is
        // not interrupted by it.
        try {
            attachDeviceWebData();
            SharedPreferences sp0 = getSharedPreferences("VipGroupUtilsActivity", MODE_PRIVATE);
            // With the defaults, a never-used screen reads "idle". After one click with alpha and
            // mode A, it reads "last=<millis> type=alpha mode=A".
            long ts = sp0.getLong("last_action_ts", 0L);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only as a local
            // variable.
            final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipGroupUtilsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
