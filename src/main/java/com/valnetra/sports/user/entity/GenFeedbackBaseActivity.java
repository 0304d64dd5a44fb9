/*
 * Shows a feedback screen whose layout and views are found by resource name at run time, so any
 * view may be missing and every use is null-checked. On creation it reads an optional "scene"
 * intent extra, runs eight private helpers that each build fresh objects and call a fixed sequence
 * of their methods, and wires two buttons. The action button reads the input field, checkbox,
 * spinner and radio group, and reruns one helper chosen by the checkbox. It then writes the type,
 * mode and a timestamp to private SharedPreferences and resets the status text after a random
 * delay through a main-looper Handler. onResume reruns one helper and reads the same preference
 * keys back to show the last action.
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
 * Keeps no fields: views, the handler and the preferences are final locals of onCreate captured by
 * the listeners, so onResume must look the status view up again.
 */
public class GenFeedbackBaseActivity extends Activity {
    /**
     * Each helper builds its objects as locals and drops them on return, so every call, including
     * repeats from the buttons or onResume, starts from new instances.
     */
    private void createCommonDataCache() {
        CoreFeedbackEntity coreFeedbackEntity = new CoreFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        // In every helper, init on both objects comes before any other call on them; keep that
        // order when adding calls.
        coreFeedbackEntity.init();
        coreConfigData.init();
        coreFeedbackEntity.runAppSync();
        coreFeedbackEntity.runLocationCamera();
        coreFeedbackEntity.runVipAppSync();
        coreFeedbackEntity.runProStatusSync();
        coreFeedbackEntity.runEmptyPassA();
        coreConfigData.syncVipPayData();
        coreConfigData.pushAppBundle();
        coreConfigData.queueExtJson();
    }

