/*
 * An Android screen that loads its layout and views by resource name, runs fourteen private helper
 * routines once each in a fixed order, and then wires an action button and a retry button to
 * whichever optional widgets are present. Each helper builds its own new helper objects, calls
 * init on each before any other call, runs a fixed sequence of calls and then drops them, so
 * helpers share nothing through this activity. The action button reads the input widgets, runs one
 * of two helpers chosen by the checkbox, saves the chosen type and mode with a timestamp to
 * private shared preferences, and shows a busy view that a background thread hides after a short
 * random delay. onResume reruns one helper and shows the saved values in the status text.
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
 * Declares no fields; the values the button callbacks need are onCreate locals captured by the
 * anonymous listeners.
 */
public class ExtProfileAudioActivity extends Activity {

    /**
     * Runs thirteenth in onCreate; each call starts from newly constructed objects because both
     * instances are local.
     */
    private void bindFileMainDetail() {
        VipListEntity vipListEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        // Both objects get init before any other call on them, the order every helper in this
        // class keeps.
        vipListEntity.init();
        coreConfigData.init();

        vipListEntity.loadListItems();
        vipListEntity.sortListItems();
        vipListEntity.filterListItems();
        vipListEntity.mergeListItems();
        vipListEntity.clearListCache();

        coreConfigData.refreshPlayerData();
        coreConfigData.refreshVipList();
        coreConfigData.pushAppTeam();
        coreConfigData.syncVipColor();
    }

    /**
     * Runs fifth in onCreate; the device entity's calls all finish before any CoreConfigData call
     * after init.
     */
    private void createExtensionAuthCache() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        baseDeviceEntity.init();
        coreConfigData.init();

        baseDeviceEntity.loadInfoData();
        baseDeviceEntity.emptyHomeCheck();
        baseDeviceEntity.processPaymentRecord();
        baseDeviceEntity.loadProfileInfo();
        baseDeviceEntity.resetVipColorData();

        coreConfigData.syncCameraEntity();
        coreConfigData.refreshPlayerData();
        coreConfigData.sendCameraRecord();
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is unchecked or
     * absent, and the retry button, so it can run many times per screen.
     */
    private void createLogToolsDetail() {
        VipAppData vipAppData = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();

        vipAppData.init();
        coreConfigData.init();

        vipAppData.prepareAppData();
        vipAppData.loadSettingsAlt();
        vipAppData.loadDevices();

        coreConfigData.syncCoreInfoData();
        coreConfigData.refreshPlayerData();
        coreConfigData.syncProInfoEntity();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Runs ninth in onCreate; the plugin calls finish before the config calls begin.
     */
    private void initListSystemDetail() {
        XmPluginData xmPluginData = new XmPluginData();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmPluginData.init();
        coreConfigData.init();
        xmPluginData.loadPluginConfig();
        xmPluginData.checkPluginState();
        xmPluginData.registerPlugin();
        xmPluginData.syncPluginList();
        xmPluginData.releasePlugin();
        coreConfigData.loadDefaults();
        coreConfigData.applyOverrides();
        coreConfigData.flushConfig();
    }

    /**
     * Here the CoreConfigData calls come before the ExtListData calls after init, the reverse of
     * most helpers.
     */
    private void loadDataCameraCache() {
        CoreConfigData coreConfigData = new CoreConfigData();
        ExtListData extListData = new ExtListData();
        coreConfigData.init();
        extListData.init();
        coreConfigData.syncVipColor();
        coreConfigData.pushModXml();
        coreConfigData.pushAppTeam();
        coreConfigData.refreshWidgetData();
        extListData.chainSocketFour();
        extListData.appChainOnce();
        extListData.syncAuthFive();
        extListData.playerChainTwice();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is checked, and from
     * onResume, so on first launch it runs twice, since onResume follows onCreate.
     */
    private void loadInfoStyleData() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runProInfoCycle();
        auxLocationData.spinIdleFive();
        auxLocationData.runAuxSortCycle();
        auxLocationData.runAppAppSync();
        coreConfigData.syncVipColor();

        coreConfigData.refreshPlayerData();
    }

    /**
     * Runs tenth in onCreate, after initListSystemDetail and before refreshAboutNetworkCache.
     */
    private void loadSystemLogEntity() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipProfileEntity.init();
        coreConfigData.init();
        vipProfileEntity.syncVipMessageProfile();
        vipProfileEntity.syncVipColorProfile();
        vipProfileEntity.syncAuxAuthProfile();
        vipProfileEntity.syncCoreInfoProfile();
        coreConfigData.queueExtJson();
        coreConfigData.emptyTaskThree();
        coreConfigData.syncCameraEntity();

        coreConfigData.syncProInfoEntity();
    }

