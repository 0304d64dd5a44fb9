/*
 * Builds a settings-style screen whose layout and views are looked up by resource name at runtime,
 * so a missing layout or view leaves the matching reference null instead of failing. onCreate runs
 * a fixed series of helper routines, binds an action button and a retry button, and shares one
 * main-thread Handler and one SharedPreferences file with those listeners. The action button reads
 * the input, checkbox, spinner and radio group, shows a summary, saves type, mode and a timestamp,
 * then clears the progress view after a short background delay. onResume shows the last saved
 * action from that same preferences file.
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

public class AppLocationEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so the layout is only set when
        // it exists; otherwise an error is logged and the null checks below keep the rest of
        // onCreate running.
        int layoutId = getResources().getIdentifier("app_activity_location_edit", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppLocationEditActivity", "Layout not found: app_activity_location_edit");
        }

        // The "scene" extra is optional; a null value is shown and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppLocationEditActivity", "AppLocationEditActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this order before any view is bound; each one creates its own local
        // objects, so nothing from them is kept on the activity.
        fetchAudioThemeInfo();
        initSortTeamData();
        buildVideoFontData();
        updateResultFontConfig();
        syncExtensionTokenStatus();
        bindListComponentDetail();
        renderFeedbackNetworkCache();
        loadFeedbackThemeStatus();
        syncUtilsTermsCache();
        startVideoReportEntity();
        loadMediaPluginEntity();

        // All view ids are resolved by name; a 0 result means the view does not exist in the
        // current layout.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id yields a null reference instead of a findViewById call, and every later use of
        // these finals checks for null first.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableView = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, which is how the last action shows up after
        // the screen returns.
        final SharedPreferences sp = getSharedPreferences("AppLocationEditActivity", MODE_PRIVATE);

        // onResume runs after onCreate and rewrites this text, so the scene label is replaced by
        // "idle" or the last saved action before the screen is shown.
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Three fixed choices; the click handler reads the selected item back as its string,
            // or "none" when nothing is selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each value falls back to a neutral default when its view is missing:
                            // empty input, unchecked, and type "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean isChecked = enableView != null && enableView.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and leaves "none"; a missing group gives 0, which
                            // equals rbA only when rb_a was not found, and then mode becomes "A".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbA) selectedMode = "A";
                            else if (checkedId == rbB) selectedMode = "B";

                            // The checkbox picks which helper runs: checked reruns
                            // fetchAudioThemeInfo, unchecked reruns initSortTeamData.
                            if (isChecked) fetchAudioThemeInfo();
                            else initSortTeamData();
                            if (statusView != null) {
                                // For input "abc", checked, type "beta" and mode "A", the text
                                // reads "Action: abc enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + isChecked
                                    + " type=" + selectedType + " mode=" + selectedMode);
                            }

                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume can read these values right away.
                            sp.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause is 200 plus a value in 0..399, so 200 to 599
                                        // ms; for example Math.random() of 0.5 gives 200 + 200 =
                                        // 400 ms. An interrupt only cuts the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}

                                    // View changes must happen on the UI thread, so the reset is
                                    // posted to mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppLocationEditActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the code in this click; the delayed reset
                            // runs later on another thread and main looper, outside this try.
                            Log.w("AppLocationEditActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns only the search helper and sets the status; unlike the
                            // action button it saves nothing to preferences and shows no progress.
                            initSortTeamData();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppLocationEditActivity", "Retry failed: " + e.getMessage());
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
            // fetchAudioThemeInfo runs on every resume, including the first one right after
            // onCreate, so it runs twice on first launch.
            fetchAudioThemeInfo();
            SharedPreferences sp = getSharedPreferences("AppLocationEditActivity", MODE_PRIVATE);
            // A timestamp of 0 means the action button has never saved anything, which is the case
            // for "idle" below.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // For a saved timestamp of 1000, type "beta" and mode "B", the text reads
                // "last=1000 type=beta mode=B".
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppLocationEditActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates a CorePrivacyEntity and a CoreOrderData, calls init on each before any other call,
     * then runs their steps in this fixed order; both objects are dropped on return.
     */
    private void syncExtensionTokenStatus() {
        CorePrivacyEntity d = new CorePrivacyEntity();
        CoreOrderData c = new CoreOrderData();
        d.init();
        c.init();
        d.refreshCoreHelp();
        d.idleLoopFourteen();
        d.refreshModVideo();
        d.refreshXmReport();
        d.refreshModComponent();
        c.syncExtHtml();
        c.refreshAppSearchAlt();
    }

    /**
     * Runs the order steps in prepare, validate, apply, finish order on a fresh ProOrderEntity,
     * then two CoreOrderData calls.
     */
    private void bindListComponentDetail() {
        ProOrderEntity e = new ProOrderEntity();
        CoreOrderData c = new CoreOrderData();
        e.init();
        c.init();
        e.prepareOrder();
        e.validateOrder();
        e.applyOrderState();
        e.finishOrder();
        c.pollExtFeedback();
        c.refreshVipClient();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so its steps run with fresh objects each time.
     */
    private void fetchAudioThemeInfo() {
        ExtServerData m = new ExtServerData();
        CoreOrderData c = new CoreOrderData();
        m.init();
        c.init();
        m.flushVipCache();
        m.publishAppReport();
        m.refreshPrimaryCache();
        m.updateFileEntity();
        m.reportXmData();
        m.syncManagerEntity();
        c.pollExtFeedback();
        c.pollAppConfig();
    }

    /**
     * Runs the privacy steps load, check, refresh, apply, sync, finish in that order after both
     * objects are initialised.
     */
    private void buildVideoFontData() {
        ProPrivacyEntity d = new ProPrivacyEntity();
        CoreOrderData c = new CoreOrderData();
        d.init();
        c.init();
        d.loadPrivacyState();
        d.checkPrivacyFlags();
        d.refreshPrivacyCache();
        d.applyPrivacyRules();
        d.syncPrivacyState();
        d.finishPrivacyPass();
        c.pollExtFeedback();
        c.refreshProSearch();
    }

    /**
     * Opens, reads, writes and closes through AuxDbEntity in that order, then three CoreOrderData
     * calls.
     */
    private void renderFeedbackNetworkCache() {
        AuxDbEntity s = new AuxDbEntity();
        CoreOrderData c = new CoreOrderData();
        s.init();
        c.init();
        s.openDbPass();
        s.readDbPass();
        s.writeDbPass();
        s.closeDbPass();
        c.refreshGenGraph();
        c.syncExtHtml();
        c.idleLoopThirteen();
    }

    /**
     * Called from onCreate, the retry button and the action button when the checkbox is unchecked.
     */
    private void initSortTeamData() {
        ProSearchEntity p = new ProSearchEntity();
        CoreOrderData c = new CoreOrderData();
        p.init();
        c.init();
        p.prepareSearch();
        p.loadSearchIndex();
        p.applySearchFilter();
        p.finishSearch();
        c.refreshAuxUserAlt();
        c.refreshGenGraph();
        c.idleLoopTwelve();
    }

    private void loadFeedbackThemeStatus() {
        ProEntityData m = new ProEntityData();
        CoreOrderData c = new CoreOrderData();
        m.init();
        c.init();
        m.relayPrimary();
        m.pingPrimaryThrice();
        m.pingSecondaryThrice();
        m.relaySecondary();
        m.idleLoopFour();
        c.syncExtHtml();
        c.idleLoopTwelve();
    }

    /**
     * Here CoreOrderData is initialised first and its calls run before the ExtLocationEntity
     * steps.
     */
    private void startVideoReportEntity() {
        CoreOrderData c = new CoreOrderData();
        ExtLocationEntity p = new ExtLocationEntity();
        c.init();
        p.init();
        c.syncProPrivacy();
        c.refreshAppSearchAlt();
        c.refreshXmReportAlt();
        c.idleLoopTwelve();
        p.runFeedbackFive();
        p.runOrderFour();
        p.runImageFour();
        p.runEmptyFive();
    }

    private void syncUtilsTermsCache() {
        CoreManagerEntity s = new CoreManagerEntity();
        CoreOrderData c = new CoreOrderData();
        s.init();
        c.init();
        s.refreshProAudio();
        s.idleLoopOne();
        s.refreshBaseSocket();
        s.syncVipMessage();
        c.syncAuxUser();
        c.idleLoopThirteen();
        c.pollAppConfig();
    }

    /**
     * Runs the ExtFeedbackEntity passes with two waits between them, then four CoreOrderData
     * calls.
     */
    private void loadMediaPluginEntity() {
        ExtFeedbackEntity d = new ExtFeedbackEntity();
        CoreOrderData c = new CoreOrderData();
        d.init();
        c.init();
        d.runAdapterSyncPass();
        d.runOrderPass();
        d.waitBriefPause();
        d.runAudioCheckPass();
        d.runMessagePass();
        d.waitShortPause();
        c.refreshAppSearchAlt();
        c.idleLoopTwelve();
        c.refreshXmReportAlt();
        c.pollAppConfig();
    }

    /**
     * Last helper called from onCreate's setup chain; same init-then-steps pattern as the others.
     */
    private void updateResultFontConfig() {
        CoreThemeEntity d = new CoreThemeEntity();
        CoreOrderData c = new CoreOrderData();
        d.init();
        c.init();
        d.syncVipGraph();
        d.refreshGenGraph();
        d.syncCoreUser();
        d.refreshProReport();
        c.syncProPrivacy();
        c.pollAppConfig();
        c.refreshVipClient();
        c.idleLoopThirteen();
    }
}
