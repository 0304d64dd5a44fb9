/*
 * Builds a detail screen whose layout and views are looked up by resource name at runtime, and
 * which runs a fixed series of helper chains when created. Each private chain method creates one
 * helper object and one XmAppData, calls init on both, runs a set sequence of calls on each, then
 * drops them, so no chain state survives between calls. onCreate runs all thirteen chains, wires
 * an action button and a retry button, and stores the last action's type, mode and time in private
 * SharedPreferences. onResume runs one chain again and shows that stored state in the status view.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.content.Intent;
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
 * Declares no fields; the view references live as final locals in onCreate and are captured by the
 * click listeners.
 */
public class BaseDetailDataActivity extends Activity {

    /**
     * Runs on every create, on every resume and on an action click with the checkbox ticked. init
     * is called on both objects before any other call on them, and the ExtAppEntity poll calls run
     * before the XmAppData steps.
     */
    private void attachClientLogData() {
        ExtAppEntity extAppEntity = new ExtAppEntity();
        XmAppData appData = new XmAppData();
        extAppEntity.init();
        appData.init();
        extAppEntity.pollAdapterStatus();
        extAppEntity.pollGuideStatus();
        extAppEntity.pollEntityStatus();
        extAppEntity.pollExtensionStatus();
        extAppEntity.pollModStatus();
        appData.syncBrowserState();
        appData.notifyStep();
    }

    private void buildCameraTokenEntity() {
        ProDetailEntity proDetailEntity = new ProDetailEntity();
        XmAppData appData = new XmAppData();
        proDetailEntity.init();
        appData.init();
        proDetailEntity.loopContact();
        proDetailEntity.runSensorBatch();
        proDetailEntity.runSensorFeedback();
        proDetailEntity.loopFeedback();
        proDetailEntity.runCommonBatch();
        proDetailEntity.runVipAbout();
        appData.widgetStep();
        appData.syncCommonData();
        appData.syncExtension();
        appData.dataStep();
    }

    /**
     * Like the other chains apart from attachClientLogData and fetchDataCoreInfo, this one is
     * called only from onCreate.
     */
    private void buildMainFileList() {
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        XmAppData appData = new XmAppData();
        extOrderEntity.init();
        appData.init();
        extOrderEntity.prepareOrder();
        extOrderEntity.submitClientFeedback();
        extOrderEntity.completeOrder();
        appData.feedbackStep();
        appData.modEntityStep();
    }

    private void createFilterModuleEntity() {
        ExtAuthData extAuthData = new ExtAuthData();
        XmAppData appData = new XmAppData();
        extAuthData.init();
        appData.init();
        extAuthData.pollConfigStatus();
        extAuthData.pollResultInfo();
        extAuthData.pollVideoStatus();
        extAuthData.pollResultCache();
        extAuthData.pollSearchStatus();
        extAuthData.pollWidgetInfo();
        appData.syncCommonData();
        appData.feedbackStep();
    }

    /**
     * Shared by three paths: onCreate, the retry button, and an action click with the checkbox
     * cleared.
     */
    private void fetchDataCoreInfo() {
        CoreDbData coreDbData = new CoreDbData();
        XmAppData appData = new XmAppData();
        coreDbData.init();
        appData.init();
        coreDbData.spinFourC();
        coreDbData.spinFourA();
        coreDbData.runAppSequence();
        appData.xmlStep();
        appData.widgetStep();
    }

    private void fetchGuideListData() {
        ExtAuthData extAuthData = new ExtAuthData();
        XmAppData appData = new XmAppData();
        extAuthData.init();
        appData.init();
        extAuthData.pollSensorStatus();
        extAuthData.pollSearchCache();
        extAuthData.pollChartInfo();
        extAuthData.spinIdleG();
        extAuthData.pollWidgetInfo();
        appData.syncStep();
        appData.appResultStep();
    }

    private void fetchHelperSessionStatus() {
        AppResultData appResultData = new AppResultData();
        XmAppData appData = new XmAppData();
        appResultData.init();
        appData.init();
        appResultData.spinIdleF();
        appResultData.runResultRound();
        appResultData.runWidgetAboutRound();
        appResultData.runChartRound();
        appResultData.runModuleRound();
        appData.noopTask();
        appData.modEntityStep();
    }