    private void prepareSettingExtensionCache() {
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxAuthEntity.init();
        coreConfigData.init();
        auxAuthEntity.syncCameraHandle();
        auxAuthEntity.renderVipColors();
        auxAuthEntity.bindAdapterEntity();
        auxAuthEntity.dispatchSocketSync();
        coreConfigData.refreshVipList();
        coreConfigData.sendAppEntity();
        coreConfigData.queueExtJson();
    }

    private void processBrowserSqlDetail() {
        BaseSettingData baseSettingData = new BaseSettingData();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseSettingData.init();
        coreConfigData.init();
        baseSettingData.runModXmlRefresh();
        baseSettingData.runSortRefresh();
        baseSettingData.runProInfoRefresh();
        baseSettingData.runProfileRefresh();
        baseSettingData.runColorRefresh();
        baseSettingData.runProVideoRefresh();
        coreConfigData.dispatchSortData();
        coreConfigData.refreshPluginData();
    }

    /**
     * The six BaseJsonData calls run in the order shown before the three CoreConfigData calls.
     */
    private void refreshAboutNetworkCache() {
        BaseJsonData baseJsonData = new BaseJsonData();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseJsonData.init();
        coreConfigData.init();
        baseJsonData.skipJsonComments();
        baseJsonData.tallyJsonKeys();
        baseJsonData.trimJsonWhitespace();
        baseJsonData.pushJsonRecords();
        baseJsonData.validateJsonSchema();
        baseJsonData.decodeJsonFields();
        coreConfigData.dispatchSortData();
        coreConfigData.refreshAuthEntity();
        coreConfigData.syncVipPayData();
    }

    /**
     * Uses its own ProVideoData instance, separate from the one in updateMediaWidgetStatus.
     */
    private void setupAdapterModelCache() {
        ProVideoData proVideoData = new ProVideoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proVideoData.init();
        coreConfigData.init();
        proVideoData.resetColors();
        proVideoData.loadPlugins();
        proVideoData.refreshColors();
        coreConfigData.refreshPlayerData();
        coreConfigData.queueExtJson();
    }

    private void setupMediaCameraData() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshPayChain();
        xmWebEntity.refreshPayOnce();
        xmWebEntity.refreshAuthTwice();
        xmWebEntity.refreshVipTwice();
        xmWebEntity.refreshResultTwice();

