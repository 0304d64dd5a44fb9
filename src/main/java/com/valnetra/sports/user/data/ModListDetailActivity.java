/*
 * Runs fifteen fixed setup sequences when the screen is created, then wires an action button and a
 * retry button to a form of optional views that are found by resource name at run time. Each
 * private helper builds two new local objects, one of them a `CoreOrderData`, calls `init()` on
 * both, then makes a fixed series of calls, so no state passes between helpers through this
 * activity. A click on the action button reads the form and runs one of two helpers. It then
 * writes a status line and saves the choice to private `SharedPreferences`. A background thread
 * later posts a reset to the main thread. `onResume` reads the saved values back into the status
 * line.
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
 * Holds no fields, so every view is looked up again by name wherever it is used, as `onResume`
 * does for the status text.
 */
public class ModListDetailActivity extends Activity {

	/**
	 * Runs from `onCreate`, from every `onResume`, and from the action button when the checkbox is
	 * checked. Both objects are local, so each call starts from fresh instances.
	 */
	private void loadTermsComponentData() {
		GenResultEntity myGenResultEntity = new GenResultEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		// `init()` is called on both objects before any other call on them, and every helper in
		// this class keeps that order.
		myGenResultEntity.init();
		myCoreOrderData.init();

		myGenResultEntity.pauseLongA();
		myGenResultEntity.runImageChain();
		myGenResultEntity.runModAdapterChain();
		myGenResultEntity.runCacheDataChain();

		myCoreOrderData.syncExtHtml();
		myCoreOrderData.refreshAuxUserAlt();
		myCoreOrderData.refreshProSearch();
	}

	/**
	 * Runs from `onCreate`, from the action button when the checkbox is unchecked or missing, and
	 * from the retry button.
	 */
	private void startModuleComponentInfo() {
		CoreManagerEntity myCoreManagerEntity = new CoreManagerEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myCoreManagerEntity.init();
		myCoreOrderData.init();

		// Makes six calls on the manager object, then four on the order object. The same two-phase
		// shape is used by the helpers below.
		myCoreManagerEntity.idleLoopFour();
		myCoreManagerEntity.syncProTheme();
		myCoreManagerEntity.syncAuxDb();
		myCoreManagerEntity.syncVipGraph();
		myCoreManagerEntity.syncAppImage();
		myCoreManagerEntity.syncManagerState();

		myCoreOrderData.syncExtHtml();
		myCoreOrderData.refreshAuxUserAlt();
		myCoreOrderData.idleLoopTwelve();
		myCoreOrderData.pollExtFeedback();
	}

	/**
	 * Makes three calls on the video object, then four on the order object.
	 */
	private void attachBrowserAudioDetail() {
		ExtVideoEntity myExtVideoEntity = new ExtVideoEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myExtVideoEntity.init();
		myCoreOrderData.init();

		myExtVideoEntity.reportProStats();
		myExtVideoEntity.updateModVideo();
		myExtVideoEntity.renderGenView();

		myCoreOrderData.refreshAppSearchAlt();
		myCoreOrderData.pollAppConfig();
		myCoreOrderData.refreshAuxUserAlt();
		myCoreOrderData.refreshVipClient();
	}

	private void syncLayoutSensorCache() {
		ProLogEntity myProLogEntity = new ProLogEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myProLogEntity.init();
		myCoreOrderData.init();

		// The five log calls run in a fixed start, record, chain, buffer, flush order on one
		// instance.
		myProLogEntity.relayLogStart();
		myProLogEntity.relayLogRecord();
		myProLogEntity.recurseLogChain();
		myProLogEntity.relayLogBuffer();
		myProLogEntity.relayLogFlush();

		myCoreOrderData.idleLoopThirteen();
		myCoreOrderData.pollAppConfig();
		myCoreOrderData.refreshAuxUserAlt();
		myCoreOrderData.idleLoopTwelve();
	}

	private void startFilePrivacyConfig() {
		AppConfigEntity myAppConfigEntity = new AppConfigEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myAppConfigEntity.init();
		myCoreOrderData.init();

		myAppConfigEntity.loadOrderCache();
		myAppConfigEntity.refreshResultCache();
		myAppConfigEntity.updateAuxCache();
		myAppConfigEntity.prepareImageData();

		myCoreOrderData.pollExtFeedback();
		myCoreOrderData.refreshProSearch();
		myCoreOrderData.refreshAppSearchAlt();
	}

