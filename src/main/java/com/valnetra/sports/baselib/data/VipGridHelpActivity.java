/*
 * Shows a screen whose layout and widgets are found by name at run time, so a missing resource
 * leaves its view null and the code skips it instead of failing. On creation it runs eight setup
 * helpers in a fixed order; each builds fresh helper objects, calls init on them and then a fixed
 * series of their methods. The action button reads the input field, checkbox, spinner and radio
 * group and reruns one of two helpers. It shows a status and a progress view, stores the choices
 * in private preferences, and hides the progress after a short random delay. onResume shows those
 * stored values in the status text.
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

public class VipGridHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; setContentView is then skipped and
        // the view lookups below find nothing.
        int layoutId = getResources().getIdentifier("vip_activity_grid_help", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipGridHelpActivity", "Layout not found: vip_activity_grid_help");
        }

        // A missing intent or extra leaves scene null, and both the log and the status text then
        // show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipGridHelpActivity", "VipGridHelpActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper creates its own new objects and the activity has no fields, so no state
        // carries from one helper to the next or into later reruns.
        startPrivacyHelpList();
        initGroupCoreList();
        setupStyleTextData();
        initListColorData();
        attachUtilsCoreEntity();
        initColorEditStatus();
        processNotifyModuleConfig();
        applyMainColorInfo();

        // An id of 0 means no resource has that name; the matching view below is then left null,
        // and every later use checks for null first.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast requires the view with that id to be of that widget type.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The handler is bound to the main looper so the worker thread can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read again in onResume, which shows what the last click
        // saved.
        final SharedPreferences prefs = getSharedPreferences("VipGridHelpActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner offers three fixed strings; the selected one becomes the "type" that is
            // shown and saved.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When a widget is missing, its value falls back to an empty input,
                            // enabled false, type "none" or checked 0.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // A group with nothing selected returns -1, which matches neither
                            // button id, so mode becomes "none"; selecting the rb_a button gives
                            // "A".
                            String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");
                            // The checkbox picks which helper reruns: checked reruns the first
                            // setup helper, unchecked reruns the second.
                            if (enabled) {
                                startPrivacyHelpList();
                            } else {
                                initGroupCoreList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) {
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the timestamp is epoch milliseconds,
                            // and onResume only shows it when it is above 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker sleeps 200 + random*400 ms, truncated to an int, so
                            // between 200 and 599 ms. An interrupt only ends the sleep early, and
                            // the reset is posted anyway.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the final
                                    // status text and hiding the progress go through the handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipGridHelpActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while handling the click is only logged as a
                            // warning; a worker that has already started still runs.
                            android.util.Log.w("VipGridHelpActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the second setup helper and sets the text; it
                            // leaves the progress view and the stored preferences untouched.
                            initGroupCoreList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("VipGridHelpActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Makes a new ProCacheData and AppMatchEntity and calls init on both. It then runs six
     * processor calls and four entity calls in this order.
     */
    private void startPrivacyHelpList() {
        ProCacheData processor = new ProCacheData();
        AppMatchEntity dataEntity = new AppMatchEntity();
        processor.init();
        dataEntity.init();
        processor.refreshResultChain();
        processor.refreshAppChain();
        processor.processCache();
        processor.refreshTermsChain();
        processor.refreshImageChain();
        processor.refreshAppData();
        dataEntity.refreshAuxData();
        dataEntity.refreshProfileData();
        dataEntity.refreshMapData();
        dataEntity.loadSql();
    }

    /**
     * Builds a fresh ProMessageEntity and AppMatchEntity and inits both. It runs six message
     * calls, then two on the config object.
     */
    private void initGroupCoreList() {
        ProMessageEntity eventManager = new ProMessageEntity();
        AppMatchEntity eventConfig = new AppMatchEntity();
        eventManager.init();
        eventConfig.init();
        eventManager.refreshMainMessages();
        eventManager.refreshReportLayout();
        eventManager.refreshProfileState();
        eventManager.idleLayout();
        eventManager.refreshReportMessages();
        eventManager.refreshBaseMessages();
        eventConfig.refreshAuxData();
        eventConfig.refreshLayout();
    }

    /**
     * Inits a new BaseImageData and AppMatchEntity, runs three image calls and then two config
     * calls.
     */
    private void setupStyleTextData() {
        BaseImageData viewDecorator = new BaseImageData();
        AppMatchEntity styleConfig = new AppMatchEntity();
        viewDecorator.init();
        styleConfig.init();
        viewDecorator.pauseQ();
        viewDecorator.orderImages();
        viewDecorator.browseImages();
        styleConfig.syncAppData();
        styleConfig.refreshReport();
    }

    /**
     * Inits a new AppOrderData and AppMatchEntity. It runs the order object's six calls, which
     * alternate with the two wait calls, then four config calls.
     */
    private void initListColorData() {
        AppOrderData listAdapter = new AppOrderData();
        AppMatchEntity listConfig = new AppMatchEntity();
        listAdapter.init();
        listConfig.init();
        listAdapter.refreshOrderSqlMessage();
        listAdapter.waitOrderLong();
        listAdapter.refreshOrderNotifyChain();
        listAdapter.waitOrderShort();
        listAdapter.refreshOrderCacheData();
        listAdapter.refreshOrderMain();
        listConfig.waitLonger();
        listConfig.refreshBaseFlow();
        listConfig.refreshReport();
        listConfig.refreshReportData();
    }

    /**
     * Inits a new BaseLayoutData and AppMatchEntity, runs four layout calls and then three config
     * calls.
     */
    private void attachUtilsCoreEntity() {
        BaseLayoutData utilsManager = new BaseLayoutData();
        AppMatchEntity utilsConfig = new AppMatchEntity();
        utilsManager.init();
        utilsConfig.init();
        utilsManager.emptyLoopOne();
        utilsManager.runLayoutPass();
        utilsManager.runQuadChain();
        utilsManager.runSyncPairsC();
        utilsConfig.refreshProfileData();
        utilsConfig.waitBriefly();
        utilsConfig.syncProfile();
    }

    /**
     * Here the AppMatchEntity is created and inited first, and its four calls run before the four
     * BaseAppData calls.
     */
    private void initColorEditStatus() {
        AppMatchEntity dataMap = new AppMatchEntity();
        BaseAppData editManager = new BaseAppData();
        dataMap.init();
        editManager.init();
        dataMap.refreshMapData();
        dataMap.refreshImageCache();
        dataMap.waitLonger();
        dataMap.refreshAuxSql();
        editManager.notifyFlush();
        editManager.layoutFlush();
        editManager.resultBuild();
        editManager.sqlRefresh();
    }

    /**
     * Inits a new ProSqlEntity and AppMatchEntity. It runs the six calls from prepare through
     * release in that order, then four config calls.
     */
    private void processNotifyModuleConfig() {
        ProSqlEntity notifyHandler = new ProSqlEntity();
        AppMatchEntity notifyConfig = new AppMatchEntity();
        notifyHandler.init();
        notifyConfig.init();
        notifyHandler.prepareSql();
        notifyHandler.bindSqlParams();
        notifyHandler.executeSql();
        notifyHandler.refreshSqlCache();
        notifyHandler.validateSql();
        notifyHandler.releaseSql();
        notifyConfig.refreshSearch();
        notifyConfig.refreshProfileEntity();
        notifyConfig.refreshSetting();
        notifyConfig.refreshMedia();
    }

    /**
     * Inits a new ExtImageData and AppMatchEntity, runs five image calls and then four config
     * calls.
     */
    private void applyMainColorInfo() {
        ExtImageData mainHandler = new ExtImageData();
        AppMatchEntity mainConfig = new AppMatchEntity();
        mainHandler.init();
        mainConfig.init();
        mainHandler.runLayoutChain();
        mainHandler.runHelperAlt();
        mainHandler.runCacheChain();
        mainHandler.runLayoutOnce();
        mainHandler.runOrderChain();
        mainConfig.refreshSql();
        mainConfig.refreshSqlEntity();
        mainConfig.refreshReport();
        mainConfig.waitLonger();
    }

    @Override
    protected void onResume() {
        // onResume also runs after onCreate, so the first setup helper runs twice at start and
        // again on each return to the screen.
        super.onResume();
        try {
            startPrivacyHelpList();
            SharedPreferences prefs = getSharedPreferences("VipGridHelpActivity", MODE_PRIVATE);
            // Defaults apply when nothing is saved yet: ts 0 gives "idle". ts=5000 with type alpha
            // and mode A gives "last=5000 type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The views are looked up again because onCreate kept them only in local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // An exception here is only logged, so a failing helper or lookup does not stop the
            // activity from resuming.
            android.util.Log.w("VipGridHelpActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
