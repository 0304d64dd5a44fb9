/*
 * Runs a screen whose layout and views are found by resource name at run time, so any of them may
 * be missing, and each use is guarded by a zero-id or null check. On creation it runs eight helper
 * routines; each one builds one data object and an AppMatchEntity, calls init on both, and then
 * calls a fixed sequence of their methods. The action button reads the input, checkbox, spinner
 * and radio group, and it runs one helper chosen by the checkbox. It then shows the choices and a
 * progress view, saves type, mode and time to SharedPreferences, and after a short background
 * delay resets the status on the main thread. onResume reads those saved values back to show the
 * last action or "idle".
 */
package com.valnetra.sports.baselib.data;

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

public class ExtFontGraphActivity extends Activity {
    /**
     * Each helper makes fresh local objects on every call, so nothing is kept between calls, and
     * any results of the calls are discarded. This one is run from onCreate, from the action
     * button when the checkbox is clear, and from the retry button.
     */
    private void applyTokenLocationConfig() {
        ProChatData chatData = new ProChatData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        chatData.init();
        matchEntity.init();
        chatData.refreshOrderChat();
        chatData.refreshLayoutChat();
        chatData.refreshAuthChat();
        matchEntity.syncAppData();
        matchEntity.refreshSettingData();
        matchEntity.syncSearch();
    }

    private void bindHelpColorStatus() {
        AppProfileEntity profileEntity = new AppProfileEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        profileEntity.init();
        matchEntity.init();
        profileEntity.runBrowserChain();
        profileEntity.runImageChain();
        profileEntity.runLayoutChain();
        profileEntity.runManagerChain();
        matchEntity.loadSql();
        matchEntity.refreshSearch();
        matchEntity.refreshReportData();
        matchEntity.refreshBaseFlow();
    }

    private void loadFeedbackColorDetail() {
        ProManagerData managerData = new ProManagerData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        managerData.init();
        matchEntity.init();
        managerData.refreshNotifyState();
        managerData.refreshAppState();
        managerData.refreshSettingsState();
        managerData.refreshPrivacyState();
        matchEntity.refreshSql();
        matchEntity.refreshReport();
        matchEntity.waitShortly();
    }

    private void preparePluginImageStatus() {
        ExtStyleData styleData = new ExtStyleData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        styleData.init();
        matchEntity.init();
        styleData.runAuthChain();
        styleData.runExtAlt();
        styleData.runExtStyleChain();
        styleData.runMapStyle();
        matchEntity.refreshAuxSql();
        matchEntity.refreshMedia();
        matchEntity.refreshMap();
        matchEntity.refreshProfileEntity();
    }

    private void processJsonChartList() {
        ProHelperEntity helperEntity = new ProHelperEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        helperEntity.init();
        matchEntity.init();
        helperEntity.reportChain();
        helperEntity.warmupStepH();
        helperEntity.profilePzChain();
        matchEntity.refreshAuxSql();
        matchEntity.refreshMapCache();
        matchEntity.refreshStyle();
    }

    private void renderHomeCacheData() {
        ProCacheData cacheData = new ProCacheData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        cacheData.init();
        matchEntity.init();
        cacheData.refreshResultTwice();
        cacheData.refreshLayoutAuth();
        cacheData.spinCacheIdle();
        matchEntity.refreshMapCache();
        matchEntity.refreshImageData();
    }

    /**
     * This helper is run from onCreate, from onResume and from the action button when the checkbox
     * is checked, so on first launch it runs twice.
     */
    private void updateChatNotifyStatus() {
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        privacyEntity.init();
        matchEntity.init();
        privacyEntity.cascadeSql();
        privacyEntity.queueMessages();
        privacyEntity.prepareMatches();
        privacyEntity.runSearchRefresh();
        privacyEntity.syncImages();
        matchEntity.refreshSqlEntity();
        matchEntity.refreshSetting();
        matchEntity.waitShortly();
    }

