/*
 * Screen that resolves its layout and widget ids by name at runtime, runs a fixed chain of sixteen
 * private helper routines on creation, then wires an action button and a retry button. The action
 * handler reads the text field, checkbox, spinner and radio group, writes a summary to the status
 * label, and saves type, mode and a timestamp to private SharedPreferences. It then waits a random
 * 200 to 599 ms on a worker thread and posts back to the main looper to show a ready message and
 * hide the progress view. onResume reads the same preference file and keys to show the last stored
 * action, or idle.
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

public class ModResultServerActivity extends Activity {

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content
        // view, every later findViewById returns null, and the null guards below skip each widget.
        int layoutId = getResources().getIdentifier(
                "mod_activity_result_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModResultServerActivity", "Layout not found: mod_activity_result_server");
        }
        android.content.Intent intent = getIntent();
        // The scene extra only feeds the log line and the first label text; a missing intent or
        // extra falls back to default.
        String pageTag = intent != null ? intent.getStringExtra("scene") : null;
        Log.d("ModResultServerActivity", "ModResultServerActivity created, scene="
                + (pageTag != null ? pageTag : "default"));

        // All sixteen helpers run synchronously on the main thread, in this order, before any
        // listener is attached. They are not wrapped in try, so an exception from any of them ends
        // onCreate.
        prepareGraphSearchList();
        createSqlSearchList();
        updateCacheChartDetail();
        buildMessageComponentList();
        loadSettingApiList();
        fetchChartAuthCache();
        applyManagerServerData();
        createSystemJsonCache();
        renderChartComponentDetail();
        renderBrowserEntityEntity();
        startComponentMatchInfo();
        syncAdapterBrowserCache();
        renderVideoExtensionConfig();
        refreshPlayerApiConfig();
        buildNotifyAuthEntity();
        attachMainResultCache();

        // This string is also the log tag, the SharedPreferences file name and the ready-message
        // prefix; onResume repeats the same literal, so the two must change together.
        final String pagePrefix = "ModResultServerActivity";
        int actionButtonId = getResources().getIdentifier(
                "btn_action", "id", getPackageName());
        int statusLabelId = getResources().getIdentifier(
                "tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier(
                "progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier(
                "et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier(
                "cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier(
                "btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier(
                "sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier(
                "rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier(
                "rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier(
                "rb_b", "id", getPackageName());

        // Each id that resolved to 0 gives a null reference. The casts assume the layout uses
        // these widget types; a mismatch throws ClassCastException here in onCreate.
        final TextView tv = statusLabelId != 0 ? (TextView) findViewById(statusLabelId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The worker thread started by the action button must not touch views, so it hands its UI
        // updates to this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp = getSharedPreferences(pagePrefix, MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this text with either the last
            // stored action or idle, so the scene is shown only until then.
            tv.setText(pageTag != null ? pageTag : "default");
        }
        if (spType != null) {
            // These three entries are the only values the spinner can supply as the stored type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionButtonId != 0) {
            View actionBtn = findViewById(actionButtonId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Fallbacks when a widget is absent: empty text, false and none.
                            String val = et != null ? et.getText().toString() : "";
                            boolean checked = (cb != null && cb.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // stays none. With no group, checkedId is 0, which matches radioAId
                            // when rb_a could not be resolved.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which helper runs again: checked runs
                            // prepareGraphSearchList, unchecked runs createSqlSearchList.
                            if (checked) {
                                prepareGraphSearchList();
                            } else {
                                createSqlSearchList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + val
                                        + " enable=" + checked
                                        + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Only type, mode and the time are saved; the text field value is
                            // shown but not stored. apply writes in the background, and onResume
                            // reads these three keys back.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulate async work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0, 1), so the cast yields
                                        // 0 to 399 and the sleep is 200 to 599 ms. An interrupt
                                        // ends the sleep early, and the post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Runs on the main thread: the label becomes
                                    // ModResultServerActivity ready and the spinner-style progress
                                    // view is hidden again.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText(pagePrefix + " ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the click thread reach this handler;
                            // failures inside the worker thread or the posted runnable are not
                            // caught here.
                            Log.w(pagePrefix, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryButtonId != 0) {
            View retryBtn = findViewById(retryButtonId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and sets the label; it leaves the progress
                            // view and the stored preferences unchanged.
                            createSqlSearchList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(pagePrefix, "Retry failed: " + e.getMessage());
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
            // Show the last stored action, if any
            prepareGraphSearchList();
            SharedPreferences sp = getSharedPreferences("ModResultServerActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved, and the label shows idle. After
            // choosing beta and mode B, it shows last=<millis> type=beta mode=B.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String md = sp.getString("last_mode", "");
            // The id is looked up again because onCreate keeps its views only in local variables.
            int statusLabelId = getResources().getIdentifier(
                    "tv_status", "id", getPackageName());
            TextView tv = statusLabelId != 0 ? (TextView) findViewById(statusLabelId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + md) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModResultServerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Also reached from the retry button and from the action button when the checkbox is off. Each
     * run builds new instances, so calls share nothing through this activity.
     */
    private void createSqlSearchList() {
        CoreGroupData groupData = new CoreGroupData();
        CoreOrderData orderData = new CoreOrderData();
        groupData.init();
        orderData.init();
        groupData.syncGroup();
        groupData.mergeGroup();
        groupData.resetGroup();
        orderData.refreshOrders();
        orderData.prepareOrders();
        orderData.cacheOrders();
        orderData.syncOrders();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is on.
     */
    private void prepareGraphSearchList() {
        CoreNotifyEntity notifyEntity = new CoreNotifyEntity();
        CoreOrderData orderData = new CoreOrderData();
        notifyEntity.init();
        orderData.init();
        notifyEntity.prepareNotifications();
        notifyEntity.loadNotifications();
        notifyEntity.sortNotifications();
        notifyEntity.clearNotifications();
        orderData.prepareOrders();
        orderData.refreshOrders();
    }

    /**
     * Both objects get init before any other call. The video object then goes through prepare,
     * load, decode, buffer and release, followed by three order calls.
     */
    private void updateCacheChartDetail() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.prepareVideo();
        videoEntity.loadVideo();
        videoEntity.decodeVideo();
        videoEntity.bufferVideo();
        videoEntity.releaseVideo();
        orderData.flushOrders();
        orderData.loadOrders();
        orderData.clearOrders();
    }

    /**
     * The server list is validated only after it has been synced, and it is flushed last, before
     * the order merge, flush and validate.
     */
    private void buildMessageComponentList() {
        ExtServerData serverData = new ExtServerData();
        CoreOrderData orderData = new CoreOrderData();
        serverData.init();
        orderData.init();
        serverData.prepareServerList();
        serverData.loadServerList();
        serverData.syncServerList();
        serverData.validateServerList();
        serverData.flushServerList();
        orderData.mergeOrders();
        orderData.flushOrders();
        orderData.validateOrders();
    }

    /**
     * The audio object is released before any order call. The order cache is then trimmed, loaded
     * and flushed.
     */
    private void loadSettingApiList() {
        ProAudioEntity audioEntity = new ProAudioEntity();
        CoreOrderData orderData = new CoreOrderData();
        audioEntity.init();
        orderData.init();
        audioEntity.prepareAudio();
        audioEntity.loadAudio();
        audioEntity.releaseAudio();
        orderData.cacheOrders();
        orderData.trimOrders();
        orderData.loadOrders();
        orderData.flushOrders();
    }

    /**
     * The config is merged and validated before applyConfig, and the order object is reset last.
     */
    private void fetchChartAuthCache() {
        AppConfigEntity configEntity = new AppConfigEntity();
        CoreOrderData orderData = new CoreOrderData();
        configEntity.init();
        orderData.init();
        configEntity.prepareConfig();
        configEntity.loadConfig();
        configEntity.mergeConfig();
        configEntity.validateConfig();
        configEntity.applyConfig();
        orderData.prepareOrders();
        orderData.resetOrders();
    }

    /**
     * The group is validated, then sorted and flushed, before the order commit and flush run.
     */
    private void applyManagerServerData() {
        CoreGroupData groupData = new CoreGroupData();
        CoreOrderData orderData = new CoreOrderData();
        groupData.init();
        orderData.init();
        groupData.prepareGroup();
        groupData.loadGroup();
        groupData.syncGroup();
        groupData.validateGroup();
        groupData.sortGroup();
        groupData.flushGroup();
        orderData.commitOrders();
        orderData.flushOrders();
    }

    /**
     * Map tiles are cached and then the map cache is cleared in the same pass, before three order
     * calls.
     */
    private void createSystemJsonCache() {
        ModMapData mapData = new ModMapData();
        CoreOrderData orderData = new CoreOrderData();
        mapData.init();
        orderData.init();
        mapData.prepareMap();
        mapData.loadMapTiles();
        mapData.updateMapBounds();
        mapData.refreshMapMarkers();
        mapData.cacheMapTiles();
        mapData.clearMapCache();
        orderData.validateOrders();
        orderData.loadOrders();
        orderData.flushOrders();
    }

    /**
     * The order entity finishes its own sequence before the shared-style order object sorts,
     * commits and trims.
     */
    private void renderChartComponentDetail() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreOrderData orderData = new CoreOrderData();
        orderEntity.init();
        orderData.init();
        orderEntity.prepareOrder();
        orderEntity.loadOrder();
        orderEntity.validateOrder();
        orderEntity.finishOrder();
        orderData.sortOrders();
        orderData.commitOrders();
        orderData.trimOrders();
    }

    /**
     * The report is built and flushed before the order object is prepared and committed.
     */
    private void renderBrowserEntityEntity() {
        XmReportData reportData = new XmReportData();
        CoreOrderData orderData = new CoreOrderData();
        reportData.init();
        orderData.init();
        reportData.prepareReport();
        reportData.buildReport();
        reportData.flushReport();
        orderData.prepareOrders();
        orderData.commitOrders();
    }

    /**
     * The payment is checked between prepare and finish. The order object is reset and then
     * validated.
     */
    private void startComponentMatchInfo() {
        AuxPayEntity payEntity = new AuxPayEntity();
        CoreOrderData orderData = new CoreOrderData();
        payEntity.init();
        orderData.init();
        payEntity.preparePayment();
        payEntity.checkPayment();
        payEntity.finishPayment();
        orderData.resetOrders();
        orderData.validateOrders();
    }

    /**
     * Locations are sorted after loading. The order calls then run trim, commit, load and sort.
     */
    private void syncAdapterBrowserCache() {
        CoreMapEntity mapEntity = new CoreMapEntity();
        CoreOrderData orderData = new CoreOrderData();
        mapEntity.init();
        orderData.init();
        mapEntity.prepareLocations();
        mapEntity.loadLocations();
        mapEntity.sortLocations();
        orderData.trimOrders();
        orderData.commitOrders();
        orderData.loadOrders();
        orderData.sortOrders();
    }

    /**
     * Files are scanned and then indexed, after which the order object is refreshed and counted.
     */
    private void renderVideoExtensionConfig() {
        XmFileData fileData = new XmFileData();
        CoreOrderData orderData = new CoreOrderData();
        fileData.init();
        orderData.init();
        fileData.prepareFiles();
        fileData.scanFiles();
        fileData.indexFiles();
        orderData.refreshOrders();
        orderData.countOrders();
    }

    private void refreshPlayerApiConfig() {
        ModVideoEntity videoEntity = new ModVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        videoEntity.init();
        orderData.init();
        // These four ModVideoEntity calls fan out: reloadAuxData alone leads to four
        // AuxUserEntity.runProEntityPair calls and two AuxDbEntity.refreshEntries calls.
        videoEntity.reloadAuxData();
        videoEntity.loadLocationInfo();
        videoEntity.rebuildReportState();
        videoEntity.idleTick();
        orderData.countOrders();
        orderData.syncOrders();
    }

    private void buildNotifyAuthEntity() {
        AppImageData imageData = new AppImageData();
        CoreOrderData orderData = new CoreOrderData();
        imageData.init();
        orderData.init();
        // The image object goes through prepare, load, scale, cache and release before the four
        // order calls.
        imageData.prepareImages();
        imageData.loadImages();
        imageData.scaleImages();
        imageData.cacheImages();
        imageData.releaseImages();
        orderData.loadOrders();
        orderData.refreshOrders();
        orderData.mergeOrders();
        orderData.commitOrders();
    }

    private void attachMainResultCache() {
        VipMessageData messageData = new VipMessageData();
        CoreOrderData orderData = new CoreOrderData();
        messageData.init();
        orderData.init();
        messageData.prepareMessages();
        // runServerLeaf runs between prepareMessages and loadMessages.
        // ModVideoEntity.triggerReportSync also calls it on a fresh VipMessageData.
        messageData.runServerLeaf();
        messageData.loadMessages();
        messageData.sortMessages();
        messageData.flushMessages();
        orderData.loadOrders();
        orderData.syncOrders();
        orderData.sortOrders();
        orderData.flushOrders();
    }
}
