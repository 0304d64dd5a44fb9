/*
 * Screen that loads its layout and views by resource name and runs a fixed series of setup
 * helpers. It then wires an action button and a retry button, and shows status text. Each helper
 * builds a fresh data object and a fresh CoreOrderData, calls init on both, and runs a fixed list
 * of their methods. The action button reads the input widgets, records the chosen type and mode
 * with a timestamp in a private SharedPreferences file named after the class, and briefly shows a
 * progress view. onResume reads those same keys back so the last action stays visible after the
 * screen returns.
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

public class AuxCacheSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set, so every view lookup further down can yield null and is checked before use.
        int resId = getResources().getIdentifier("aux_activity_cache_setting", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("AuxCacheSettingActivity", "Layout not found: aux_activity_cache_setting");
        }
        // The "scene" extra is optional; a missing intent or extra is shown and logged as
        // "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxCacheSettingActivity", "AuxCacheSettingActivity created, scene=" + (scene != null ? scene : "default"));
        // All ten helpers run in this fixed order on the main thread before any listener is
        // attached. Each one creates its own objects, so nothing carries over between them in this
        // class.
        attachLogSessionConfig();
        setupInfoDbData();
        initOrderComponentDetail();
        updateToolsTeamDetail();
        syncBaseColorDetail();
        prepareHomeFeedbackStatus();
        buildSystemFilterCache();
        updateTermsProfileInfo();
        buildTermsDetailList();
        applyDbComponentConfig();
        // An ID of 0 means no view with that name exists; only nonzero IDs are passed to
        // findViewById below, and the rest leave their variable null.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two IDs are never looked up as views; they are only compared with the radio
        // group's checked ID to name the mode.
        int idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRb = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Declared final because the anonymous click listeners and the background Runnable capture
        // them.
        final TextView tv = idTv != 0 ? findViewById(idTv) : null;
        final View pb = idPb != 0 ? findViewById(idPb) : null;
        final EditText et = idEt != 0 ? findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? findViewById(idCb) : null;
        final Spinner sp = idSp != 0 ? findViewById(idSp) : null;
        final RadioGroup rg = idRg != 0 ? findViewById(idRg) : null;
        // Bound to the main looper so the worker thread started on a click can hand its view
        // updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same file name and keys as the read in onResume, which is how the last action survives
        // leaving and returning to the screen.
        final android.content.SharedPreferences prefs = getSharedPreferences("AuxCacheSettingActivity", MODE_PRIVATE);
        if(tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if(sp != null) {
            // Fixed three-entry list; the click handler stores the selected entry's text as
            // "last_type".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if(idBtn != 0) {
            View btn = findViewById(idBtn);
            if(btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing input has its own fallback: empty text without an
                            // EditText, false without a CheckBox, and "none" when the Spinner is
                            // absent or has no selection.
                            String txt = et != null ? et.getText().toString() : "";
                            boolean on = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int sel = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives View.NO_ID when nothing is checked,
                            // which matches neither ID and yields "none"; a checked rb_b gives
                            // "B".
                            String mode = sel == idRa ? "A" : (sel == idRb ? "B" : "none");
                            // The checkbox picks which setup helper runs again before the status
                            // is rewritten.
                            if(on) { attachLogSessionConfig(); } else { setupInfoDbData(); }
                            if(tv != null) tv.setText("Action: " + txt + " enable=" + on + " type=" + type + " mode=" + mode);
                            if(pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() saves in the background without blocking the click; the
                            // timestamp is milliseconds since the epoch, which onResume prints as
                            // is.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the cast adds 0 to 399 and
                                    // the pause lasts 200 to 599 ms; an interrupt only cuts the
                                    // pause short and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch(InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the status
                                    // reset and hiding the progress view are posted through the
                                    // main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(tv != null) tv.setText("AuxCacheSettingActivity ready");
                                            if(pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch(Exception e) {
                            // Any exception in the handler is logged with its message and the
                            // click is dropped; the screen stays open.
                            Log.w("AuxCacheSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if(idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if(btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns this one helper, whatever the checkbox state.
                            setupInfoDbData();
                            if(tv != null) tv.setText("Retry");
                        } catch(Exception e) {
                            Log.w("AuxCacheSettingActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so at launch this helper runs twice: once
            // in the setup series and once here.
            attachLogSessionConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("AuxCacheSettingActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever recorded, which selects the "idle" text;
            // otherwise the saved type and mode are shown, using "" for a missing key.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in local
            // variables.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? findViewById(idTv) : null;
            if(tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch(Exception e) {
            Log.w("AuxCacheSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void attachLogSessionConfig() {
        // Both objects are local and dropped on return; init is called on each before its other
        // methods.
        com.valnetra.sports.user.data.ModConfigData entity = new com.valnetra.sports.user.data.ModConfigData();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.runCommonChain();
        entity.runNotifyTail();
        entity.runCacheLink();
        entity.runUserChain();
        orchestrator.refreshProSearch();
        orchestrator.syncProPrivacy();
    }

    private void buildSystemFilterCache() {
        // Same pattern as the other helpers: create, init both, run the entity's steps, then the
        // orchestrator's steps.
        CoreContactData entity = new CoreContactData();
        CoreOrderData orchestrator = new CoreOrderData();

        entity.init();
        orchestrator.init();

        entity.runNotifySync();
        entity.runThemeLoad();
        entity.runPaymentCheck();

        orchestrator.refreshVipClient();
        orchestrator.refreshAppSearchAlt();
        orchestrator.syncProPrivacy();
    }

    private void setupInfoDbData() {
        // Also run again by the action button when the checkbox is off, and by the retry button.
        GenCommonData entity = new GenCommonData();
        CoreOrderData orchestrator = new CoreOrderData();

        entity.init();
        orchestrator.init();

        entity.refreshAuxPay();
        entity.refreshExtFeedback();
        entity.refreshBaseVideo();

        orchestrator.refreshXmReportAlt();
        orchestrator.refreshAuxUserAlt();
    }

    private void initOrderComponentDetail() {
        // The same entity type is used again by applyDbComponentConfig, but that helper makes a
        // separate instance.
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData orchestrator = new CoreOrderData();

        entity.init();
        orchestrator.init();

        entity.refreshXmFile();
        entity.refreshBaseVideo();
        entity.refreshModComponent();
        entity.refreshMapDetail();
        entity.syncMapOrder();

        orchestrator.refreshGenGraph();
        orchestrator.syncAuxUser();
        orchestrator.idleLoopThirteen();
    }

    private void prepareHomeFeedbackStatus() {
        GenSettingData entity = new GenSettingData();
        CoreOrderData orchestrator = new CoreOrderData();

        entity.init();
        orchestrator.init();

        entity.pauseSettingMedium();
        entity.runHelpLoop();
        entity.pauseSettingShort();
        entity.runManagerLoop();
        entity.runSocketLoop();

        orchestrator.refreshAppSearchAlt();
        orchestrator.refreshProSearch();
    }

    private void buildTermsDetailList() {
        ModAdapterData entity = new ModAdapterData();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.idleWaitFive();
        entity.syncVipMessages();
        entity.fetchVipGroup();
        entity.fetchVipGraph();
        entity.playProAudio();
        orchestrator.refreshAuxUserAlt();
        orchestrator.refreshVipClient();
    }

    private void updateToolsTeamDetail() {
        CoreContactData entity = new CoreContactData();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.runDbRefresh();
        entity.runNotifySync();
        entity.runPaymentCheck();
        orchestrator.syncProPrivacy();
        orchestrator.refreshGenGraph();
    }

    private void updateTermsProfileInfo() {
        ProPrivacyEntity entity = new ProPrivacyEntity();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.refreshPrivacyOne();
        entity.refreshPrivacyTwo();
        entity.refreshPrivacyThree();
        entity.syncPrivacyFour();
        entity.pollPrivacyFive();
        orchestrator.pollAppConfig();
        orchestrator.refreshProSearch();
    }

    private void syncBaseColorDetail() {
        AuxCacheEntity entity = new AuxCacheEntity();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.pollRemoteState();
        entity.indexSocketFrames();
        entity.mapLayoutNodes();
        entity.idleWaitShort();
        entity.exportMetricsSnapshot();
        orchestrator.refreshVipClient();
        orchestrator.refreshAuxUserAlt();
        orchestrator.syncProPrivacy();
    }

    private void applyDbComponentConfig() {
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData orchestrator = new CoreOrderData();
        entity.init();
        orchestrator.init();
        entity.syncGenGraphBatch();
        entity.refreshAuxPay();
        entity.refreshCoreManager();
        entity.syncAuxCache();
        entity.idleLoopSeven();
        entity.pollProVideo();
        orchestrator.syncAuxUser();
        orchestrator.refreshAuxUserAlt();
    }
}
