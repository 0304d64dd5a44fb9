/*
 * Builds a screen whose layout and view ids are looked up by name at runtime, shows the launching
 * intent's "scene" extra, and wires an action button and a retry button. Nine private helpers each
 * create a new helper object plus a new CoreConfigData, call init on both, then run a fixed list
 * of calls on them. onCreate runs all nine in order, the action button runs one of two depending
 * on the checkbox, and retry and onResume each run one. The action click saves type, mode and a
 * timestamp to private SharedPreferences named after the class, and onResume reads them back into
 * the status text.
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

public class AuxTeamTextActivity extends Activity {
    /**
     * Both objects are locals, so nothing they hold outlives the call and every run starts from
     * new instances. It is called from onCreate, from onResume and from the action click when the
     * checkbox is checked, so a first launch runs it twice: once in onCreate, then again in
     * onResume.
     */
    private void initToolsTeamConfig() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseDeviceEntity.init();
        coreConfigData.init();
        baseDeviceEntity.cacheListData();
        baseDeviceEntity.updateLocationSort();
        baseDeviceEntity.fetchFontData();
        baseDeviceEntity.refreshDeviceStatus();
        baseDeviceEntity.loadInfoRecord();
        coreConfigData.pushAppBundle();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshConfigState();
    }
    /**
     * Run from onCreate, from the action click when the checkbox is unchecked or missing, and from
     * the retry button.
     */
    private void fetchLayoutCoreList() {
        GenWidgetData genWidgetData = new GenWidgetData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genWidgetData.init();
        coreConfigData.init();
        genWidgetData.pulseProBase();
        genWidgetData.pulseAuxResult();
        genWidgetData.recurseVipApp();
        genWidgetData.pulseBaseGraph();
        genWidgetData.pulseBaseReport();
        coreConfigData.pullModResult();
        coreConfigData.pushTokenData();
        coreConfigData.resetVipColorData();
        coreConfigData.pushAppBundle();
    }
    /**
     * Like every helper here, init is called on both objects before any other call on them.
     */
    private void prepareClientGraphDetail() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runModResultCycle();
        auxLocationData.spinIdleSix();
        auxLocationData.runBaseDeviceCycle();
        auxLocationData.runCoreConfigCycle();
        auxLocationData.runXmPluginSync();
        coreConfigData.syncAuxSocket();
        coreConfigData.queueExtJson();
        coreConfigData.pullModResult();
    }
    private void loadGuideNotifyCache() {
        ModResultData modResultData = new ModResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modResultData.init();
        coreConfigData.init();
        modResultData.chainDeviceEntity();
        modResultData.idleStepGamma();
        modResultData.chainTeamOrder();
        modResultData.idleStepAlpha();
        coreConfigData.reportCoreFeedback();
        coreConfigData.pullXmConfig();
    }
    private void bindTermsManagerCache() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshVipTwice();
        xmWebEntity.refreshColorOnce();
        xmWebEntity.refreshPayTriple();
        xmWebEntity.refreshAuthTwice();
        coreConfigData.pushTokenRefresh();
        coreConfigData.pushAppBundle();
        coreConfigData.refreshPluginData();
    }
    private void startSessionDetailList() {
        ModAdapterEntity modAdapterEntity = new ModAdapterEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        modAdapterEntity.init();
        coreConfigData.init();
        modAdapterEntity.pulseXmWeb();
        modAdapterEntity.pulseProInfo();
        modAdapterEntity.pulseAuxLocationAlt();
        modAdapterEntity.pulseXmWebTwo();
        modAdapterEntity.pulseCoreConfig();
        coreConfigData.syncCameraEntity();
        coreConfigData.syncProInfoEntity();
        coreConfigData.relayCameraData();
        coreConfigData.syncCoreInfoData();
    }
    private void loadConfigUserData() {
        VipListEntity vipListEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipListEntity.init();
        coreConfigData.init();
        vipListEntity.idleBatchE();
        vipListEntity.syncAuxSocket();
        vipListEntity.syncAuxLocation();
        vipListEntity.syncVipList();
        coreConfigData.emptyTaskThree();
        coreConfigData.refreshPlayerData();
        coreConfigData.syncCoreInfoData();
    }
    private void attachConfigLoginConfig() {
        AuxSortData auxSortData = new AuxSortData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxSortData.init();
        coreConfigData.init();
        auxSortData.refreshHomeSort();
        auxSortData.refreshProfileSort();
        auxSortData.syncInfoSort();
        auxSortData.pauseFive();
        auxSortData.syncVideoRecord();
        auxSortData.pauseThrice();
        coreConfigData.emptyTaskOne();
        coreConfigData.pullModResult();
        coreConfigData.syncCoreInfoData();
    }
    private void renderCameraMainData() {
        VipPayEntity vipPayEntity = new VipPayEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipPayEntity.init();
        coreConfigData.init();
        vipPayEntity.syncGenThemePay();
        vipPayEntity.syncProInfoPay();
        vipPayEntity.syncOrderPay();
        vipPayEntity.syncAuxAuthPay();
        vipPayEntity.syncAppTeamPay();
        vipPayEntity.syncVipColorPay();
        coreConfigData.emptyTaskOne();
        coreConfigData.emptyTaskTwo();
        coreConfigData.pushAppTeam();
        coreConfigData.refreshCoreInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists, so a missing
        // layout is only logged and the activity continues without a content view. Later view
        // lookups check for id 0 and null, so missing views are skipped.
        int layoutId = getResources().getIdentifier(
                "aux_activity_team_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxTeamTextActivity", "Layout not found: aux_activity_team_text");
        }

        // 获取场景类型
        String scene = null;
        // A missing intent or extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxTeamTextActivity", "AuxTeamTextActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run in this fixed order on every creation, before any listener is
        // attached.
        initToolsTeamConfig();
        fetchLayoutCoreList();
        prepareClientGraphDetail();
        loadGuideNotifyCache();
        bindTermsManagerCache();
        startSessionDetailList();
        loadConfigUserData();
        attachConfigLoginConfig();
        renderCameraMainData();

        // Each id is 0 when the layout defines no view of that name. idRbA and idRbB are only
        // compared against the radio group's checked id, never used to find views.
        final int idBtnAction  = getResources().getIdentifier("btn_action",  "id", getPackageName());
        final int idTvStatus   = getResources().getIdentifier("tv_status",   "id", getPackageName());
        final int idPbLoading  = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEtInput    = getResources().getIdentifier("et_input",    "id", getPackageName());
        final int idCbEnable   = getResources().getIdentifier("cb_enable",   "id", getPackageName());
        final int idBtnRetry   = getResources().getIdentifier("btn_retry",   "id", getPackageName());
        final int idSpType     = getResources().getIdentifier("sp_type",     "id", getPackageName());
        final int idRgMode     = getResources().getIdentifier("rg_mode",     "id", getPackageName());
        final int idRbA        = getResources().getIdentifier("rb_a",        "id", getPackageName());
        final int idRbB        = getResources().getIdentifier("rb_b",        "id", getPackageName());

        // The casts assume each named view has the matching widget type; a mismatch throws here,
        // outside any try block.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View pbLoading = idPbLoading != 0 ? findViewById(idPbLoading) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread below can post view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named by the class's simple name, the same expression onResume
        // uses, so both read and write one file.
        final SharedPreferences prefs = getSharedPreferences(AuxTeamTextActivity.class.getSimpleName(), MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // 初始化 Spinner 内容
        if (spType != null) {
            // Three fixed choices; the spinner starts on the first one, so type is "alpha" until
            // the user picks another.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the helpers or the view reads is logged as a warning
                        // and ends this click. A crash inside the worker thread is not caught
                        // here.
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so mode stays "none".
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (selId == idRbA) mode = "A";
                            else if (selId == idRbB) mode = "B";

                            // The checkbox picks which helper runs: checked runs
                            // initToolsTeamConfig, unchecked runs fetchLayoutCoreList.
                            if (enabled) {
                                initToolsTeamConfig();
                            } else {
                                fetchLayoutCoreList();
                            }

                            // Example: input "x", box checked, "beta" selected and the A button
                            // checked gives "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view shown here is hidden again by the delayed post
                            // below. The prefs edit that follows uses apply, so the write finishes
                            // in the background and the click does not block on disk.
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }

                            // 持久化参数到 SharedPreferences
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟后台处理后回到主线程
                            new Thread(new Runnable() {
                                // Runs off the UI thread, so it touches no views directly. Each
                                // click starts its own thread, so rapid clicks queue several
                                // independent resets.
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the cast term is 0 to 399 and
                                    // the wait is 200 to 599 ms. An interrupt ends the wait early
                                    // but still lets the post happen.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // View changes must run on the UI thread, hence the post
                                    // through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Overwrites whatever the click wrote, so the detailed
                                            // "Action: ..." text is visible only until this post
                                            // runs.
                                            if (tvStatus != null) tvStatus.setText("AuxTeamTextActivity ready");
                                            if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxTeamTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns fetchLayoutCoreList, whatever the checkbox
                            // state, then shows "Retry".
                            fetchLayoutCoreList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxTeamTextActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate, so this helper and the text below run right after
            // the first creation and replace the scene text onCreate showed.
            initToolsTeamConfig();
            SharedPreferences p = getSharedPreferences(AuxTeamTextActivity.class.getSimpleName(), MODE_PRIVATE);
            // A stored timestamp of 0 (the default when no action has been saved) selects the
            // "idle" text. Otherwise it shows the saved values, for example "last=<millis>
            // type=alpha mode=A".
            long ts = p.getLong("last_action_ts", 0L);
            String typ = p.getString("last_type", "");
            String md = p.getString("last_mode", "");
            // The view is looked up again because onCreate's references are locals and not kept in
            // fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + typ + " mode=" + md) : "idle");
            }
        } catch (Exception e) {
            // Failures, including ones from initToolsTeamConfig, are only logged, so resuming
            // never stops on them.
            Log.w("AuxTeamTextActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
