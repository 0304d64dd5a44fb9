/*
 * Sets up a screen that loads an optional layout and optional widgets by resource name, runs nine
 * private helper routines, and wires an action button and a retry button. Each helper creates
 * fresh helper objects, calls init on both, and then calls a fixed sequence of their methods; no
 * state is kept in activity fields. The action button reads the input, checkbox, spinner and radio
 * group. It stores the type, mode and a timestamp in a private preferences file, shows the
 * progress view, and resets the status after a short background delay. On resume, the values
 * stored in that same file are shown in the status text.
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

public class VipSettingScoreActivity extends Activity {

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, so its calls repeat on the main thread; init is called on both
     * objects before any other method.
     */
    private void bindAboutCameraStatus() {
        ExtServerData extServerData = new ExtServerData();
        CoreOrderData coreOrderData = new CoreOrderData();
        extServerData.init();
        coreOrderData.init();

        extServerData.loadProSearch();
        extServerData.flushVipCache();
        extServerData.syncGenSettings();
        extServerData.reloadReportData();
        extServerData.refreshPrimaryCache();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.syncAuxUser();
    }

    /**
     * Called only from onCreate, seventh in its sequence; both objects are new and are dropped on
     * return.
     */
    private void createSocketCacheCache() {
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proOrderEntity.init();
        coreOrderData.init();

        proOrderEntity.loadOrderState();
        proOrderEntity.syncOrderCache();
        proOrderEntity.refreshOrderList();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncProPrivacy();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Called only from onCreate, third in order; the privacy entity's load, sync, refresh and
     * apply run in that sequence before the CoreOrderData calls.
     */
    private void initPlayerExtensionCache() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proPrivacyEntity.init();
        coreOrderData.init();

        proPrivacyEntity.loadPrivacyState();
        proPrivacyEntity.syncPrivacyCache();
        proPrivacyEntity.refreshPrivacyFlags();
        proPrivacyEntity.applyPrivacyConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshGenGraph();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Last helper run by onCreate; four relay calls on the video entity come before two
     * CoreOrderData calls.
     */
    private void loadContactStyleCache() {
        ProVideoEntity proVideoEntity = new ProVideoEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proVideoEntity.init();
        coreOrderData.init();

        proVideoEntity.relayXrFeedback();
        proVideoEntity.relayCnManager();
        proVideoEntity.relayNsSocket();
        proVideoEntity.relayNhGroup();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Runs first in onCreate, on every onResume, and from the action button when the checkbox is
     * checked, so on first launch it runs twice: once in onCreate and again in onResume.
     */
    private void loadExtensionLocationList() {
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();

        xmManagerEntity.runCacheCycle();
        xmManagerEntity.runGroupCycle();
        xmManagerEntity.runConfigSync();
        xmManagerEntity.spinEmptyA();
        xmManagerEntity.runEntityCycle();
        xmManagerEntity.runHelpCycle();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshXmReportAlt();
    }

    /**
     * Called only from onCreate, eighth in order.
     */
    private void loadHelperHomeInfo() {
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxCacheEntity.init();
        coreOrderData.init();

        auxCacheEntity.warmLayoutPool();
        auxCacheEntity.idleWaitLong();
        auxCacheEntity.pollRemoteState();
        auxCacheEntity.commitDraftQueue();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.syncExtHtml();
    }

    /**
     * Called only from onCreate, fourth in order.
     */
    private void prepareCoreInfoInfo() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        modComponentEntity.init();
        coreOrderData.init();

        modComponentEntity.runVideoBatch();
        modComponentEntity.idleWaitD();
        modComponentEntity.runHelpChain();
        modComponentEntity.runReportTail();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Called only from onCreate, fifth in order; the reset runs before the load, unlike the third
     * helper, which loads without resetting.
     */
    private void renderThemeMainStatus() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proPrivacyEntity.init();
        coreOrderData.init();

        proPrivacyEntity.resetPrivacyState();
        proPrivacyEntity.loadPrivacyState();
        proPrivacyEntity.refreshPrivacyFlags();
        proPrivacyEntity.checkPrivacyPolicy();
        proPrivacyEntity.applyPrivacyConfig();
        proPrivacyEntity.flushPrivacyCache();
        coreOrderData.syncProPrivacy();
        coreOrderData.syncAuxUser();
    }

    /**
     * Called only from onCreate, sixth in order.
     */
    private void updateAppLogList() {
        XmFileData xmFileData = new XmFileData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmFileData.init();
        coreOrderData.init();

        xmFileData.runChainGamma();
        xmFileData.runConfigChain();
        xmFileData.runAudioChain();
        xmFileData.runChainAlpha();
        xmFileData.loopCacheRefresh();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshProSearch();
        coreOrderData.pollAppConfig();
    }
    /**
     * Log tag for every message from this screen; the preferences file has the same text as its
     * name, but it is spelled out separately there.
     */
    private static final String TAG = "VipSettingScoreActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局资?(可选)
        int layoutId = getResources().getIdentifier("vip_activity_setting_score", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the screen then continues without
        // content, which is why every view below is checked for null before use.
        if (layoutId != 0) setContentView(layoutId); else Log.e(TAG, "Layout not found: vip_activity_setting_score");
        String scene;
        // A missing intent or a missing "scene" extra both leave scene null, and it is shown as
        // "default" in the log and status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        } else {
            scene = null;
        }
        Log.d(TAG, "VipSettingScoreActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run synchronously on the main thread in this fixed order, before any
        // view is bound.
        loadExtensionLocationList();
        bindAboutCameraStatus();
        initPlayerExtensionCache();
        prepareCoreInfoInfo();
        renderThemeMainStatus();
        updateAppLogList();
        createSocketCacheCache();
        loadHelperHomeInfo();
        loadContactStyleCache();

        // 绑定通用控件(存在即绑定,不存在跳?
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name and is 0 when absent; a 0 id skips its view. rb_a and rb_b
        // are only compared against the group's checked id and are never looked up as views.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views are looked up once here; the click listeners capture these final references
        // instead of looking the views up again.
        final TextView tv = (idTvStatus != 0) ? findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEtInput != 0) ? findViewById(idEtInput) : null;
        final CheckBox cb = (idCbEnable != 0) ? findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? findViewById(idRgMode) : null;
        // Handler on the main looper, which the worker thread uses to hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // 展示场景
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // 填充 Spinner 简单选项
        if (spType != null) {
            // Three fixed choices; once the adapter is set, the spinner selects the first item, so
            // the action button reads "alpha" unless the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 本地偏好?(轻量)
        final SharedPreferences sp = getSharedPreferences("VipSettingScoreActivity", MODE_PRIVATE);

        // 主按?行为
        if (idBtnAction != 0) {
            // The listener is attached only when the id resolves and the view exists in the loaded
            // layout.
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to defaults: empty input, enable false,
                            // type "none", and a mode derived from NO_ID.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Maps the checked radio id to a letter. Example: if rb_b is checked,
                            // modeId equals idRbB and mode is "B"; with nothing checked the group
                            // returns -1, which matches neither id and gives "none".
                            String mode = (modeId == idRbA) ? "A" : (modeId == idRbB) ? "B" : "none";

                            // 简单业务占?
                            if (enable) loadExtensionLocationList(); else bindAboutCameraStatus();

                            // Shows every value read, for example "Action: hi enable=true
                            // type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + selectedType + " mode=" + mode);
                            // The progress view stays visible until the delayed task below hides
                            // it; the preference write that follows uses apply, so it is saved
                            // asynchronously and does not block the click.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 设置偏好?
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 异步模拟加载
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms: Math.random() is in [0,1), and
                                    // multiplying by 400 and casting gives 0..399. An interrupt
                                    // only ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may be changed only on the main thread, so the reset
                                    // is posted through mainHandler instead of being done on this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the Action text set above, so that text
                                            // is visible only for the length of the delay.
                                            if (tv != null) tv.setText("VipSettingScoreActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the widgets, the helper call or the
                            // preference write is logged as a warning and the click does nothing
                            // more; the worker thread's body runs outside this try.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮(可选)
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only bindAboutCameraStatus and sets the status to
                            // "Retry", without touching the preferences or the progress view.
                            bindAboutCameraStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on every start and on each return to the screen, so on first launch it
     * replaces the scene text with "idle" or the last stored action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // 轻量?: 恢复时刷新一次数据(非阻塞感?
            loadExtensionLocationList();
            // Uses the same file name and keys that the action button writes.
            SharedPreferences sp = getSharedPreferences("VipSettingScoreActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been stored yet.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            // Example: after an action with beta and A, this shows "last=<millis> type=beta
            // mode=A"; before any action it shows "idle".
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // A failure in the refresh or the lookups is logged, and the screen stays as it was.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