	private void refreshHelpSocketDetail() {
		CoreContactData myCoreContactData = new CoreContactData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myCoreContactData.init();
		myCoreOrderData.init();

		// Makes five calls on the contact object, then three on the order object.
		myCoreContactData.runAdapterRefresh();
		myCoreContactData.runPaymentCheck();
		myCoreContactData.runFileSync();
		myCoreContactData.runThemeLoad();
		myCoreContactData.pauseBriefly();

		myCoreOrderData.pollExtFeedback();
		myCoreOrderData.refreshAppSearchAlt();
		myCoreOrderData.syncAuxUser();
	}

	private void renderWidgetAboutEntity() {
		ProReportData myProReportData = new ProReportData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myProReportData.init();
		myCoreOrderData.init();

		// Makes five sync calls on the same report instance before `refreshReport()`.
		// `renderSocketFeedbackEntity` calls `refreshReport()` before its row loads instead.
		myProReportData.syncReportHeader();
		myProReportData.syncReportRows();
		myProReportData.syncReportTotals();
		myProReportData.syncReportSummary();
		myProReportData.syncReportLinks();
		myProReportData.refreshReport();

		myCoreOrderData.syncExtHtml();
		myCoreOrderData.refreshAppSearchAlt();
		myCoreOrderData.syncAuxUser();
		myCoreOrderData.refreshProSearch();
	}

	private void attachBaseHtmlDetail() {
		ModConfigData myModConfigData = new ModConfigData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myModConfigData.init();
		myCoreOrderData.init();

		// Makes five calls on the config object, then two on the order object.
		myModConfigData.runCacheLink();
		myModConfigData.runMapTail();
		myModConfigData.runEntityChain();
		myModConfigData.runUserChain();
		myModConfigData.runCommonChain();

		myCoreOrderData.syncExtHtml();
		myCoreOrderData.refreshProSearch();
	}

	private void fetchCacheOrderData() {
		CoreHelpData myCoreHelpData = new CoreHelpData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myCoreHelpData.init();
		myCoreOrderData.init();

		// Makes three sync calls on the help object, then two polls on the order object.
		myCoreHelpData.syncModAdapter();
		myCoreHelpData.syncGenResult();
		myCoreHelpData.syncExtLocation();

		myCoreOrderData.pollAppConfig();
		myCoreOrderData.pollExtFeedback();
	}

	private void fetchPluginFilterStatus() {
		GenViewEntity myGenViewEntity = new GenViewEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myGenViewEntity.init();
		myCoreOrderData.init();

		// `applyMainGuideData` also calls `flushPayments()` first on its own `GenViewEntity`.
		myGenViewEntity.flushPayments();
		myGenViewEntity.syncReports();
		myGenViewEntity.collectUsers();

		myCoreOrderData.refreshAppSearchAlt();
		myCoreOrderData.refreshXmReportAlt();
		myCoreOrderData.refreshProSearch();
		myCoreOrderData.idleLoopThirteen();
	}

	private void renderSocketFeedbackEntity() {
		ProReportData myProReportData = new ProReportData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myProReportData.init();
		myCoreOrderData.init();

		myProReportData.loadReportCache();
		myProReportData.refreshReport();
		myProReportData.loadReportRows();
		myProReportData.loadReportTotals();
		myProReportData.loadReportSummary();

		myCoreOrderData.refreshVipClient();
		myCoreOrderData.pollAppConfig();
	}

	private void loadDbManagerEntity() {
		BaseVideoData myBaseVideoData = new BaseVideoData();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myBaseVideoData.init();
		myCoreOrderData.init();

		// Makes five calls on the video data object, then two on the order object.
		myBaseVideoData.refreshCacheTwice();
		myBaseVideoData.flushVipMessages();
		myBaseVideoData.runServerSyncTwice();
		myBaseVideoData.runVideoPass();
		myBaseVideoData.dispatchAdapterEvents();

		myCoreOrderData.pollAppConfig();
		myCoreOrderData.refreshVipClient();
	}

