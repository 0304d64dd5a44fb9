/*
 * Activity that inflates a layout found by resource name and runs eight private helper routines in
 * a fixed order during onCreate. It then wires an action button and a retry button to whichever
 * optional views are present. Every helper makes new instances of one helper type plus a
 * CoreConfigData, calls init on both, then runs the first object's steps before the CoreConfigData
 * steps; no instance outlives its call. The action click gathers the widget values, runs
 * initCoreProfileInfo or applyToolsOrderCache depending on the checkbox, saves the type, mode and
 * time to private preferences, and posts a delayed status reset. onResume reruns
 * initCoreProfileInfo and shows the last saved action, or "idle".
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
 * No fields are kept; onCreate captures its views, handler and preferences in locals for the
 * listeners, and onResume finds the status view again on its own.
 */
public class VipThemeManagerActivity extends Activity {
    
    /**
     * Also the retry helper and the action click's unchecked branch, so it may run many times;
     * each call starts from fresh objects.
     */
    private void applyToolsOrderCache() {
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        proOrderEntity.init();
        coreConfigData.init();
        proOrderEntity.runLocationChain();
        proOrderEntity.runGraphChain();
        proOrderEntity.runHomeStep();
        proOrderEntity.idleSpin();
        proOrderEntity.runMessageStep();
        coreConfigData.refreshConfigCache();
        coreConfigData.saveOrderConfig();
    }

    /**
     * Six AuxPlayerData steps, from load to release, run before the three CoreConfigData calls.
     */
    private void attachLogSocketCache() {
        AuxPlayerData auxPlayerData = new AuxPlayerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxPlayerData.init();
        coreConfigData.init();
        auxPlayerData.runPlayerLoad();
        auxPlayerData.runPlayerSync();
        auxPlayerData.runSocketCycle();
        auxPlayerData.runCacheCycle();
        auxPlayerData.runLogStep();
        auxPlayerData.runPlayerRelease();
        coreConfigData.loadPluginConfig();
        coreConfigData.syncSocketConfig();
        coreConfigData.applyConfig();
    }

