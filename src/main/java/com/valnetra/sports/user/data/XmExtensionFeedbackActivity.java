/*
 * Runs a feedback screen whose layout and views are all found by resource name at runtime, so a
 * missing layout or view is skipped instead of failing. onCreate shows the launching intent's
 * "scene" extra, then runs twelve private helpers in a fixed order. Each helper builds one
 * component object plus a CoreOrderData, calls init() on both, then a fixed run of their methods.
 * The action button reads the input, checkbox, spinner and radio group, reruns one helper, and
 * shows a summary. It saves type, mode and a timestamp to private preferences, and hides the
 * progress view after a short background delay. onResume reads those preferences back into the
 * status view.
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

public class XmExtensionFeedbackActivity extends Activity {
    /**
     * Called from onCreate, again on every onResume, and from the action button when the checkbox
     * is checked. Both objects are new locals, so each call constructs fresh instances and runs
     * init() on each before any other method.
     */
    private void setupSessionProfileList() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        modComponentEntity.init();
        coreOrderData.init();
        modComponentEntity.idleWaitC();
        modComponentEntity.runVideoTail();
        modComponentEntity.runPrivacyChain();
        modComponentEntity.idleWaitA();
        modComponentEntity.runWbChain();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Follows the same order as every helper here: init() on both new objects first, then the
     * VipCacheData passes, then the CoreOrderData steps. No reference to either object is kept
     * after the method returns.
     */
    private void createFeedbackCameraCache() {
        VipCacheData vipCacheData = new VipCacheData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipCacheData.init();
        coreOrderData.init();
        vipCacheData.runComponentPass();
        vipCacheData.runAdapterPass();
        vipCacheData.runManagerRound();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.syncProPrivacy();
        coreOrderData.idleLoopEleven();
    }

    private void updateVideoUtilsData() {
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();
        xmManagerEntity.runImageCycle();
        xmManagerEntity.runSearchCycle();
        xmManagerEntity.runHelpCycle();
        xmManagerEntity.spinEmptyE();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshProSearch();
    }

    /**
     * Runs once from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so every retry tap repeats these calls.
     */
    private void renderSettingCameraConfig() {
        VipGraphEntity vipGraphEntity = new VipGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipGraphEntity.init();
        coreOrderData.init();
        vipGraphEntity.runReportAndCore();
        vipGraphEntity.idleLoopC();
        vipGraphEntity.runDbChain();
        vipGraphEntity.runFeedbackChain();
        vipGraphEntity.runSearchVideo();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshVipClient();
        coreOrderData.syncAuxUser();
    }

    private void attachFontListData() {
        ModMapData modMapData = new ModMapData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modMapData.init();
        coreOrderData.init();
        modMapData.runFeedbackPass();
        modMapData.runAudioPass();
        modMapData.warmUpLong();
        modMapData.warmUpShort();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
    }

    private void initSessionSettingEntity() {
        CoreDetailEntity coreDetailEntity = new CoreDetailEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreDetailEntity.init();
        coreOrderData.init();
        coreDetailEntity.runAudioCheck();
        coreDetailEntity.runMapCheck();
        coreDetailEntity.runGraphRefresh();
        coreDetailEntity.runDetailCheck();
        coreDetailEntity.runGraphCheck();
        coreDetailEntity.idleTock();
        coreOrderData.refreshVipClient();
        coreOrderData.pollExtFeedback();
    }

    private void prepareProfileChartEntity() {
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxCacheEntity.init();
        coreOrderData.init();
        auxCacheEntity.encodeFrameCache();
        auxCacheEntity.mergeSearchHistory();
        auxCacheEntity.rotateLogBuffers();
        auxCacheEntity.balanceShardLoad();
        coreOrderData.refreshVipClient();
        coreOrderData.pollExtFeedback();
        coreOrderData.syncProPrivacy();
        coreOrderData.syncExtHtml();
    }

    private void attachTermsWebStatus() {
        CoreNotifyEntity coreNotifyEntity = new CoreNotifyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreNotifyEntity.init();
        coreOrderData.init();
        coreNotifyEntity.syncCoreHelp();
        coreNotifyEntity.pollProLog();
        coreNotifyEntity.idleLoopTen();
        coreNotifyEntity.syncGenResult();
        coreNotifyEntity.syncProSearch();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
    }

    private void bindBrowserListStatus() {
        AppSearchEntity appSearchEntity = new AppSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appSearchEntity.init();
        coreOrderData.init();
        appSearchEntity.runSearchAlpha();
        appSearchEntity.runSearchBeta();
        appSearchEntity.runSearchGamma();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshProSearch();
    }

    private void initPrivacyTextCache() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        modComponentEntity.init();
        coreOrderData.init();
        modComponentEntity.runMessageTail();
        modComponentEntity.runCacheChain();
        modComponentEntity.runFileBatch();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshGenGraph();
        coreOrderData.idleLoopThirteen();
    }

    private void startResultSystemList() {
        GenGraphEntity genGraphEntity = new GenGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genGraphEntity.init();
        coreOrderData.init();
        genGraphEntity.waitFiveSpinsB();
        genGraphEntity.waitFiveSpins();
        genGraphEntity.refreshGenViewAlt();
        genGraphEntity.waitFourSpins();
        coreOrderData.idleLoopEleven();
        coreOrderData.syncExtHtml();
    }

    private void createCommonCameraList() {
        AuxDbEntity auxDbEntity = new AuxDbEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxDbEntity.init();
        coreOrderData.init();
        auxDbEntity.runDbAlpha();
        auxDbEntity.runDbBeta();
        auxDbEntity.runDbGamma();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.syncProPrivacy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // super.onCreate has to run before the rest of the setup; Activity throws if a subclass
        // skips it.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // so 0 means the layout is absent. In that case no content view is set, and the null
        // checks below keep the missing views from being used.
        int layoutId = getResources().getIdentifier("xm_activity_extension_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmExtensionFeedbackActivity", "Layout not found: xm_activity_extension_feedback");
        }

        // The intent is checked for null before its extra is read. A missing intent or a missing
        // "scene" extra both leave scene null, which is logged and later shown as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmExtensionFeedbackActivity", "XmExtensionFeedbackActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run in this fixed order on each creation, which differs from their
        // declaration order; each call returns before the next begins.
        setupSessionProfileList();
        renderSettingCameraConfig();
        createFeedbackCameraCache();
        attachFontListData();
        attachTermsWebStatus();
        initPrivacyTextCache();
        updateVideoUtilsData();
        createCommonCameraList();
        prepareProfileChartEntity();
        initSessionSettingEntity();
        bindBrowserListStatus();
        startResultSystemList();

        // Ids are resolved once here and captured by the listeners below; a zero id marks a name
        // that has no matching resource.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Extended interactions (safe if ids exist; otherwise ignored).
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id was found, and stays null otherwise. Every later
        // use tests for null, so a layout without a given view only loses that feature. The casts
        // assume each name refers to a view of the cast type.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText inputView = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // This handler is bound to the main looper so the background thread below can hand its
        // view updates back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One private preferences file named after the activity. The action button writes
        // last_type, last_mode and last_action_ts here, and onResume reads the same keys.
        final SharedPreferences sp = getSharedPreferences("XmExtensionFeedbackActivity", MODE_PRIVATE);

        if (statusView != null) {
            // This text is usually replaced at once, because onResume runs right after onCreate
            // and sets the status to the saved values or "idle".
            statusView.setText((scene == null) ? "default" : scene);
        }

        if (typeSpinner != null) {
            // A fixed three-entry list. With entries present the spinner starts on "alpha", so
            // typeValue is normally one of these three strings.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty input, enabled
                            // false, and "none" for type and mode.
                            String input = (inputView != null) ? inputView.getText().toString() : "";
                            boolean enabled = (enableView != null) && enableView.isChecked();

                            String typeValue = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                typeValue = typeSpinner.getSelectedItem().toString();
                            }

                            String modeValue = "none";
                            // With no group, or no button checked, checkedId is View.NO_ID (-1).
                            // That value never equals a resolved id or the 0 of an unresolved one,
                            // so mode stays "none". For example, checking rb_b gives "B".
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) modeValue = "A";
                            else if (checkedId == rbBId) modeValue = "B";

                            // The checkbox picks which helper reruns: checked runs
                            // setupSessionProfileList, unchecked runs renderSettingCameraConfig.
                            if (enabled) {
                                setupSessionProfileList();
                            } else {
                                renderSettingCameraConfig();
                            }

                            if (statusView != null) {
                                // Example: input "hi", box checked, spinner on "beta" and rb_a
                                // checked gives "Action: hi enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply() queues the write and returns without waiting for disk, so
                            // the click handler does not block. The input text and enabled flag
                            // are shown but not saved.
                            sp.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread starts on each click. Several quick clicks start
                            // several threads, and whichever finishes last sets the final text.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay ranges from 200 to 599 ms. Math.random() is in
                                    // [0,1), times 400 gives [0,400), and the int cast truncates
                                    // that to 0..399. An interrupt is swallowed and the post still
                                    // happens, only sooner.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); }
                                    catch (InterruptedException ignored) {}
                                    // Views are touched only inside this posted Runnable, on the
                                    // main thread. It resets the status to the ready text and
                                    // hides the progress view again.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (statusView != null) statusView.setText("XmExtensionFeedbackActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the steps above is logged as a warning with its
                            // message, so a failed click leaves the screen running. If the failure
                            // comes before the thread starts, no delayed reset follows.
                            Log.w("XmExtensionFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry reruns only renderSettingCameraConfig and sets the status to
                            // "Retry". It reads no inputs and writes no preferences.
                            renderSettingCameraConfig();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmExtensionFeedbackActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate, so a fresh
            // start runs setupSessionProfileList twice.
            setupSessionProfileList();

            SharedPreferences sp = getSharedPreferences("XmExtensionFeedbackActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved; type and mode default to empty
            // strings.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The views from onCreate were locals there, so the status view is looked up again by
            // name here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;

            if (statusView != null) {
                // Any stored timestamp above 0 is shown as raw milliseconds with the saved type
                // and mode; otherwise the status reads "idle".
                if (lastTs > 0) {
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures here are logged rather than thrown, so a problem in the helper or in the
            // preferences read does not stop the resume.
            Log.w("XmExtensionFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