	private void refreshEditFeedbackData() {
		ProVideoEntity myProVideoEntity = new ProVideoEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myProVideoEntity.init();
		myCoreOrderData.init();

		// Makes five calls on the video entity, then three on the order object.
		myProVideoEntity.relayManager();
		myProVideoEntity.runEmptyPass();
		myProVideoEntity.relayBaseSocket();
		myProVideoEntity.relayVipClient();
		myProVideoEntity.relaySocket();

		myCoreOrderData.syncProPrivacy();
		myCoreOrderData.idleLoopTwelve();
		myCoreOrderData.refreshGenGraph();
	}

	private void applyMainGuideData() {
		GenViewEntity myGenViewEntity = new GenViewEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myGenViewEntity.init();
		myCoreOrderData.init();

		myGenViewEntity.flushPayments();
		myGenViewEntity.cycleCacheRecords();
		myGenViewEntity.refreshViewCache();
		myGenViewEntity.locateExtension();
		myGenViewEntity.probeLocationTwice();

		myCoreOrderData.refreshVipClient();
		myCoreOrderData.idleLoopThirteen();
		myCoreOrderData.idleLoopTwelve();
	}

	private void processLogUtilsEntity() {
		ProThemeEntity myProThemeEntity = new ProThemeEntity();
		CoreOrderData myCoreOrderData = new CoreOrderData();

		myProThemeEntity.init();
		myCoreOrderData.init();

		// Makes five relay calls on the theme object, then three on the order object.
		myProThemeEntity.relayGenView();
		myProThemeEntity.relayAudio();
		myProThemeEntity.relayXmTheme();
		myProThemeEntity.relayThemeStep();
		myProThemeEntity.relayDetail();

		myCoreOrderData.syncAuxUser();
		myCoreOrderData.syncExtHtml();
		myCoreOrderData.pollAppConfig();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `getIdentifier` returns 0 when no layout has this name. The content view is then left
		// unset and the error is logged. Every later view lookup is guarded against 0 or null, so
		// the activity keeps running with missing views.
		int layoutId = getResources().getIdentifier("mod_activity_list_detail", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("ModListDetailActivity", "Layout not found: " + "mod_activity_list_detail");
		}
		// `scene` is null when there is no intent or no "scene" extra. It is then logged as
		// "default" and shown as "default" below.
		String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
		Log.d("ModListDetailActivity", "ModListDetailActivity created, scene=" + (scene != null ? scene : "default"));
		// All fifteen helpers run one after another on the main thread, before any view is looked
		// up, in this fixed order.
		loadTermsComponentData();
		startModuleComponentInfo();
		attachBrowserAudioDetail();
		syncLayoutSensorCache();
		startFilePrivacyConfig();
		refreshHelpSocketDetail();
		renderWidgetAboutEntity();
		attachBaseHtmlDetail();
		fetchCacheOrderData();
		fetchPluginFilterStatus();
		renderSocketFeedbackEntity();
		loadDbManagerEntity();
		refreshEditFeedbackData();
		applyMainGuideData();
		processLogUtilsEntity();

		// Each id is looked up by name, and 0 means there is no such id. `rbAId` and `rbBId` are
		// only compared with the checked radio id inside the click handler.
		int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// A view whose id is 0 stays null, and every later use checks for null first.
		final TextView statusText = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
		final View progressView = progressId != 0 ? findViewById(progressId) : null;
		final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
		final CheckBox enableCheckbox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
		final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
		final RadioGroup modeRadioGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

		// Lets the background thread started by a click post its view updates back to the main
		// thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// `onResume` reads the same private file, so the file name and the keys "last_type",
		// "last_mode" and "last_action_ts" must match in both places.
		final android.content.SharedPreferences sp =
				getSharedPreferences("ModListDetailActivity", MODE_PRIVATE);

		if (statusText != null) {
			statusText.setText(scene == null ? "default" : scene);
		}

		// Gives the spinner three fixed entries. If the spinner is missing, or has no selected
		// item, the click handler records the type as "none".
		if (typeSpinner != null) {
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(spinnerAdapter);
		}

		if (actionBtnId != 0) {
			View actionBtn = findViewById(actionBtnId);
			if (actionBtn != null) {
				final EditText inputCopy = inputField;
				final CheckBox enableCopy = enableCheckbox;
				final Spinner typeCopy = typeSpinner;
				final RadioGroup modeCopy = modeRadioGroup;
				final TextView statusCopy = statusText;
				final View progressCopy = progressView;
				actionBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Each form value falls back when its view is missing: an empty text,
							// `false`, "none" and checked id 0.
							String inputText = inputCopy != null ? inputCopy.getText().toString() : "";
							boolean enabled = enableCopy != null && enableCopy.isChecked();
							String selectedType = typeCopy != null && typeCopy.getSelectedItem() != null
									? typeCopy.getSelectedItem().toString()
									: "none";
							// `selectedMode` becomes "A" or "B" only when the checked id equals
							// one of the two looked-up radio ids. Otherwise it stays "none".
							int checkedId = modeCopy != null ? modeCopy.getCheckedRadioButtonId() : 0;
							String selectedMode = "none";
							if (checkedId == rbAId) {
								selectedMode = "A";
							} else if (checkedId == rbBId) {
								selectedMode = "B";
							}

							// The checkbox picks which of the two helpers runs on this click.
							if (enabled) {
								loadTermsComponentData();
							} else {
								startModuleComponentInfo();
							}

							// For example, input "abc", checkbox checked, "beta" selected and the
							// second radio button checked give "Action: abc enable=true type=beta
							// mode=B".
							if (statusCopy != null) {
								statusCopy.setText("Action: " + inputText + " enable=" + enabled
										+ " type=" + selectedType + " mode=" + selectedMode);
							}
							if (progressCopy != null) {
								progressCopy.setVisibility(View.VISIBLE);
							}
							// `apply()` saves in the background without blocking the click. A
							// timestamp above 0 is what `onResume` takes as a past action.
							sp.edit().putString("last_type", selectedType)
									.putString("last_mode", selectedMode)
									.putLong("last_action_ts", System.currentTimeMillis())
									.apply();
							// The sleep lasts 200 to 599 ms, since `Math.random()*400` is below
							// 400 and the cast drops the fraction. An interrupt only shortens the
							// wait: the reset is still posted. It runs on the main thread through
							// `mainHandler`, where changes to views are made.
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep((int) (Math.random() * 400) + 200);
									} catch (InterruptedException ex) {
										// ignore
									}
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (statusCopy != null) {
												statusCopy.setText("ModListDetailActivity ready");
											}
											if (progressCopy != null) {
												progressCopy.setVisibility(View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception ex) {
							// Any exception from reading views or from the chosen helper ends the
							// click with only this warning. Status or progress changes made before
							// the throw stay in place.
							Log.w("ModListDetailActivity", "Action failed: " + ex.getMessage());
						}
					}
				});
			}
		}

		// The retry button runs only `startModuleComponentInfo` and sets "Retry". It does not
		// touch progress or preferences.
		if (retryBtnId != 0) {
			View retryBtn = findViewById(retryBtnId);
			if (retryBtn != null) {
				final TextView statusCopy = statusText;
				retryBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							startModuleComponentInfo();
							if (statusCopy != null) {
								statusCopy.setText("Retry");
							}
						} catch (Exception ex) {
							Log.w("ModListDetailActivity", "Retry failed: " + ex.getMessage());
						}
					}
				});
			}
		}
	}

	@Override
	protected void onResume() {
		// Android calls `onResume` after `onCreate`, so on first display `loadTermsComponentData`
		// runs twice and the status set in `onCreate` is replaced here.
		super.onResume();
		try {
			loadTermsComponentData();
			android.content.SharedPreferences sp =
					getSharedPreferences("ModListDetailActivity", MODE_PRIVATE);
			// The default 0 means no action has been saved, and the status then reads "idle".
			// After an action it reads, for example, "last=<millis> type=beta mode=B".
			long lastTs = sp.getLong("last_action_ts", 0L);
			String lastType = sp.getString("last_type", "");
			String lastMode = sp.getString("last_mode", "");
			int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView statusText = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
			if (statusText != null) {
				statusText.setText(lastTs > 0L ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
			}
		} catch (Exception ex) {
			// Any failure in the helper, the preference read or the view lookup is only logged,
			// and resuming goes on.
			Log.w("ModListDetailActivity", "onResume action failed: " + ex.getMessage());
		}
	}
}
