/*
 * Sets up a screen from a layout found by resource name, runs eight helper routines in a fixed
 * order, and attaches an action button and a retry button to views that may be missing. Each
 * routine builds two new helper objects, initialises both and calls a set sequence of their
 * methods. The action button reruns renderCacheMessageInfo or prepareColorEditData depending on a
 * checkbox, retry reruns prepareColorEditData, and onResume reruns renderCacheMessageInfo. The
 * action button saves type, mode and time to a private preferences file, which onResume reads back
 * into the status text.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Declares no fields: the views, the handler and the preferences are locals captured by the
 * listeners, so onResume repeats its own lookups.
 */
public class BaseLayoutSessionActivity extends Activity {

    /**
     * XmGridData runs two cycles and a short pause, then CoreOrderData makes four calls. This
     * routine has the most callers: onCreate, every onResume, and the action button when the
     * checkbox is ticked. Each call starts from newly built objects.
     */
    private void renderCacheMessageInfo() {
        com.valnetra.sports.user.data.XmGridData gridData =
                new com.valnetra.sports.user.data.XmGridData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        // init runs on both objects before any other call on either, the same order every routine
        // here uses.
        gridData.init();
        orderData.init();
        gridData.runProThemeCycle();
        gridData.runExtServerCycle();
        gridData.pauseBrief();
        orderData.refreshVipClient();
        orderData.syncExtHtml();
        orderData.refreshProSearch();
        orderData.idleLoopEleven();
    
}

    /**
     * Five CoreMapEntity calls, then four order calls. It is shared by onCreate, the action button
     * when the checkbox is clear, and the retry button.
     */
    private void prepareColorEditData() {
        com.valnetra.sports.user.data.CoreMapEntity mapEntity =
                new com.valnetra.sports.user.data.CoreMapEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        mapEntity.init();
        orderData.init();
        mapEntity.refreshAppImage();
        mapEntity.syncCoreMap();
        mapEntity.pollModComponent();
        mapEntity.refreshAuxDb();
        mapEntity.refreshModVideo();
        orderData.refreshGenGraph();
        orderData.idleLoopThirteen();
        orderData.syncProPrivacy();
        orderData.syncExtHtml();
    
}

    /**
     * ProSearchEntity loads, polls, refreshes and syncs in that order, then four order calls
     * follow; only onCreate runs it.
     */
    private void prepareExtensionLoginStatus() {
        com.valnetra.sports.user.data.ProSearchEntity searchEntity =
                new com.valnetra.sports.user.data.ProSearchEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        searchEntity.init();
        orderData.init();
        searchEntity.loadSearchIndex();
        searchEntity.pollSearchQuery();
        searchEntity.refreshSearchCache();
        searchEntity.syncSearchHistory();
        orderData.refreshAppSearchAlt();
        orderData.refreshAuxUserAlt();
        orderData.syncAuxUser();
        orderData.refreshVipClient();
    
}

    /**
     * Builds its own ProSearchEntity rather than reusing the one in prepareExtensionLoginStatus,
     * runs a separate six-call sequence, then two order calls; only onCreate runs it.
     */
    private void updateServerCoreInfo() {
        com.valnetra.sports.user.data.ProSearchEntity searchEntity =
                new com.valnetra.sports.user.data.ProSearchEntity();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        searchEntity.init();
        orderData.init();
        searchEntity.prepareSearchFilters();
        searchEntity.flushSearchResults();
        searchEntity.trimSearchHistory();
        searchEntity.loadSearchSuggestions();
        searchEntity.resetSearchState();
        searchEntity.commitSearchQuery();
        orderData.refreshVipClient();
        orderData.syncAuxUser();
    
}

    /**
     * Three VipMessageData calls, then four order calls; only onCreate runs it.
     */
    private void initCameraAdapterList() {
        com.valnetra.sports.user.data.VipMessageData messageData =
                new com.valnetra.sports.user.data.VipMessageData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        messageData.init();
        orderData.init();
        messageData.loadVipMessages();
        messageData.runGridLeaf();
        messageData.spinThreeTimesAlt();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopTwelve();
        orderData.refreshXmReportAlt();
        orderData.syncProPrivacy();
    
}