        coreConfigData.syncAuxSocket();
        coreConfigData.syncVipPayData();
    }

    private void updateHelperLoginList() {
        AuxResultData auxResultData = new AuxResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxResultData.init();
        coreConfigData.init();
        auxResultData.loadAppData();
        auxResultData.reloadDevice();
        auxResultData.refreshAppEntity();
        auxResultData.syncGenModel();
        auxResultData.refreshPlayerHome();
        coreConfigData.syncVipColor();
        coreConfigData.refreshPluginData();
        coreConfigData.pullModResult();
    }

    /**
     * Runs sixth in onCreate, before setupAdapterModelCache, and each makes its own ProVideoData.
     */
    private void updateMediaWidgetStatus() {
        ProVideoData proVideoData = new ProVideoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proVideoData.init();
        coreConfigData.init();
        proVideoData.prepareState();
        proVideoData.bufferVideo();
        proVideoData.refreshSorts();
        proVideoData.loadPlayers();
        proVideoData.loadMessagesAlt();
        proVideoData.loadWebs();
        coreConfigData.fetchExtJson();
        coreConfigData.emptyTaskThree();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so a renamed layout fails only at
        // runtime.
        int layoutId = getResources().getIdentifier("ext_activity_profile_audio", "layout", getPackageName());
        // A missing layout is only logged and startup goes on; each later view lookup checks for a
        // zero id or a null view before use.
        if (layoutId != 0) { setContentView(layoutId); } else { Log.e("ExtProfileAudioActivity", "Layout not found: ext_activity_profile_audio"); }

        String scene = null;
        // scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default".
        if (getIntent() != null) { scene = getIntent().getStringExtra("scene"); }
        Log.d("ExtProfileAudioActivity", "ExtProfileAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls sit outside any try, so an exception in one leaves onCreate at once,
        // skipping the later helpers and all listener setup.
        loadInfoStyleData();
        createLogToolsDetail();
        prepareSettingExtensionCache();
        processBrowserSqlDetail();
        createExtensionAuthCache();
        updateMediaWidgetStatus();
        setupAdapterModelCache();
        setupMediaCameraData();
        initListSystemDetail();
        loadSystemLogEntity();
        refreshAboutNetworkCache();
        loadDataCameraCache();
        bindFileMainDetail();
        updateHelperLoginList();

        // View ids are resolved by name at runtime; 0 means the view is absent
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These locals are used inside the anonymous listeners and runnables, so they must stay
        // effectively final.
        TextView tv = tvId != 0 ? findViewById(tvId) : null;
        View pb = pbId != 0 ? findViewById(pbId) : null;
        EditText et = etId != 0 ? findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? findViewById(cbId) : null;
        Spinner sp = spId != 0 ? findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? findViewById(rgId) : null;
        // Bound to the main looper so the background thread can hand view updates back to the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read in onResume; the key names written here must match the
        // ones read there.
        SharedPreferences sp0 = getSharedPreferences("ExtProfileAudioActivity", MODE_PRIVATE);
        // onResume runs right after onCreate and sets this view again, so the scene text is soon
        // replaced by "idle" or the last saved action.
        if (tv != null) { tv.setText(scene == null ? "default" : scene); }
        if (sp != null) {
            // Three fixed entries; with no user change the first, "alpha", is selected and becomes
            // the type.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget has a fallback: input "", enable false, type
                            // "none" and mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) type = sp.getSelectedItem().toString();
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so mode stays "none"; when rb_a is checked, mode
                            // becomes "A".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0; if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";
                            // Exactly one of the two helpers runs per click, chosen by the
                            // checkbox.
                            if (enable) { loadInfoStyleData(); } else { createLogToolsDetail(); }
                            // For example, input "x", checked box, spinner "beta" and rb_b checked
                            // give "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply updates memory at once and writes to disk in the background;
                            // the timestamp is epoch milliseconds, so a stored action is never 0,
                            // which onResume relies on.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus 0 to 399, so 200 to 599 ms; an
                                    // interrupt is ignored and the post below still runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // This resets the status text and hides the busy view
                                            // whatever the click did.
                                            if (tv != null) tv.setText("ExtProfileAudioActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("ExtProfileAudioActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            // Retry runs createLogToolsDetail before setting the text, so a failure there is
            // logged and the text stays unchanged.
            if (btnRetry != null) { btnRetry.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try { createLogToolsDetail(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("ExtProfileAudioActivity", "Retry failed: " + e.getMessage()); } } }); }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate.
            loadInfoStyleData();
            SharedPreferences sp = getSharedPreferences("ExtProfileAudioActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, which the status text shows as
            // "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? findViewById(tvId) : null;
            // For example, a saved action of type "alpha" and mode "A" shows "last=<millis>
            // type=alpha mode=A".
            if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle"); }
        } catch (Exception e) { Log.w("ExtProfileAudioActivity", "onResume action failed: " + e.getMessage()); }
    }
}
