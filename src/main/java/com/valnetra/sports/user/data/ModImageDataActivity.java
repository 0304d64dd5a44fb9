/*
 * Activity screen that inflates its layout and finds its views by resource name at run time, so
 * any view may be absent and each is null-checked before use. onCreate shows the launch intent's
 * "scene" extra, fills a three-item spinner, then runs all fourteen private helpers once in a
 * fixed order, each building fresh objects and calling a set sequence of their methods. The action
 * button reads the input, checkbox, spinner and radio selection, reruns one of two helpers, saves
 * type, mode and a timestamp to private preferences, and shows a progress view that a background
 * thread hides after a short random delay. The retry button reruns one helper, and onResume reruns
 * another and shows what the action button last saved.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.Context;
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
 * Keeps no fields: the views, handler and preferences live as locals in onCreate and are captured
 * by the click listeners, so onResume has to look the status view up again.
 */
public class ModImageDataActivity extends Activity {
    /**
     * Order matters here: the layout must be set before any findViewById, and the helpers run
     * before the listeners are attached, so they never overlap with a click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 动态加载布局
        int layoutId = getResources().getIdentifier("mod_activity_image_data", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // every later findViewById returns null, and the listeners below are never attached.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModImageDataActivity", "Layout not found: mod_activity_image_data");
        }
        
        // Safely get scene from intent with null check
        String scene = null;
        // The scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModImageDataActivity", "ModImageDataActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper creates its own objects, so this activity holds no state between them; only
        // the sequence of calls is fixed.
        prepareHomeNotifyStatus();
        loadInfoSplashInfo();
        renderProfileWidgetConfig();
        refreshFeedbackGuideDetail();
        refreshHtmlLayoutInfo();
        refreshThemeAudioCache();
        attachManagerSessionDetail();
        attachConfigAudioStatus();
        syncUtilsJsonCache();
        initHelperSystemEntity();
        renderSocketTokenData();
        renderEditExtensionList();
        updateUtilsSqlInfo();
        buildTermsStyleCache();

        // Safe UI interactions: action and retry button clicks
        // 安全地查找视图，带空指针检查
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp_type = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Lets the background thread in the action listener hand its UI updates back to the main
        // thread, the only thread allowed to change views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and keys written by the action button are the ones read back in onResume.
        final SharedPreferences sp = getSharedPreferences("ModImageDataActivity", Context.MODE_PRIVATE);

        // Shown at once, but onResume runs after onCreate and replaces this text with the saved
        // state or "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner starts on its first item, so the saved type is "alpha" unless the user picks
        // another.
        if (sp_type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }

        if (actionId != 0) {
            final View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control has a fallback: empty input, not enabled, and
                            // type "none" when there is no spinner or no selected item.
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) ? cb.isChecked() : false;
                            final String type = (sp_type != null && sp_type.getSelectedItem() != null) ? sp_type.getSelectedItem().toString() : "none";
                            final String mode; // A, B or none
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither button id and gives mode "none".
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            else mode = "none";

                            // The checkbox picks the helper to rerun: checked runs
                            // prepareHomeNotifyStatus, unchecked runs loadInfoSplashInfo.
                            if (enabled) {
                                prepareHomeNotifyStatus();
                            } else {
                                loadInfoSplashInfo();
                            }

                            // For example, input "x", box checked, "beta" picked and the second
                            // radio button checked gives "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the background thread posts
                            // back; the preference write that follows is applied asynchronously,
                            // so the click does not wait on disk.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist minimal state
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Simulate async; no heavy work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on a new thread so the delay does not block the main
                                    // thread; each click starts its own thread.
                                    try {
                                        // Math.random() is in [0, 1), so the product truncates to
                                        // 0..399 and the sleep lasts 200 to 599 ms; a draw of 0.5
                                        // gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Posted even when the sleep is interrupted, because the
                                    // interrupt is swallowed, so the progress view is always
                                    // hidden and the status reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModImageDataActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure anywhere in the click handler is only logged; if it
                            // happens before the thread starts, the progress view is not hidden by
                            // this click.
                            Log.w("ModImageDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            final View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only loadInfoSplashInfo and sets the label; it leaves
                            // the preferences and the progress view untouched.
                            loadInfoSplashInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModImageDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper call and the lookups share one try, so a failure in the helper also skips the
        // status update and is only logged.
        try {
            prepareHomeNotifyStatus();
            SharedPreferences sp = getSharedPreferences("ModImageDataActivity", Context.MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, means no action click has been
            // recorded yet and the label shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps its view references only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            // For example, after a click that saved type "beta" and mode "none", the label reads
            // "last=" plus the saved milliseconds, then " type=beta mode=none".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ModImageDataActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action click when the checkbox is checked, and from every
     * onResume, so it runs most often of all the helpers.
     */
    private void prepareHomeNotifyStatus() {
        XmManagerEntity managerEntity = new XmManagerEntity();
        CoreOrderData nop = new CoreOrderData();
        managerEntity.init();
        nop.init();
        managerEntity.runVideoCycle();
        managerEntity.runPayCycle();
        managerEntity.runResultCycle();
        managerEntity.runReportCycle();
        managerEntity.runAdapterCycle();
        managerEntity.spinEmptyD();
        nop.idleLoopTwelve();
        nop.refreshAppSearchAlt();
        nop.syncExtHtml();
        nop.refreshXmReportAlt();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is unchecked, and from the
     * retry button.
     */
    private void loadInfoSplashInfo() {
        ModMapData mapData = new ModMapData();
        CoreOrderData nop = new CoreOrderData();
        mapData.init();
        nop.init();
        mapData.runLocationPass();
        mapData.runPrivacyPass();
        mapData.runManagerPass();
        mapData.runAudioPass();
        mapData.runThemePass();
        nop.refreshXmReportAlt();
        nop.idleLoopEleven();
    }

    /**
     * Runs only once, from onCreate; like every helper, it calls init on both new objects before
     * any other method.
     */
    private void renderProfileWidgetConfig() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        CoreOrderData nop = new CoreOrderData();
        detailEntity.init();
        nop.init();
        detailEntity.runGroupCheck();
        detailEntity.runDbCheck();
        detailEntity.runDetailCheck();
        detailEntity.runAudioCheck();
        detailEntity.runMapCheck();
        detailEntity.runManagerCheck();
        nop.syncAuxUser();
        nop.refreshAppSearchAlt();
        nop.idleLoopThirteen();
        nop.syncExtHtml();
    }

