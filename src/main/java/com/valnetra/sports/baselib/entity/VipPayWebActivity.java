/*
 * Hosts a form screen: it loads its layout and widgets by resource name at runtime, runs sixteen
 * private helper sequences once on creation, and wires an action button and a retry button. The
 * action button reads the text field, checkbox, spinner and radio group, runs one of two helpers
 * depending on the checkbox, and shows a summary. It saves the chosen type, mode and a timestamp
 * to SharedPreferences and shows the loading view until a background thread hands control back to
 * the main thread. onResume reads the same preferences file and keys and writes the last saved
 * action into the same status view, so the two methods share that file and that view.
 */
package com.valnetra.sports.baselib.entity;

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
 * 支付 Activity
 * 包含：表单、Spinner、RadioGroup、复选框、异步加载
 */
public class VipPayWebActivity extends Activity {

    /**
     * Called from three places: once in onCreate, from the action button when the checkbox is
     * ticked, and at the start of every onResume, so these calls repeat each time the screen
     * returns to the foreground. Both objects are local and newly made on each call, and init runs
     * on each before any other call on it.
     */
    private void applySystemApiEntity() {
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        networkEntity.init();
        aboutData.init();
        networkEntity.refreshHomeData();
        networkEntity.refreshComponents();
        networkEntity.refreshExtension();
        networkEntity.idleWaitE();
        aboutData.pauseTwice();
        aboutData.pauseFourTimes();
        aboutData.runHelperStep();
    }

    /**
     * Runs once in onCreate, from the action button whenever the checkbox is unticked or absent,
     * and on every retry click; it builds its two objects afresh and initializes both before the
     * three ModGraphEntity calls.
     */
    private void bindPlayerContactStatus() {
        ModGraphEntity handler = new ModGraphEntity();
        AppAboutData aboutData = new AppAboutData();
        handler.init();
        aboutData.init();
        handler.runTermsCheck();
        handler.runDeviceCycle();
        handler.runSortCycle();
        aboutData.runCommonStep();
        aboutData.runSensorStep();
        aboutData.runMediaStep();
        aboutData.scheduleCommonSyncC();
    }

    /**
     * Runs only from onCreate; the five edit calls on BaseMatchData finish before the two
     * AppAboutData calls start.
     */
    private void processEditBaseEntity() {
        BaseMatchData contentData = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        contentData.init();
        aboutData.init();
        contentData.prepareEditData();
        contentData.loadEditBase();
        contentData.applyEditState();
        contentData.checkEditResult();
        contentData.finishEditPass();
        aboutData.runMediaStep();
        aboutData.scheduleSensorSync();
    }

    /**
     * Runs only from onCreate, right after processEditBaseEntity; it creates its own
     * BaseMatchData, so nothing passes between the two helpers through this class.
     */
    private void createModelToolsList() {
        BaseMatchData contentData = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        contentData.init();
        aboutData.init();
        contentData.buildModelList();
        contentData.loadToolsData();
        contentData.sortModelTools();
        contentData.cacheToolsList();
        contentData.finishModelPass();
        aboutData.pauseTwice();
        aboutData.scheduleSettingSync();
        aboutData.scheduleContactSyncA();
    }

    private void processCoreCommonData() {
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        networkEntity.init();
        aboutData.init();
        networkEntity.refreshSettingChain();
        networkEntity.refreshMainData();
        networkEntity.refreshCommonData();
        networkEntity.refreshCameraData();
        networkEntity.refreshMainEdit();
        networkEntity.refreshMediaData();
        aboutData.runStatusStep();
        aboutData.runMediaStep();
        aboutData.pauseFourTimesB();
        aboutData.runNetworkSync();
    }

    private void createViewCacheList() {
        AppConfigData config = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        config.init();
        aboutData.init();
        config.refreshComponent();
        config.refreshMediaInfo();
        config.refreshHtmlJson();
        config.refreshCameraInfo();
        config.refreshPayEntity();
        config.refreshServerInfo();
        aboutData.scheduleCommonSyncC();
        aboutData.scheduleSettingSyncB();
        aboutData.scheduleSearchSync();
    }

    private void refreshCoreGridConfig() {
        GenEditData content = new GenEditData();
        AppAboutData aboutData = new AppAboutData();
        content.init();
        aboutData.init();
        content.refreshCommonChain();
        content.resetManagerChain();
        content.refreshExtensionChain();
        content.resetDeviceChain();
        content.refreshExtensionHelperChain();
        content.syncCameraChain();
        aboutData.scheduleCommonSync();
        aboutData.scheduleMainSync();
        aboutData.pauseFiveTimes();
        aboutData.scheduleContactSyncC();
    }

