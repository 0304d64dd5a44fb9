/*
 * Builds a screen whose widgets are found by resource name at run time, then runs a fixed series
 * of private helper routines on the main thread before wiring its two buttons. Each helper creates
 * new worker objects, calls init on them and then a fixed sequence of their methods, so none of
 * those objects outlive the call. The action button reads the input, checkbox, spinner and radio
 * group, picks a helper by the checkbox, shows a summary and saves the type, mode and time to
 * private preferences. It then shows a progress view that a background thread hides after a short
 * random delay, and onResume reruns one helper and shows the last saved action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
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
 * Holds no fields; the views, handler and preferences are locals captured by the listeners in
 * onCreate, so onResume has to look the status view up again.
 */
public class ProScoreJsonActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout has that name, so the check avoids passing an invalid
    // id to setContentView; the activity then just logs and carries on.
    int layoutId = getResources().getIdentifier("pro_activity_score_json", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("ProScoreJsonActivity", "Layout not found: " + "pro_activity_score_json");
    }
    String scene = null;
    // The extra is optional; a missing intent or extra leaves scene null, which is shown and
    // logged as "default".
    if (getIntent() != null) scene = getIntent().getStringExtra("scene");
    Log.d("ProScoreJsonActivity", "ProScoreJsonActivity created, scene=" + (scene != null ? scene : "default"));
    // These eleven helpers run synchronously in this order on the main thread before any view is
    // looked up, so their combined time holds up the rest of onCreate.
    applyModelListEntity();
    bindApiWidgetList();
    processSqlFilterEntity();
    refreshAdapterLoginStatus();
    fetchToolsComponentData();
    prepareSettingHomeList();
    createAboutModuleConfig();
    startCacheApiList();
    fetchUtilsPluginDetail();
    fetchClientWidgetDetail();
    fetchAuthMessageCache();
    // Each id is 0 when the name is absent, and each view below is null-checked, so a layout
    // missing any widget still gets the remaining behaviour.
    int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
    final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
    final View progress = (progressId != 0) ? findViewById(progressId) : null;
    final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
    final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
    final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
    final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
    // A handler on the main looper lets the worker thread in the action listener hand its UI
    // update back to the thread that owns the views.
    final Handler h = new Handler(Looper.getMainLooper());
    // The file name must match the one read in onResume.
    final android.content.SharedPreferences sp0 = getSharedPreferences("ProScoreJsonActivity", MODE_PRIVATE);
    // onResume always follows onCreate and rewrites this view, so the scene text is replaced right
    // after.
    if (tv != null) tv.setText(scene != null ? scene : "default");
    if (sp != null) {
      // With three fixed entries the spinner selects "alpha" by default, so type becomes "none"
      // only when the spinner is missing.
      ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
      ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      sp.setAdapter(ad);
    }
    if (actionBtnId != 0) {
      final View btn = findViewById(actionBtnId);
      if (btn != null) {
        btn.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            try {
              String s = et != null ? et.getText().toString() : "";
              boolean e = cb != null && cb.isChecked();
              String t = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
              // getCheckedRadioButtonId gives -1 when nothing is checked, which matches neither
              // radio id and leaves mode "none"; 0 is used for a missing group.
              int cid = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
              String m = "none";
              if (cid == rbAId) m = "A"; else if (cid == rbBId) m = "B"; 
              // The checkbox chooses the helper: checked runs applyModelListEntity, unchecked
              // bindApiWidgetList, both on the main thread inside the click.
              if (e) applyModelListEntity(); else bindApiWidgetList();
              if (tv != null) tv.setText("Action: " + s + " enable=" + e + " type=" + t + " mode=" + m);
              if (progress != null) progress.setVisibility(View.VISIBLE);
              // apply writes in the background; these three keys are the ones onResume reads, and
              // a timestamp above 0 is what turns its text from "idle" into the summary.
              sp0.edit().putString("last_type", t).putString("last_mode", m).putLong("last_action_ts", System.currentTimeMillis()).apply();
              new Thread(new Runnable() {
                @Override public void run() {
                  // The wait is 200 plus a truncated value in [0, 400), so 200 to 599 ms; a random
                  // 0.5 gives 200 + 200 = 400 ms. An interrupt just ends the wait early.
                  try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                  // Views may only be changed on the main thread, so the reset is posted through
                  // h; repeated clicks start separate threads and each one resets the text and
                  // hides the progress.
                  h.post(new Runnable() { @Override public void run() {
                    if (tv != null) tv.setText("ProScoreJsonActivity ready");
                    if (progress != null) progress.setVisibility(View.GONE);
                  }});
                }
              }).start();
            } catch (Exception ex) {
              // Any exception in the click is logged as a warning and swallowed, leaving the
              // screen as it was when the failure happened.
              Log.w("ProScoreJsonActivity", "Action failed: " + ex.getMessage());
            }
          }
        });
      }
    }
    if (btnRetryId != 0) {
      final View btn2 = findViewById(btnRetryId);
      if (btn2 != null) {
        btn2.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            try {
              // Retry reruns only bindApiWidgetList; it writes no preferences and does not touch
              // the progress view.
              bindApiWidgetList();
              if (tv != null) tv.setText("Retry");
            } catch (Exception ex) {
              Log.w("ProScoreJsonActivity", "Retry failed: " + ex.getMessage());
            }
          }
        });
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The try covers the helper and the preference read, so a failure in either is logged instead
    // of ending the resume.
    try {
      applyModelListEntity();
      android.content.SharedPreferences sp = getSharedPreferences("ProScoreJsonActivity", MODE_PRIVATE);
      long ts = sp.getLong("last_action_ts", 0);
      String type = sp.getString("last_type", "");
      String mode = sp.getString("last_mode", "");
      int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
      // With no saved action ts is 0 and the text is "idle"; after an action saved at 1000 with
      // type beta and mode A it reads "last=1000 type=beta mode=A".
      if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
    } catch (Exception e) { Log.w("ProScoreJsonActivity", "onResume action failed: " + e.getMessage()); }
  }

  /**
   * Runs on creation, on every resume and on each action click with the checkbox ticked, building
   * new objects every time; init is called on both before any of their step methods.
   */
  private void applyModelListEntity() {
  XmSqlData cacheSqlActivity = new XmSqlData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  cacheSqlActivity.init();
  cacheSharedActivity.init();
  cacheSqlActivity.runSettingRounds();
  cacheSqlActivity.runPayRounds();
  cacheSqlActivity.runSortRounds();
  cacheSqlActivity.runJsonStep();
  cacheSqlActivity.runPayStep();
  cacheSqlActivity.runEditRounds();
  cacheSharedActivity.runSettingStep();
  cacheSharedActivity.scheduleSettingSyncB();
  cacheSharedActivity.scheduleCommonSync();
}

  /**
   * Shared by onCreate, the action click with the checkbox clear and the retry button, so a change
   * here affects all three paths.
   */
  private void bindApiWidgetList() {
  ModCommonData cacheEntityActivity = new ModCommonData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  cacheEntityActivity.init();
  cacheSharedActivity.init();
  cacheEntityActivity.runAboutChainC();
  cacheEntityActivity.runGraphChainA();
  cacheEntityActivity.runAboutChainA();
  cacheEntityActivity.runPayChainA();
  cacheEntityActivity.runNetworkChainA();
  cacheSharedActivity.runCommonStep();
  cacheSharedActivity.scheduleSettingSyncB();
  cacheSharedActivity.runBatchA();
  cacheSharedActivity.pauseFourTimesB();
}

  /**
   * Called only from onCreate; the AppAboutData steps run after all of the ExtDeviceEntity ones.
   */
  private void processSqlFilterEntity() {
  ExtDeviceEntity authDataActivity = new ExtDeviceEntity();
  AppAboutData cacheSharedActivity = new AppAboutData();
  authDataActivity.init();
  cacheSharedActivity.init();
  authDataActivity.runEditSaveCycle();
  authDataActivity.runStatusNotify();
  authDataActivity.runDeviceStep();
  authDataActivity.runMatchQuery();
  authDataActivity.runContactRefresh();
  cacheSharedActivity.runStatusStep();
  cacheSharedActivity.scheduleCommonSync();
}

  /**
   * Called only from onCreate; the two AppAboutData calls come after the GenFileData sequence
   * finishes.
   */
  private void refreshAdapterLoginStatus() {
  GenFileData genMsgActivity = new GenFileData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  genMsgActivity.init();
  cacheSharedActivity.init();
  genMsgActivity.runFileStep();
  genMsgActivity.idleLoop();
  genMsgActivity.refreshSortChain();
  genMsgActivity.idleSpin();
  genMsgActivity.refreshMediaEntityChain();
  cacheSharedActivity.schedulePaySync();
  cacheSharedActivity.runSensorStep();
}

  private void fetchToolsComponentData() {
  XmJsonEntity activityEntityActivity = new XmJsonEntity();
  AppAboutData cacheSharedActivity = new AppAboutData();
  activityEntityActivity.init();
  cacheSharedActivity.init();
  activityEntityActivity.loadAboutChain();
  activityEntityActivity.loadSearchChain();
  activityEntityActivity.spinDelayIdle();
  cacheSharedActivity.scheduleExtensionSync();
  cacheSharedActivity.pauseFiveTimes();
  cacheSharedActivity.runNetworkStep();
}

  /**
   * Uses its own new ExtDeviceEntity with a different set of its methods than
   * processSqlFilterEntity, so the two share no instance.
   */
  private void prepareSettingHomeList() {
  ExtDeviceEntity authDataActivity = new ExtDeviceEntity();
  AppAboutData cacheSharedActivity = new AppAboutData();
  authDataActivity.init();
  cacheSharedActivity.init();
  authDataActivity.runSensorProbeTwice();
  authDataActivity.idleWait();
  authDataActivity.runMediaPlaybackCycle();
  authDataActivity.runAppStatusCheck();
  authDataActivity.runFontLoad();
  cacheSharedActivity.pauseFourTimes();
  cacheSharedActivity.pauseTwice();
  cacheSharedActivity.scheduleContactSyncA();
}

  /**
   * Uses XmSqlData like applyModelListEntity, but runs once, from onCreate, on a new instance
   * initialised first.
   */
  private void createAboutModuleConfig() {
  XmSqlData cacheSqlActivity = new XmSqlData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  cacheSqlActivity.init();
  cacheSharedActivity.init();
  cacheSqlActivity.runSettingRounds();
  cacheSqlActivity.runAudioStep();
  cacheSqlActivity.spinDelay();
  cacheSqlActivity.runSortRounds();
  cacheSqlActivity.runExtensionRounds();
  cacheSqlActivity.runEditRounds();
  cacheSharedActivity.runHelperStep();
  cacheSharedActivity.runNetworkSync();
}

  /**
   * Called only from onCreate; the AuxSortEntity calls all finish before the three AppAboutData
   * steps.
   */
  private void startCacheApiList() {
  AuxSortEntity contextEntityActivity = new AuxSortEntity();
  AppAboutData cacheSharedActivity = new AppAboutData();
  contextEntityActivity.init();
  cacheSharedActivity.init();
  contextEntityActivity.sortHomeRows();
  contextEntityActivity.idleSortPass();
  contextEntityActivity.streamSortedOut();
  contextEntityActivity.pauseSort();
  cacheSharedActivity.runStatusStep();
  cacheSharedActivity.runCacheStep();
  cacheSharedActivity.runContactStep();
}

  /**
   * Called only from onCreate; init runs on both objects before the first ExtMediaData call.
   */
  private void fetchUtilsPluginDetail() {
  ExtMediaData cameraBasicActivity = new ExtMediaData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  cameraBasicActivity.init();
  cacheSharedActivity.init();
  cameraBasicActivity.idleFive();
  cameraBasicActivity.refreshMainTwice();
  cameraBasicActivity.termsCall();
  cameraBasicActivity.mediaAppCall();
  cameraBasicActivity.extensionCall();
  cameraBasicActivity.syncTermsTwice();
  cacheSharedActivity.scheduleCommonSyncB();
  cacheSharedActivity.runCoreStep();
  cacheSharedActivity.runHelperSync();
}

  /**
   * Called only from onCreate, after fetchUtilsPluginDetail and before fetchAuthMessageCache.
   */
  private void fetchClientWidgetDetail() {
  GenMainData genEntityActivity = new GenMainData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  genEntityActivity.init();
  cacheSharedActivity.init();
  genEntityActivity.refreshClientChain();
  genEntityActivity.runSortStep();
  genEntityActivity.refreshMediaChain();
  cacheSharedActivity.scheduleCommonSyncB();
  cacheSharedActivity.runContactStep();
}

  /**
   * Last of the onCreate helpers; it finishes before the view ids are resolved and the listeners
   * attached.
   */
  private void fetchAuthMessageCache() {
  GenEditData genEntityActivity = new GenEditData();
  AppAboutData cacheSharedActivity = new AppAboutData();
  genEntityActivity.init();
  cacheSharedActivity.init();
  genEntityActivity.refreshComponentChain();
  genEntityActivity.refreshExtensionHelperChain();
  genEntityActivity.pauseIdleLoop();
  cacheSharedActivity.scheduleMainSync();
  cacheSharedActivity.pauseOnce();
  cacheSharedActivity.runContactStep();
  cacheSharedActivity.pauseFourTimesB();
}
}