    private void initTermsStyleStatus() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        XmAppData appData = new XmAppData();
        extVideoEntity.init();
        appData.init();
        extVideoEntity.refreshHomeProfile();
        extVideoEntity.refreshClientData();
        extVideoEntity.refreshWebData();
        extVideoEntity.refreshWidgetEntity();
        extVideoEntity.spinIdleD();
        appData.syncBrowserState();
        appData.xmlStep();
        appData.syncSensorData();
        appData.widgetStep();
    }

    private void loadPrivacySqlStatus() {
        AuxLoginData auxLoginData = new AuxLoginData();
        XmAppData appData = new XmAppData();
        auxLoginData.init();
        appData.init();
        auxLoginData.waitCycle();
        auxLoginData.idleCycle();
        auxLoginData.runFeedbackSequence();
        appData.syncUtilsData();
        appData.syncSensorData();
        appData.contactStep();
    }

    private void loadTokenProfileData() {
        BaseFeedbackData baseFeedbackData = new BaseFeedbackData();
        XmAppData appData = new XmAppData();
        baseFeedbackData.init();
        appData.init();
        baseFeedbackData.runNotifyLayoutBatch();
        baseFeedbackData.runModAppBatch();
        baseFeedbackData.runNotifyBatch();
        baseFeedbackData.runHelperLoop();
        appData.dataStep();
        appData.syncResultData();
        appData.idleStep();
        appData.syncVipProfile();
    }

    private void setupScoreChartData() {
        CoreCommonData coreCommonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        coreCommonData.init();
        appData.init();
        coreCommonData.syncHomeEntity();
        coreCommonData.idleCommonWaitShort();
        coreCommonData.syncDbChain();
        coreCommonData.syncTokenOnce();
        coreCommonData.syncExtAppChain();
        appData.widgetStep();
        appData.appResultStep();
    }

    private void setupScoreImageList() {
        GenSensorData genSensorData = new GenSensorData();
        XmAppData appData = new XmAppData();
        genSensorData.init();
        appData.init();
        genSensorData.idleLoopThree();
        genSensorData.refreshExtensionSensor();
        genSensorData.refreshBrowserSensor();
        genSensorData.refreshAuxTeamSensor();
        genSensorData.refreshModAppSensor();
        appData.processBaseUser();
        appData.xmlStep();
        appData.syncBrowserState();
    }

    private void setupSplashPluginCache() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();
        componentEntity.syncVideoTwice();
        componentEntity.idleComponentTickShort();
        componentEntity.syncAboutChainTwo();
        appData.syncCommonData();
        appData.feedbackStep();
        appData.guideStep();
    }

@Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Load the layout by name
      int vfLayoutId = getResources().getIdentifier("base_activity_detail_data", "layout", getPackageName());
      // getIdentifier returns 0 when no layout has that name; the activity then keeps running with
      // no content view, so every later findViewById returns null and the null checks below skip
      // all view work.
      if (vfLayoutId != 0) {
          setContentView(vfLayoutId);
      } else {
          Log.e("BaseDetailDataActivity", "Layout not found: base_activity_detail_data");
      }

    Intent intent = getIntent();
    // scene is optional; when the launching intent lacks that extra, it is logged and shown as
    // default.
    String scene = intent != null ? intent.getStringExtra("scene") : null;
    Log.d("BaseDetailDataActivity", "BaseDetailDataActivity created, scene=" + (scene != null ? scene : "default"));

    // The thirteen chains run in this fixed order on the main thread before any view is wired; an
    // exception from any of them is not caught here and ends onCreate.
    attachClientLogData();
    fetchDataCoreInfo();
    fetchGuideListData();
    setupScoreImageList();
    buildMainFileList();
    setupSplashPluginCache();
    buildCameraTokenEntity();
    initTermsStyleStatus();
    loadPrivacySqlStatus();
    createFilterModuleEntity();
    setupScoreChartData();
    loadTokenProfileData();
    fetchHelperSessionStatus();

    // Resolve view IDs by name at runtime
    final int viewTvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int viewProgressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int viewEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
    final int viewCbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int viewBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int viewBtnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    final int viewSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    final int viewRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // Each view is null when its id name is missing; the casts throw ClassCastException if a view
    // with that name has another type, and they run outside any try.
    final TextView status = viewTvStatusId != 0 ? (TextView) findViewById(viewTvStatusId) : null;
    final View progress = viewProgressLoadingId != 0 ? findViewById(viewProgressLoadingId) : null;
    final EditText input = viewEtInputId != 0 ? (EditText) findViewById(viewEtInputId) : null;
    final CheckBox enable = viewCbEnableId != 0 ? (CheckBox) findViewById(viewCbEnableId) : null;
    final Spinner type = viewSpTypeId != 0 ? (Spinner) findViewById(viewSpTypeId) : null;
    final RadioGroup mode = viewRgModeId != 0 ? (RadioGroup) findViewById(viewRgModeId) : null;
    // Bound to the main looper so the background delay thread can hand its UI updates back to the
    // thread that owns the views.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // onResume reads the same file name and keys, so both places must change together for the
    // last-action display to keep working.
    final SharedPreferences prefs = getSharedPreferences("BaseDetailDataActivity", MODE_PRIVATE);

    // This text lasts only briefly: onResume runs right after onCreate and replaces it with the
    // stored last action or idle.
    if (status != null) status.setText(scene != null ? scene : "default");

    // Setup spinner adapter with simple choices
    if (type != null) {
        // The chosen string is what gets stored as last_type, so renaming a choice changes the
        // values saved from then on.
        String[] choices = new String[]{"alpha", "beta", "gamma"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        type.setAdapter(adapter);
    }

    // Primary action button
    if (viewBtnActionId != 0) {
        View actionView = findViewById(viewBtnActionId);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Gather input values
                        String userInput = input != null ? input.getText().toString() : "";
                        boolean enabled = enable != null && enable.isChecked();
                        // getSelectedItem is null when the adapter is empty, which gives none.
                        String selectedType = type != null && type.getSelectedItem() != null
                                ? type.getSelectedItem().toString() : "none";
                    String selectedMode = "none";
                    // getCheckedRadioButtonId returns -1 when no button is checked, which matches
                    // neither found id and leaves the mode as none.
                    int checkedId = mode != null ? mode.getCheckedRadioButtonId() : 0;
                    if (checkedId == rbAId) {
                        selectedMode = "A";
                    } else if (checkedId == rbBId) {
                        selectedMode = "B";
                    }

                        // Run a data chain depending on the checkbox
                        if (enabled) {
                            // A ticked checkbox runs the same chain as onResume; otherwise the
                            // retry chain runs. Either one runs on the main thread before the
                            // status text changes.
                            attachClientLogData();
                        } else {
                            fetchDataCoreInfo();
                        }

                        if (status != null) {
                            status.setText("Action: " + userInput + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                        }
                        // Progress is hidden only by the delayed runnable below. The preferences
                        // edit that follows uses apply, which updates the in-memory values at once
                        // and writes to disk in the background, so a later onResume sees the new
                        // values.
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // Persist small state
                        prefs.edit()
                            .putString("last_type", selectedType)
                            .putString("last_mode", selectedMode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // Wait a short random delay, then update the UI on the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random gives a value in [0,1), so the cast adds 0 to
                                    // 399 and the wait is 200 to 599 ms; for example, 0.5 gives
                                    // 200 + 200 = 400 ms. An interrupt only cuts the wait short,
                                    // and the UI reset is still posted.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                // Views must be touched on the main thread, so the reset goes
                                // through mainHandler instead of running on this worker thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Replaces the Action summary written by the click.
                                        if (status != null) status.setText("BaseDetailDataActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Failures are only logged; steps that already ran, such as the chain or a
                        // status change, are not undone.
                        Log.w("BaseDetailDataActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    // Retry button
    if (viewBtnRetryId != 0) {
        View retryView = findViewById(viewBtnRetryId);
        if (retryView != null) {
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry reruns only this chain; it leaves progress and the stored
                        // preferences untouched.
                        fetchDataCoreInfo();
                        if (status != null) status.setText("Retry");
                    } catch (Exception e) {
                        Log.w("BaseDetailDataActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }
  }

@Override
  protected void onResume() {
      super.onResume();
      // On resume, refresh chain and show last action state
      try {
          // This also runs on first display, so at launch attachClientLogData executes twice in a
          // row: once in onCreate and once here.
          attachClientLogData();
          SharedPreferences prefs = getSharedPreferences("BaseDetailDataActivity", MODE_PRIVATE);
          // ts defaults to 0 when no action has been stored, which selects the idle text. After an
          // action, the text reads last= followed by the epoch millis, then for example type=beta
          // mode=A.
          long ts = prefs.getLong("last_action_ts", 0L);
          String lastType = prefs.getString("last_type", "");
          String lastMode = prefs.getString("last_mode", "");
          // The id is looked up again because onCreate keeps its views only as locals.
          final int vTv = getResources().getIdentifier("tv_status", "id", getPackageName());
          TextView status = vTv != 0 ? (TextView) findViewById(vTv) : null;
          if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
      } catch (Exception e) {
          // Any failure in the chain or the lookup is logged, and the status text is left as it
          // was.
          Log.w("BaseDetailDataActivity", "onResume action failed: " + e.getMessage());
      }
  }
}
