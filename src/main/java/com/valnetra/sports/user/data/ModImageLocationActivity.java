/*
 * An activity that loads its layout and looks up its views by resource name at runtime, so any
 * view may be missing and each use checks for null. onCreate reads an optional scene extra, runs
 * thirteen private helpers in a fixed order, then wires an action button and a retry button. Each
 * helper creates two new local objects, calls init on both, then calls a fixed series of their
 * methods, and stores neither object in a field. The action button reruns one helper, shows its
 * inputs, and saves type, mode and a timestamp to shared preferences. It then hides a progress
 * view after a short background delay, and onResume reads the saved values back into the status
 * text.
 */
package com.valnetra.sports.user.data;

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
 * Holds no fields, so all state between calls lives in the views and in the preferences file named
 * after this activity.
 */
public class ModImageLocationActivity extends Activity{
	/**
	 * Creates its own CoreOrderData, as every helper does, so no instance is shared between
	 * helpers or between repeated runs.
	 */
	private void buildXmlGuideList() {
		XmGridData xmgridOldEntityData = new XmGridData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		// Every helper calls init on both objects before any other method on them, and keeps that
		// order.
		xmgridOldEntityData.init();
		coreConfigBean.init();

		xmgridOldEntityData.pauseTiny();
		xmgridOldEntityData.runProEntityCycle();
		xmgridOldEntityData.refreshModMap();
		xmgridOldEntityData.runProThemeCycle();
		xmgridOldEntityData.runAuxPayCycle();
		xmgridOldEntityData.pauseBrief();

		coreConfigBean.refreshAuxUserAlt();
		coreConfigBean.refreshProSearch();
		coreConfigBean.syncExtHtml();
	}

	/**
	 * Called only once, from onCreate, tenth in the startup sequence.
	 */
	private void createCoreApiList() {
		CoreContactData contactVideoLooperUtil = new CoreContactData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		contactVideoLooperUtil.init();
		coreConfigBean.init();

		contactVideoLooperUtil.runThemeLoad();
		contactVideoLooperUtil.runFeedbackSync();
		contactVideoLooperUtil.runNotifySync();
		contactVideoLooperUtil.runDbRefresh();

		coreConfigBean.refreshGenGraph();
		coreConfigBean.refreshProSearch();
		coreConfigBean.pollExtFeedback();
	}

	private void createGraphModuleInfo() {
		GenSettingData generatedUserData = new GenSettingData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		generatedUserData.init();
		coreConfigBean.init();

		generatedUserData.runSocketLoop();
		generatedUserData.runHelpLoop();
		generatedUserData.runManagerLoop();
		generatedUserData.pauseSettingMedium();
		generatedUserData.pauseSettingShort();

		coreConfigBean.refreshAppSearchAlt();
		coreConfigBean.refreshAuxUserAlt();
	}

	/**
	 * Called only from onCreate, eleventh in the startup sequence.
	 */
	private void createPluginComponentList() {
		XmManagerEntity matchBadmintonOldDao = new XmManagerEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		matchBadmintonOldDao.init();
		coreConfigBean.init();

		matchBadmintonOldDao.spinEmptyG();
		matchBadmintonOldDao.runVideoCycle();
		matchBadmintonOldDao.runGraphReport();
		matchBadmintonOldDao.runMessageCycle();
		matchBadmintonOldDao.runHtmlLoop();

		coreConfigBean.refreshGenGraph();
		coreConfigBean.refreshAppSearchAlt();
		coreConfigBean.refreshXmReportAlt();
	}

	private void createPrivacyLocationDetail() {
		ModVideoEntity chartVdoData = new ModVideoEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		chartVdoData.init();
		coreConfigBean.init();

		chartVdoData.idleTick();
		chartVdoData.warmupReports();
		chartVdoData.flushSocketState();

		coreConfigBean.refreshProSearch();
		coreConfigBean.refreshAuxUserAlt();
		coreConfigBean.idleLoopThirteen();
	}

	/**
	 * Its CoreOrderData calls are in a different order from the other helpers' calls, so the
	 * helpers cannot simply be merged.
	 */
	private void initConfigFilterConfig() {
		ExtServerData sqlLanguageMgrUtil = new ExtServerData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		sqlLanguageMgrUtil.init();
		coreConfigBean.init();

		sqlLanguageMgrUtil.searchAppEntity();
		sqlLanguageMgrUtil.recurseBaseVideo();
		sqlLanguageMgrUtil.refreshVipGraph();
		sqlLanguageMgrUtil.flushVipCache();

		coreConfigBean.pollExtFeedback();
		coreConfigBean.refreshAppSearchAlt();
		coreConfigBean.refreshProSearch();
		coreConfigBean.refreshXmReportAlt();
	}

