/*
 * Shows a screen whose layout and widgets are looked up by resource name, so any missing piece is
 * skipped instead of causing a crash. On creation it reads an optional "scene" intent extra, runs
 * fourteen private helper routines in a fixed order, and wires up an action button and a retry
 * button. The action button gathers the input text, checkbox, spinner and radio choice, shows them
 * in the status view, saves type, mode and time to private preferences, and hides the busy
 * indicator after a short random delay. onResume runs one helper again and replaces the status
 * text with the saved values, so the preferences carry the last action from one visit to the next.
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

public class XmAuthImageActivity extends Activity {
		/**
		 * Each helper here creates two new local objects per call, calls init() on both before any
		 * other call, then runs a fixed sequence on each. Nothing is stored in fields, so calling
		 * a helper again repeats all of its work.
		 */
		private void attachNetworkToolsCache() {
			ExtServerData obj = new ExtServerData();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.refreshVipGraph();
			obj.recurseManager();
			obj.syncManagerEntity();
			obj2.refreshAppSearchAlt();
			obj2.idleLoopTwelve();
			obj2.pollAppConfig();
		}
	
		private void buildClientTextInfo() {
			ModAdapterData obj = new ModAdapterData();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.syncCoreUsers();
			obj.syncBaseSocket();
			obj.loadAppImages();
			obj.syncVipData();
			obj2.refreshVipClient();
			obj2.idleLoopEleven();
			obj2.pollExtFeedback();
			obj2.syncExtHtml();
		}
	
		/**
		 * Besides its onCreate call, this also runs from the retry button and from the action
		 * button when the checkbox is off, so it can run many times per screen.
		 */
		private void buildInfoOrderEntity() {
			ExtFeedbackEntity obj = new ExtFeedbackEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runAudioCheckPass();
			obj.runManagerSyncPass();
			obj.runPayCheckPass();
			obj.runSocketPass();
			obj2.refreshGenGraph();
			obj2.pollExtFeedback();
			obj2.idleLoopThirteen();
			obj2.refreshAuxUserAlt();
		}
	
		private void buildServerSqlData() {
			GenSettingData obj = new GenSettingData();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runSocketLoop();
			obj.runReportEntityLoop();
			obj.pauseSettingMedium();
			obj.runHelpLoop();
			obj.runReportLoop();
			obj2.refreshAppSearchAlt();
			obj2.syncExtHtml();
		}
	
		private void createHelpAdapterList() {
			CoreNotifyEntity obj = new CoreNotifyEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.refreshVipGraphAlt();
			obj.idleLoopTen();
			obj.syncVipCache();
			obj.refreshVipMessage();
			obj.idleLoopNine();
			obj2.syncAuxUser();
			obj2.refreshAppSearchAlt();
		}
	
		/**
		 * Besides its onCreate call, this runs on every onResume and from the action button when
		 * the checkbox is on.
		 */
		private void createHelpLogCache() {
			ModComponentEntity obj = new ModComponentEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runNotifyLoop();
			obj.runWbChain();
			obj.idleWaitG();
			obj.runMessageChain();
			obj2.refreshAuxUserAlt();
			obj2.syncExtHtml();
			obj2.refreshVipClient();
			obj2.pollAppConfig();
		}
	
		private void createManagerGroupStatus() {
			GenViewEntity obj = new GenViewEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.applyComponents();
			obj.locateExtension();
			obj.syncReports();
			obj.cycleCacheRecords();
			obj2.refreshVipClient();
			obj2.refreshAppSearchAlt();
		}
	
		private void createSortFilterInfo() {
			GenResultEntity obj = new GenResultEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runModAdapterChain();
			obj.runHtmlChain();
			obj.runGroupChain();
			obj.runThemeDataChain();
			obj2.refreshGenGraph();
			obj2.refreshAppSearchAlt();
		}
	
		private void initMatchDeviceData() {
			ExtLocationEntity obj = new ExtLocationEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runAudioTwice();
			obj.runImageFour();
			obj.runImageTwice();
			obj.runPrivacyChain();
			obj.runManagerTwice();
			obj.runAudioFour();
			obj2.idleLoopThirteen();
			obj2.pollAppConfig();
		}
	
		private void prepareReportChatConfig() {
			ModMapData obj = new ModMapData();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runThemePass();
			obj.runConfigPass();
			obj.runLocationPass();
			obj2.refreshAppSearchAlt();
			obj2.idleLoopTwelve();
			obj2.refreshXmReportAlt();
			obj2.syncAuxUser();
		}
	
		private void processSplashTermsList() {
			XmReportData obj = new XmReportData();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.prepareReportData();
			obj.reportAppEntity();
			obj.syncExtHtml();
			obj.updateAppConfig();
			obj.reportAuxPay();
			obj2.refreshProSearch();
			obj2.pollExtFeedback();
		}
	
		private void processTermsXmlData() {
			ModComponentEntity obj = new ModComponentEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.runVideoBatch();
			obj.runServerChain();
			obj.idleWaitF();
			obj.runSocketChain();
			obj2.pollExtFeedback();
			obj2.refreshProSearch();
			obj2.refreshXmReportAlt();
		}
	
		private void processViewAudioDetail() {
			ProThemeEntity obj = new ProThemeEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.relayYbNotify();
			obj.relayIuAudio();
			obj.recurseAuxUser();
			obj.relayThemeUpdate();
			obj2.pollExtFeedback();
			obj2.syncAuxUser();
			obj2.idleLoopTwelve();
		}
	
		private void syncAdapterManagerDetail() {
			CorePrivacyEntity obj = new CorePrivacyEntity();
			CoreOrderData obj2 = new CoreOrderData();
			obj.init();
			obj2.init();
			obj.refreshVipMessageAlt();
			obj.refreshVipMessage();
			obj.refreshXmReport();
			obj.refreshModComponent();
			obj.idleLoopFourteen();
			obj2.syncExtHtml();
			obj2.syncAuxUser();
			obj2.refreshXmReportAlt();
			obj2.refreshAuxUserAlt();
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout of that name exists. In that case no content view
		// is set, the view lookups below find nothing, and the null checks skip their work.
		int layoutId = getResources().getIdentifier("xm_activity_auth_image", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("XmAuthImageActivity", "Layout not found: xm_activity_auth_image");
		}

		// scene stays null when there is no intent or no "scene" extra, and both the log and the
		// status text then show "default".
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("XmAuthImageActivity", "XmAuthImageActivity created, scene=" + (scene != null ? scene : "default"));

		// The fourteen helpers run synchronously on the main thread, in this order, before any
		// view is bound, so their time adds directly to screen start-up.
		createHelpLogCache();
		buildInfoOrderEntity();
		attachNetworkToolsCache();
		createManagerGroupStatus();
		processSplashTermsList();
		createSortFilterInfo();
		prepareReportChatConfig();
		createHelpAdapterList();
		buildServerSqlData();
		buildClientTextInfo();
		processViewAudioDetail();
		processTermsXmlData();
		syncAdapterManagerDetail();
		initMatchDeviceData();

		// Each id is 0 when no view of that name is defined, and 0 serves as the "absent" marker
		// in the lookups below.
		int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int editId = getResources().getIdentifier("et_input", "id", getPackageName());
		int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// The views are final so the click listeners can capture them. Each one stays null when
		// its id or its view is missing.
		final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
		final View progress = (progressId != 0) ? findViewById(progressId) : null;
		final EditText et = (editId != 0) ? (EditText) findViewById(editId) : null;
		final CheckBox cb = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
		final Spinner sp = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
		final RadioGroup rg = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
		// mainHandler lets the worker thread in the action listener hand its UI updates back to
		// the main thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// This uses the same preference file name as onResume, which reads back the keys the
		// action button writes.
		final SharedPreferences prefs = getSharedPreferences("XmAuthImageActivity", MODE_PRIVATE);

		if (tv != null) {
			tv.setText(scene != null ? scene : "default");
		}
		if (sp != null) {
			// There are three fixed choices, and the selected one becomes the type string that is
			// shown and saved on click.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					new String[] { "alpha", "beta", "gamma" });
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}

		if (btnId != 0) {
			View btn = findViewById(btnId);
			if (btn != null) {
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Absent widgets fall back to defaults: empty input, enabled false and
							// type "none".
							String input = (et != null) ? et.getText().toString() : "";
							boolean enabled = (cb != null) && cb.isChecked();
							String type = (sp != null && sp.getSelectedItem() != null)
									? sp.getSelectedItem().toString()
									: "none";
							// With no radio group or no checked button the id is View.NO_ID (-1),
							// which matches neither rbAId nor rbBId, so mode stays "none".
							// Checking rb_b, for example, gives mode "B".
							int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
							String mode = "none";
							if (checkedId == rbAId) {
								mode = "A";
							} else if (checkedId == rbBId) {
								mode = "B";
							}
							// The checkbox picks which helper runs: checked runs
							// createHelpLogCache, unchecked runs buildInfoOrderEntity.
							if (enabled) {
								createHelpLogCache();
							} else {
								buildInfoOrderEntity();
							}
							if (tv != null) {
								tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
							}
							if (progress != null) {
								progress.setVisibility(View.VISIBLE);
							}
							// apply() writes asynchronously, so the click does not wait for disk.
							// onResume treats last_action_ts > 0 as the sign that an action was
							// saved.
							prefs.edit().putString("last_type", type)
									.putString("last_mode", mode)
									.putLong("last_action_ts", System.currentTimeMillis())
									.apply();
							// A worker thread does the waiting, so the progress view stays visible
							// for a moment without blocking the main thread.
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// The delay is 200 plus a value in [0, 400) truncated to
										// int, giving 200 to 599 ms. An interrupt just ends the
										// wait early.
										Thread.sleep(200 + (int) (Math.random() * 400));
									} catch (InterruptedException ignored) {
									}
									// Views may only be changed on the main thread, so the reset
									// to "ready" and the hiding of the progress view are posted to
									// the main looper.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) {
												tv.setText("XmAuthImageActivity ready");
											}
											if (progress != null) {
												progress.setVisibility(View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Any exception while gathering input or updating views is logged with
							// its message only and the click is otherwise dropped. Failures inside
							// the worker thread are not caught here.
							Log.w("XmAuthImageActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}

		// Retry only reruns buildInfoOrderEntity and sets the status text. It leaves the
		// preferences and the progress view untouched.
		if (retryId != 0) {
			View btn = findViewById(retryId);
			if (btn != null) {
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							buildInfoOrderEntity();
							if (tv != null) {
								tv.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("XmAuthImageActivity", "Retry failed: " + e.getMessage());
						}
					}
				});
			}
		}
	}

	@Override
	protected void onResume() {
		// This runs right after onCreate and on every return to the screen, so its status text
		// replaces the scene name that onCreate set.
		super.onResume();
		try {
			// Because this runs on each resume, it can run many times over the activity's life.
			createHelpLogCache();
			SharedPreferences prefs = getSharedPreferences("XmAuthImageActivity", MODE_PRIVATE);
			// The defaults, 0 and empty strings, mean no action has been saved yet.
			long lastTs = prefs.getLong("last_action_ts", 0L);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");
			// The status view is looked up again because onCreate keeps its view references in
			// locals, not in fields.
			int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
			if (tv != null) {
				// With no saved action this shows "idle". Otherwise it shows, for example,
				// "last=<millis> type=beta mode=A".
				tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
			}
		} catch (Exception e) {
			Log.w("XmAuthImageActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