    /**
     * GenCommonData waits through two loop calls before reportAppStatus, then two order calls
     * follow; only onCreate runs it.
     */
    private void createJsonCoreList() {
        com.valnetra.sports.user.data.GenCommonData commonData =
                new com.valnetra.sports.user.data.GenCommonData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        commonData.init();
        orderData.init();
        commonData.waitFiveLoops();
        commonData.waitTwoLoops();
        commonData.reportAppStatus();
        orderData.refreshVipClient();
        orderData.idleLoopThirteen();
    
}

    /**
     * Five ProEntityData ping and relay calls, then three order calls; only onCreate runs it.
     */
    private void applyOrderProfileConfig() {
        com.valnetra.sports.user.data.ProEntityData entityData =
                new com.valnetra.sports.user.data.ProEntityData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        entityData.init();
        orderData.init();
        entityData.pingBgdlTwice();
        entityData.relayI39();
        entityData.relayDbvy();
        entityData.relayDcmt();
        entityData.pingPrkTwice();
        orderData.refreshAuxUserAlt();
        orderData.refreshProSearch();
        orderData.pollAppConfig();
    
}

    /**
     * Five AppImageData calls, then four order calls; this is the last routine in onCreate's
     * sequence.
     */
    private void bindDetailVideoStatus() {
        com.valnetra.sports.user.data.AppImageData imageData =
                new com.valnetra.sports.user.data.AppImageData();
        com.valnetra.sports.user.data.CoreOrderData orderData =
                new com.valnetra.sports.user.data.CoreOrderData();
        imageData.init();
        orderData.init();
        imageData.syncGenSettings();
        imageData.loadExtHtml();
        imageData.refreshImageData();
        imageData.loadHtmlData();
        imageData.loadVipClientQuery();
        orderData.idleLoopEleven();
        orderData.syncAuxUser();
        orderData.pollAppConfig();
        orderData.refreshAuxUserAlt();
    
}

