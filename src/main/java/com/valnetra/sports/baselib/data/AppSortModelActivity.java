/*
 * An activity that loads its layout by resource name, runs eleven private routines on creation,
 * and then wires an action button and a retry button found by id name. Every view is looked up
 * through getIdentifier and checked against 0 and null, so a missing layout or view skips that
 * step instead of failing. The action button reads the input, checkbox, spinner and radio group,
 * runs one routine, shows a status with a progress indicator, and stores the chosen type and mode
 * with a timestamp in SharedPreferences. It clears the indicator on the main thread after a random
 * delay. onResume runs one routine again and shows the values stored in that same preferences
 * file.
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

public class AppSortModelActivity extends Activity {

	/**
	 * Each private routine follows the same pattern: it creates new helper instances local to the
	 * call and calls init on both before anything else. It then runs the first helper's steps,
	 * followed by the AppMatchEntity steps, in a fixed order. The activity keeps no reference to
	 * these objects, so each call repeats the whole sequence on fresh instances.
	 */
	private void attachLoginStyleStatus() {
		ProCacheData cacheData = new ProCacheData();
		AppMatchEntity matchEntity = new AppMatchEntity();

		cacheData.init();
		matchEntity.init();

		cacheData.refreshAppChain();
		cacheData.refreshMediaLayout();
		cacheData.refreshMapChain();
		cacheData.spinCacheIdle();
		cacheData.refreshLayoutTwice();
		cacheData.refreshCacheState();

		matchEntity.waitBriefly();
		matchEntity.refreshProfileData();
		matchEntity.syncSearch();
		matchEntity.loadSql();
	}

	/**
	 * Called from onCreate, from onResume on every resume, and from the action button when the
	 * checkbox is ticked, so this sequence can run many times during the activity's life.
	 */
	private void attachUtilsMapData() {
		AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		privacyEntity.init();
		matchEntity.init();

		privacyEntity.prepareMatches();
		privacyEntity.applySettings();
		privacyEntity.runNotifySync();
		privacyEntity.layoutRefresh();
		privacyEntity.syncImages();

		matchEntity.waitShortly();
		matchEntity.refreshSqlEntity();
		matchEntity.refreshAuxData();
	}

	private void bindBaseDetailDetail() {
		ProMainEntity mainEntity = new ProMainEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		mainEntity.init();
		matchEntity.init();

		mainEntity.reloadPages();
		mainEntity.flushMessages();
		mainEntity.refreshAuth();
		mainEntity.refreshMatches();
		mainEntity.refreshStyles();

		matchEntity.syncAppData();
		matchEntity.syncSearch();
		matchEntity.waitLong();
		matchEntity.refreshAuxSql();
	}

	private void initThemeConfigStatus() {
		ProMessageEntity messageEntity = new ProMessageEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		messageEntity.init();
		matchEntity.init();

		messageEntity.refreshReportLayout();
		messageEntity.refreshSqlMessages();
		messageEntity.refreshReportMessagesState();

		matchEntity.refreshMedia();
		matchEntity.waitMedium();
	}

	/**
	 * Runs once in onCreate, from the action button when the checkbox is unticked or absent, and
	 * from the retry button.
	 */
	private void refreshFileHelpStatus() {
		BaseSearchEntity searchEntity = new BaseSearchEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		searchEntity.init();
		matchEntity.init();

		searchEntity.runSearchPipelineU();
		searchEntity.runSearchPipelineK();
		searchEntity.runSearchPipelineF();
		searchEntity.runSearchPipelineJ();
		searchEntity.runSearchPipelineM();
		searchEntity.emptyPassB();

		matchEntity.waitShortly();
		matchEntity.refreshBaseData();
	}

	private void refreshHelperOrderData() {
		ExtMessageData extData = new ExtMessageData();
		AppMatchEntity matchEntity = new AppMatchEntity();

		extData.init();
		matchEntity.init();

		extData.recurseSettings();
		extData.runMatchAlt();
		extData.runLayoutBeta();
		extData.runMapChain();

		matchEntity.refreshMap();
		matchEntity.refreshImageData();
		matchEntity.waitMedium();
		matchEntity.refreshSqlDeep();
	}

	/**
	 * Uses the same helper type as refreshHelperOrderData, but calls runLayoutBeta before
	 * runMatchAlt, the reverse of that method, and ends with a different chain.
	 */
	private void setupFileConfigDetail() {
		ExtMessageData extData = new ExtMessageData();
		AppMatchEntity matchEntity = new AppMatchEntity();

		extData.init();
		matchEntity.init();

		extData.runLayoutBeta();
		extData.runMatchAlt();
		extData.runAuxTermsChain();

		matchEntity.refreshProfile();
		matchEntity.refreshImageCache();
		matchEntity.refreshSql();
	}

	private void startMessageLoginCache() {
		ProMessageEntity messageEntity = new ProMessageEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		messageEntity.init();
		matchEntity.init();

		messageEntity.idleFrame5();
		messageEntity.refreshCacheMessages();
		messageEntity.idleLayout();

		matchEntity.refreshMapCache();
		matchEntity.refreshImageCache();
		matchEntity.refreshImage();
	}

	private void syncFontEntityCache() {
		ProMessageEntity messageEntity = new ProMessageEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		messageEntity.init();
		matchEntity.init();

		messageEntity.idleFrame();
		messageEntity.refreshResultMessages();
		messageEntity.refreshResultState();
		messageEntity.idleFrame2();
		messageEntity.refreshMediaMessages();
		messageEntity.refreshStyleMessages();

		matchEntity.waitBriefly();
		matchEntity.refreshBaseData();
		matchEntity.refreshMapCache();
	}

	private void syncModuleNetworkData() {
		AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		privacyEntity.init();
		matchEntity.init();

		privacyEntity.queueMessages();
		privacyEntity.layoutRefresh();
		privacyEntity.syncOrders();
		privacyEntity.pauseBriefly();

		matchEntity.syncReport();
		matchEntity.refreshAuxSql();
		matchEntity.refreshSearch();
		matchEntity.refreshImageData();
	}

	private void syncThemeSensorData() {
		ProMessageEntity messageEntity = new ProMessageEntity();
		AppMatchEntity matchEntity = new AppMatchEntity();

		messageEntity.init();
		matchEntity.init();

		messageEntity.refreshCacheMessages();
		messageEntity.refreshAuthMessages();
		messageEntity.refreshProfileMessages();
		messageEntity.refreshResultEntityMessages();

		matchEntity.refreshSearch();
		matchEntity.refreshSql();
		matchEntity.refreshSettingData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier returns 0 when no resource of that name and type exists, so the layout is
		// set only when found. Otherwise the activity has no content, and every later view lookup
		// yields null or is skipped.
		int layoutId = getResources().getIdentifier("app_activity_sort_model", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("AppSortModelActivity", "Layout not found: app_activity_sort_model");
		}
		// The scene extra is optional: a missing intent or extra leaves it null, and the log and
		// status text then show "default".
		String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
		Log.d("AppSortModelActivity", "AppSortModelActivity created, scene=" + (scene != null ? scene : "default"));

		// None of these calls takes or returns a value, so they share nothing through the
		// activity. They only run in this fixed order before any listener is attached.
		attachUtilsMapData();
		refreshFileHelpStatus();
		startMessageLoginCache();
		syncThemeSensorData();
		attachLoginStyleStatus();
		syncFontEntityCache();
		initThemeConfigStatus();
		setupFileConfigDetail();
		bindBaseDetailDetail();
		refreshHelperOrderData();
		syncModuleNetworkData();

		// Ids are resolved by name once here and captured as finals by the listeners below; an id
		// of 0 means the resource name was not found.
		final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

		// Each view reference is null when its id was not found or the view is absent, and every
		// later use checks for null, so the screen works with any subset of these views.
		final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
		final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
		// Android allows view updates only on the main thread, so this main-looper handler lets
		// the worker thread below hand its UI changes back.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads, so values written on a
        // click show up on the next resume.
        final SharedPreferences sp = getSharedPreferences("AppSortModelActivity", MODE_PRIVATE);

        if (tv != null) {
              tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
              // The spinner offers three fixed items; when the spinner is missing or nothing is
              // selected, the type below falls back to "none".
              ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
              adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              spType.setAdapter(adapter);
        }
		if (btnActionId != 0) {
			View btn = findViewById(btnActionId);
			if (btn != null) {
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
                            // Missing views give neutral defaults: empty input text, enabled false
                            // and type "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // mode stays "none" when the checked id matches neither rb_a nor rb_b,
                            // for example when getCheckedRadioButtonId returns -1 because no
                            // button is checked.
                            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (id == rbAId) {
                                  mode = "A";
                            } else if (id == rbBId) {
                                  mode = "B";
                            }
							// The checkbox picks which routine runs: ticked runs
							// attachUtilsMapData, while unticked or missing runs
							// refreshFileHelpStatus.
							if (enabled) {
								attachUtilsMapData();
							} else {
								refreshFileHelpStatus();
							}
							if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
							if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees these values even before
                            // the write finishes.
                            sp.edit()
                                  .putString("last_type", type)
                                  .putString("last_mode", mode)
                                  .putLong("last_action_ts", System.currentTimeMillis())
                                  .apply();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// The delay is 200 ms plus 0 to 399 ms, since Math.random
										// is below 1 and the int cast truncates, so the indicator
										// shows for 200 to 599 ms; a random 0.5 gives 200 + 200 =
										// 400 ms. An interrupt only ends the sleep early, and the
										// reset still runs.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// The reset of the text and progress is posted through
									// mainHandler rather than done on this worker thread. Several
									// quick clicks each start their own thread, and each thread's
									// reset runs when it finishes.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) tv.setText("AppSortModelActivity ready");
											if (progress != null) progress.setVisibility(View.GONE);
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Any exception in the click handling is logged with its message and
							// swallowed. The remaining steps of that click are skipped, but the
							// activity keeps running.
							Log.w("AppSortModelActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}
        if (btnRetryId != 0) {
              View retry = findViewById(btnRetryId);
              if (retry != null) {
                    retry.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                                try {
                                      // Retry always runs refreshFileHelpStatus, whatever the
                                      // checkbox state, then sets the status text. It does not
                                      // touch the progress indicator or the stored preferences.
                                      refreshFileHelpStatus();
                                      if (tv != null) tv.setText("Retry");
                                } catch (Exception e) {
                                      Log.w("AppSortModelActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate on first start, so attachUtilsMapData runs
            // twice at launch, and the scene text set in onCreate is replaced here.
            attachUtilsMapData();
            SharedPreferences sp = getSharedPreferences("AppSortModelActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before any action has been stored, shows "idle".
            // Otherwise the status shows the raw epoch milliseconds followed by the stored type
            // and mode, such as "type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                  tv.setText(last > 0 ? ("last=" + last + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Failures here are logged and swallowed, so a routine that throws leaves the status
            // text unchanged for this resume.
            Log.w("AppSortModelActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