    private void updateWidgetClientDetail() {
        ProChatData chatData = new ProChatData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        chatData.init();
        matchEntity.init();
        chatData.refreshSettingsChat();
        chatData.spinImagePass();
        chatData.refreshMatchPass();
        chatData.refreshImageTwice();
        matchEntity.refreshSqlDeep();
        matchEntity.waitLong();
        matchEntity.refreshMedia();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists; the layout is
        // then not set, but the helpers and listener set-up below still run.
        int layoutId = getResources().getIdentifier("ext_activity_font_graph", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtFontGraphActivity", "Layout not found: ext_activity_font_graph");
        }
        // When the intent lacks the "scene" extra, getStringExtra returns null, and "default" is
        // logged and shown instead.
        String scene;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        } else {
            scene = null;
        }
        Log.d("ExtFontGraphActivity", "ExtFontGraphActivity created, scene=" + (scene != null ? scene : "default"));
        updateChatNotifyStatus();
        applyTokenLocationConfig();
        processJsonChartList();
        preparePluginImageStatus();
        renderHomeCacheData();
        bindHelpColorStatus();
        updateWidgetClientDetail();
        loadFeedbackColorDetail();

        // Each id is resolved by name, and 0 means not found; each view reference below is null
        // when its id is 0 or no such view is present.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The click listener compares the checked radio id against these two ids after onCreate
        // has returned, which is why they are final.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View vProgress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // This Handler, bound to the main looper, lets the worker thread below pass UI updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and reads the keys written on
        // click.
        final SharedPreferences prefs = getSharedPreferences("ExtFontGraphActivity", MODE_PRIVATE);
        // This text does not last, because onResume runs after onCreate and overwrites tvStatus
        // with "idle" or the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The selected string among these three becomes type and is saved as last_type; for
            // example, picking "beta" gives "type=beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View vBtnAction = findViewById(btnActionId);
            if (vBtnAction != null) {
                vBtnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown inside the handler is caught and logged, so a
                        // failing helper ends only this click and leaves the activity running.
                        try {
                            String input;
                            if (etInput != null) {
                                input = etInput.getText().toString();
                            } else {
                                input = "";
                            }
                            boolean enabled;
                            if (cbEnable != null) {
                                enabled = cbEnable.isChecked();
                            } else {
                                enabled = false;
                            }
                            String type;
                            // getSelectedItem returns null when nothing is selected, which gives
                            // type "none".
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            } else {
                                type = "none";
                            }
                            int checkedId;
                            if (rgMode != null) {
                                // getCheckedRadioButtonId returns -1 when no button is checked; -1
                                // equals neither looked-up id, so mode becomes "none".
                                checkedId = rgMode.getCheckedRadioButtonId();
                            } else {
                                checkedId = 0;
                            }
                            String mode;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }

                            // The checkbox chooses which helper runs: checked runs
                            // updateChatNotifyStatus, and clear runs applyTokenLocationConfig.
                            if (enabled) {
                                updateChatNotifyStatus();
                            } else {
                                applyTokenLocationConfig();
                            }

                            // Example: input "abc", box checked, spinner on "gamma" and rb_b
                            // checked give "Action: abc enable=true type=gamma mode=B".
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (vProgress != null) {
                                vProgress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background, so onResume can read these values before the
                            // write finishes; the time is stored in milliseconds since the epoch.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so the sleep never blocks input,
                            // and several quick clicks each reset the status when their own delay
                            // ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so after the int cast the
                                        // delay is 200 to 599 ms; for example, 0.5 gives 200 + 200
                                        // = 400 ms. An interrupt cuts the sleep short, and the
                                        // reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of being done on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtFontGraphActivity ready");
                                            }
                                            if (vProgress != null) {
                                                vProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtFontGraphActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only applyTokenLocationConfig and shows "Retry"; it neither shows the
        // progress view nor saves anything.
        if (btnRetryId != 0) {
            View vBtnRetry = findViewById(btnRetryId);
            if (vBtnRetry != null) {
                vBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyTokenLocationConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtFontGraphActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }


    }

    @Override
    protected void onResume() {
        // This method runs every time the activity comes to the foreground, including right after
        // onCreate, and it reruns updateChatNotifyStatus each time.
        super.onResume();
        try {
            updateChatNotifyStatus();
            SharedPreferences prefs = getSharedPreferences("ExtFontGraphActivity", MODE_PRIVATE);
            TextView tvStatus;
            // The default of 0 means no click has been saved, and "idle" is then shown; otherwise,
            // for example, type "alpha" and mode "none" show "last=<millis> type=alpha mode=none".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id and view are looked up again here because the references made in onCreate
            // were local to that method.
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (id != 0) {
                tvStatus = findViewById(id);
            } else {
                tvStatus = null;
            }
            if (tvStatus != null) {
                if (lastActionTs > 0) {
                    tvStatus.setText("last=" + lastActionTs + " type=" + type + " mode=" + mode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ExtFontGraphActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
