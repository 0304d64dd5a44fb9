/*
 * Activity that looks up its layout and view ids by name at runtime, runs a fixed chain of helper
 * routines while it is created, and then attaches listeners to two buttons. Each helper creates
 * its own pair of objects, calls init on both, runs a fixed list of calls, and then discards them.
 * The action button reads the input views and saves type, mode and a timestamp to
 * SharedPreferences. It also shows a progress view that a worker thread hides after a short random
 * delay. onResume reads those saved values back into the status text.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenEntityMediaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so the activity still starts
        // without its layout. Every later view lookup checks for a nonzero id for the same reason.
        int layoutId = getResources().getIdentifier("gen_activity_entity_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenEntityMediaActivity", "Layout not found: gen_activity_entity_media");
        }

        // 获取启动页面的配置参数
        Intent intent = getIntent();
        // scene stays null when there is no intent or no "scene" extra, and it is then shown as
        // "default".
        String scene = null;
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }

        Log.d("GenEntityMediaActivity", "GenEntityMediaActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread in this order before any listener is
        // attached, so their combined cost is paid inside onCreate.
        applyDetailMatchInfo();
        initVideoDeviceData();
        syncHtmlImageConfig();
        renderSearchTokenData();
        bindPluginDbDetail();
        processSearchNotifyStatus();
        applyModuleFeedbackData();
        createBaseScoreDetail();
        initFilterPlayerStatus();
        prepareImageVideoConfig();
        loadTextCacheList();

        // 添加交互组件
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require the views with these names to be of these types; a mismatch throws
        // ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spTypeView = spType != 0 ? (Spinner) findViewById(spType) : null;
        final RadioGroup rgModeView = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;
        // A Handler on the main looper lets the worker thread started by the action button hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // onResume reads this same preferences file, using the keys last_type, last_mode and
        // last_action_ts.
        final android.content.SharedPreferences sp = getSharedPreferences("GenEntityMediaActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spTypeView != null) {
            // The spinner offers three fixed labels, and the chosen label is what gets saved as
            // last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTypeView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to a default value: "" for the input,
                            // false for the checkbox, "none" for type and mode.
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String selectedType = spTypeView != null && spTypeView.getSelectedItem() != null
                                    ? spTypeView.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id, so the mode stays "none".
                            int checked = rgModeView != null ? rgModeView.getCheckedRadioButtonId() : 0;
                            if (checked == rbA) selectedMode = "A";
                            else if (checked == rbB) selectedMode = "B";
                            // The checkbox decides which helper runs again, synchronously on the
                            // UI thread, before the status text is updated.
                            if (flag) {
                                applyDetailMatchInfo();
                            } else {
                                initVideoDeviceData();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + flag + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background, and onResume treats a stored
                            // last_action_ts greater than 0 as proof that an action has happened.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so rapid clicks overlap. The first
                            // thread to finish resets the text and hides the progress view while
                            // the others are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 plus
                                        // 0..399 after truncation, giving 200 to 599 ms. An
                                        // interrupt only cuts the wait short, and the update is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenEntityMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged, so the status text keeps whatever was
                            // set before the failure.
                            Log.w("GenEntityMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only initVideoDeviceData, whatever the checkbox state,
                            // and then shows "Retry".
                            initVideoDeviceData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenEntityMediaActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate on first start. applyDetailMatchInfo
            // therefore runs twice at launch, and the scene text set in onCreate is replaced at
            // once.
            applyDetailMatchInfo();
            android.content.SharedPreferences sp = getSharedPreferences("GenEntityMediaActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in local variables, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, after choosing beta and mode A, the status reads "last=<millis>
                // type=beta mode=A". With no saved action it reads "idle".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenEntityMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs at creation, on each resume, and on action clicks with the checkbox checked. Both
     * objects are new on every call, so nothing carries over between calls through them.
     */
    private void applyDetailMatchInfo() {
        ProLogEntity proLogEntity = new ProLogEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proLogEntity.init();
        appMatchEntity.init();

        proLogEntity.refreshAppLog();
        proLogEntity.idleLogPass();
        proLogEntity.refreshManagerLog();
        proLogEntity.refreshMediaLog();
        proLogEntity.refreshMatchLog();
        proLogEntity.refreshTermsLog();
        appMatchEntity.refreshImageData();
        appMatchEntity.refreshBaseFlow();
        appMatchEntity.refreshReportData();
    }

    /**
     * Shared by onCreate, the unchecked action path and Retry. Each call builds a fresh
     * ProMainEntity and AppMatchEntity, and init is called on both before the other calls.
     */
    private void initVideoDeviceData() {
        ProMainEntity proMainEntity = new ProMainEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proMainEntity.init();
        appMatchEntity.init();

        proMainEntity.refreshOrders();
        proMainEntity.refreshResults();
        proMainEntity.reloadPages();
        proMainEntity.pollOnce();
        appMatchEntity.waitMedium();
        appMatchEntity.refreshReportData();
    }

    private void syncHtmlImageConfig() {
        ExtStyleData extStyleData = new ExtStyleData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        extStyleData.init();
        appMatchEntity.init();

        extStyleData.runExtAlt();
        extStyleData.runImageStyle();
        extStyleData.runMapStyle();
        extStyleData.runExtChain();
        appMatchEntity.refreshSettingData();
        appMatchEntity.syncReport();
    }

    private void renderSearchTokenData() {
        ProLayoutEntity proLayoutEntity = new ProLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proLayoutEntity.init();
        appMatchEntity.init();

        proLayoutEntity.refreshResultDataLayout();
        proLayoutEntity.refreshAuthLayout();
        proLayoutEntity.refreshNotifyLayout();
        proLayoutEntity.refreshProfileDataLayout();
        proLayoutEntity.idleLayoutPassFour();
        appMatchEntity.refreshMap();
        appMatchEntity.refreshImageData();
    }

    private void bindPluginDbDetail() {
        ProAppEntity proAppEntity = new ProAppEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proAppEntity.init();
        appMatchEntity.init();

        proAppEntity.layoutSqlSync();
        proAppEntity.syncMatchPass();
        proAppEntity.syncMainMatch();
        proAppEntity.syncMainChain();
        appMatchEntity.refreshImage();
        appMatchEntity.waitShortly();
    }

    private void processSearchNotifyStatus() {
        AppOrderData appOrderData = new AppOrderData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        appOrderData.init();
        appMatchEntity.init();

        appOrderData.refreshOrderMatch();
        appOrderData.refreshOrderAuxSql();
        appOrderData.refreshOrderLayoutExt();
        appMatchEntity.refreshAuxSql();
        appMatchEntity.refreshBaseFlow();
        appMatchEntity.refreshSetting();
    }

    private void applyModuleFeedbackData() {
        BaseImageData baseImageData = new BaseImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        baseImageData.init();
        appMatchEntity.init();

        baseImageData.pauseQ();
        baseImageData.messageImages();
        baseImageData.resultImages();
        appMatchEntity.refreshLayoutData();
        appMatchEntity.refreshMapData();
    }

    /**
     * Uses a new ProMainEntity, separate from the one in initVideoDeviceData, so the two helpers
     * share no instance.
     */
    private void createBaseScoreDetail() {
        ProMainEntity proMainEntity = new ProMainEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proMainEntity.init();
        appMatchEntity.init();

        proMainEntity.updateLayout();
        proMainEntity.updateMedia();
        proMainEntity.reloadResults();
        proMainEntity.refreshMatches();
        proMainEntity.refreshImageCache();
        appMatchEntity.loadSql();
        appMatchEntity.refreshAuxSql();
        appMatchEntity.refreshSqlDeep();
        appMatchEntity.refreshReport();
    }

    private void initFilterPlayerStatus() {
        ProLayoutEntity proLayoutEntity = new ProLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proLayoutEntity.init();
        appMatchEntity.init();

        proLayoutEntity.idleLayoutPassFour();
        proLayoutEntity.refreshSettingMainLayout();
        proLayoutEntity.refreshModuleLayout();
        proLayoutEntity.refreshProSqlLayout();
        proLayoutEntity.refreshSettingLayout();
        appMatchEntity.syncReport();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshAuxData();
        appMatchEntity.refreshImageData();
    }

    private void prepareImageVideoConfig() {
        ProExtensionData proExtensionData = new ProExtensionData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proExtensionData.init();
        appMatchEntity.init();

        proExtensionData.layoutAppChain();
        proExtensionData.applySettingChain();
        proExtensionData.pingMessageTwice();
        proExtensionData.authChainStart();
        appMatchEntity.refreshImageData();
        appMatchEntity.refreshProfileData();
        appMatchEntity.loadSql();
    }

    /**
     * Last in the onCreate chain, so its calls finish before the views are looked up and the
     * listeners attached.
     */
    private void loadTextCacheList() {
        ExtImageData extImageData = new ExtImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        extImageData.init();
        appMatchEntity.init();

        extImageData.runMediaChain();
        extImageData.runCacheChain();
        extImageData.recurseTerms();
        appMatchEntity.waitLong();
        appMatchEntity.refreshProfileData();
        appMatchEntity.refreshSetting();
    }
}