    /**
     * Runs once from onCreate; the theme entity's methods run first, then the CoreOrderData calls,
     * in this fixed order.
     */
    private void refreshFeedbackGuideDetail() {
        ProThemeEntity themeEntity = new ProThemeEntity();
        CoreOrderData nop = new CoreOrderData();
        themeEntity.init();
        nop.init();
        themeEntity.relayDdXmFile();
        themeEntity.relayNpNotify();
        themeEntity.emptyPassF();
        themeEntity.relayThemeUpdate();
        nop.idleLoopThirteen();
        nop.pollAppConfig();
        nop.syncExtHtml();
        nop.idleLoopEleven();
    }

    /**
     * Runs once from onCreate; calls prepareReport, collectReport and finishReport in that order
     * on one new ProReportData.
     */
    private void refreshHtmlLayoutInfo() {
        ProReportData reportData = new ProReportData();
        CoreOrderData nop = new CoreOrderData();
        reportData.init();
        nop.init();
        reportData.prepareReport();
        reportData.collectReport();
        reportData.finishReport();
        nop.idleLoopTwelve();
        nop.syncProPrivacy();
    }

    /**
     * Runs once from onCreate, after refreshHtmlLayoutInfo; all six GenCommonData calls come
     * before the four CoreOrderData calls.
     */
    private void refreshThemeAudioCache() {
        GenCommonData commonData = new GenCommonData();
        CoreOrderData nop = new CoreOrderData();
        commonData.init();
        nop.init();
        commonData.refreshCommonData();
        commonData.refreshXmReport();
        commonData.refreshBaseVideo();
        commonData.waitFourLoopsC();
        commonData.waitCommonLoops();
        commonData.waitFourLoopsB();
        nop.refreshGenGraph();
        nop.idleLoopEleven();
        nop.refreshAuxUserAlt();
        nop.idleLoopThirteen();
    }

