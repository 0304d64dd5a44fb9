/*
 * Builds a screen whose layout and views are found by resource name at run time, runs a fixed
 * series of helper routines when it is created, and wires an action button and a retry button.
 * Each private helper makes a new CoreOrderData plus one other helper object, calls init on both
 * first, then calls a set sequence of their methods. The action button reads the input controls,
 * picks one of two helpers, shows a summary and stores the last type, mode and time in shared
 * preferences. onResume reads those preferences back into the status view.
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

public class GenSocketCoreActivity extends Activity {
    /**
     * Called from onCreate, from onResume and from the action button when the enable box is
     * checked, so a normal start runs it at least twice.
     */
    private void fetchProfileChartList() {
        BaseVideoData videoData = new BaseVideoData();
        CoreOrderData orderData = new CoreOrderData();
        videoData.init();
        orderData.init();
        videoData.loadHelpContent();
        videoData.waitBriefly();
        videoData.processOrderBatch();
        orderData.syncExtHtml();
        orderData.idleLoopTwelve();
        orderData.idleLoopThirteen();
    }

    /**
     * Called from onCreate, from the action button when the enable box is unchecked or absent, and
     * from the retry button.
     */
    private void createXmlCameraList() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.applyCoreTheme();
        videoEntity.loadUserVideo();
        videoEntity.replayVideoQueue();
        videoEntity.cacheVipData();
        orderData.syncProPrivacy();
        orderData.idleLoopTwelve();
        orderData.refreshXmReportAlt();
    }

    private void processFontSplashInfo() {
        VipClientData clientData = new VipClientData();
        CoreOrderData orderData = new CoreOrderData();
        clientData.init();
        orderData.init();
        clientData.themeProStep();
        clientData.runClientPass();
        clientData.configStep();
        clientData.syncLocationRoundA();
        orderData.pollAppConfig();
        orderData.refreshVipClient();
        orderData.refreshProSearch();
        orderData.syncExtHtml();
    }

    private void buildLocationPluginConfig() {
        CoreHelpData helpData = new CoreHelpData();
        CoreOrderData orderData = new CoreOrderData();
        helpData.init();
        orderData.init();
        helpData.refreshModComponent();
        helpData.runHelpPass();
        helpData.syncAppImage();
        helpData.idleTickC();
        orderData.idleLoopEleven();
        orderData.pollExtFeedback();
        orderData.idleLoopThirteen();
    }

    private void createCommonWebDetail() {
        GenSocketData socketData = new GenSocketData();
        CoreOrderData orderData = new CoreOrderData();
        socketData.init();
        orderData.init();
        socketData.syncAppConfig();
        socketData.syncHelpData();
        socketData.settle();
        socketData.syncMessages();
        orderData.syncAuxUser();
        orderData.syncExtHtml();
        orderData.refreshGenGraph();
    }

    private void loadTeamOrderEntity() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.searchProVideos();
        videoEntity.replayVideoQueue();
        videoEntity.applyProTheme();
        orderData.syncExtHtml();
        orderData.syncProPrivacy();
    }

    private void startTermsToolsList() {
        GenGraphEntity graphEntity = new GenGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        graphEntity.init();
        orderData.init();
        graphEntity.refreshProVideo();
        graphEntity.refreshGenViewCycle();
        graphEntity.refreshProVideoAlt();
        graphEntity.waitFourSpinsB();
        graphEntity.refreshVipClientAlt();
        orderData.idleLoopThirteen();
        orderData.idleLoopTwelve();
        orderData.refreshProSearch();
    }

    private void buildHtmlMatchList() {
        ExtFeedbackEntity feedbackEntity = new ExtFeedbackEntity();
        CoreOrderData orderData = new CoreOrderData();
        feedbackEntity.init();
        orderData.init();
        feedbackEntity.runImagePass();
        feedbackEntity.waitBriefPause();
        feedbackEntity.runAppReportSyncPass();
        feedbackEntity.runPayRecordPass();
        feedbackEntity.runVideoPass();
        orderData.refreshProSearch();
        orderData.refreshAppSearchAlt();
        orderData.syncProPrivacy();
        orderData.syncExtHtml();
    }

    private void initChartEditConfig() {
        CoreThemeEntity themeEntity = new CoreThemeEntity();
        CoreOrderData orderData = new CoreOrderData();
        themeEntity.init();
        orderData.init();
        themeEntity.refreshCoreUserAlt();
        themeEntity.idleLoopSeventeen();
        themeEntity.refreshModVideo();
        themeEntity.syncCoreUser();
        themeEntity.refreshAppReport();
        themeEntity.refreshProAudio();
        orderData.idleLoopEleven();
        orderData.syncProPrivacy();
    }

    private void refreshLogServerCache() {
        XmManagerEntity managerEntity = new XmManagerEntity();
        CoreOrderData orderData = new CoreOrderData();
        managerEntity.init();
        orderData.init();
        managerEntity.runGraphReport();
        managerEntity.spinEmptyD();
        managerEntity.spinEmptyF();
        orderData.syncExtHtml();
        orderData.refreshVipClient();
    }

    private void startGroupAdapterDetail() {
        ProThemeEntity themeEntity = new ProThemeEntity();
        CoreOrderData orderData = new CoreOrderData();
        themeEntity.init();
        orderData.init();
        themeEntity.relayS7Socket();
        themeEntity.relayA2Xm();
        themeEntity.relayYbNotify();
        themeEntity.relayFmLocation();
        orderData.idleLoopTwelve();
        orderData.idleLoopThirteen();
        orderData.refreshVipClient();
        orderData.idleLoopEleven();
    }

    private void fetchMediaContactStatus() {
        CorePrivacyEntity privacyEntity = new CorePrivacyEntity();
        CoreOrderData orderData = new CoreOrderData();
        privacyEntity.init();
        orderData.init();
        privacyEntity.refreshCoreHelp();
        privacyEntity.refreshVipMessage();
        privacyEntity.idleLoopFifteen();
        privacyEntity.refreshVipMessageAlt();
        orderData.refreshAuxUserAlt();
        orderData.syncExtHtml();
    }

    private void startAppStatusConfig() {
        BaseVideoData videoData = new BaseVideoData();
        CoreOrderData orderData = new CoreOrderData();
        videoData.init();
        orderData.init();
        videoData.checkPrivacyConsent();
        videoData.notifyUserEvent();
        videoData.notifyCoreStatus();
        videoData.refreshCacheTwice();
        videoData.loadHelpContent();
        videoData.processOrderBatch();
        orderData.refreshProSearch();
        orderData.pollExtFeedback();
        orderData.idleLoopThirteen();
        orderData.idleLoopEleven();
    }

    /**
     * Last of the fourteen helpers run in onCreate; like the others it builds new objects on each
     * call instead of reusing fields of this activity.
     */
    private void syncEditMatchStatus() {
        ProSearchEntity searchEntity = new ProSearchEntity();
        CoreOrderData orderData = new CoreOrderData();
        searchEntity.init();
        orderData.init();
        searchEntity.prepareSearch();
        searchEntity.loadSearchResults();
        searchEntity.filterSearchResults();
        searchEntity.sortSearchResults();
        searchEntity.cacheSearchResults();
        searchEntity.publishSearchResults();
        orderData.pollExtFeedback();
        orderData.refreshVipClient();
        orderData.refreshAuxUserAlt();
        orderData.pollAppConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the content view is then left
        // unset and view lookups find nothing, which is why every view use below is guarded by a
        // null check.
        int layoutId = getResources().getIdentifier("gen_activity_socket_core", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("GenSocketCoreActivity", "Layout not found: gen_activity_socket_core");
        // The optional scene extra is only logged and shown in the status view, with default used
        // when it is absent.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenSocketCoreActivity", "GenSocketCoreActivity created, scene=" + (scene != null ? scene : "default"));
        // Runs the fourteen helpers once, in this order, on the main thread and before any
        // listener is attached.
        fetchProfileChartList();
        createXmlCameraList();
        processFontSplashInfo();
        buildLocationPluginConfig();
        createCommonWebDetail();
        loadTeamOrderEntity();
        startTermsToolsList();
        buildHtmlMatchList();
        initChartEditConfig();
        refreshLogServerCache();
        startGroupAdapterDetail();
        fetchMediaContactStatus();
        startAppStatusConfig();
        syncEditMatchStatus();
        // A name with no matching id gives 0, and the matching view below is then set to null
        // without calling findViewById.
        final int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputField = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so the background thread in the action listener can hand view
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume reads; the keys last_type, last_mode and
        // last_action_ts link the two.
        final SharedPreferences sp = getSharedPreferences("GenSocketCoreActivity", MODE_PRIVATE);
        // onResume runs right after creation and overwrites this text, so the scene does not stay
        // on screen after start-up.
        if (statusView != null) statusView.setText(scene == null ? "default" : scene);
        if (typeSpinner != null) {
            // Three fixed choices; a spinner selects its first item by default, so the listener
            // reads none only when the spinner is absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionButtonId != 0) {
            View btn = findViewById(actionButtonId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing controls fall back to empty input, enabled false, type none and
                        // mode none, so a summary is always built.
                        String input = inputField != null ? inputField.getText().toString() : "";
                        boolean enabled = enableBox != null && enableBox.isChecked();
                        String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                        String mode = "none";
                        int selMode = 0;
                        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches
                        // neither option id and leaves mode as none.
                        if (modeGroup != null) selMode = modeGroup.getCheckedRadioButtonId();
                        if (selMode == rbAId) mode = "A"; else if (selMode == rbBId) mode = "B";

                        if (enabled) fetchProfileChartList(); else createXmlCameraList();
                        if (statusView != null) statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        // The progress view stays visible until the delayed reset below hides it.
                        if (progressView != null) progressView.setVisibility(View.VISIBLE);

                        // apply writes in the background; the stored time is wall-clock
                        // milliseconds, which onResume prints as is and uses as the marker that an
                        // action happened.
                        sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Short random delay in the background, then reset the status on the main thread.
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // Math.random is in [0, 1), so the cast gives 0 to 399 and the
                                // pause lasts 200 to 599 ms; an interrupt only ends the pause
                                // early.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, so the reset is
                                // posted through mainHandler instead of running on this thread.
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        // Each click starts its own thread, so after quick
                                        // repeated clicks an earlier thread can reset the status
                                        // over a newer click's summary.
                                        if (statusView != null) statusView.setText("GenSocketCoreActivity ready");
                                        if (progressView != null) progressView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // An exception from any step above is logged with its message, and the
                        // steps after it in this click are skipped.
                        Log.w("GenSocketCoreActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (retryButtonId != 0) {
            View retry = findViewById(retryButtonId);
            if (retry != null) retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always runs createXmlCameraList, whatever the checkbox says, and
                        // writes nothing to preferences.
                        createXmlCameraList();
                        if (statusView != null) statusView.setText("Retry");
                    } catch (Exception e) {
                        Log.w("GenSocketCoreActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the screen, so fetchProfileChartList runs
        // again each time.
        super.onResume();
        try {
            fetchProfileChartList();
            SharedPreferences sp2 = getSharedPreferences("GenSocketCoreActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, and the status then reads idle;
            // after an action with type beta and mode A it reads last=<millis> type=beta mode=A.
            long ts = sp2.getLong("last_action_ts", 0);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");
            // Looked up again because the id found in onCreate is a local of that method.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("GenSocketCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