	private void initSqlGraphCache() {
		ProAudioEntity chartEntityPresenter = new ProAudioEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		chartEntityPresenter.init();
		coreConfigBean.init();

		chartEntityPresenter.runComponentPass();
		chartEntityPresenter.runMessageAltPass();
		chartEntityPresenter.runExtVideoPass();
		chartEntityPresenter.runSocketPass();

		coreConfigBean.pollExtFeedback();
		coreConfigBean.idleLoopTwelve();
		coreConfigBean.idleLoopEleven();
		coreConfigBean.syncExtHtml();
	}

	private void loadSensorSessionConfig() {
		CoreHelpData acctUtil = new CoreHelpData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		acctUtil.init();
		coreConfigBean.init();

		acctUtil.syncGenResult();
		acctUtil.idleTickD();
		acctUtil.queryAuxDb();
		acctUtil.syncModComponentAlt();

		coreConfigBean.idleLoopEleven();
		coreConfigBean.idleLoopThirteen();
		coreConfigBean.refreshVipClient();
	}

	/**
	 * Called only once, from onCreate.
	 */
	private void prepareMatchManagerConfig() {
		XmReportData matchBadmintonService = new XmReportData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		matchBadmintonService.init();
		coreConfigBean.init();

		matchBadmintonService.checkPrivacyEntity();
		matchBadmintonService.dispatchAuxPay();
		matchBadmintonService.syncCommonData();
		matchBadmintonService.reportGenResults();
		matchBadmintonService.reportAppSearch();

		coreConfigBean.syncProPrivacy();
		coreConfigBean.refreshAppSearchAlt();
	}

	private void prepareTermsComponentEntity() {
		GenGraphEntity profilePresenter = new GenGraphEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		profilePresenter.init();
		coreConfigBean.init();

		profilePresenter.waitOneSpin();
		profilePresenter.refreshXmReportStats();
		profilePresenter.refreshVipClientAlt();
		profilePresenter.waitFourSpins();

		coreConfigBean.pollExtFeedback();
		coreConfigBean.syncExtHtml();
		coreConfigBean.refreshVipClient();
	}

	/**
	 * Besides startup, this helper runs from the action button when the checkbox is unchecked and
	 * from the retry button.
	 */
	private void refreshVideoGuideConfig() {
		VipMessageData matchBadmintonBean = new VipMessageData();
		CoreOrderData coreConfigBean = new CoreOrderData();
		matchBadmintonBean.init();
		coreConfigBean.init();

		matchBadmintonBean.runManagerBatch();
		matchBadmintonBean.runMapBatch();
		matchBadmintonBean.spinThreeTimes();
		matchBadmintonBean.runSocketBatch();
		matchBadmintonBean.runSearchLeaf();
		matchBadmintonBean.spinFourTimesAlt();

		coreConfigBean.refreshAuxUserAlt();
		coreConfigBean.idleLoopTwelve();
	}

	private void setupContactProfileData() {
		ExtFeedbackEntity applicationMessageService = new ExtFeedbackEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		applicationMessageService.init();
		coreConfigBean.init();

		applicationMessageService.runSearchPass();
		applicationMessageService.runChartPass();
		applicationMessageService.runFileSyncPass();
		applicationMessageService.runMapPass();
		applicationMessageService.runFeedbackCycle();
		applicationMessageService.runSocketPass();

		coreConfigBean.idleLoopTwelve();
		coreConfigBean.refreshAppSearchAlt();
		coreConfigBean.syncProPrivacy();
		coreConfigBean.pollExtFeedback();
	}