    /**
     * Runs once from onCreate; its objects are dropped when it returns, since nothing is stored in
     * the activity.
     */
    private void attachManagerSessionDetail() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        CoreOrderData nop = new CoreOrderData();
        videoEntity.init();
        nop.init();
        videoEntity.updateModVideo();
        videoEntity.resetManagerState();
        videoEntity.sendFeedback();
        nop.syncProPrivacy();
        nop.refreshAppSearchAlt();
        nop.refreshVipClient();
        nop.pollAppConfig();
    }

    /**
     * Runs once from onCreate, and builds a new CoreDetailEntity apart from the one in
     * renderProfileWidgetConfig, so the two do not share an instance.
     */
    private void attachConfigAudioStatus() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        CoreOrderData nop = new CoreOrderData();
        detailEntity.init();
        nop.init();
        detailEntity.runGraphCheck();
        detailEntity.runMapCheck();
        detailEntity.idleTick();
        nop.syncAuxUser();
        nop.refreshAuxUserAlt();
        nop.idleLoopThirteen();
        nop.syncProPrivacy();
    }

    /**
     * Runs once from onCreate, after the two CoreDetailEntity helpers.
     */
    private void syncUtilsJsonCache() {
        GenViewEntity viewEntity = new GenViewEntity();
        CoreOrderData nop = new CoreOrderData();
        viewEntity.init();
        nop.init();
        viewEntity.searchProfiles();
        viewEntity.cycleCacheRecords();
        viewEntity.refreshMap();
        viewEntity.flushPayments();
        nop.idleLoopEleven();
        nop.refreshAppSearchAlt();
    }

    /**
     * Runs once from onCreate; the CoreContactData calls finish before the four CoreOrderData
     * calls begin.
     */
    private void initHelperSystemEntity() {
        CoreContactData contactData = new CoreContactData();
        CoreOrderData nop = new CoreOrderData();
        contactData.init();
        nop.init();
        contactData.runNotifySync();
        contactData.waitCycle();
        contactData.runFileSync();
        contactData.runThemeLoad();
        contactData.pauseBriefly();
        nop.idleLoopTwelve();
        nop.idleLoopEleven();
        nop.refreshXmReportAlt();
        nop.pollAppConfig();
    }

    /**
     * Runs once from onCreate; five AppImageData calls, then three CoreOrderData calls.
     */
    private void renderSocketTokenData() {
        AppImageData imageData = new AppImageData();
        CoreOrderData nop = new CoreOrderData();
        imageData.init();
        nop.init();
        imageData.warmUpImage();
        imageData.loadVipClientQuery();
        imageData.spinIdleD();
        imageData.reportAppStatus();
        imageData.flushAuxDbEntries();
        nop.syncAuxUser();
        nop.syncProPrivacy();
        nop.syncExtHtml();
    }

    /**
     * Runs once from onCreate, in the same fixed construct, init and call order as the other
     * helpers.
     */
    private void renderEditExtensionList() {
        GenSocketData socketData = new GenSocketData();
        CoreOrderData nop = new CoreOrderData();
        socketData.init();
        nop.init();
        socketData.settle();
        socketData.notifyCore();
        socketData.runSearchSync();
        socketData.syncMessages();
        nop.refreshAuxUserAlt();
        nop.pollExtFeedback();
        nop.refreshXmReportAlt();
    }

    /**
     * Runs once from onCreate, the second to last helper in its sequence.
     */
    private void updateUtilsSqlInfo() {
        BaseSocketData baseSocketData = new BaseSocketData();
        CoreOrderData nop = new CoreOrderData();
        baseSocketData.init();
        nop.init();
        baseSocketData.pollManager();
        baseSocketData.spinI();
        baseSocketData.pollLocationP();
        baseSocketData.pollGenResult();
        nop.pollExtFeedback();
        nop.idleLoopTwelve();
        nop.syncProPrivacy();
        nop.idleLoopThirteen();
    }

    /**
     * The last helper onCreate runs before the views are looked up and the listeners attached.
     */
    private void buildTermsStyleCache() {
        CoreHelpData helpData = new CoreHelpData();
        CoreOrderData nop = new CoreOrderData();
        helpData.init();
        nop.init();
        helpData.syncVipMessage();
        helpData.syncXmManagerAlt();
        helpData.syncXmManagerBatch();
        helpData.idleTickA();
        helpData.syncHelpData();
        helpData.searchProData();
        nop.idleLoopTwelve();
        nop.refreshGenGraph();
    }
}
