/*
 * Runs a fixed series of setup helpers, then wires up a small form whose views are all found by
 * resource name at runtime. A missing layout or id leaves that view null, and the code then skips
 * its UI work. The action button reads the form and runs one of two helpers depending on the
 * checkbox. It then saves the choices to private preferences and shows a summary that a delayed
 * background task later resets. onResume reruns one helper and shows the last saved action from
 * the same preferences.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields; everything the listeners share lives in effectively final locals of onCreate
 * that the anonymous classes capture.
 */
public class XmStatusDataActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no layout of that name exists, which is why the content
        // view is set only on a nonzero id.
        int layoutId = getResources().getIdentifier(

                "xm_activity_status_data",
                "layout",
                getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmStatusDataActivity", "Layout not found: xm_activity_status_data");
        }
        // The scene extra is null when the intent lacks it, and both the log and the status text
        // then fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmStatusDataActivity", "XmStatusDataActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread in this order, before any view is
        // looked up. startGridStyleConfig also runs in onResume, so on first launch it runs twice.
        startGridStyleConfig();
        loadHelperOrderList();

        bindJsonLocationConfig();

        bindWebLogEntity();

        prepareJsonToolsCache();

        createEntityViewInfo();

        bindExtensionChartCache();

        applyManagerWidgetEntity();

        applyContactFileConfig();

        applyGuideDeviceEntity();

        initContactHelpStatus();

        initFileListConfig();

        setupSocketEntityInfo();

        buildMatchWebStatus();

        attachFontNotifyStatus();

        updateHtmlDbCache();

        // Views are resolved by resource name; a missing id leaves the view null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int et = getResources().getIdentifier("et_input", "id", getPackageName());
        int cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = et != 0 ? (EditText) findViewById(et) : null;
        CheckBox cbEnable = cb != 0 ? (CheckBox) findViewById(cb) : null;
        Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // A Handler on the main looper lets the background thread started by a click hand its view
        // updates back to the UI thread.
        Handler h = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter, which a captured
        // local cannot be reassigned to do. It is read and written only on the main thread (in the
        // click and in the posted runnable), so it needs no locking.
        final int[] actionSeq = new int[1];
        // onResume opens the same preferences file by name and reads back the keys written by the
        // action click.
        android.content.SharedPreferences sp0 = getSharedPreferences("XmStatusDataActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume follows onCreate in the lifecycle, so this scene text is replaced right
            // away by "idle" or by the last-action text.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner holds three fixed items. Until the user picks another, the selected item
            // is the first, so type reads "alpha"; it is "none" only when the spinner is missing.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input field the summary shows an empty text part rather than
                            // failing.
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            // A RadioGroup with nothing checked returns -1, which matches neither
                            // button id, so mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == rbA) {
                                mode = "A";
                            } else if (checked == rbB) {
                                mode = "B";
                            }

                            // The chosen helper finishes on the main thread before the summary
                            // text is set, so a slow helper delays the visible response.
                            if (enabled) {
                                startGridStyleConfig();
                            } else {
                                loadHelperOrderList();
                            }
                            if (tv != null)
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; these three keys are what onResume
                            // later reads, with last_action_ts marking that an action happened.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes the next number. Two quick clicks get seq 1 and 2.
                            // When the first reset runs, the counter is already 2, so only the
                            // second reset clears the text and hides the progress.
                            final int seq = ++actionSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // The delay is 200 to 599 ms: Math.random is in [0,1),
                                        // times 400 truncates to 0..399. An interrupt is
                                        // swallowed, so the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset text replaces the "Action: ..." summary. Each
                                    // click shows its summary only until its own delayed reset
                                    // runs; a reset from an earlier click is skipped.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (seq != actionSeq[0])
                                                return;
                                            if (tv != null)
                                                tv.setText("XmStatusDataActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure anywhere in the click is logged instead of crashing. If it
                            // happens after the progress view was shown but before the thread
                            // starts, no reset is scheduled and the progress stays visible.
                            Log.w("XmStatusDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves actionSeq unchanged, so a reset still pending from an
                            // earlier action click fires and replaces "Retry" with the ready text.
                            loadHelperOrderList();
                            if (tv != null)
                                tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmStatusDataActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            startGridStyleConfig();
            android.content.SharedPreferences sp0 = getSharedPreferences("XmStatusDataActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved, giving "idle". After a click with
            // alpha and A, the text reads "last=<millis> type=alpha mode=A".
            long ts = sp0.getLong("last_action_ts", 0);
            String type = sp0.getString("last_type", "");
            String mode = sp0.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in locals, not
            // fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmStatusDataActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows one pattern: it builds fresh instances, calls init on both before any
     * other call, runs a fixed sequence and drops the objects on return. Nothing carries over
     * between calls.
     */
    private void startGridStyleConfig() {
        XmGridData gridData = new XmGridData();
        CoreOrderData orderData = new CoreOrderData();
        gridData.init();
        orderData.init();
        gridData.runVipCacheCycle();
        gridData.refreshGenCommon();
        gridData.runExtFeedbackCycle();
        gridData.pauseBrief();
        gridData.refreshExtLocation();
        gridData.pauseMedium();
        orderData.refreshAppSearchAlt();
        orderData.refreshVipClient();
        orderData.refreshProSearch();
    }

    /**
     * Besides onCreate, this helper runs from the retry button and from an action click with the
     * checkbox unchecked.
     */
    private void loadHelperOrderList() {
        CoreContactData contactData = new CoreContactData();
        CoreOrderData orderData = new CoreOrderData();
        contactData.init();
        orderData.init();
        contactData.runDbRefresh();
        contactData.runReportSync();
        contactData.pauseBriefly();
        contactData.runFeedbackSync();
        contactData.waitCycle();
        orderData.refreshVipClient();
        orderData.pollAppConfig();
        orderData.refreshAppSearchAlt();
        orderData.syncProPrivacy();

    }

    /**
     * Called once, from onCreate only; init on both objects precedes the other calls, as in every
     * helper here.
     */
    private void bindJsonLocationConfig() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreOrderData orderData = new CoreOrderData();
        orderEntity.init();
        orderData.init();
        orderEntity.refreshOrderState();
        orderEntity.syncOrderCache();
        orderEntity.updateOrderIndex();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopEleven();
        orderData.pollExtFeedback();

    }

    /**
     * Runs five calls on the search entity first, then two on the order data, each after both
     * objects were initialised.
     */
    private void bindWebLogEntity() {
        AppSearchEntity searchEntity = new AppSearchEntity();
        CoreOrderData orderData = new CoreOrderData();
        searchEntity.init();
        orderData.init();
        searchEntity.runSearchQuery();
        searchEntity.refreshSearchIndex();
        searchEntity.pollSearchResults();
        searchEntity.syncSearchHistory();
        searchEntity.updateSearchCache();
        orderData.pollExtFeedback();
        orderData.refreshVipClient();

    }

    /**
     * Called only from onCreate, right after bindWebLogEntity and before createEntityViewInfo.
     */
    private void prepareJsonToolsCache() {
        XmReportData reportData = new XmReportData();
        CoreOrderData orderData = new CoreOrderData();
        reportData.init();
        orderData.init();
        reportData.idleTickA();
        reportData.reportGenResults();
        reportData.updateGraphEntity();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopEleven();

    }

    /**
     * The graph entity's five calls all run before the three calls on the order data.
     */
    private void createEntityViewInfo() {
        GenGraphEntity graphEntity = new GenGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        graphEntity.init();
        orderData.init();
        graphEntity.waitTwoSpins();
        graphEntity.refreshVipCacheAlt();
        graphEntity.refreshProVideo();
        graphEntity.refreshProSearch();
        graphEntity.refreshCoreContact();
        orderData.refreshProSearch();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopThirteen();

    }

    /**
     * Called once during onCreate; its two objects are discarded when it returns.
     */
    private void bindExtensionChartCache() {
        AppImageData imageData = new AppImageData();
        CoreOrderData orderData = new CoreOrderData();
        imageData.init();
        orderData.init();
        imageData.spinIdleF();
        imageData.loadVipMessages();
        imageData.loadProOrder();
        orderData.refreshAuxUserAlt();
        orderData.refreshProSearch();
        orderData.refreshAppSearchAlt();

    }

    /**
     * Three calls on the search data precede the two on the order data.
     */
    private void applyManagerWidgetEntity() {
        ProSearchData searchData = new ProSearchData();
        CoreOrderData orderData = new CoreOrderData();
        searchData.init();
        orderData.init();
        searchData.refreshSearchData();
        searchData.syncSearchState();
        searchData.updateSearchEntries();
        orderData.refreshXmReportAlt();
        orderData.refreshAuxUserAlt();

    }

    /**
     * The location entity runs six calls before the order data's two.
     */
    private void applyContactFileConfig() {
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        CoreOrderData orderData = new CoreOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.runSearchThree();
        locationEntity.runFeedbackTwice();
        locationEntity.runAudioTwice();
        locationEntity.runManagerFive();
        locationEntity.runImageTwice();
        locationEntity.runPrivacyOnce();
        orderData.refreshProSearch();
        orderData.idleLoopThirteen();

    }

    /**
     * Unlike the other helpers, this one builds and initialises the order data before the location
     * entity, and calls the order data first.
     */
    private void applyGuideDeviceEntity() {
        CoreOrderData orderData = new CoreOrderData();
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        orderData.init();
        locationEntity.init();
        orderData.refreshGenGraph();
        orderData.refreshAuxUserAlt();
        orderData.refreshVipClient();
        orderData.refreshAppSearchAlt();
        orderData.idleLoopEleven();
        locationEntity.runPayTwice();
        locationEntity.runAudioFour();

    }

    /**
     * Called only from onCreate, between applyGuideDeviceEntity and initFileListConfig.
     */
    private void initContactHelpStatus() {
        AppImageData imageData = new AppImageData();
        CoreOrderData orderData = new CoreOrderData();
        imageData.init();
        orderData.init();
        imageData.refreshAppConfig();
        imageData.spinIdleE();
        imageData.spinIdleC();
        imageData.loadXmFileEntity();
        orderData.refreshProSearch();
        orderData.refreshGenGraph();
        orderData.syncAuxUser();

    }

    /**
     * Uses a fresh AppSearchEntity, separate from the one made in bindWebLogEntity; the two
     * instances share nothing through this class.
     */
    private void initFileListConfig() {
        AppSearchEntity searchEntity = new AppSearchEntity();
        CoreOrderData orderData = new CoreOrderData();
        searchEntity.init();
        orderData.init();
        searchEntity.loadSearchFilters();
        searchEntity.clearSearchBuffer();
        searchEntity.applySearchSort();
        searchEntity.refreshSearchIndex();
        searchEntity.flushSearchQueue();
        orderData.refreshProSearch();
        orderData.syncProPrivacy();

    }

    /**
     * The privacy entity's three calls run before the order data's three.
     */
    private void setupSocketEntityInfo() {
        CorePrivacyEntity privacyEntity = new CorePrivacyEntity();
        CoreOrderData orderData = new CoreOrderData();
        privacyEntity.init();
        orderData.init();
        privacyEntity.refreshModVideo();
        privacyEntity.idleLoopFourteen();
        privacyEntity.idleLoopFifteen();
        orderData.syncAuxUser();
        orderData.refreshAuxUserAlt();
        orderData.refreshVipClient();

    }

    /**
     * Called once from onCreate; the notify entity's five calls precede two on the order data.
     */
    private void buildMatchWebStatus() {
        CoreNotifyEntity notifyEntity = new CoreNotifyEntity();
        CoreOrderData orderData = new CoreOrderData();
        notifyEntity.init();
        orderData.init();
        notifyEntity.idleLoopTen();
        notifyEntity.refreshVipGraphAlt();
        notifyEntity.idleLoopNine();
        notifyEntity.pollProLog();
        notifyEntity.refreshAppSearch();
        orderData.pollExtFeedback();
        orderData.pollAppConfig();

    }

    /**
     * Runs three calls on the cache entity, then two on the order data.
     */
    private void attachFontNotifyStatus() {
        AuxCacheEntity cacheEntity = new AuxCacheEntity();
        CoreOrderData orderData = new CoreOrderData();
        cacheEntity.init();
        orderData.init();
        cacheEntity.rotateLogBuffers();
        cacheEntity.syncUserIndex();
        cacheEntity.loadSessionBuffer();
        orderData.syncProPrivacy();
        orderData.refreshAuxUserAlt();

    }

    /**
     * Last helper in onCreate; only after it returns are the form's views looked up and their
     * listeners attached.
     */
    private void updateHtmlDbCache() {
        AppReportEntity reportEntity = new AppReportEntity();
        CoreOrderData orderData = new CoreOrderData();
        reportEntity.init();
        orderData.init();
        reportEntity.pushGraphSingle();
        reportEntity.sendPaySecondary();
        reportEntity.pushSocketGroup();
        reportEntity.sendPaySingle();
        reportEntity.refreshThemeLocation();
        reportEntity.sendUserSingle();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopTwelve();
        orderData.refreshProSearch();
        orderData.idleLoopThirteen();
    }
}