    /**
     * Runs only from onCreate, as do initLogNotifyInfo, createCommonDataCache,
     * refreshDetailComponentCache, startStatusSessionList and prepareHelperChartData.
     */
    private void createReportResultDetail() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.runDeviceTwo();
        xmLogEntity.idleLoopOneAlt();
        xmLogEntity.runInfoThree();
        xmLogEntity.runConfigFive();
        xmLogEntity.runTokenOne();
        xmLogEntity.runPayFive();
        coreConfigData.refreshPlayerData();
        coreConfigData.relayVipWidget();
    }

    private void initLogNotifyInfo() {
        BaseJsonData baseJsonData = new BaseJsonData();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseJsonData.init();
        coreConfigData.init();
        baseJsonData.openJsonStream();
        baseJsonData.compactJsonOutput();
        baseJsonData.trimJsonWhitespace();
        baseJsonData.padJsonBlock();
        baseJsonData.readJsonToken();
        baseJsonData.countJsonDepth();
        coreConfigData.pushTokenRefresh();
        coreConfigData.refreshCoreInfo();
        coreConfigData.pullXmConfig();
    }

    private void prepareHelperChartData() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshColorTwice();
        xmWebEntity.refreshColorEmpty();
        xmWebEntity.refreshResultTwice();
        xmWebEntity.refreshPayTriple();
        xmWebEntity.refreshResultOnce();
        coreConfigData.pushBaseDevice();
        coreConfigData.pushAppBundle();
    }

    private void refreshDetailComponentCache() {
        CoreFeedbackEntity coreFeedbackEntity = new CoreFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreFeedbackEntity.init();
        coreConfigData.init();
        coreFeedbackEntity.runAppCycle();
        coreFeedbackEntity.runCameraSync();
        coreFeedbackEntity.runProStatusSync();
        coreConfigData.syncAuxResult();
        coreConfigData.loadModXml();
        coreConfigData.relayAuxLocation();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from every retry click.
     */
    private void refreshSettingMatchCache() {
        VipPayEntity vipPayEntity = new VipPayEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipPayEntity.init();
        coreConfigData.init();
        vipPayEntity.syncBasePay();
        vipPayEntity.syncAppAppPay();
        vipPayEntity.syncVipColorPay();
        vipPayEntity.syncXmConfigPay();
        vipPayEntity.idlePayC();
        vipPayEntity.settleAuxResultPay();
        coreConfigData.pushTokenData();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so it runs at least twice on first launch.
     */
    private void renderXmlConfigData() {
        BaseSystemData baseSystemData = new BaseSystemData();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseSystemData.init();
        coreConfigData.init();
        baseSystemData.runPlayerRefresh();
        baseSystemData.runOrderRefresh();
        baseSystemData.spinWaitLong();
        baseSystemData.retryResultLoop();
        baseSystemData.spinWaitShort();
        baseSystemData.runXmlRefresh();
        coreConfigData.refreshPluginData();
        coreConfigData.syncCameraEntity();
    }

    private void startStatusSessionList() {
        BaseReportEntity baseReportEntity = new BaseReportEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseReportEntity.init();
        coreConfigData.init();
        baseReportEntity.mergeReportBatches();
        baseReportEntity.exportReportRows();
        baseReportEntity.dispatchReportJobs();
        coreConfigData.syncAuxResult();
        coreConfigData.refreshWidgetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String scene;
        // getIdentifier returns 0 when no layout of that name exists, so setContentView is skipped
        // in that case.
        int layoutRes = getResources().getIdentifier("gen_activity_feedback_base", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            // Creation goes on without a layout; later findViewById calls then return null and the
            // null checks skip each view.
            Log.e("GenFeedbackBaseActivity", "Layout not found: gen_activity_feedback_base");
        }
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, and both later uses print
            // "default" instead.
            scene = getIntent().getStringExtra("scene");
        } else {
            scene = null;
        }
        Log.d("GenFeedbackBaseActivity", "GenFeedbackBaseActivity created, scene=" + (scene == null ? "default" : scene));

        // The eight helpers run on the main thread in this fixed order before any view is looked
        // up.
        renderXmlConfigData();
        refreshSettingMatchCache();
        initLogNotifyInfo();
        createCommonDataCache();
        refreshDetailComponentCache();
        createReportResultDetail();
        startStatusSessionList();
        prepareHelperChartData();

        // 填充示例数据并绑定/写入配置
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the layout lacks that name, and a 0 id is treated below as a missing
        // view.
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never bound to views; the click handler only compares them with the
        // group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Resolved once here and captured by both listeners and the delayed Runnable, so those
        // reuse these references.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View prog = progId != 0 ? findViewById(progId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread below can hand view updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written on click must match what onResume reads, or it will
        // always show "idle".
        final SharedPreferences prefs = getSharedPreferences("GenFeedbackBaseActivity", Activity.MODE_PRIVATE);

        if (tv != null) {
            // Visible only briefly: onResume runs right after onCreate and overwrites this text.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // Fixed three-item list; the selected item's toString is what the click stores as
            // last_type, for example "beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception while reading or updating views is logged with its
                        // message, and the click otherwise does nothing more.
                        try {
                            // 读取输入、开关、类型和模式
                            String inputVal = et != null ? et.getText().toString() : "";
                            // A missing checkbox counts as unchecked, so that click takes the
                            // refreshSettingMatchCache branch.
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String typeVal = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int modeId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and leaves modeVal as "none".
                            if (modeId == rbAId) modeVal = "A";
                            else if (modeId == rbBId) modeVal = "B";
                            // 根据开关调用不同方法链
                            if (enabled) {
                                // Each click runs exactly one of the two helpers, chosen by the
                                // checkbox.
                                renderXmlConfigData();
                            } else {
                                refreshSettingMatchCache();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (prog != null) {
                                // Only the delayed Runnable hides this again; each click starts
                                // its own timer, and whichever fires first hides it.
                                prog.setVisibility(View.VISIBLE);
                            }
                            // 持久化
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker thread never touches views; it only waits and then posts
                            // to mainHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus the int cast of random times 400,
                                        // so 200 to 599 ms; a random value of 0.5 gives 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // An interrupt only cuts the wait short and the reset is still
                                    // posted; the post runs the view updates on the UI thread, as
                                    // Android requires.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenFeedbackBaseActivity ready");
                                            }
                                            if (prog != null) {
                                                prog.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; the stack trace is dropped.
                            Log.w("GenFeedbackBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the checkbox and leaves the stored preferences
                            // untouched, so onResume still shows the last action.
                            refreshSettingMatchCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenFeedbackBaseActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            renderXmlConfigData();
            // 恢复并显示最近一次操作
            SharedPreferences prefs = getSharedPreferences("GenFeedbackBaseActivity", Activity.MODE_PRIVATE);
            // ts defaults to 0 when nothing has been saved, and 0 selects the "idle" text below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps the view only in locals captured by its
            // listeners.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: after a saved action with ts 1000, type beta and mode B, it shows
                // "last=1000 type=beta mode=B".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or the view update is logged, and the resume itself still
            // completes.
            Log.w("GenFeedbackBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
