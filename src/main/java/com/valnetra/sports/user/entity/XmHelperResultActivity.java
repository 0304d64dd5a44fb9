/*
 * Sets up a screen whose layout and widgets are all found by resource name at runtime, so each one
 * may be absent and every use is null-checked. onCreate reads an optional scene extra, runs
 * sixteen helper methods once in a fixed order, and then wires an action button and a retry
 * button. The action button reads the input widgets, shows a summary, stores the last type, mode
 * and time in a private SharedPreferences file, and resets the status after a random delay.
 * onResume reads that same file back into the status text. Each helper builds its own fresh
 * objects, calls init on them and then makes a fixed series of calls.
 */
package com.valnetra.sports.user.entity;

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
 * Nothing is kept in fields. onCreate and onResume each look up the views they need, and the click
 * listeners capture their own local references.
 */
public class XmHelperResultActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            // getIdentifier returns 0 when the package has no layout of that name. The screen then
            // has no content, findViewById finds nothing, and every widget reference below stays
            // null, so no listeners are attached.
            int layoutId = getResources().getIdentifier("xm_activity_helper_result", "layout", getPackageName());
            if (layoutId != 0) {
                setContentView(layoutId);
            } else {
                Log.e("XmHelperResultActivity", "Layout not found: xm_activity_helper_result");
            }
            
        
            // scene stays null when there is no intent or no extra under that key. Both the log
            // line and the status text then show default.
            String scene = null;
            if (getIntent() != null) scene = getIntent().getStringExtra("scene");
            Log.d("XmHelperResultActivity", "XmHelperResultActivity created, scene=" + (scene != null ? scene : "default"));

            // The sixteen helpers run once each, in this order, before any widget is bound.
            // syncProfileMediaData also runs from onResume, which follows onCreate, so a first
            // launch calls it twice.
            syncProfileMediaData();
            attachExtensionCoreEntity();
            startPrivacyFeedbackEntity();
            initChartSplashCache();
            startAudioHelpInfo();
            startOrderTextInfo();
            renderFileCameraEntity();
            loadColorViewInfo();
            fetchListDeviceEntity();
            processLayoutNotifyList();
            setupGraphManagerEntity();
            bindLayoutPluginInfo();
            attachTokenJsonDetail();
            initCoreListCache();
            bindClientOrderEntity();
            createTeamPluginDetail();
    
            // Interactive UI: bind to common widget ids if present.
            int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
            int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
            int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
            int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
    
            // The cast assumes the view with that id is a TextView. These references are resolved
            // once here and then captured by the listeners.
            final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            final View progress = progressId != 0 ? findViewById(progressId) : null;
            final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
            final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
            final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
            final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
            final Handler uiHandler = new Handler(Looper.getMainLooper());
            // The same file name is reopened in onResume. That is how the action recorded by the
            // button reappears after the screen resumes.
            final SharedPreferences prefs = getSharedPreferences("XmHelperResultActivity", MODE_PRIVATE);
    
            // Populate simple UI state
            if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
            if (spType != null) {
                // The three choices are fixed. The selected string is what gets stored under
                // last_type.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spType.setAdapter(adapter);
            }
    
            final View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
            if (btnAction != null) {
                final TextView finalTvStatus = tvStatus;
                final EditText finalEtInput = etInput;
                final CheckBox finalCbEnable = cbEnable;
                final Spinner finalSpType = spType;
                final RadioGroup finalRgMode = rgMode;
                final View finalProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each click reads the widgets again. A missing widget gives a neutral
                            // value: empty input, not enabled, type none or mode none.
                            final String input = finalEtInput != null ? finalEtInput.getText().toString() : "";
                            final boolean enabled = finalCbEnable != null && finalCbEnable.isChecked();
                            final String type = finalSpType != null && finalSpType.getSelectedItem() != null ? finalSpType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, and that never matches a found id, so mode becomes none.
                            // With rb_b checked, the first test fails and the second gives B.
                            final int modeId = finalRgMode != null ? finalRgMode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");
    
                            // The checkbox decides which helper runs. Checked runs
                            // syncProfileMediaData. Unchecked runs attachExtensionCoreEntity, the
                            // same helper the retry button uses.
                            if (enabled) {
                                syncProfileMediaData();
                            } else {
                                attachExtensionCoreEntity();
                            }
    
                            if (finalTvStatus != null) finalTvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
    
                            // The progress view stays visible until the delayed reset hides it. If
                            // clicks overlap, each one schedules its own reset, so the earliest
                            // reset to finish hides it.
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
    
                            // record the last action
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
    
                            // Short random delay off the UI thread, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. For example, 0.5
                                        // gives 200 + 200 = 400 ms. An interrupt ends the sleep
                                        // early, but the reset is still posted.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread. The reset
                                    // therefore goes through the Handler bound to the main Looper
                                    // instead of running on the worker thread.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalTvStatus != null) finalTvStatus.setText("XmHelperResultActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the helper call, a widget read or the preference
                            // write ends this click with a warning. Code inside the worker thread
                            // runs outside this try.
                            Log.w("XmHelperResultActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
    
            final View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
            if (btnRetry != null) {
                final TextView tvStatusRetry = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the checkbox and always runs this helper. It leaves
                            // the progress view and the stored preferences untouched.
                            attachExtensionCoreEntity();
                            if (tvStatusRetry != null) tvStatusRetry.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmHelperResultActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        @Override
        protected void onResume() {
            super.onResume();
            try {
                // This runs on every resume, including the first one that comes straight after
                // onCreate.
                syncProfileMediaData();
                // show last recorded action if present
                SharedPreferences prefs = getSharedPreferences("XmHelperResultActivity", MODE_PRIVATE);
                long ts = prefs.getLong("last_action_ts", 0);
                String lastType = prefs.getString("last_type", "");
                String lastMode = prefs.getString("last_mode", "");
                // The id and view are looked up again because onCreate kept them only in local
                // variables.
                int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
                // ts defaults to 0 when nothing was stored, and 0 shows idle. Otherwise the raw
                // millisecond timestamp is shown with the stored type and mode, for example
                // type=beta mode=A.
                if (tvStatus != null) tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            } catch (Exception e) {
                Log.w("XmHelperResultActivity", "onResume action failed: " + e.getMessage());
            }
        }
    
        
            /**
             * This helper is called from onCreate, onResume and the action button with the
             * checkbox on. Each call builds a new AuxSocketData and CoreConfigData, initialises
             * both, then makes four AuxSocketData calls followed by two CoreConfigData calls.
             */
            private void syncProfileMediaData() {
                AuxSocketData auxSocketData = new AuxSocketData();
                CoreConfigData coreConfigData = new CoreConfigData();
                auxSocketData.init();
                coreConfigData.init();
                auxSocketData.queryVipResultLoop();
                auxSocketData.syncSystemState();
                auxSocketData.spinWidgetJson();
                auxSocketData.queryAppAdapter();
                coreConfigData.relayAuxLocation();
                coreConfigData.refreshVipList();
            }
            
            /**
             * Three places call this: onCreate, the action button with the checkbox off, and the
             * retry button. It runs five BaseSystemData calls and then four CoreConfigData calls
             * on objects built for this call alone.
             */
            private void attachExtensionCoreEntity() {
                BaseSystemData baseSystemData = new BaseSystemData();
                CoreConfigData coreConfigData = new CoreConfigData();
                baseSystemData.init();
                coreConfigData.init();
                baseSystemData.spinWaitShort();
                baseSystemData.runPayRefresh();
                baseSystemData.runOrderRefresh();
                baseSystemData.runPlayerRefresh();
                baseSystemData.retryResultLoop();
                coreConfigData.relayCameraData();
                coreConfigData.reportCoreFeedback();
                coreConfigData.emptyTaskTwo();
                coreConfigData.syncAuxResult();
            }
            
            /**
             * Only onCreate calls this, once. Six VipPayEntity calls run first, then four
             * CoreConfigData calls.
             */
            private void startPrivacyFeedbackEntity() {
                VipPayEntity vipPayEntity = new VipPayEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                vipPayEntity.init();
                coreConfigData.init();
                vipPayEntity.syncAuxResultPay();
                vipPayEntity.settleAuxAuthPay();
                vipPayEntity.pushAuxSocketPay();
                vipPayEntity.syncAppAppPay();
                vipPayEntity.idlePayD();
                vipPayEntity.syncGenThemePay();
                coreConfigData.syncVipColor();
                coreConfigData.relayAuxLocation();
                coreConfigData.resetVipColorData();
                coreConfigData.emptyTaskOne();
            }
            
            /**
             * Only onCreate calls this. All six VipAppData calls finish before the three
             * CoreConfigData calls start.
             */
            private void initChartSplashCache() {
                VipAppData vipAppData = new VipAppData();
                CoreConfigData coreConfigData = new CoreConfigData();
                vipAppData.init();
                coreConfigData.init();
                vipAppData.loadAdaptersAlt();
                vipAppData.loadAppItems();
                vipAppData.resetAppState();
                vipAppData.loadDevices();
                vipAppData.loadAuthAlt();
                vipAppData.loadWidgets();
                coreConfigData.relayVipWidget();
                coreConfigData.refreshPluginData();
                coreConfigData.relayAuxLocation();
            }
            
            /**
             * CoreConfigData is initialised and used first here, and the ExtListData calls come
             * after it.
             */
            private void startAudioHelpInfo() {
                CoreConfigData coreConfigData = new CoreConfigData();
                ExtListData extListData = new ExtListData();
                coreConfigData.init();
                extListData.init();
                coreConfigData.syncProInfoEntity();
                coreConfigData.pushModXml();
                coreConfigData.pushAppBundle();
                coreConfigData.reportCoreFeedback();
                extListData.syncThemeFour();
                extListData.appChainOnce();
                extListData.syncAuthFive();
                extListData.cameraChainOnce();
            }
            
            private void startOrderTextInfo() {
                ProStatusEntity proStatusEntity = new ProStatusEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                proStatusEntity.init();
                coreConfigData.init();
                proStatusEntity.spinIdle();
                proStatusEntity.recursiveCameraPass();
                proStatusEntity.runOrderStep();
                proStatusEntity.runHomeChain();
                proStatusEntity.runPayStep();
                coreConfigData.refreshVipList();
                coreConfigData.resetVipColorData();
                coreConfigData.emptyTaskThree();
            }
            
            /**
             * CoreCameraEntity gets a new instance here and another one in fetchListDeviceEntity,
             * so the two helpers share no object.
             */
            private void renderFileCameraEntity() {
                CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                coreCameraEntity.init();
                coreConfigData.init();
                coreCameraEntity.syncBaseReport();
                coreCameraEntity.syncCameraConfig();
                coreCameraEntity.forwardVipMessage();
                coreCameraEntity.emptyTaskFive();
                coreCameraEntity.updateBaseSystem();
                coreConfigData.refreshPlayerData();
                coreConfigData.syncAuxResult();
            }
            
            /**
             * ProOrderEntity is built fresh here and again in attachTokenJsonDetail, each time
             * with its own init.
             */
            private void loadColorViewInfo() {
                ProOrderEntity proOrderEntity = new ProOrderEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                proOrderEntity.init();
                coreConfigData.init();
                proOrderEntity.runJsonInner();
                proOrderEntity.runLocationChain();
                proOrderEntity.runOrderChain();
                proOrderEntity.runHomeTail();
                proOrderEntity.spinBlank();
                proOrderEntity.runAppChain();
                coreConfigData.reportCoreFeedback();
                coreConfigData.syncVipPayData();
                coreConfigData.pushAppBundle();
                coreConfigData.pushTokenRefresh();
            }
            
            private void fetchListDeviceEntity() {
                CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                coreCameraEntity.init();
                coreConfigData.init();
                coreCameraEntity.pullCameraData();
                coreCameraEntity.relayProInfo();
                coreCameraEntity.pushGenWidget();
                coreConfigData.refreshVipList();
                coreConfigData.pushAppTeam();
            }
            
            /**
             * Only onCreate calls this. Six BaseReportEntity calls come before four CoreConfigData
             * calls.
             */
            private void processLayoutNotifyList() {
                BaseReportEntity baseReportEntity = new BaseReportEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                baseReportEntity.init();
                coreConfigData.init();
                baseReportEntity.clearReportDraft();
                baseReportEntity.renderReportSummary();
                baseReportEntity.exportReportRows();
                baseReportEntity.archiveReportPages();
                baseReportEntity.dispatchReportJobs();
                baseReportEntity.measureReportWidth();
                coreConfigData.pushAuxSocket();
                coreConfigData.pushTokenRefresh();
                coreConfigData.pushAppTeam();
                coreConfigData.syncCameraEntity();
            }
            
            private void setupGraphManagerEntity() {
                VipFontData vipFontData = new VipFontData();
                CoreConfigData coreConfigData = new CoreConfigData();
                vipFontData.init();
                coreConfigData.init();
                vipFontData.dispatchInfo();
                vipFontData.idleTickC();
                vipFontData.idleTickB();
                vipFontData.dispatchMessage();
                vipFontData.dispatchTeam();
                coreConfigData.refreshWidgetData();
                coreConfigData.pushModXml();
                coreConfigData.relayVipWidget();
            }
            
            private void bindLayoutPluginInfo() {
                AuxSocketData auxSocketData = new AuxSocketData();
                CoreConfigData coreConfigData = new CoreConfigData();
                auxSocketData.init();
                coreConfigData.init();
                auxSocketData.idleOnce();
                auxSocketData.refreshCameraState();
                auxSocketData.syncFeedbackState();
                auxSocketData.refreshCameraEntity();
                coreConfigData.syncVipColor();
                coreConfigData.syncAuxResult();
                coreConfigData.pushBaseDevice();
                coreConfigData.refreshVipList();
            }
            
            private void attachTokenJsonDetail() {
                ProOrderEntity proOrderEntity = new ProOrderEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                proOrderEntity.init();
                coreConfigData.init();
                proOrderEntity.runColorChain();
                proOrderEntity.runPlayerRound();
                proOrderEntity.runGenThemeStep();
                proOrderEntity.runJsonChain();
                coreConfigData.loadModXml();
                coreConfigData.syncAuxSocket();
                coreConfigData.syncConfigState();
                coreConfigData.pushAppBundle();
            }
            
            private void initCoreListCache() {
                ModResultData modResultData = new ModResultData();
                CoreConfigData coreConfigData = new CoreConfigData();
                modResultData.init();
                coreConfigData.init();
                modResultData.chainResultRecord();
                modResultData.chainPluginRecord();
                modResultData.chainPluginInfo();
                modResultData.refreshPlayerTwice();
                modResultData.chainTeamInfo();
                coreConfigData.queueExtJson();
                coreConfigData.pullXmConfig();
                coreConfigData.syncVipColor();
                coreConfigData.fetchExtJson();
            }
            
            private void bindClientOrderEntity() {
                ExtJsonEntity extJsonEntity = new ExtJsonEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                extJsonEntity.init();
                coreConfigData.init();
                extJsonEntity.readDeviceThree();
                extJsonEntity.reloadConfigTwice();
                extJsonEntity.playPlayerThrice();
                extJsonEntity.idleOneLoop();
                extJsonEntity.refreshTokenTwice();
                extJsonEntity.idleFourBeta();
                coreConfigData.pushAppTeam();
                coreConfigData.refreshPlayerData();
                coreConfigData.refreshPluginData();
            }
            
            /**
             * This is the last of the sixteen onCreate helpers, and it runs just before the
             * widgets are bound.
             */
            private void createTeamPluginDetail() {
                ProStatusEntity proStatusEntity = new ProStatusEntity();
                CoreConfigData coreConfigData = new CoreConfigData();
                proStatusEntity.init();
                coreConfigData.init();
                proStatusEntity.runLogTail();
                proStatusEntity.spinPay();
                proStatusEntity.runDeviceChain();
                coreConfigData.emptyTaskOne();
                coreConfigData.emptyTaskThree();
                coreConfigData.pushTokenData();
            }
        }
