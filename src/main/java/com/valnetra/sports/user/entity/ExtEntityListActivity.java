/*
 * An activity screen that loads its layout and widgets by resource name, so each missing resource
 * is tolerated instead of failing at build time. On creation it logs the optional "scene" extra
 * and runs fourteen private helper sequences in a fixed order. Each sequence builds fresh helper
 * objects, calls init on them, then calls a fixed series of their methods. It then wires an action
 * button and a retry button. The action button reads the form, runs one of two sequences, saves
 * the chosen type, mode and a timestamp to private preferences, and briefly shows a progress view.
 * onResume reads those saved values back into the status text.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ExtEntityListActivity extends Activity {
  /**
   * Runs from three places: onCreate, every onResume, and the action click when the checkbox is
   * checked. On first launch it therefore runs twice, once from onCreate and once from the
   * onResume that follows it.
   */
  private void attachApiLayoutDetail() {
    BaseSettingData settingData = new BaseSettingData();
    CoreConfigData configData = new CoreConfigData();
    settingData.init();
    configData.init();
    settingData.runProfileRefresh();
    settingData.runProVideoRefresh();
    settingData.spinWait();
    settingData.runSortRefresh();
    settingData.runFeedbackRefresh();
    settingData.runTokenRefresh();
    configData.refreshPlayerData();
    configData.syncAuxSocket();
  }

  /**
   * Like every helper sequence here, it builds both objects anew on each call and calls init on
   * each of them before any other method. No helper object outlives the call.
   */
  private void fetchHelpDbEntity() {
    XmConfigEntity configEntity = new XmConfigEntity();
    CoreConfigData configData = new CoreConfigData();
    configEntity.init();
    configData.init();
    configEntity.runColorDataPass();
    configEntity.runModXmlLoadPass();
    configEntity.idleSpin();
    configEntity.runAuthPass();
    configData.emptyTaskOne();
    configData.syncProInfoEntity();
  }

  /**
   * Called only from onCreate, as one step of the fixed startup order.
   */
  private void fetchSettingImageList() {
    CoreInfoData infoData = new CoreInfoData();
    CoreConfigData configData = new CoreConfigData();
    infoData.init();
    configData.init();
    infoData.runJsonCheck();
    infoData.runJsonSync();
    infoData.runAdapterCheck();
    infoData.runListSync();
    infoData.runLocationInfoSync();
    infoData.runInfoSync();
    configData.syncVipPayData();
    configData.pushTokenData();
  }

  private void initConfigJsonEntity() {
    AuxSortData sortData = new AuxSortData();
    CoreConfigData configData = new CoreConfigData();
    sortData.init();
    configData.init();
    sortData.syncHomeRecordSort();
    sortData.runSortPass();
    sortData.pauseThrice();
    sortData.pauseLong();
    sortData.syncFeedbackSort();
    configData.loadConfigTrail();
    configData.refreshAuthEntity();
  }

  private void initMapHomeEntity() {
    AuxLocationData locationData = new AuxLocationData();
    CoreConfigData configData = new CoreConfigData();
    locationData.init();
    configData.init();
    locationData.runModXmlCycle();
    locationData.runBaseSystemCycle();
    locationData.runCoreConfigCycle();
    locationData.runModResultCycle();
    configData.pushAuxSocket();
    configData.loadConfigTrail();
    configData.syncProInfoEntity();
    configData.refreshAuthEntity();
  }

  private void loadSocketGraphList() {
    GenFeedbackEntity feedbackEntity = new GenFeedbackEntity();
    CoreConfigData configData = new CoreConfigData();
    feedbackEntity.init();
    configData.init();
    feedbackEntity.runFeedbackLoad();
    feedbackEntity.runFeedbackSync();
    feedbackEntity.runFeedbackCheck();
    feedbackEntity.runFeedbackFlush();
    feedbackEntity.runFeedbackRefresh();
    configData.refreshPluginData();
    configData.syncCameraEntity();
    configData.loadConfigTrail();
    configData.syncAuxResult();
  }

  private void prepareImageSensorEntity() {
    BaseDeviceEntity deviceEntity = new BaseDeviceEntity();
    CoreConfigData configData = new CoreConfigData();
    deviceEntity.init();
    configData.init();
    deviceEntity.emptyCheck();
    deviceEntity.updateListConfig();
    deviceEntity.sendMessageRecord();
    deviceEntity.syncTeamCache();
    configData.pushTokenRefresh();
    configData.refreshPluginData();
    configData.syncCoreInfoData();
    configData.syncVipColor();
  }

  private void refreshStyleAudioConfig() {
    BaseGraphEntity graphEntity = new BaseGraphEntity();
    CoreConfigData configData = new CoreConfigData();
    graphEntity.init();
    configData.init();
    graphEntity.applyGraphStyle();
    graphEntity.rebuildGraphLayout();
    graphEntity.drawGraphFrame();
    graphEntity.flushGraphCache();
    configData.relayAuxLocation();
    configData.pushBaseDevice();
  }

  private void refreshWebAppData() {
    AppAppEntity appEntity = new AppAppEntity();
    CoreConfigData configData = new CoreConfigData();
    appEntity.init();
    configData.init();
    appEntity.runCameraVideoBatch();
    appEntity.runSortBatch();
    appEntity.runAdapterPass();
    appEntity.runMessageAlt();
    appEntity.runFontBatch();
    appEntity.idleTwice();
    configData.pushAppTeam();
    configData.loadModXml();
    configData.sendAppEntity();
  }

  /**
   * Runs from onCreate, from the action click when the checkbox is unchecked, and from the retry
   * button.
   */
  private void setupFontMessageEntity() {
    GenModelData modelData = new GenModelData();
    CoreConfigData configData = new CoreConfigData();
    modelData.init();
    configData.init();
    modelData.runInfoLoop();
    modelData.runLocationLoop();
    modelData.noopLoop();
    modelData.runStatusLoop();
    modelData.runSortLoop();
    configData.resetVipColorData();
    configData.relayCameraVDg();
    configData.syncVipColor();
    configData.emptyTaskThree();
  }

  private void startHelpNotifyStatus() {
    AuxLocationData locationData = new AuxLocationData();
    CoreConfigData configData = new CoreConfigData();
    locationData.init();
    configData.init();
    locationData.runLocationCycle();
    locationData.runAppTeamSync();
    locationData.runXmPluginSync();
    locationData.runBaseDeviceCycle();
    locationData.runAuxAuthCycle();
    locationData.runCoreConfigCycle();
    configData.pushAppTeam();
    configData.refreshPlayerData();
    configData.pullXmConfig();
  }

  private void syncModuleListCache() {
    VipAppData appData = new VipAppData();
    CoreConfigData configData = new CoreConfigData();
    appData.init();
    configData.init();
    appData.loadSettings();
    appData.loadEntries();
    appData.loadPlugins();
    appData.loadReports();
    appData.loadPlayersAlt();
    configData.pushAuxSocket();
    configData.syncAuxSocket();
    configData.pushAppTeam();
  }

  private void syncPayPlayerConfig() {
    VipListEntity listEntity = new VipListEntity();
    CoreConfigData configData = new CoreConfigData();
    listEntity.init();
    configData.init();
    listEntity.syncModAdapter();
    listEntity.refreshVipHome();
    listEntity.idleBatchB();
    listEntity.spinIdleTwo();
    configData.relayVipWidget();
    configData.pushBaseDevice();
    configData.syncVipPayData();
    configData.loadModXml();
  }

  /**
   * Called only from onCreate, as the ninth of the fourteen startup sequences.
   */
  private void updateUserDbDetail() {
    AuxLocationData locationData = new AuxLocationData();
    CoreConfigData configData = new CoreConfigData();
    locationData.init();
    configData.init();
    locationData.runBaseDeviceCycle();
    locationData.spinIdleOne();
    locationData.runProInfoCycle();
    locationData.runVipMessageSync();
    locationData.runBaseSystemCycle();
    configData.relayVipWidget();
    configData.relayAuxLocation();
    configData.pullModResult();
    configData.syncAuxResult();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout has this name. In that case the error is logged and
    // no content view is set. Every findViewById below then yields null, and the null guards skip
    // those widgets.
    int layoutId = getResources().getIdentifier("ext_activity_entity_list", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("ExtEntityListActivity", "Layout not found: ext_activity_entity_list");
    }
    // scene stays null when there is no intent or no "scene" extra. The log line and the status
    // view then show "default".
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("ExtEntityListActivity", "ExtEntityListActivity created, scene=" + (scene != null ? scene : "default"));
    // Each helper runs exactly once here, on the main thread, before any listener is attached. No
    // try surrounds these calls, so an exception from one of them leaves onCreate before the
    // buttons are wired.
    attachApiLayoutDetail();
    setupFontMessageEntity();
    initConfigJsonEntity();
    fetchSettingImageList();
    fetchHelpDbEntity();
    syncPayPlayerConfig();
    refreshWebAppData();
    syncModuleListCache();
    updateUserDbDetail();
    refreshStyleAudioConfig();
    startHelpNotifyStatus();
    loadSocketGraphList();
    prepareImageSensorEntity();
    initMapHomeEntity();
    // Each lookup yields 0 for a name that is absent. A zero id makes the matching view reference
    // below null, or skips that listener block.
    int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
    // The views are resolved once and held in final locals so the anonymous listeners can capture
    // them. If the layout is missing they are all null.
    final android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
    final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
    final android.widget.EditText input = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
    final android.widget.CheckBox enableCb = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
    final android.widget.Spinner typeSp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
    final android.widget.RadioGroup modeRg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
    // The handler is bound to the main looper so the background thread started by the action can
    // hand its UI update back to the main thread.
    final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    // This file name and the keys last_type, last_mode and last_action_ts are the same ones
    // onResume reads.
    final android.content.SharedPreferences prefs = getSharedPreferences("ExtEntityListActivity", MODE_PRIVATE);
    if (statusView != null) {
      // The scene text is short-lived: onResume runs right after onCreate and replaces it with
      // "idle" or the last saved action.
      statusView.setText(scene != null ? scene : "default");
    }
    if (typeSp != null) {
      // The spinner is fixed at three entries, so the "type" read on click is "alpha", "beta",
      // "gamma" or, with no spinner or no selection, "none".
      android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
          new String[]{"alpha", "beta", "gamma"});
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      typeSp.setAdapter(adapter);
    }
    if (actionId != 0) {
      android.view.View btnAction = findViewById(actionId);
      if (btnAction != null) {
        btnAction.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          try {
              String inputText = input != null ? input.getText().toString() : "";
              boolean enabled = enableCb != null && enableCb.isChecked();
              String type = typeSp != null && typeSp.getSelectedItem() != null ? typeSp.getSelectedItem().toString() : "none";
              String mode = "none";
              // A RadioGroup with nothing checked returns -1, which matches neither button id, so
              // mode stays "none". With no group, checkedId is 0. That 0 equals rbAId only when
              // rb_a was not found, which makes mode "A".
              int checkedId = modeRg != null ? modeRg.getCheckedRadioButtonId() : 0;
              if (checkedId == rbAId) {
                mode = "A";
              } else if (checkedId == rbBId) {
                mode = "B";
              }
              // The checkbox chooses the sequence: checked runs attachApiLayoutDetail, unchecked
              // runs setupFontMessageEntity.
              if (enabled) {
                attachApiLayoutDetail();
              } else {
                setupFontMessageEntity();
              }
              if (statusView != null) {
                // Example: input "x", box checked, "beta" selected and rb_b checked gives "Action:
                // x enable=true type=beta mode=B".
                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(android.view.View.VISIBLE);
              }
            final long actionTs = System.currentTimeMillis();
            final String actionType = type;
            final String actionMode = mode;
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A later onResume therefore sees these values even before the write
            // finishes.
            prefs.edit()
                .putString("last_type", actionType)
                .putString("last_mode", actionMode)
                .putLong("last_action_ts", actionTs)
                .apply();
            // The wait runs on a separate thread so the sleep does not block the UI. Every click
            // starts its own thread, so rapid clicks each schedule their own reset.
            new Thread(new Runnable() {
              @Override
              public void run() {
                try {
                  // Math.random is in [0,1), so the added term is 0 to 399 and the delay is 200 to
                  // 599 ms. An interrupt ends the sleep early, and the reset below is still
                  // posted.
                  Thread.sleep(200 + (int) (Math.random() * 400));
                } catch (InterruptedException ignored) {
                }
                // Views may only be changed on the main thread, so the reset goes through
                // mainHandler. It replaces the action summary with "ready" and hides the progress
                // view.
                mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    if (statusView != null) {
                      statusView.setText("ExtEntityListActivity ready");
                    }
                    if (progress != null) {
                      progress.setVisibility(android.view.View.GONE);
                    }
                  }
                });
              }
            }).start();
          } catch (Exception e) {
            // Any exception inside the click is logged with its message only. Status and progress
            // keep whatever state they reached before the failure.
            Log.w("ExtEntityListActivity", "Action failed: " + e.getMessage());
          }
        }
      });
      }
    }
    if (retryId != 0) {
      android.view.View btnRetry = findViewById(retryId);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          try {
            // Retry always reruns setupFontMessageEntity, whatever the checkbox says, then sets
            // the status to "Retry".
            setupFontMessageEntity();
            if (statusView != null) {
              statusView.setText("Retry");
            }
          } catch (Exception e) {
            Log.w("ExtEntityListActivity", "Retry failed: " + e.getMessage());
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
      // This runs on every resume, including the first one right after onCreate.
      attachApiLayoutDetail();
      android.content.SharedPreferences prefs = getSharedPreferences("ExtEntityListActivity", MODE_PRIVATE);
      long lastTs = prefs.getLong("last_action_ts", 0L);
      String lastType = prefs.getString("last_type", "");
      String lastMode = prefs.getString("last_mode", "");
      // onResume keeps no fields, so the status view is looked up again each time by name.
      int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
      if (statusView != null) {
        // A stored timestamp of 0 is the default for "never saved" and shows "idle". Otherwise,
        // with type "beta" and mode "A", the text reads "last=<millis> type=beta mode=A".
        String text = lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle";
        statusView.setText(text);
      }
    } catch (Exception e) {
      // A failure in attachApiLayoutDetail or the preference reads is logged and leaves the status
      // text unchanged.
      Log.w("ExtEntityListActivity", "onResume action failed: " + e.getMessage());
    }
  }
}
