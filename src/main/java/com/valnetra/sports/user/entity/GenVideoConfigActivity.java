/*
 * Shows an Android screen whose layout and widgets are found by name at run time, each absent
 * resource being skipped. onCreate runs nine private helpers in a fixed order; each builds new
 * objects, calls init on both, then a fixed list of calls, keeping no fields. An action button
 * reads the text field, checkbox, spinner and radio group, runs fetchPluginClientList or
 * createDetailChartInfo depending on the checkbox, shows a summary, saves type, mode and time in
 * this activity's own preferences, then resets the status after a short background wait. A retry
 * button reruns createDetailChartInfo, and onResume reruns fetchPluginClientList and shows the
 * saved values.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields, so the preferences file is the only thing that outlasts a recreated
 * activity.
 */
public class GenVideoConfigActivity extends Activity {

    /**
     * Runs only from onCreate, sixth, after updateStyleMediaEntity and before
     * fetchFeedbackSettingInfo.
     */
    private void bindPrivacyMessageInfo() {
        ProVideoData tmpProVideoData = new ProVideoData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        // As in every helper here, both init calls precede the other calls on their objects.
        tmpProVideoData.init();
        tmpCoreConfigEntity.init();
        tmpProVideoData.syncDevicesB();
        tmpProVideoData.refreshCameras();
        tmpProVideoData.refreshJson();
        tmpProVideoData.refreshColors();
        tmpCoreConfigEntity.syncAuxResult();
        tmpCoreConfigEntity.syncProInfoEntity();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button; each call makes new instances.
     */
    private void createDetailChartInfo() {
        VipWidgetEntity tmpVipWidgetEntity = new VipWidgetEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpVipWidgetEntity.init();
        tmpCoreConfigEntity.init();
        tmpVipWidgetEntity.spinThreeWidget();
        tmpVipWidgetEntity.spinOneWidget();
        tmpVipWidgetEntity.refreshProfileWidget();
        tmpVipWidgetEntity.refreshTokenWidget();
        tmpVipWidgetEntity.refreshConfigWidget();
        tmpCoreConfigEntity.reportCoreFeedback();
        tmpCoreConfigEntity.pushTokenData();
    }

    /**
     * Runs only from onCreate, eighth of the nine, making the most calls on its CoreConfigData of
     * any helper in this class.
     */
    private void fetchClientPayData() {
        BaseGraphEntity tmpBaseGraphEntity = new BaseGraphEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpBaseGraphEntity.init();
        tmpCoreConfigEntity.init();
        tmpBaseGraphEntity.traverseGraphNodes();
        tmpBaseGraphEntity.applyGraphStyle();
        tmpBaseGraphEntity.resolveGraphLabels();
        tmpBaseGraphEntity.scanGraphEdges();
        tmpBaseGraphEntity.syncGraphNodes();
        tmpCoreConfigEntity.pushModXml();
        tmpCoreConfigEntity.syncCameraEntity();
        tmpCoreConfigEntity.pushTokenRefresh();
        tmpCoreConfigEntity.loadModXml();
    }

    private void fetchFeedbackSettingInfo() {
        BaseSettingData tmpBaseSettingData = new BaseSettingData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpBaseSettingData.init();
        tmpCoreConfigEntity.init();
        tmpBaseSettingData.runProVideoRefresh();
        tmpBaseSettingData.runModXmlRefresh();
        tmpBaseSettingData.spinWait();
        tmpCoreConfigEntity.relayAuxLocation();
        tmpCoreConfigEntity.emptyTaskOne();
    }

    /**
     * Runs first in onCreate, on every resume, and from the action button when the checkbox is
     * checked.
     */
    private void fetchPluginClientList() {
        AuxLocationData tmpAuxLocationData = new AuxLocationData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpAuxLocationData.init();
        tmpCoreConfigEntity.init();
        tmpAuxLocationData.runAppTeamCycle();
        tmpAuxLocationData.runAppTeamSync();
        tmpAuxLocationData.runBaseSystemCycle();
        tmpCoreConfigEntity.refreshCoreInfo();
        tmpCoreConfigEntity.fetchExtJson();
        tmpCoreConfigEntity.refreshAuthEntity();
    }

    private void loadDetailContactEntity() {
        VipListEntity tmpVipListEntity = new VipListEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpVipListEntity.init();
        tmpCoreConfigEntity.init();
        tmpVipListEntity.idleBatchD();
        tmpVipListEntity.syncAuxAuth();
        tmpVipListEntity.syncVipWidgetOnce();
        tmpCoreConfigEntity.relayVipWidget();
        tmpCoreConfigEntity.refreshAuthEntity();
        tmpCoreConfigEntity.refreshWidgetData();
    }

    private void startInfoEntityList() {
        BaseDeviceEntity tmpBaseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpBaseDeviceEntity.init();
        tmpCoreConfigEntity.init();
        tmpBaseDeviceEntity.applyColorTheme();
        tmpBaseDeviceEntity.loadAuthRecord();
        tmpBaseDeviceEntity.loadHomeRecord();
        tmpCoreConfigEntity.pushModXml();
        tmpCoreConfigEntity.refreshConfigState();
        tmpCoreConfigEntity.pushAppBundle();
        tmpCoreConfigEntity.syncCoreInfoData();
    }

    private void updateLocationHomeStatus() {
        AuxPlayerData tmpAuxPlayerData = new AuxPlayerData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpAuxPlayerData.init();
        tmpCoreConfigEntity.init();
        tmpAuxPlayerData.syncPlayerState();
        tmpAuxPlayerData.refreshPlayerStats();
        tmpAuxPlayerData.loadPlayerProfile();
        tmpAuxPlayerData.updatePlayerScore();
        tmpAuxPlayerData.flushPlayerCache();
        tmpAuxPlayerData.resetPlayerTimer();
        tmpCoreConfigEntity.syncAuxSocket();
        tmpCoreConfigEntity.pushModXml();
        tmpCoreConfigEntity.queueExtJson();
        tmpCoreConfigEntity.refreshConfigState();
    }

    /**
     * Uses its own VipWidgetEntity, a different instance from createDetailChartInfo's, so their
     * calls share no object through this activity.
     */
    private void updateStyleMediaEntity() {
        VipWidgetEntity tmpVipWidgetEntity = new VipWidgetEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpVipWidgetEntity.init();
        tmpCoreConfigEntity.init();
        tmpVipWidgetEntity.spinFiveWidget();
        tmpVipWidgetEntity.refreshProfileWidget();
        tmpVipWidgetEntity.spinThreeWidget();
        tmpVipWidgetEntity.refreshResultWidget();
        tmpVipWidgetEntity.spinOneWidget();
        tmpCoreConfigEntity.pushTokenRefresh();
        tmpCoreConfigEntity.refreshAuthEntity();
        tmpCoreConfigEntity.refreshConfigState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means no layout of that name; the activity logs and goes on with no content
        // view, so every later lookup guards against 0 ids and null views.
        int layoutId = getResources().getIdentifier("gen_activity_video_config", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenVideoConfigActivity", "Layout not found: gen_activity_video_config");
        }
        // With no intent or no scene extra this stays null, which the log and the status text show
        // as "default".
        String sceneArg = null;
        if (getIntent() != null) {
            sceneArg = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenVideoConfigActivity", "GenVideoConfigActivity created, scene=" + (sceneArg != null ? sceneArg : "default"));

        // The nine helpers run on the main thread with no try around them; an exception stops
        // onCreate before any listener is set.
        fetchPluginClientList();
        createDetailChartInfo();
        updateLocationHomeStatus();
        loadDetailContactEntity();
        updateStyleMediaEntity();
        bindPrivacyMessageInfo();
        fetchFeedbackSettingInfo();
        fetchClientPayData();
        startInfoEntityList();

        // getIdentifier yields 0 for a missing name; rb_a and rb_b serve only as values compared
        // with the radio group's checked id.
        int tmpBtnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tmpStatusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int tmpLoadingProgId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int tmpEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int tmpCbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int tmpBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tmpSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int tmpRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int tmpRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int tmpRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id skips findViewById and leaves null; each cast assumes the id names a widget of
        // that class.
        TextView tmpStatusText = tmpStatusTextId != 0 ? (TextView) findViewById(tmpStatusTextId) : null;
        View tmpLoadingProgView = (tmpLoadingProgId != 0) ? findViewById(tmpLoadingProgId) : null;
        EditText tmpEtInput = (tmpEtInputId != 0) ? (EditText) findViewById(tmpEtInputId) : null;
        CheckBox tmpCbEnable = (tmpCbEnableId != 0) ? (CheckBox) findViewById(tmpCbEnableId) : null;
        Spinner tmpSpType = (tmpSpTypeId != 0) ? (Spinner) findViewById(tmpSpTypeId) : null;
        RadioGroup tmpRgMode = (tmpRgModeId != 0) ? (RadioGroup) findViewById(tmpRgModeId) : null;

        // The handler lets the worker thread started by the action button post view changes back
        // onto the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Named after this activity, so it holds only the keys this class writes on click and
        // reads in onResume.
        final SharedPreferences prefs = getSharedPreferences("GenVideoConfigActivity", MODE_PRIVATE);

        if (tmpStatusText != null) {
            tmpStatusText.setText(sceneArg == null ? "default" : sceneArg);
        }

        if (tmpSpType != null) {
            // The spinner always has these three entries; the selected string becomes the saved
            // type, or "none" when nothing is selected.
            ArrayAdapter<String> tmpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            tmpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tmpSpType.setAdapter(tmpAdapter);
        }

        if (tmpBtnActionId != 0) {
            View tmpBtnActionView = findViewById(tmpBtnActionId);
            if (tmpBtnActionView != null) {
                // Final copies let the anonymous listener capture possibly null widgets, each
                // checked before use.
                final EditText fet = tmpEtInput;
                final CheckBox fcb = tmpCbEnable;
                final Spinner fSpType2 = tmpSpType;
                final RadioGroup fRgMode2 = tmpRgMode;
                final TextView fTv2 = tmpStatusText;
                final View fProg2 = tmpLoadingProgView;
                tmpBtnActionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String text = fet != null ? fet.getText().toString() : "";
                            final boolean enable = fcb != null && fcb.isChecked();
                            final String type = fSpType2 != null && fSpType2.getSelectedItem() != null ? fSpType2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID stands in for a missing group; mode is "A" or "B" only
                            // when the checked id matches the resolved rb_a or rb_b id, otherwise
                            // it stays "none".
                            int modeId = fRgMode2 != null ? fRgMode2.getCheckedRadioButtonId() : View.NO_ID;
                            if (modeId == tmpRbAId) {
                                mode = "A";
                            } else if (modeId == tmpRbBId) {
                                mode = "B";
                            }

                            // If the chosen helper throws, the summary, the preferences write and
                            // the worker thread are skipped and the catch below logs the message.
                            if (enable) {
                                fetchPluginClientList();
                            } else {
                                createDetailChartInfo();
                            }

                            if (fTv2 != null) {
                                // With empty text, the box clear, gamma selected and rb_b checked,
                                // this shows "Action: enable=false type=gamma mode=B".
                                fTv2.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (fProg2 != null) {
                                fProg2.setVisibility(View.VISIBLE);
                            }
                            // apply updates memory immediately and writes to disk in the
                            // background; the typed text is not stored, and the timestamp in
                            // milliseconds marks that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts a separate thread, so overlapping clicks each
                            // reset the status when their wait finishes.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), giving a wait of 200 to 599 ms;
                                        // 0.25 gives 200 + 100 = 300 ms. An interrupt only cuts
                                        // the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset must run on the main thread, so the worker posts
                                    // it instead of touching the views itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTv2 != null) {
                                                fTv2.setText("GenVideoConfigActivity ready");
                                            }
                                            if (fProg2 != null) {
                                                fProg2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only exceptions raised during the click on the main thread;
                            // the worker thread runs outside this try.
                            android.util.Log.w("GenVideoConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (tmpBtnRetryId != 0) {
            View tmpBtnRetryView = findViewById(tmpBtnRetryId);
            if (tmpBtnRetryView != null) {
                final TextView fTv = tmpStatusText;
                tmpBtnRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs createDetailChartInfo whatever the checkbox says and only sets
                            // the status text; nothing is saved, so onResume's output does not
                            // change.
                            createDetailChartInfo();
                            if (fTv != null) {
                                fTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("GenVideoConfigActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first just after onCreate, so
            // fetchPluginClientList runs twice while the screen opens.
            fetchPluginClientList();
            SharedPreferences prefs = getSharedPreferences("GenVideoConfigActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means nothing was saved and the status shows "idle";
            // otherwise it shows the timestamp, type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusText != null) {
                // onResume runs after onCreate, so this overwrites the scene text set there.
                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenVideoConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