	/**
	 * Runs more often than any other helper: first in onCreate, from onResume, and from the action
	 * button when the checkbox is checked.
	 */
	private void updateMatchFileStatus() {
		ExtLocationEntity cHelpBean = new ExtLocationEntity();
		CoreOrderData coreConfigBean = new CoreOrderData();
		cHelpBean.init();
		coreConfigBean.init();

		cHelpBean.runLocationPass();
		cHelpBean.runManagerFive();
		cHelpBean.runAudioTwice();
		cHelpBean.runAudioFour();
		cHelpBean.runOrderFour();
		cHelpBean.runPrivacyChain();

		coreConfigBean.refreshXmReportAlt();
		coreConfigBean.idleLoopEleven();
		coreConfigBean.pollAppConfig();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has this name, so setContentView is skipped and
		// only an error is logged.
		int xmlResId = getResources().getIdentifier("mod_activity_image_location", "layout", getPackageName());
		if (xmlResId != 0) {
			setContentView(xmlResId);
		} else {
			Log.e("ModImageLocationActivity", "Layout not found: mod_activity_image_location");
		}
		String scene = null;
		// scene stays null when there is no intent or no "scene" extra, and "default" then stands
		// in for it in the log and the status text.
		if (getIntent() != null) scene = getIntent().getStringExtra("scene");
		Log.d("ModImageLocationActivity", "ModImageLocationActivity created, scene=" + (scene != null ? scene : "default"));
		// The order of these calls is the only sequencing between helpers, because each one starts
		// from fresh objects.
		updateMatchFileStatus();
		refreshVideoGuideConfig();
		loadSensorSessionConfig();
		createPrivacyLocationDetail();
		initConfigFilterConfig();
		prepareMatchManagerConfig();
		createGraphModuleInfo();
		setupContactProfileData();
		createCoreApiList();
		initSqlGraphCache();
		createPluginComponentList();
		buildXmlGuideList();
		prepareTermsComponentEntity();

		// A zero id means the resource name was not found, and the matching view is then treated
		// as absent.
		int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
		int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
		int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
		int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
		int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
		int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

		// The casts assume each found view has the expected widget type.
		final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
		final View progress = idProgress != 0 ? findViewById(idProgress) : null;
		final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
		final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
		final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
		final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

		// Bound to the main looper so that the background thread in the click handler can hand
		// view updates back to the UI thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// The same preferences name is opened in onResume, which reads the keys written by the
		// action button.
		final SharedPreferences prefs = getSharedPreferences("ModImageLocationActivity", MODE_PRIVATE);

		if (tv != null) {
			// onResume runs right after onCreate, so this scene text is soon replaced by "idle" or
			// by the last saved action.
			tv.setText(scene != null ? scene : "default");
		}

		// populate spinner if present
		if (spType != null) {
			// The spinner offers three fixed strings, so the saved type is one of them, or "none"
			// when no spinner or selection exists.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item,
					new String[]{"alpha", "beta", "gamma"}
			);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spType.setAdapter(adapter);
		}

		View actionView = idBtnAction != 0 ? findViewById(idBtnAction) : null;
		if (actionView != null) {
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Missing views fall back to safe values: empty input, enabled false, type
						// "none" and mode "none".
						String input = et != null ? et.getText().toString() : "";
						boolean enabled = cb != null && cb.isChecked();
						String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
						String mode = "none";
						// With no group or no checked button, checkedId is View.NO_ID (-1), which
						// matches neither found id, so mode stays "none".
						int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
						if (checkedId == idRbA) mode = "A";
						else if (checkedId == idRbB) mode = "B";
						// The checkbox chooses which helper reruns: updateMatchFileStatus when
						// checked, refreshVideoGuideConfig otherwise.
						if (enabled) updateMatchFileStatus(); else refreshVideoGuideConfig();
						// For example, input "hi", a checked box, "beta" and rb_a give "Action: hi
						// enable=true type=beta mode=A".
						if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
						if (progress != null) progress.setVisibility(View.VISIBLE);
						// save the last action to prefs
						prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
						// simulate async work and update UI on main thread
						new Thread(new Runnable() {
							@Override
							public void run() {
								// Math.random() is in [0,1), so the delay is 200 to 599 ms, and an
								// interrupt just ends the wait early.
								try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
								// The view updates are posted to mainHandler because they must run
								// on the UI thread, not on this worker thread.
								mainHandler.post(new Runnable() {
									@Override
									public void run() {
										if (tv != null) tv.setText("ModImageLocationActivity ready");
										if (progress != null) progress.setVisibility(View.GONE);
									}
								});
							}
						}).start();
					} catch (Exception e) {
						// Only the message is logged, so a failure part-way leaves any earlier
						// view changes and the saved preferences in place.
						Log.w("ModImageLocationActivity", "Action failed: " + e.getMessage());
					}
				}
			};
			actionView.setOnClickListener(listener);
		}

		View retryView = idBtnRetry != 0 ? findViewById(idBtnRetry) : null;
		if (retryView != null) {
			retryView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The status text changes to "Retry" only if refreshVideoGuideConfig returns
					// without throwing.
					try { refreshVideoGuideConfig(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("ModImageLocationActivity", "Retry failed: " + e.getMessage()); }
				}
			});
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		try {
			// run the status update again
			updateMatchFileStatus();
			// read persisted minimal UI state
			android.content.SharedPreferences prefs = getSharedPreferences("ModImageLocationActivity", MODE_PRIVATE);
			// A timestamp of 0 is the default and means no action has been saved yet, which shows
			// "idle".
			long ts = prefs.getLong("last_action_ts", 0);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
			// The view is looked up again because onCreate keeps its references only in locals
			// captured by its listeners.
			TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
			if (tv != null) {
				// For example, ts 1000 with type "alpha" and mode "none" shows "last=1000
				// type=alpha mode=none".
				tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
			}
		} catch (Exception e) {
			// Any exception from the helper or the lookups is logged, so resuming the activity
			// itself does not fail.
			Log.w("ModImageLocationActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