    /**
     * Runs only from onCreate; the six XmClientData calls run in the written order before the two
     * AppAboutData calls.
     */
    private void startComponentHtmlStatus() {
        XmClientData ext = new XmClientData();
        AppAboutData aboutData = new AppAboutData();
        ext.init();
        aboutData.init();
        ext.runStatusChain();
        ext.runPayChainB();
        ext.runSyncPassOne();
        ext.runHelperChainB();
        ext.runSensorChain();
        ext.runHelperChainA();
        aboutData.scheduleSettingSyncB();
        aboutData.pauseOnce();
    }

    private void syncMapAuthData() {
        CoreHtmlEntity html = new CoreHtmlEntity();
        AppAboutData aboutData = new AppAboutData();
        html.init();
        aboutData.init();
        html.syncNetworkQueryChain();
        html.repeatJsonSync();
        html.syncNetworkChain();
        aboutData.scheduleCameraSync();
        aboutData.runBatchA();
    }

    private void loadNetworkProfileStatus() {
        CoreHtmlEntity html = new CoreHtmlEntity();
        AppAboutData aboutData = new AppAboutData();
        html.init();
        aboutData.init();
        html.repeatScoreSync();
        html.repeatSettingCheck();
        html.syncPayQueryChain();
        aboutData.scheduleMediaSyncC();
        aboutData.runHelperSync();
        aboutData.runSettingStep();
        aboutData.runContactStep();
    }

    private void refreshBaseTextInfo() {
        AppConfigData config = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        config.init();
        aboutData.init();
        config.refreshMediaEntity();
        config.refreshComponent();
        config.refreshSortInfo();
        config.refreshNetworkInfo();
        config.refreshTextInfo();
        aboutData.scheduleMediaSyncB();
        aboutData.scheduleContactSyncA();
        aboutData.runCoreStep();
        aboutData.scheduleSearchSync();
    }

    private void syncFileSocketEntity() {
        ExtDeviceEntity client = new ExtDeviceEntity();
        AppAboutData aboutData = new AppAboutData();
        client.init();
        aboutData.init();
        client.runClientSync();
        client.runAppStatusCheck();
        client.runFileSync();
        client.runSocketSync();
        client.runMatchQuery();
        aboutData.runStatusStep();
        aboutData.scheduleSensorSync();
        aboutData.scheduleSettingSync();
        aboutData.pauseFourTimesB();
    }

    private void setupPrivacyResultInfo() {
        CoreSortData result = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        result.init();
        aboutData.init();
        result.runDeviceBatch();
        result.runResultBatch();
        result.runComponentShort();
        result.runComponentTick();
        aboutData.runCommonStep();
        aboutData.scheduleCommonSyncC();
    }

    private void setupNetworkFileConfig() {
        VipFontEntity network = new VipFontEntity();
        AppAboutData aboutData = new AppAboutData();
        network.init();
        aboutData.init();
        network.runFontC();
        network.runFontD();
        network.runFontG();
        network.runFontH();
        aboutData.runBatchA();
        aboutData.scheduleCommonSync();
    }

    private void startSessionModelData() {
        AppConfigData config = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        config.init();
        aboutData.init();
        config.refreshExtensionInfo();
        config.refreshMatchInfo();
        config.refreshSearchData();
        config.refreshHtmlEntity();
        config.refreshNetworkEntity();
        config.idleCheckB();
        aboutData.scheduleMediaSyncC();
        aboutData.schedulePaySync();
        aboutData.runMainStep();
    }

    /**
     * Last of the sixteen helpers run in onCreate, and it finishes before any widget is looked up;
     * the four AuxSortEntity calls run in the written order, then four AppAboutData calls.
     */
    private void syncPrivacyJsonDetail() {
        AuxSortEntity detail = new AuxSortEntity();
        AppAboutData aboutData = new AppAboutData();
        detail.init();
        aboutData.init();
        detail.splitPartitions();
        detail.gatherPivots();
        detail.commitRuns();
        detail.mergeRuns();
        aboutData.pauseTwiceB();
        aboutData.runStatusStep();
        aboutData.runNetworkSync();
        aboutData.runJsonStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires super.onCreate before anything else here, including
        // setContentView.
        super.onCreate(savedInstanceState);

        // 使用统一的布局资源名
        int layoutId = getResources().getIdentifier("vip_activity_pay_web", "layout", getPackageName());
        // getIdentifier returns 0 when the package has no layout of that name. In that case no
        // content view is set and the error is logged. Every later findViewById then returns null,
        // and the null checks below absorb this.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipPayWebActivity", "Layout not found: vip_activity_pay_web");
        }

