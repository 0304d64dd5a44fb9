/*
 * Sets up a screen whose layout and views are found by resource name at run time, so a missing
 * name disables that part instead of failing to compile. onCreate runs fourteen private setup
 * routines in a fixed order. It then wires an action button and a retry button and shows the
 * optional scene extra. The action button records the chosen type and mode plus a timestamp in a
 * private SharedPreferences file, shows progress, and clears it after a short random delay on a
 * worker thread. onResume reads those same keys back into the status text.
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

public class ModStatusSortActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists in the package, so
        // every id below is checked against 0 before it is used.
        int layoutId = getResources().getIdentifier(
            "mod_activity_status_sort",
            "layout",
            getPackageName()
        );
        // Without the layout, onCreate still goes on; the null checks on each view keep the rest
        // of the setup from touching views that are not there.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModStatusSortActivity", "Layout not found: mod_activity_status_sort");
        }

        // The scene extra is optional; a null value is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModStatusSortActivity", "ModStatusSortActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run on the main thread before any view is wired. Each one builds its own
        // short-lived objects, so no state carries from one routine to the next.
        startChartModelCache();
        startPlayerSystemInfo();
        processSystemHelperStatus();
        initCameraSettingData();
        initSensorChartList();
        applyTextVideoEntity();
        renderAudioClientData();
        refreshSplashStatusList();
        fetchXmlPluginStatus();
        setupOrderDeviceStatus();
        setupUtilsHtmlList();
        bindSplashOrderCache();
        processCoreOrderInfo();
        prepareReportGraphEntity();

        // The button ids are used only for findViewById here. The radio button ids are kept so the
        // click handler can compare them with the group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved. The click handlers capture these final
        // references, and a null one switches off the matching behaviour.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;

        // A Handler bound to the main looper lets the worker thread in the action handler pass
        // view updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file name and the keys written below, so a rename must be made
        // in both places.
        final SharedPreferences prefs = getSharedPreferences("ModStatusSortActivity", MODE_PRIVATE);

        // This text lasts only until onResume, which runs after onCreate and replaces it with the
        // stored summary or "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner gets three fixed choices, and the selected item's text becomes the type
        // saved with each action.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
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
                            // Missing widgets fall back to empty input, enabled false, type "none"
                            // and mode "none".
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id and leaves mode at "none". A missing group
                            // yields 0 instead.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox picks which setup routine runs again: checked runs the
                            // sort routine, unchecked runs the audio routine.
                            if (enabled) {
                                startChartModelCache();
                            } else {
                                startPlayerSystemInfo();
                            }
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously. The millisecond timestamp is what
                            // onResume compares with 0 to tell whether any action was ever saved.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay ranges from 200 to 599 ms. Math.random() lies
                                        // in [0, 1), and times 400 truncated gives 0 to 399; for
                                        // example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) { }
                                    // An interrupted sleep is ignored, so the reset is still
                                    // posted, just sooner. The views are changed only inside this
                                    // Runnable, which mainHandler runs on the main thread.
                                    final Runnable uiTask = new Runnable() {
                                        @Override
                                        public void run() {
                                            // This undoes the click-time state by replacing the
                                            // action summary and hiding the progress view.
                                            if (tv != null) tv.setText("ModStatusSortActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    };
                                    mainHandler.post(uiTask);
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from reading widgets, rerunning setup or editing
                            // preferences is logged and dropped, and any steps already done stay
                            // in effect. Errors on the worker thread are outside this catch.
                            Log.w("ModStatusSortActivity", "Action failed: " + ex.getMessage());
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
                            // Retry runs the audio setup routine again and writes a fixed status.
                            // It does not touch the progress view or the preferences.
                            startPlayerSystemInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModStatusSortActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * This runs on every return to the foreground, including straight after onCreate, so the sort
     * routine runs once more each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            startChartModelCache();
            // The status view is looked up again because the references captured in onCreate are
            // local to that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            SharedPreferences p = getSharedPreferences("ModStatusSortActivity", MODE_PRIVATE);
            long ts = p.getLong("last_action_ts", 0L);
            String type = p.getString("last_type", "");
            String mode = p.getString("last_mode", "");
            if (tv != null) {
                // A timestamp of 0, the default when no action was saved, shows "idle". Otherwise,
                // for type alpha and mode A, it shows "last=<millis> type=alpha mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModStatusSortActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every routine in this class follows one pattern: create two new objects, call init on both,
     * then call their steps in the listed order. The objects are dropped when the routine returns.
     */
    private void applyTextVideoEntity() {
        AuxClientEntity client = new AuxClientEntity();
        AppAboutData about = new AppAboutData();
        client.init();
        about.init();
        client.connectClient();
        client.syncClientState();
        client.flushClientQueue();
        about.loadAboutHeader();
        about.loadAboutFooter();
    }

    private void bindSplashOrderCache() {
        VipContactData contacts = new VipContactData();
        AppAboutData about = new AppAboutData();
        contacts.init();
        about.init();
        contacts.loadContacts();
        contacts.sortContacts();
        contacts.saveContacts();
        about.refreshAboutText();
        about.refreshAboutLinks();
    }

    private void fetchXmlPluginStatus() {
        XmJsonEntity json = new XmJsonEntity();
        AppAboutData about = new AppAboutData();
        json.init();
        about.init();
        json.parseJson();
        json.validateJson();
        json.mergeJson();
        json.serializeJson();
        about.syncAboutInfo();
        about.syncAboutVersion();
    }

    private void initCameraSettingData() {
        ProTermsEntity terms = new ProTermsEntity();
        AppAboutData about = new AppAboutData();
        terms.init();
        about.init();
        terms.loadTerms();
        terms.parseTerms();
        terms.checkTermsVersion();
        terms.acceptTerms();
        terms.saveTermsState();
        about.prepareAboutLayout();
        about.prepareAboutIcons();
        about.prepareAboutCredits();
    }

    private void initSensorChartList() {
        AuxClientEntity client = new AuxClientEntity();
        AppAboutData about = new AppAboutData();
        client.init();
        about.init();
        client.loadClientConfig();
        client.updateClientSession();
        client.releaseClientCache();
        about.updateAboutTitle();
        about.updateAboutSummary();
        about.updateAboutFooter();
    }

    private void prepareReportGraphEntity() {
        VipFontEntity font = new VipFontEntity();
        AppAboutData about = new AppAboutData();
        font.init();
        about.init();
        font.loadFont();
        font.measureFont();
        font.cacheFont();
        font.applyFont();
        font.releaseFont();
        about.bindAboutView();
        about.prepareAboutLayout();
    }

    private void processCoreOrderInfo() {
        AppMediaEntity media = new AppMediaEntity();
        AppAboutData about = new AppAboutData();
        media.init();
        about.init();
        media.loadMedia();
        media.prepareMedia();
        media.playMedia();
        media.syncMediaState();
        about.syncAboutInfo();
        about.bindAboutList();
    }

    private void processSystemHelperStatus() {
        AuxExtensionData extensions = new AuxExtensionData();
        AppAboutData about = new AppAboutData();
        extensions.init();
        about.init();
        extensions.loadExtensions();
        extensions.registerExtensions();
        extensions.checkExtensions();
        extensions.enableExtensions();
        about.syncAboutVersion();
        about.bindAboutNotice();
    }

    /**
     * Here AppAboutData is created and initialized before the device entity, and its five steps
     * run before the device is queried and updated.
     */
    private void refreshSplashStatusList() {
        AppAboutData about = new AppAboutData();
        ExtDeviceEntity device = new ExtDeviceEntity();
        about.init();
        device.init();
        about.syncAboutInfo();
        about.prepareAboutLayout();
        about.checkAboutState();
        about.syncAboutVersion();
        about.checkAboutCache();
        device.queryDevice();
        device.updateDeviceInfo();
    }

    /**
     * This uses the same sort entity as startChartModelCache but sorts by name, date and score,
     * and then clears the about cache and state.
     */
    private void renderAudioClientData() {
        AuxSortEntity sort = new AuxSortEntity();
        AppAboutData about = new AppAboutData();
        sort.init();
        about.init();
        sort.prepareSort();
        sort.sortByName();
        sort.sortByDate();
        sort.sortByScore();
        sort.finishSort();
        about.clearAboutCache();
        about.syncAboutInfo();
        about.refreshAboutText();
        about.clearAboutState();
    }

    /**
     * This uses the same audio entity as startPlayerSystemInfo, but loads, decodes, mixes and
     * flushes rather than opening, playing and closing.
     */
    private void setupOrderDeviceStatus() {
        AuxAudioEntity audio = new AuxAudioEntity();
        AppAboutData about = new AppAboutData();
        audio.init();
        about.init();
        audio.loadAudio();
        audio.decodeAudio();
        audio.mixAudio();
        audio.flushAudio();
        about.resetAboutData();
        about.updateAboutFooter();
    }

    /**
     * The sensor is registered, read once and unregistered within this call, so no registration
     * outlives setup.
     */
    private void setupUtilsHtmlList() {
        ExtSensorEntity sensor = new ExtSensorEntity();
        AppAboutData about = new AppAboutData();
        sensor.init();
        about.init();
        sensor.registerSensor();
        sensor.readSensor();
        sensor.unregisterSensor();
        about.resetAboutView();
        about.loadAboutHeader();
        about.applyAboutTheme();
    }

    /**
     * Besides its place in onCreate, this runs from the action handler when the checkbox is
     * checked and again on every onResume.
     */
    private void startChartModelCache() {
        AuxSortEntity sort = new AuxSortEntity();
        AppAboutData about = new AppAboutData();
        sort.init();
        about.init();
        sort.prepareSort();
        sort.sortByType();
        sort.reverseSort();
        sort.cacheSortOrder();
        about.refreshAboutText();
        about.applyAboutStyle();
    }

    /**
     * Besides its place in onCreate, this runs from the retry button and from the action handler
     * when the checkbox is unchecked.
     */
    private void startPlayerSystemInfo() {
        AuxAudioEntity audio = new AuxAudioEntity();
        AppAboutData about = new AppAboutData();
        audio.init();
        about.init();
        audio.openAudio();
        audio.bufferAudio();
        audio.playAudio();
        audio.pauseAudio();
        audio.closeAudio();
        about.fetchAboutDetails();
        about.clearAboutState();
        about.clearAboutCache();
        about.checkAboutCache();
    }
}