    /**
     * Runs in a fixed order: content view, scene extra, the eight routines, view lookups, spinner
     * adapter, then listeners. The views, handler and preferences are final because the anonymous
     * classes capture them.
     */
    @Override
protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 from getIdentifier means no layout has that name, so setContentView is skipped and
        // only an error is logged.
        int BaseLayoutSessionActivity_key_layId =
                getResources()
                        .getIdentifier(
                                "base_activity_layout_session", "layout", getPackageName());
        if (BaseLayoutSessionActivity_key_layId != 0) {
            setContentView(BaseLayoutSessionActivity_key_layId);
        } else {
            Log.e("BaseLayoutSessionActivity", "Layout not found: base_activity_layout_session");
        }
        // Stays null without an intent or a "scene" extra; the log line and the status text
        // substitute "default".
        String BaseLayoutSessionActivity_key_scene = null;
        if (getIntent() != null) {
            BaseLayoutSessionActivity_key_scene = getIntent().getStringExtra("scene");
        }
        Log.d(
                "BaseLayoutSessionActivity",
                "BaseLayoutSessionActivity created, scene="
                        + (BaseLayoutSessionActivity_key_scene != null
                                ? BaseLayoutSessionActivity_key_scene
                                : "default"));
        // The eight routines run synchronously on the main thread before any view is wired, so
        // their total time delays the first frame.
        renderCacheMessageInfo();
        prepareColorEditData();
        prepareExtensionLoginStatus();
        updateServerCoreInfo();
        initCameraAdapterList();
        createJsonCoreList();
        applyOrderProfileConfig();
        bindDetailVideoStatus();
        // Every id is resolved by name; a name that is not found gives 0, and the matching view
        // reference below becomes null without a findViewById call.
        int BaseLayoutSessionActivity_key_btnId =
                getResources().getIdentifier("btn_action", "id", getPackageName());
        int BaseLayoutSessionActivity_key_tvId =
                getResources().getIdentifier("tv_status", "id", getPackageName());
        int BaseLayoutSessionActivity_key_progId =
                getResources().getIdentifier("progress_loading", "id", getPackageName());
        int BaseLayoutSessionActivity_key_etId =
                getResources().getIdentifier("et_input", "id", getPackageName());
        int BaseLayoutSessionActivity_key_cbId =
                getResources().getIdentifier("cb_enable", "id", getPackageName());
        int BaseLayoutSessionActivity_key_retryId =
                getResources().getIdentifier("btn_retry", "id", getPackageName());
        int BaseLayoutSessionActivity_key_spId =
                getResources().getIdentifier("sp_type", "id", getPackageName());
        int BaseLayoutSessionActivity_key_rgId =
                getResources().getIdentifier("rg_mode", "id", getPackageName());
        int BaseLayoutSessionActivity_key_rbAId =
                getResources().getIdentifier("rb_a", "id", getPackageName());
        int BaseLayoutSessionActivity_key_rbBId =
                getResources().getIdentifier("rb_b", "id", getPackageName());
        // Declared final so the click listeners and the posted runnable can use them.
        final TextView BaseLayoutSessionActivity_key_statusView =
                BaseLayoutSessionActivity_key_tvId != 0
                        ? (TextView) findViewById(BaseLayoutSessionActivity_key_tvId)
                        : null;
        final android.view.View BaseLayoutSessionActivity_key_progressView =
                BaseLayoutSessionActivity_key_progId != 0
                        ? findViewById(BaseLayoutSessionActivity_key_progId)
                        : null;
        final EditText BaseLayoutSessionActivity_key_inputView =
                BaseLayoutSessionActivity_key_etId != 0
                        ? (EditText) findViewById(BaseLayoutSessionActivity_key_etId)
                        : null;
        final android.widget.CheckBox BaseLayoutSessionActivity_key_enableCb =
                BaseLayoutSessionActivity_key_cbId != 0
                        ? (android.widget.CheckBox)
                                findViewById(BaseLayoutSessionActivity_key_cbId)
                        : null;
        final android.widget.Spinner BaseLayoutSessionActivity_key_typeSpinner =
                BaseLayoutSessionActivity_key_spId != 0
                        ? (android.widget.Spinner)
                                findViewById(BaseLayoutSessionActivity_key_spId)
                        : null;
        final android.widget.RadioGroup BaseLayoutSessionActivity_key_modeGroup =
                BaseLayoutSessionActivity_key_rgId != 0
                        ? (android.widget.RadioGroup)
                                findViewById(BaseLayoutSessionActivity_key_rgId)
                        : null;
        // A Handler tied to the main looper, used by the worker thread to hand UI updates back to
        // the main thread.
        final android.os.Handler mainHandler =
                new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses the same preferences file name that onResume reads, which is how the last action
        // shows up after a resume.
        final android.content.SharedPreferences prefs =
                getSharedPreferences("BaseLayoutSessionActivity", MODE_PRIVATE);
        // onResume runs right after onCreate and rewrites tv_status, so this scene text shows only
        // briefly.
        if (BaseLayoutSessionActivity_key_statusView != null) {
            BaseLayoutSessionActivity_key_statusView.setText(
                    BaseLayoutSessionActivity_key_scene != null
                            ? BaseLayoutSessionActivity_key_scene
                            : "default");
        }
        // Three fixed spinner options; the selected one's text is saved as last_type when the
        // action button is pressed.
        if (BaseLayoutSessionActivity_key_typeSpinner != null) {
            android.widget.ArrayAdapter<String> BaseLayoutSessionActivity_key_spAdapter =
                    new android.widget.ArrayAdapter<String>(
                            this,
                            android.R.layout.simple_spinner_item,
                            new String[] {"alpha", "beta", "gamma"});
            BaseLayoutSessionActivity_key_spAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            BaseLayoutSessionActivity_key_typeSpinner.setAdapter(BaseLayoutSessionActivity_key_spAdapter);
        }
        // The action listener is attached only if btn_action resolves to a non-zero id and to a
        // view in the current layout.
        if (BaseLayoutSessionActivity_key_btnId != 0) {
            android.view.View BaseLayoutSessionActivity_key_btnView =
                    findViewById(BaseLayoutSessionActivity_key_btnId);
            if (BaseLayoutSessionActivity_key_btnView != null) {
                BaseLayoutSessionActivity_key_btnView.setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // The try covers only work done during the click; anything thrown
                                // later on the worker thread is outside it.
                                try {
                                    // An empty string stands in for a missing input view, so the
                                    // summary never contains "null" for the text.
                                    String BaseLayoutSessionActivity_key_text =
                                            BaseLayoutSessionActivity_key_inputView != null
                                                    ? BaseLayoutSessionActivity_key_inputView
                                                            .getText()
                                                            .toString()
                                                    : "";
                                    // With no checkbox this is false, which routes the click to
                                    // prepareColorEditData.
                                    boolean BaseLayoutSessionActivity_key_enabled =
                                            BaseLayoutSessionActivity_key_enableCb != null
                                                    && BaseLayoutSessionActivity_key_enableCb
                                                            .isChecked();
                                    // Falls back to "none" when there is no spinner or no
                                    // selection; the second getSelectedItem call runs only after a
                                    // non-null check.
                                    String BaseLayoutSessionActivity_key_type =
                                            BaseLayoutSessionActivity_key_typeSpinner != null
                                                            && BaseLayoutSessionActivity_key_typeSpinner
                                                                            .getSelectedItem()
                                                                    != null
                                                    ? BaseLayoutSessionActivity_key_typeSpinner
                                                            .getSelectedItem()
                                                            .toString()
                                                    : "none";
                                    // getCheckedRadioButtonId returns -1 when the group has no
                                    // checked button, and -1 never matches a looked-up id, so the
                                    // mode stays "none".
                                    int BaseLayoutSessionActivity_key_checkedId =
                                            BaseLayoutSessionActivity_key_modeGroup != null
                                                    ? BaseLayoutSessionActivity_key_modeGroup
                                                            .getCheckedRadioButtonId()
                                                    : 0;
                                    // For example, checking rb_a makes checkedId equal rbAId, so
                                    // the mode becomes "A"; any other button leaves "none".
                                    String BaseLayoutSessionActivity_key_mode = "none";
                                    if (BaseLayoutSessionActivity_key_checkedId
                                            == BaseLayoutSessionActivity_key_rbAId) {
                                        BaseLayoutSessionActivity_key_mode = "A";
                                    } else if (BaseLayoutSessionActivity_key_checkedId
                                            == BaseLayoutSessionActivity_key_rbBId) {
                                        BaseLayoutSessionActivity_key_mode = "B";
                                    }
                                    // Ticked reruns renderCacheMessageInfo and unticked reruns
                                    // prepareColorEditData; either runs to completion on the main
                                    // thread before the status text updates.
                                    if (BaseLayoutSessionActivity_key_enabled) {
                                        renderCacheMessageInfo();
                                    } else {
                                        prepareColorEditData();
                                    }
                                    // Example: empty input, box clear, "gamma" selected and
                                    // nothing checked gives "Action: enable=false type=gamma
                                    // mode=none".
                                    if (BaseLayoutSessionActivity_key_statusView != null) {
                                        BaseLayoutSessionActivity_key_statusView.setText(
                                                "Action: "
                                                        + BaseLayoutSessionActivity_key_text
                                                        + " enable="
                                                        + BaseLayoutSessionActivity_key_enabled
                                                        + " type="
                                                        + BaseLayoutSessionActivity_key_type
                                                        + " mode="
                                                        + BaseLayoutSessionActivity_key_mode);
                                    }
                                    if (BaseLayoutSessionActivity_key_progressView != null) {
                                        BaseLayoutSessionActivity_key_progressView
                                                .setVisibility(android.view.View.VISIBLE);
                                    }
                                    // apply commits the edit in memory at once and writes to disk
                                    // asynchronously; last_action_ts holds wall-clock
                                    // milliseconds, which onResume treats as "has acted" when
                                    // above 0.
                                    prefs.edit()
                                            .putString(
                                                    "last_type",
                                                    BaseLayoutSessionActivity_key_type)
                                            .putString(
                                                    "last_mode",
                                                    BaseLayoutSessionActivity_key_mode)
                                            .putLong(
                                                    "last_action_ts",
                                                    System.currentTimeMillis())
                                            .apply();
                                    // Starts a new thread for each click; overlapping clicks each
                                    // post their own reset later.
                                    new Thread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Sleeps 200 + (int)(Math.random() * 400) ms, which
                                                                // is 200 to 599 because the random factor is below
                                                                // 400 and the cast truncates. If interrupted, it
                                                                // skips the remaining wait and posts at once.
                                                                Thread.sleep(
                                                                        200
                                                                                + (int)
                                                                                        (Math.random()
                                                                                                * 400d));
                                                            } catch (InterruptedException ignored) {
                                                            }
                                                            // Views may only be changed on the main thread, so
                                                            // the reset is posted through mainHandler instead of
                                                            // being done here.
                                                            mainHandler.post(
                                                                    new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (BaseLayoutSessionActivity_key_statusView
                                                                                    != null) {
                                                                                BaseLayoutSessionActivity_key_statusView
                                                                                        .setText(
                                                                                                "BaseLayoutSessionActivity ready");
                                                                            }
                                                                            if (BaseLayoutSessionActivity_key_progressView
                                                                                    != null) {
                                                                                BaseLayoutSessionActivity_key_progressView
                                                                                        .setVisibility(
                                                                                                android.view.View
                                                                                                        .GONE);
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    })
                                            .start();
                                } catch (Exception e) {
                                    Log.w(
                                            "BaseLayoutSessionActivity",
                                            "Action failed: " + e.getMessage());
                                }
                            }
                        });
            }
        }
        // Retry reruns prepareColorEditData and sets "Retry"; unlike the action button, it saves
        // nothing and leaves the progress view unchanged.
        if (BaseLayoutSessionActivity_key_retryId != 0) {
            android.view.View BaseLayoutSessionActivity_key_retryView =
                    findViewById(BaseLayoutSessionActivity_key_retryId);
            if (BaseLayoutSessionActivity_key_retryView != null) {
                BaseLayoutSessionActivity_key_retryView.setOnClickListener(
                        new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                try {
                                    prepareColorEditData();
                                    if (BaseLayoutSessionActivity_key_statusView != null) {
                                        BaseLayoutSessionActivity_key_statusView.setText("Retry");
                                    }
                                } catch (Exception e) {
                                    Log.w(
                                            "BaseLayoutSessionActivity",
                                            "Retry failed: " + e.getMessage());
                                }
                            }
                        });
            }
        }
    
}

    /**
     * Called after onCreate and on every later return to the foreground. It reruns
     * renderCacheMessageInfo, then rebuilds the status text from the saved preferences.
     */
    @Override
