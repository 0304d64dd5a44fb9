/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, so any of them
 * may be absent and every use is null-guarded. onCreate runs thirteen helper routines in a fixed
 * order, then wires an action button and a retry button. The action button reads the input text,
 * checkbox, spinner and radio group, updates the status text, saves the type, mode and a timestamp
 * to private preferences, and hides the progress view again after a short background delay.
 * onResume reads those saved values back and shows them in the status text.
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

public class GenTeamExtensionActivity extends Activity {
    /**
     * Views are held only in local variables, so the click listeners below capture them and
     * onResume has to look them up again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when the package has no layout of that name, so that case is
        // checked before setContentView.
        int layoutId = getResources().getIdentifier("gen_activity_team_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // No content view is set, so the view lookups below find nothing and each use of a
            // view is skipped through its null check.
            Log.e("GenTeamExtensionActivity", "Layout not found: gen_activity_team_extension");
        }

        String scene = null;
        if (getIntent() != null) {
            // A missing intent or a missing extra leaves scene null, which the log line and the
            // status text both show as "default".
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("GenTeamExtensionActivity", "GenTeamExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own new objects and keeps nothing, so none of these thirteen
        // calls depends on state left by an earlier one; only the order of their side effects is
        // fixed.
        initAdapterCameraList();
        attachGraphTermsDetail();
        loadThemeEntityConfig();
        applySqlUserEntity();
        setupNetworkHtmlCache();
        renderSearchCameraStatus();
        bindUtilsSessionInfo();
        startSqlComponentData();
        initPayVideoList();
        setupLoginProfileList();
        updateModuleAudioDetail();
        prepareBrowserContactList();
        loadSocketFileConfig();

        // Each id is 0 when no view of that name exists, and every findViewById below is guarded
        // by that check; the two button ids are used further down.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast requires the view under that id to be of the named widget type; a different
        // widget type would throw ClassCastException here.
        TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        View progress = idProgress != 0 ? findViewById(idProgress) : null;
        EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        CheckBox cbA = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        Spinner spType = idType != 0 ? (Spinner) findViewById(idType) : null;
        RadioGroup rgMode = idGroup != 0 ? (RadioGroup) findViewById(idGroup) : null;

        // Bound to the main looper so the worker thread started on each action click can hand its
        // view updates back to the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one onResume reads, or the saved type, mode and timestamp
        // would not show up there.
        SharedPreferences sp = getSharedPreferences("GenTeamExtensionActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume always runs after onCreate, so this text is soon replaced by either "idle"
            // or the last saved action.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed entries; a spinner with an adapter normally starts on the first one, so
            // type is "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The anonymous listener can read these locals because none of them is
                            // reassigned after it is created.
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbA != null && cbA.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            // getCheckedRadioButtonId returns -1 when no button is checked, and 0
                            // is used when the group is absent; mode stays "none" unless the value
                            // equals idA or idB.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == idA) {
                                mode = "A";
                            } else if (checkedId == idB) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs again on each click:
                            // initAdapterCameraList when checked, attachGraphTermsDetail
                            // otherwise.
                            if (enabled) {
                                initAdapterCameraList();
                            } else {
                                attachGraphTermsDetail();
                            }

                            if (tvStatus != null) {
                                // For example, text "hi", a checked box, "beta" selected and rb_b
                                // checked give "Action: hi enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + text + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; the positive timestamp is what
                            // lets onResume tell a saved action apart from the "idle" state.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay runs on a separate thread so the main thread keeps
                            // handling input while the progress view is shown.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the pause lasts 200 to 599 ms; an interrupt just
                                        // ends the pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the status
                                    // reset and the hiding of the progress view are posted through
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenTeamExtensionActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while the click is handled is logged with its
                            // message and dropped, so the click has no further effect.
                            Log.w("GenTeamExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Unlike the action button, retry always runs attachGraphTermsDetail,
                            // whatever the checkbox state.
                            attachGraphTermsDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenTeamExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs each time the screen comes to the front, including right after onCreate, so on first
     * launch initAdapterCameraList runs twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initAdapterCameraList();
            SharedPreferences sp = getSharedPreferences("GenTeamExtensionActivity", MODE_PRIVATE);
            // The defaults of 0 and "" apply when no action has been saved yet, which leads to the
            // "idle" branch below.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    // For example, a saved timestamp of 12345 with type "gamma" and mode "A" shows
                    // "last=12345 type=gamma mode=A".
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures in the helper call or the preference read are logged and swallowed, so
            // resuming still completes.
            Log.w("GenTeamExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * All thirteen helpers follow one pattern: create two new objects, call init() on both before
     * any other method, then call a fixed sequence on each; nothing is returned or kept, so their
     * only effects are those of the called methods.
     */
    private void prepareBrowserContactList() {
        ModVideoEntity DataA = new ModVideoEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.publishThemeUpdate();
        DataA.flushSocketState();
        DataA.reloadAuxData();
        DataB.refreshVipClient();
        DataB.idleLoopTwelve();
        DataB.syncAuxUser();
    }

