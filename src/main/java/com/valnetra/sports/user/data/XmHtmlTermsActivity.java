/*
 * Shows a terms screen whose layout and widgets are looked up by resource name at runtime, and
 * every lookup is guarded by a zero or null check rather than failing. onCreate runs a fixed
 * series of helper sequences, then wires an action button and a retry button. The action reads the
 * text field, checkbox, spinner and radio group, runs one of two helper sequences, shows a
 * summary, and stores the type, mode and a timestamp in a private preference file. A worker thread
 * then waits 200 to 599 ms and posts back to the main thread to reset the status. onResume reads
 * the same preference keys to show the last action.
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

public class XmHtmlTermsActivity extends Activity {

    /**
     * Like every helper method below, this builds fresh instances and calls init on each before
     * any other method. It then runs a fixed sequence and keeps nothing, so repeated calls start
     * from new objects. This one runs only from onCreate.
     */
    private void attachCommonPrivacyCache() {
        VipGraphEntity vipGraphEntity = new VipGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipGraphEntity.init();
        coreOrderData.init();
        vipGraphEntity.idleLoopC();
        vipGraphEntity.runSearchChainA();
        vipGraphEntity.runPayChainA();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshVipClient();
        coreOrderData.syncAuxUser();
    }

    /**
     * Runs on every create, on each action tap with the checkbox ticked, and on every resume.
     */
    private void attachSettingFilterInfo() {
        CoreOrderData coreOrderData = new CoreOrderData();
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        coreOrderData.init();
        extLocationEntity.init();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.syncAuxUser();
        coreOrderData.idleLoopThirteen();
        coreOrderData.idleLoopEleven();
        extLocationEntity.runLogFive();
        extLocationEntity.runUserTwice();
        extLocationEntity.runReportFour();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void bindResultSearchInfo() {
        AppImageData appImageData = new AppImageData();
        CoreOrderData coreOrderData = new CoreOrderData();
        appImageData.init();
        coreOrderData.init();
        appImageData.spinIdleE();
        appImageData.spinIdleG();
        appImageData.refreshProEntities();
        appImageData.syncGenSettings();
        appImageData.refreshVipCache();
        appImageData.refreshProSearchIndex();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.pollExtFeedback();
    }

    /**
     * The only sequence here that uses GenSocketData; it runs once, from onCreate.
     */
    private void buildConfigTextData() {
        GenSocketData genSocketData = new GenSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSocketData.init();
        coreOrderData.init();
        genSocketData.warmUp();
        genSocketData.spin();
        genSocketData.syncAppConfig();
        genSocketData.runSearchSync();
        genSocketData.settle();
        genSocketData.notifyCore();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopTwelve();
    }

    private void createFilterToolsDetail() {
        CoreContactData coreContactData = new CoreContactData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreContactData.init();
        coreOrderData.init();
        coreContactData.runAdapterRefresh();
        coreContactData.runFileSync();
        coreContactData.runFeedbackSync();
        coreContactData.runThemeLoad();
        coreContactData.runPaymentCheck();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.idleLoopEleven();
        coreOrderData.syncAuxUser();
    }

    /**
     * Shared by the create path, the action button when the checkbox is cleared, and the retry
     * button.
     */
    private void fetchNotifyAuthData() {
        CoreGroupData coreGroupData = new CoreGroupData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreGroupData.init();
        coreOrderData.init();
        coreGroupData.runFileRefresh();
        coreGroupData.runXmReportCheck();
        coreGroupData.idleWaitC();
        coreGroupData.runSocketSweep();
        coreGroupData.runPrivacyCheck();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopEleven();
    }

    private void initProfileBaseCache() {
        ProEntityData proEntityData = new ProEntityData();
        CoreOrderData coreOrderData = new CoreOrderData();
        proEntityData.init();
        coreOrderData.init();
        proEntityData.idleLoopFive();
        proEntityData.relayMuom();
        proEntityData.idleLoopOneC();
        proEntityData.relayYsd();
        proEntityData.relayVvaY();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshProSearch();
    }

    private void prepareContactApiStatus() {
        GenSettingData genSettingData = new GenSettingData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSettingData.init();
        coreOrderData.init();
        genSettingData.runReportEntityLoop();
        genSettingData.pauseSettingShort();
        genSettingData.runPrivacyLoop();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopThirteen();
        coreOrderData.syncAuxUser();
    }

    /**
     * Runs once from onCreate, after createFilterToolsDetail and before initProfileBaseCache.
     */
    private void startEditFeedbackData() {
        GenSettingData genSettingData = new GenSettingData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSettingData.init();
        coreOrderData.init();
        genSettingData.runManagerLoop();
        genSettingData.pauseSettingMedium();
        genSettingData.runHelpLoop();
        genSettingData.runPrivacyLoop();
        genSettingData.runFileLoop();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopThirteen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set layout from resources
        int layoutId = getResources().getIdentifier("xm_activity_html_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmHtmlTermsActivity", "Layout not found: xm_activity_html_terms");
        }
        
        // Get scene parameter from intent
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmHtmlTermsActivity", "XmHtmlTermsActivity created, scene=" + (scene != null ? scene : "default"));

        // Nine helper sequences run synchronously on the main thread, in this fixed order, before
        // any view is wired.
        attachSettingFilterInfo();
        fetchNotifyAuthData();
        bindResultSearchInfo();

        createFilterToolsDetail();
        startEditFeedbackData();
        initProfileBaseCache();
        attachCommonPrivacyCache();
        buildConfigTextData();

        prepareContactApiStatus();

        // Each lookup returns 0 when the id is absent. Views are fetched only for nonzero ids and
        // stay null otherwise, and every later use checks for null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared with the group's checked id; the buttons themselves are
        // never fetched.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // A Handler on the main looper lets the worker thread below change views, which Android
        // allows only on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same file name and keys; MODE_PRIVATE keeps the file to this app.
        final SharedPreferences sp = getSharedPreferences("XmHtmlTermsActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume runs after onCreate and rewrites this view, so the scene text is replaced
            // by idle or by the last action summary.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Three fixed choices. The spinner starts on the first item, so an untouched spinner
            // reports type=alpha.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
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
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            // getSelectedItem is null only when the spinner has no items; that
                            // case and a missing spinner both give none.
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and gives mode none. Checking rb_b gives B.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // A ticked checkbox runs the same sequence as onResume; an unticked
                            // one runs the sequence shared with retry.
                            if (enable) {
                                attachSettingFilterInfo();
                            } else {
                                fetchNotifyAuthData();
                            }
                            if (tvStatus != null) {
                                // Example: input hello, box ticked, beta selected and rb_b checked
                                // shows "Action: hello enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + enable + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values even while the
                            // write is pending. The input text and checkbox state are not stored.
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1); times 400 and truncated, it
                                        // gives 0 to 399, so the sleep lasts 200 to 599 ms. A
                                        // value of 0.5 gives 400 ms. An interrupt ends the wait
                                        // early, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each tap starts its own thread, so several quick taps each
                                    // post their own reset and the first one to finish hides the
                                    // progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmHtmlTermsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler, including one from a helper sequence,
                            // is logged with its message. The steps after the failing one are
                            // skipped.
                            Log.w("XmHtmlTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same sequence the action uses when the checkbox is
                            // cleared, then shows Retry without touching the progress view or
                            // preferences.
                            fetchNotifyAuthData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmHtmlTermsActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so this sequence
            // runs twice during launch.
            attachSettingFilterInfo();
            SharedPreferences sp = getSharedPreferences("XmHtmlTermsActivity", MODE_PRIVATE);
            // A value of 0 means no action has been stored yet and selects the idle text. After an
            // action the text reads last= followed by the epoch milliseconds, then the stored type
            // and mode.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again here because the references from onCreate are local to that method.
            TextView tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
            }
        } catch (Exception e) {
            // A failure anywhere in the resume work, including the helper sequence, is logged and
            // leaves the status text as it was.
            Log.w("XmHtmlTermsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
