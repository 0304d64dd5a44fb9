/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any view may
 * be absent and each use of one is null-guarded. onCreate runs fifteen private setup chains. Each
 * chain creates one fresh helper object and a CoreOrderData, calls init on both, then calls a
 * fixed list of their methods, so nothing survives between chains. An action button reads the
 * input widgets, reruns one chain, shows a loading view and saves the choices to a private
 * preferences file. A worker thread then hides the loading view through a main-looper Handler.
 * onResume reruns a chain and shows the last saved action.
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
 * Plain Activity with no fields: every widget reference is a local captured by the listeners,
 * which is why onResume has to look tv_status up again.
 */
public class CoreAboutAdapterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // only an error is logged, and the null checks below let the screen still start without
        // its widgets.
        int layoutId = getResources().getIdentifier("core_activity_about_adapter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreAboutAdapterActivity", "Layout not found: core_activity_about_adapter");
        }

        // The scene extra is optional: a null intent or a missing extra leaves scene null, which
        // is logged and shown as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreAboutAdapterActivity", "CoreAboutAdapterActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen chains run synchronously on the main thread, in this order, and finish
        // before any widget is wired up.
        initServerAuthStatus();
        initHelpViewInfo();
        fetchAppFontCache();
        loadXmlReportDetail();
        prepareWebSessionData();
        buildExtensionScoreCache();
        initJsonSqlDetail();
        prepareFilterChatData();
        setupTermsUtilsData();
        refreshOrderAudioDetail();
        applyLocationCommonCache();
        syncStyleConfigList();
        renderHtmlGroupEntity();
        startChatFontDetail();
        loadSettingJsonList();

        // A value of 0 means no resource with that name exists, and each view lookup below treats
        // 0 as an absent view rather than passing it to findViewById.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final because the anonymous listeners below capture them.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View loading = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner type = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup mode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Handler on the main looper, used by the worker thread in the action listener to get back
        // to the UI thread, since views may only be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file and reads the keys last_type, last_mode and
        // last_action_ts written by the action listener, so the name and keys must change on both
        // sides together.
        final SharedPreferences prefs = getSharedPreferences("CoreAboutAdapterActivity", MODE_PRIVATE);

        // This is only a first value: onResume runs right after onCreate and replaces it with idle
        // or the last saved action.
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }

        if (type != null) {
            // The spinner choices are fixed, and the selected one's toString value is what gets
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, not
                            // enabled, and type none when the spinner is absent or has no
                            // selection.
                            final String text = input != null ? input.getText().toString() : "";
                            final boolean enabled = enable != null && enable.isChecked();
                            final String selectedType = (type != null && type.getSelectedItem() != null)
                                    ? type.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither rbAId nor rbBId and maps to none, as does any button
                            // other than rb_a or rb_b.
                            final int checkedId = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            final String selectedMode = checkedId == rbAId
                                    ? "A"
                                    : (checkedId == rbBId ? "B" : "none");

                            // The checkbox picks which chain reruns. It runs on the UI thread
                            // before the status text changes.
                            if (enabled) {
                                initServerAuthStatus();
                            } else {
                                initHelpViewInfo();
                            }

                            if (status != null) {
                                // Example: text hi, box checked, beta selected and rb_b checked
                                // give Action: hi enable=true type=beta mode=B.
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (loading != null) {
                                loading.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background, so the click is not held up. The
                            // wall-clock timestamp in milliseconds is what onResume tests against
                            // 0 to decide whether any action was saved.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Reset the status on the main thread after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product stays below 400
                                        // and the cast truncates it to 0..399, for a sleep of 200
                                        // to 599 ms. An interrupt only cuts the wait short, and
                                        // the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This Runnable runs later on the main thread, outside the try
                                    // in onClick. It sets the fixed ready text whatever the action
                                    // showed and hides the loading view. Each click starts its own
                                    // thread, so rapid clicks each post their own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("CoreAboutAdapterActivity ready");
                                            }
                                            if (loading != null) {
                                                loading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a chain or a widget read drops the rest of the
                            // click. The status and loading view keep whatever state they had
                            // reached.
                            Log.w("CoreAboutAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns initHelpViewInfo, the same chain the action button uses when the box is
        // unchecked, then shows Retry. It neither touches the loading view nor writes preferences.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initHelpViewInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreAboutAdapterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each chain follows one pattern: create a helper and a CoreOrderData, call init on both
     * before anything else, then run their steps in a fixed order. This one also reruns on every
     * onResume and on a click with the checkbox checked.
     */
    private void initServerAuthStatus() {
        ModMapData item = new ModMapData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.runConfigSetup();
        item.runThemeSetup();
        item.runManagerPass();
        item.runFeedbackPass();
        item.runConfigPass();
        order.refreshAuxUserAlt();
        order.pollAppConfig();
        order.syncAuxUser();
    }
    /**
     * Shared by onCreate, the unchecked action path and Retry.
     */
    private void initHelpViewInfo() {
        GenCommonData item = new GenCommonData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.prepareCommonState();
        item.loadCommonConfig();
        item.syncCommonData();
        item.refreshCommonCache();
        item.applyCommonSettings();
        order.syncOrderCache();
        order.refreshOrderQueue();
    }
    /**
     * GenSettingData.runHelpLoop comes after the five setting steps. CoreGroupData.runSettingCheck
     * also calls it, on its own fresh instance.
     */
    private void fetchAppFontCache() {
        GenSettingData item = new GenSettingData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.prepareSettingState();
        item.loadSettingValues();
        item.syncSettingCache();
        item.refreshSettingView();
        item.applySettingChanges();
        item.runHelpLoop();
        order.refreshAuxUserAlt();
        order.syncOrderCache();
        order.refreshVipClient();
    }
    private void loadXmlReportDetail() {
        ExtVideoEntity item = new ExtVideoEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.emptyVideoHook();
        item.replayVideoQueue();
        item.reportProStats();
        item.loadHtmlData();
        order.idleLoopTwelve();
        order.refreshXmReportAlt();
    }
    private void prepareWebSessionData() {
        CoreHelpData item = new CoreHelpData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.idleTickC();
        item.syncModComponentAlt();
        item.syncCoreUser();
        order.syncProPrivacy();
        order.refreshVipClient();
        order.syncAuxUser();
    }
    private void buildExtensionScoreCache() {
        VipMessageData item = new VipMessageData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.spinFourTimesAlt();
        item.runMapLeaf();
        item.runNotifyLeaf();
        item.runManagerBatch();
        item.runResultLoop();
        order.refreshAppSearchAlt();
        order.pollAppConfig();
        order.refreshAuxUserAlt();
    }
    private void initJsonSqlDetail() {
        ExtFeedbackEntity item = new ExtFeedbackEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.runDetailRefreshPass();
        item.runHtmlFetchPass();
        item.runPayFlowPass();
        item.waitShortPause();
        item.runOrderPass();
        order.syncProPrivacy();
        order.idleLoopEleven();
    }
    /**
     * Uses ModMapData like initServerAuthStatus, but calls runManagerPass before runConfigSetup
     * and ends with runMapPass.
     */
    private void prepareFilterChatData() {
        ModMapData item = new ModMapData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.runManagerPass();
        item.runConfigSetup();
        item.warmUpShort();
        item.runMapPass();
        order.refreshOrderQueue();
        order.pollAppConfig();
    }
    private void setupTermsUtilsData() {
        ExtLocationEntity item = new ExtLocationEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.runUserThree();
        item.runResultFour();
        item.runVideoOnce();
        order.syncProPrivacy();
        order.refreshVipClient();
        order.idleLoopThirteen();
    }
    private void refreshOrderAudioDetail() {
        CoreNotifyEntity item = new CoreNotifyEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.refreshAuxUser();
        item.refreshVipMessage();
        item.syncAppImage();
        item.syncVipClient();
        item.refreshExtLocation();
        item.syncProTheme();
        order.pollAppConfig();
        order.idleLoopTwelve();
    }
    private void applyLocationCommonCache() {
        ProSearchEntity item = new ProSearchEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.prepareSearchIndex();
        item.loadSearchResults();
        item.syncSearchCache();
        item.refreshSearchState();
        order.idleLoopTwelve();
        order.syncOrderCache();
        order.pollOrderState();
        order.idleLoopEleven();
    }
    private void syncStyleConfigList() {
        ExtServerData item = new ExtServerData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.recurseBaseVideo();
        item.recurseManager();
        item.loadProSearch();
        item.reloadReportData();
        order.idleLoopTwelve();
        order.idleLoopThirteen();
    }
    private void renderHtmlGroupEntity() {
        CorePrivacyEntity item = new CorePrivacyEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.idleLoopFifteen();
        item.refreshModVideo();
        item.refreshVipMessageAlt();
        item.refreshProOrder();
        item.idleLoopSixteen();
        item.refreshCoreHelp();
        order.idleLoopEleven();
        order.pollOrderState();
        order.refreshXmReportAlt();
    }
    private void startChatFontDetail() {
        AuxDbEntity item = new AuxDbEntity();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.prepareDbState();
        item.loadDbEntries();
        item.syncDbEntries();
        item.refreshDbIndex();
        item.applyDbChanges();
        order.refreshProSearch();
        order.refreshXmReportAlt();
    }
    /**
     * The only chain that drives CoreGroupData. Its three calls fan out into further fresh helper
     * objects.
     */
    private void loadSettingJsonList() {
        CoreGroupData item = new CoreGroupData();
        CoreOrderData order = new CoreOrderData();
        item.init();
        order.init();
        item.runMapRefresh();
        item.runManagerSync();
        item.runSocketCheck();
        order.refreshProSearch();
        order.idleLoopTwelve();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start right after onCreate, so initServerAuthStatus executes
        // twice at launch. Any exception is logged so that resume still completes.
        try {
            initServerAuthStatus();
            SharedPreferences prefs = getSharedPreferences("CoreAboutAdapterActivity", MODE_PRIVATE);
            // A ts of 0 is the default for a missing key, meaning no action has been saved, and
            // shows idle. Otherwise the text reads like last=<millis> type=gamma mode=A.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreAboutAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