protected void onResume() {
        super.onResume();
        try {
            renderCacheMessageInfo();
            android.content.SharedPreferences BaseLayoutSessionActivity_key_prefs =
                    getSharedPreferences("BaseLayoutSessionActivity", MODE_PRIVATE);
            // Reads with defaults of 0 and empty strings, so a screen that has never had an action
            // shows "idle".
            long BaseLayoutSessionActivity_key_last =
                    BaseLayoutSessionActivity_key_prefs.getLong("last_action_ts", 0L);
            String BaseLayoutSessionActivity_key_lastType =
                    BaseLayoutSessionActivity_key_prefs.getString("last_type", "");
            String BaseLayoutSessionActivity_key_lastMode =
                    BaseLayoutSessionActivity_key_prefs.getString("last_mode", "");
            // A fresh lookup is needed here because the onCreate references were locals.
            int BaseLayoutSessionActivity_key_resumeTvId =
                    getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView BaseLayoutSessionActivity_key_resumeView =
                    BaseLayoutSessionActivity_key_resumeTvId != 0
                            ? (TextView) findViewById(BaseLayoutSessionActivity_key_resumeTvId)
                            : null;
            if (BaseLayoutSessionActivity_key_resumeView != null) {
                // A positive timestamp shows "last=" with the raw millisecond count, then the
                // saved type and mode. Otherwise the text is "idle".
                BaseLayoutSessionActivity_key_resumeView.setText(
                        BaseLayoutSessionActivity_key_last > 0
                                ? "last="
                                        + BaseLayoutSessionActivity_key_last
                                        + " type="
                                        + BaseLayoutSessionActivity_key_lastType
                                        + " mode="
                                        + BaseLayoutSessionActivity_key_lastMode
                                : "idle");
            }
        } catch (Exception e) {
            // Errors from the routine or the preferences read are logged as warnings and not
            // rethrown.
            Log.w("BaseLayoutSessionActivity", "onResume action failed: " + e.getMessage());
        }
    
}
}