        // 从 Intent 获取场景信息（可选）
        String scene = null;
        // scene stays null when the Intent has no "scene" extra, and both the log line and the
        // status text then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("VipPayWebActivity", "VipPayWebActivity created, scene=" + (scene != null ? scene : "default"));
        // The sixteen helpers run synchronously on the main thread, in this fixed order and before
        // any view is wired, so their combined time adds directly to screen start-up.
        applySystemApiEntity();
        bindPlayerContactStatus();
        processEditBaseEntity();
        createModelToolsList();
        processCoreCommonData();
        createViewCacheList();
        refreshCoreGridConfig();
        startComponentHtmlStatus();
        syncMapAuthData();
        loadNetworkProfileStatus();
        refreshBaseTextInfo();
        syncFileSocketEntity();
        setupPrivacyResultInfo();
        setupNetworkFileConfig();
        startSessionModelData();
        syncPrivacyJsonDetail();

        // 尝试查找常见控件（如果不存在也不会崩溃）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id resolved; a missing id or missing view leaves the
        // reference null, and every later use checks for null. They are final so the anonymous
        // listeners below can capture them.
        final TextView tvStatus = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View pbLoading = (pbId != 0) ? findViewById(pbId) : null;
        final EditText etInput = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Tied to the main looper so the worker thread started by the action button can hand its
        // view updates back to the main thread, the only thread that may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same file name and the keys written here; MODE_PRIVATE limits access
        // to this app.
        final SharedPreferences prefs = getSharedPreferences("VipPayWebActivity", MODE_PRIVATE);

        // This text lasts only briefly on first start: onResume runs after onCreate and overwrites
        // tv_status with "idle" or the last saved action.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        // 初始化 Spinner 示例数据（如果存在）
        if (spType != null) {
            // The selected label, for example "beta", is what the action button writes as
            // last_type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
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
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection, so last_type is never null.
                            String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // Without a radio group the value is View.NO_ID (-1), which matches
                            // neither rbA nor rbB, so the mode stays "none". If rb_b is checked,
                            // checked equals rbB and the mode becomes "B". rbA is tested first.
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbA) selMode = "A";
                            else if (checked == rbB) selMode = "B";

                            // Only one of the two helpers runs per click: a ticked checkbox
                            // selects applySystemApiEntity, and an unticked or missing one selects
                            // bindPlayerContactStatus.
                            if (enabled) {
                                applySystemApiEntity();
                            } else {
                                bindPlayerContactStatus();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            // Made visible here and hidden again only by the runnable posted from
                            // the worker thread below.
                            if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);

                            // 保存到 SharedPreferences
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟异步操作并在完成后隐藏加载
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() * 400 lies in [0, 400), and the int cast gives
                                    // 0 to 399, so the wait is 200 to 599 ms. An interrupt ends
                                    // the wait early and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The view updates go through mainHandler because this code
                                    // runs on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary set on click, so that
                                            // summary stays visible only for the length of the
                                            // sleep.
                                            if (tvStatus != null) tvStatus.setText("VipPayWebActivity ready");
                                            if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the steps run directly inside onClick;
                            // exceptions thrown later on the worker thread or in the posted
                            // runnable do not reach it.
                            Log.w("VipPayWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only bindPlayerContactStatus and changes the status
                            // text; it leaves the loading view and the saved preferences as they
                            // are.
                            bindPlayerContactStatus();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipPayWebActivity", "Retry failed: " + e.getMessage());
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
            // Runs before the preferences are read, so the status text below is set only after
            // this helper returns.
            applySystemApiEntity();
            // 恢复后读取并显示最近一次操作结果
            SharedPreferences prefs = getSharedPreferences("VipPayWebActivity", MODE_PRIVATE);
            // The defaults 0 and "" apply when no action has been saved. ts > 0 decides between
            // "idle" and a line such as "last=<ts> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String last = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id is resolved again because onCreate keeps its view references in locals, not
            // fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvId != 0) {
                TextView tv = findViewById(tvId);
                if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + last + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // If anything in the block throws, including applySystemApiEntity, the status update
            // is skipped and only a warning is logged.
            Log.w("VipPayWebActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