    private void loadSocketFileConfig() {
        ProPrivacyEntity DataA = new ProPrivacyEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.loadPrivacyRules();
        DataA.refreshPrivacyCache();
        DataA.syncPrivacyItems();
        DataA.flushPrivacyState();
        DataA.pollPrivacyStatus();
        DataB.idleLoopEleven();
        DataB.refreshAppSearchAlt();
    }

    private void bindUtilsSessionInfo() {
        ProEntityData DataA = new ProEntityData();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.idleLoopFour();
        DataA.pingTwice();
        DataA.relayEntityState();
        DataA.idleLoopTwo();
        DataA.pingThrice();
        DataA.pingFiveTimes();
        DataB.refreshProSearch();
        DataB.idleLoopTwelve();
        DataB.refreshXmReportAlt();
        DataB.syncExtHtml();
    }

    private void renderSearchCameraStatus() {
        CoreHelpData DataA = new CoreHelpData();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.syncVipMessage();
        DataA.idleTickA();
        DataA.syncAppConfig();
        DataA.queryAuxDb();
        DataA.syncAppReport();
        DataA.idleTickC();
        DataB.syncExtHtml();
        DataB.idleLoopThirteen();
        DataB.refreshProSearch();
    }

    private void setupNetworkHtmlCache() {
        CoreNotifyEntity DataA = new CoreNotifyEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.refreshAppReportAlt();
        DataA.refreshCorePrivacy();
        DataA.syncProTheme();
        DataA.idleLoopNine();
        DataB.idleLoopThirteen();
        DataB.refreshGenGraph();
    }

    private void setupLoginProfileList() {
        ExtFeedbackEntity DataA = new ExtFeedbackEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.runClientFetchPass();
        DataA.runComponentRecordPass();
        DataA.runCacheRecordPass();
        DataA.runVideoPass();
        DataA.runDetailRefreshPass();
        DataB.refreshAppSearchAlt();
        DataB.refreshGenGraph();
        DataB.syncExtHtml();
        DataB.syncAuxUser();
    }

    private void initPayVideoList() {
        CoreManagerEntity DataA = new CoreManagerEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.refreshGenSocket();
        DataA.idleLoopFour();
        DataA.syncAppImage();
        DataB.syncAuxUser();
        DataB.refreshXmReportAlt();
        DataB.idleLoopEleven();
        DataB.pollAppConfig();
    }

    private void startSqlComponentData() {
        ExtVideoEntity DataA = new ExtVideoEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.loadUserVideo();
        DataA.loadHtmlData();
        DataA.reportProStats();
        DataA.sendFeedback();
        DataA.playAudioTrack();
        DataB.refreshAppSearchAlt();
        DataB.refreshProSearch();
        DataB.refreshGenGraph();
    }

    private void applySqlUserEntity() {
        XmReportData DataA = new XmReportData();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.reportAppEntity();
        DataA.idleTickA();
        DataA.reportBaseSocket();
        DataB.idleLoopTwelve();
        DataB.syncExtHtml();
        DataB.idleLoopThirteen();
        DataB.syncProPrivacy();
    }

    private void updateModuleAudioDetail() {
        XmManagerEntity DataA = new XmManagerEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.runPayCycle();
        DataA.spinEmptyH();
        DataA.runXmReportCycle();
        DataA.runEntityCycle();
        DataA.runCacheLoop();
        DataA.runVideoPrepCycle();
        DataB.pollAppConfig();
        DataB.refreshGenGraph();
    }

    private void loadThemeEntityConfig() {
        VipCacheData DataA = new VipCacheData();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.runLogPass();
        DataA.runReportRound();
        DataA.runCommonRound();
        DataA.flushVipCache();
        DataA.runCachePass();
        DataA.runUserRound();
        DataB.syncAuxUser();
        DataB.idleLoopTwelve();
        DataB.refreshAppSearchAlt();
        DataB.refreshGenGraph();
    }

    /**
     * Called from onCreate, from every onResume and from action clicks made while the checkbox is
     * checked.
     */
    private void initAdapterCameraList() {
        AppReportEntity DataA = new AppReportEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.syncReportStatus();
        DataA.sendChartSingle();
        DataA.refreshGridBatch();
        DataB.idleLoopThirteen();
        DataB.idleLoopTwelve();
        DataB.refreshGenGraph();
    }

    /**
     * Called from onCreate, from action clicks made while the checkbox is unchecked, and from
     * every retry click.
     */
    private void attachGraphTermsDetail() {
        ProOrderEntity DataA = new ProOrderEntity();
        CoreOrderData DataB = new CoreOrderData();
        DataA.init();
        DataB.init();
        DataA.loadOrderSummary();
        DataA.refreshOrderStatus();
        DataA.flushOrderCache();
        DataB.idleLoopEleven();
        DataB.idleLoopThirteen();
        DataB.refreshGenGraph();
        DataB.refreshProSearch();
    }
}
