/*
 * An Android screen that sets a layout found by name and runs sixteen private helper routines in a
 * fixed order on creation. It then wires an action button and a retry button to views that are
 * also looked up by name. Each helper makes new local objects, calls init on each, then calls a
 * fixed sequence of their methods. The action button reads the form controls and runs one of two
 * helpers depending on a checkbox. It shows a summary, saves the choice to a private
 * SharedPreferences file, and after a short random delay resets the status on the main thread.
 * onResume reads those saved values back.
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

/**
 * The class has no fields, so whatever outlives a single call lives in the SharedPreferences file
 * named after the class, which onCreate's button handler writes and onResume reads.
 */
public class AppUtilsVideoActivity extends Activity {
    /**
     * Called from three places: once in onCreate, from the action button when the checkbox is
     * ticked, and on every onResume, so a first launch runs it twice.
     */
    private void renderLayoutLoginList() {
        CoreOrderData data = new CoreOrderData();
        ExtLocationEntity entity = new ExtLocationEntity();
        // Every helper here calls init on each new object before any other method on it; keep that
        // order when adding calls.
        data.init();
        entity.init();
        data.refreshOrders();
        data.loadOrders();
        data.trimOrders();
        data.mergeOrders();
        data.cacheOrders();
        data.clearOrders();
        entity.updateLocation();
        entity.clearLocation();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void fetchThemeDataEntity() {
        CoreContactData data = new CoreContactData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.loadContacts();
        data.sortContacts();
        data.filterContacts();
        data.mergeContacts();
        data.cacheContacts();
        orders.sortOrders();
        orders.loadOrders();
        orders.countOrders();
        orders.clearOrders();
    }

    /**
     * Like the other helpers, the objects are local, so each call starts from new instances and
     * nothing is handed back to the activity.
     */
    private void loadModelSortStatus() {
        ModMapData data = new ModMapData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.loadTiles();
        data.sortTiles();
        data.mergeTiles();
        data.cacheTiles();
        data.clearTiles();
        orders.countOrders();
        orders.indexOrders();
    }

    private void startSettingXmlList() {
        GenGraphEntity entity = new GenGraphEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.buildGraph();
        entity.addNodes();
        entity.addEdges();
        entity.layoutGraph();
        entity.clearGraph();
        data.mergeOrders();
        data.refreshOrders();
    }

    private void initClientVideoInfo() {
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.loadMap();
        entity.centerMap();
        entity.refreshMap();
        data.mergeOrders();
        data.indexOrders();
        data.clearOrders();
    }

    private void startWidgetMapData() {
        ModVideoEntity entity = new ModVideoEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.loadClips();
        entity.sortClips();
        entity.trimClips();
        entity.cacheClips();
        data.mergeOrders();
        data.validateOrders();
    }

    private void applyServerGroupInfo() {
        AppReportEntity entity = new AppReportEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.collectReport();
        entity.formatReport();
        entity.finalizeReport();
        data.loadOrders();
        data.sortOrders();
        data.filterOrders();
        data.validateOrders();
    }

    private void prepareModuleManagerCache() {
        AppConfigEntity entity = new AppConfigEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.loadConfig();
        entity.mergeConfig();
        entity.validateConfig();
        entity.applyConfig();
        data.loadOrders();
        data.trimOrders();
    }

    private void loadScoreSystemDetail() {
        ExtFeedbackEntity entity = new ExtFeedbackEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.collectFeedback();
        entity.validateFeedback();
        entity.formatFeedback();
        entity.storeFeedback();
        data.cacheOrders();
        data.loadOrders();
        data.sortOrders();
    }

    private void fetchSystemHelperDetail() {
        ExtVideoEntity entity = new ExtVideoEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.prepareVideo();
        entity.bufferVideo();
        entity.releaseVideo();
        data.sortOrders();
        data.refreshOrders();
        data.cacheOrders();
        data.filterOrders();
    }

    private void bindPlayerClientInfo() {
        GenCommonData data = new GenCommonData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.prepareCommon();
        data.loadCommon();
        data.applyCommon();
        data.checkCommon();
        data.mergeCommon();
        data.clearCommon();
        orders.mergeOrders();
        orders.refreshOrders();
        orders.clearOrders();
        orders.sortOrders();
    }

    private void setupDbFilterData() {
        ExtServerData data = new ExtServerData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.loadServers();
        data.sortServers();
        data.pickServer();
        orders.sortOrders();
        orders.indexOrders();
    }

    private void processExtensionStatusConfig() {
        GenCommonData data = new GenCommonData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.parseCommon();
        data.normalizeCommon();
        data.cacheCommon();
        data.refreshCommon();
        data.applyCommon();
        orders.groupOrders();
        orders.loadOrders();
        orders.resetOrders();
    }

    private void updateAboutDbStatus() {
        VipMessageData data = new VipMessageData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.loadMessages();
        data.sortMessages();
        data.markMessagesRead();
        data.cacheMessages();
        data.clearMessages();
        orders.restoreOrders();
        orders.trimOrders();
        orders.validateOrders();
        orders.countOrders();
    }

    private void startWidgetResultStatus() {
        ProReportData data = new ProReportData();
        CoreOrderData orders = new CoreOrderData();
        data.init();
        orders.init();
        data.loadSummary();
        data.buildSummary();
        data.clearSummary();
        orders.validateOrders();
        orders.refreshOrders();
        orders.filterOrders();
    }

    private void processChatMainEntity() {
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.refreshMap();
        entity.zoomMap();
        entity.clearMarkers();
        entity.cacheMap();
        data.filterOrders();
        data.countOrders();
        data.groupOrders();
    }

    /**
     * Runs the helpers synchronously on the main thread before any view is wired, so a slow helper
     * delays the first frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at runtime
        int layoutId = getResources().getIdentifier("app_activity_utils_video", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name exists; then no content view is
        // set, the lookups below find nothing, and every view-dependent block is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppUtilsVideoActivity", "Layout not found: app_activity_utils_video");
        }

        // The scene extra may be missing; a null scene is logged and shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AppUtilsVideoActivity", "AppUtilsVideoActivity created, scene=" + (scene != null ? scene : "default"));

        renderLayoutLoginList();
        fetchThemeDataEntity();
        loadModelSortStatus();
        startSettingXmlList();
        initClientVideoInfo();
        startWidgetMapData();
        applyServerGroupInfo();
        prepareModuleManagerCache();
        loadScoreSystemDetail();
        fetchSystemHelperDetail();
        bindPlayerClientInfo();
        setupDbFilterData();
        processExtensionStatusConfig();
        updateAboutDbStatus();
        startWidgetResultStatus();
        processChatMainEntity();

        // Each id is 0 when its resource is absent, and the casts below run only for nonzero ids.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are compared with the group's checked id in the click handler to give mode
        // "A" or "B".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView statusView = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        View progressView = (progressId != 0) ? findViewById(progressId) : null;
        EditText inputView = (etId != 0) ? (EditText) findViewById(etId) : null;
        CheckBox enableView = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // A main-looper handler lets the background thread in the click handler post view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is used in onResume, which reads the keys last_type, last_mode and
        // last_action_ts written here.
        final SharedPreferences prefs = getSharedPreferences("AppUtilsVideoActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // The spinner has three fixed entries; the selected entry's text becomes the type
            // shown and saved on click.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View button = findViewById(btnId);
            if (button != null) {
                // Final copies let the anonymous listener capture the views; any of them may be
                // null and is checked before use.
                final EditText fInput = inputView;
                final CheckBox fEnable = enableView;
                final Spinner fType = typeSpinner;
                final RadioGroup fMode = modeGroup;
                final TextView fStatus = statusView;
                final View fProgress = progressView;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string rather than null, so the
                            // summary text never shows "null" for it.
                            String inputText = (fInput != null) ? fInput.getText().toString() : "";
                            boolean enabled = fEnable != null && fEnable.isChecked();
                            // The type falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String type = (fType != null && fType.getSelectedItem() != null) ? fType.getSelectedItem().toString() : "none";
                            int checked = (fMode != null) ? fMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and gives "none".
                            String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");

                            // A missing checkbox counts as unticked, so fetchThemeDataEntity runs
                            // in that case.
                            if (enabled) {
                                renderLayoutLoginList();
                            } else {
                                fetchThemeDataEntity();
                            }

                            if (fStatus != null) {
                                fStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the timestamp is milliseconds since
                            // the epoch and is always positive, which is what onResume tests to
                            // tell a saved action from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the sleep is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The status and progress views are only touched on the main
                                    // thread, through the handler, after the delay.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fStatus != null) {
                                                fStatus.setText("AppUtilsVideoActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helpers or the view reads are logged and
                            // dropped; an exception inside the started thread is not caught here.
                            Log.w("AppUtilsVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                final TextView fStatus2 = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only fetchThemeDataEntity and sets the status to "Retry";
                            // it leaves the progress view and saved values alone.
                            fetchThemeDataEntity();
                            if (fStatus2 != null) {
                                fStatus2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppUtilsVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first start, so the text it sets replaces the scene
        // text shown by onCreate.
        super.onResume();
        try {
            renderLayoutLoginList();
            SharedPreferences prefs = getSharedPreferences("AppUtilsVideoActivity", MODE_PRIVATE);
            // The defaults 0 and "" apply when no action has been saved yet, which makes the
            // status read "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (statusView != null) {
                // For example, saved values of 5000, "beta" and "A" show "last=5000 type=beta
                // mode=A".
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged and the screen stays as it was.
            Log.w("AppUtilsVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