    /**
     * Both match-config calls run before loadConfigDefaults, and the status check comes last.
     */
    private void bindMatchPluginList() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runAuxAuthCycle();
        auxLocationData.runAuxResultCycle();
        auxLocationData.runModXmlCycle();
        coreConfigData.loadMatchConfig();
        coreConfigData.bindMatchConfig();
        coreConfigData.loadConfigDefaults();
        coreConfigData.checkConfigStatus();
    }

    /**
     * Three VipServerData sync steps, then the base config is loaded and applied.
     */
    private void fetchMapBaseConfig() {
        VipServerData vipServerData = new VipServerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipServerData.init();
        coreConfigData.init();
        vipServerData.syncBaseDeviceServer();
        vipServerData.syncBaseJsonServer();
        vipServerData.syncServerCore();
        coreConfigData.loadBaseConfig();
        coreConfigData.applyConfig();
    }

    /**
     * Runs first in onCreate, again on every onResume, and from the action click when the checkbox
     * is checked.
     */
    private void initCoreProfileInfo() {
        ExtJsonEntity extJsonEntity = new ExtJsonEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        extJsonEntity.init();
        coreConfigData.init();
        extJsonEntity.idleFourLoops();
        extJsonEntity.readDeviceThree();
        extJsonEntity.fetchConfigTwo();
        extJsonEntity.widgetChainThree();
        coreConfigData.syncProfileConfig();
        coreConfigData.updateProfileConfig();
    }

    /**
     * Five CoreInfoData steps; the CoreConfigData state reset sits between the home load and
     * applyConfig.
     */
    private void renderHomeSqlDetail() {
        CoreInfoData coreInfoData = new CoreInfoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreInfoData.init();
        coreConfigData.init();
        coreInfoData.runOrderSync();
        coreInfoData.runJsonSync();
        coreInfoData.runInfoSync();
        coreInfoData.runXmlCheck();
        coreInfoData.runEmptyPassB();
        coreConfigData.loadHomeConfig();
        coreConfigData.resetConfigState();
        coreConfigData.applyConfig();
    }

    /**
     * Five VipPayEntity steps, followed by the player config load and a status check.
     */
    private void setupPrivacyWebDetail() {
        VipPayEntity vipPayEntity = new VipPayEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipPayEntity.init();
        coreConfigData.init();
        vipPayEntity.reconcileVipAppPay();
        vipPayEntity.syncXmConfigPay();
        vipPayEntity.idlePayC();
        vipPayEntity.settleAuxResultPay();
        vipPayEntity.syncAuxSocketPay();
        coreConfigData.loadPlayerConfig();
        coreConfigData.checkConfigStatus();
    }

    /**
     * Four GenWidgetData pulse steps run before the status check, the auth update and validation.
     */
    private void updateTermsAuthCache() {
        GenWidgetData genWidgetData = new GenWidgetData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genWidgetData.init();
        coreConfigData.init();
        genWidgetData.pulseModAdapter();
        genWidgetData.pulseAppApp();
        genWidgetData.pulseAuxSort();
        genWidgetData.pulseBaseSystem();
        coreConfigData.checkConfigStatus();
        coreConfigData.updateAuthConfig();
        coreConfigData.validateConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no such layout; without content the view lookups below return null
        // and neither button gets a listener.
        int layoutId = getResources().getIdentifier("vip_activity_theme_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipThemeManagerActivity", "Layout not found: vip_activity_theme_manager");
        }

        // "default" stands in for a missing scene extra in the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipThemeManagerActivity", "VipThemeManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order on the main thread and outside any try, so a thrown
        // exception escapes onCreate.
        initCoreProfileInfo();

        applyToolsOrderCache();

        renderHomeSqlDetail();

        setupPrivacyWebDetail();

        attachLogSocketCache();

        fetchMapBaseConfig();

        bindMatchPluginList();

        updateTermsAuthCache();

        // View ids are looked up by name at runtime; any of them may be absent
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Null when the id lookup gave 0 or the view is absent, and each later use checks for
        // that. The casts assume matching widget types in the layout.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Lets the delay thread hand the status reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preference file private to this activity; onResume reads the same file and keys back.
        final SharedPreferences prefs = getSharedPreferences("VipThemeManagerActivity", MODE_PRIVATE);

        if (tv != null) {
            // Overwritten once onResume, which follows onCreate, writes its own status text.
            tv.setText(scene != null ? scene : "default");
        }

        // Populate spinner with simple options
        if (sp != null) {
            // The chosen option string becomes last_type when the action button is clicked.
            String[] options = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(VipThemeManagerActivity.this,
                    android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets give an empty input, enabled false, and "none" for
                            // type and mode.
                            String inputStr = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no radio button checked the group returns -1, matching neither
                            // rb_a nor rb_b, so mode stays "none"; checking rb_a gives "A".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Branch execution based on input
                            if (enabled) {
                                // A checked box reruns the onResume helper; an unchecked or
                                // missing one runs the retry helper.
                                initCoreProfileInfo();
                            } else {
                                applyToolsOrderCache();
                            }

                            // For example, input "7", unchecked, alpha and rb_b give "Action: 7
                            // enable=false type=alpha mode=B".
                            if (tv != null) tv.setText("Action: " + inputStr + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Hidden again by the delayed reset. The preference commit that
                            // follows is apply, which updates memory at once and writes to disk
                            // later.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last selection and action time
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleep is 200 plus 0 to 399 ms, since Math.random() is below
                                    // 1 before the int cast. An interrupt is ignored and just ends
                                    // the wait. Being on another thread, this is outside the
                                    // click's catch.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // The UI reset is posted to the main looper because views can
                                    // only be changed there. Each click spawns its own thread, so
                                    // overlapping clicks can reset the status before the latest
                                    // click's delay ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipThemeManagerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception stops the click part way; whatever text, progress state
                            // or preferences were already set stay as they are.
                            Log.w("VipThemeManagerActivity", "Action failed: " + ex.getMessage());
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
                            // Runs the same helper as the unchecked branch and only changes the
                            // status text, not preferences or progress.
                            applyToolsOrderCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipThemeManagerActivity", "Retry failed: " + ex.getMessage());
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
            // Shares the try with the status restore, so if this throws the status keeps its
            // previous text.
            initCoreProfileInfo();

            // Restore persisted UI state and finalize status
            final SharedPreferences prefs = getSharedPreferences("VipThemeManagerActivity", MODE_PRIVATE);
            // A stored time of 0, the default when no click was saved, shows "idle"; otherwise the
            // text is "last=" with the millis, then the saved type and mode.
            final long lastTs = prefs.getLong("last_action_ts", 0);
            final String lastType = prefs.getString("last_type", "");
            final String lastMode = prefs.getString("last_mode", "");

            // Fetched again since onCreate holds its views only in locals.
            final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                String info = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(info);
            }
        } catch (Exception ex) {
            Log.w("VipThemeManagerActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
