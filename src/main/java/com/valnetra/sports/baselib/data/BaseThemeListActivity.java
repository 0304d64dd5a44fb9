/*
 * Shows a screen whose layout and views are looked up by name at run time, so any of them may be
 * absent. onCreate runs eleven helper sequences on the main thread, then wires an action button
 * and a retry button. Each helper creates fresh collaborator instances, calls init on each, and
 * then calls a fixed series of their methods. The action button reads the input views, runs one of
 * two helpers, saves the chosen type, mode and a timestamp to SharedPreferences, and resets the
 * status text after a randomized delay on a worker thread. onResume reads those saved values back
 * to fill the status text.
 */
package com.valnetra.sports.baselib.data;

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

public class BaseThemeListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and every view lookup below can yield null, which is why each use is null-checked.
        int resId = getResources().getIdentifier("base_activity_theme_list", "layout", getPackageName());
        
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("BaseThemeListActivity", "Layout not found: " + "base_activity_theme_list");
        }

        // The scene extra is optional; when it is missing, the log line and the status text show
        // "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseThemeListActivity", "BaseThemeListActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread, in this order, before any view is
        // wired. No try block surrounds them, so an exception thrown by one of them leaves
        // onCreate.
        syncSessionHtmlStatus();
        processPrivacySplashCache();
        startDetailWidgetDetail();
        buildContactXmlStatus();
        syncCacheThemeEntity();
        refreshScorePrivacyList();
        applyLocationPayDetail();
        syncFontLoginEntity();
        applySplashNotifyCache();
        startMapFeedbackConfig();
        processBaseFeedbackCache();

        // These locals are final so the anonymous listeners and runnables below can capture them.
        // Each may stay null when its view is missing.
        final EditText et;
        final CheckBox cb;
        final Spinner spType;
        final RadioGroup rgMode;
        final View progress;
        final TextView tv;
        final View btn;
        final View btnRetry;
        // Bound to the main looper so the worker thread can hand UI updates back, because views
        // may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preferences name, so the two names must stay identical.
        final SharedPreferences sp = getSharedPreferences("BaseThemeListActivity", MODE_PRIVATE);

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the layout's view type; a view of another type would throw
        // ClassCastException here.
        tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        progress = progressId != 0 ? findViewById(progressId) : null;
        et = etId != 0 ? (EditText) findViewById(etId) : null;
        cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {
                "alpha", "beta", "gamma"
            });
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spinnerAdapter);
        }

        if (btnId != 0) {
            btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "", false, "none" and 0, so the handler
                            // still runs with a partial layout.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With no radio button checked, getCheckedRadioButtonId returns -1,
                            // which matches neither resource id, so mode stays "none".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // The checkbox decides which helper runs. When checked,
                            // syncSessionHtmlStatus runs; otherwise processPrivacySplashCache
                            // runs.
                            if (enabled) {
                                BaseThemeListActivity.this.syncSessionHtmlStatus();
                            } else {
                                BaseThemeListActivity.this.processPrivacySplashCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes the preferences asynchronously. The timestamp is in
                            // milliseconds since the epoch, and onResume treats any value above 0
                            // as a recorded action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // The sleep is 200 plus (int)(Math.random() * 400). Since random is in
                            // [0, 1), the delay ranges from 200 to 599 ms; for example, 0.5 gives
                            // 400 ms. An interrupt ends the sleep early and the reset still posts.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseThemeListActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch only covers the synchronous part of the click. Exceptions
                            // inside the worker thread or the posted runnable are not caught here.
                            Log.w("BaseThemeListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs processPrivacySplashCache, whatever the checkbox
                            // state, and then sets the status to "Retry".
                            BaseThemeListActivity.this.processPrivacySplashCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseThemeListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the scene text set there is replaced at once. The status
        // shows "idle" until an action has been saved, and after that a line such as "last=<ms>
        // type=beta mode=B".
        super.onResume();

        try {
            // onCreate also calls syncSessionHtmlStatus, so at launch this sequence runs twice.
            syncSessionHtmlStatus();
            SharedPreferences sp = getSharedPreferences("BaseThemeListActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because the views found in onCreate are locals,
            // not fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseThemeListActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, this creates its two collaborators, calls init on both before
     * anything else, then calls a fixed list of methods. Nothing is returned or kept, so any
     * effect comes only from inside the collaborators.
     */
    private void syncSessionHtmlStatus() {
        GenMediaEntity genMediaEntity = new GenMediaEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        genMediaEntity.init();
        appMatchEntity.init();
        genMediaEntity.runStyleSyncSequence();
        genMediaEntity.runBrowserSequence();
        genMediaEntity.runMatchFetchSequence();
        genMediaEntity.runStyleSequence();
        appMatchEntity.syncSearch();
        appMatchEntity.waitBriefly();
        appMatchEntity.refreshMessage();
        appMatchEntity.refreshProfileData();
    }

    /**
     * Three paths run this helper: onCreate, an action with the checkbox unchecked, and every
     * retry.
     */
    private void processPrivacySplashCache() {
        ProSettingData proSettingData = new ProSettingData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proSettingData.init();
        appMatchEntity.init();
        proSettingData.refreshImageData();
        proSettingData.loadImageStyles();
        proSettingData.applyStyleSettings();
        proSettingData.refreshExtensionState();
        proSettingData.updateHelperLayout();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshMedia();
        appMatchEntity.syncProfile();
    }

    private void startDetailWidgetDetail() {
        BaseAppData baseAppData = new BaseAppData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseAppData.init();
        appMatchEntity.init();
        baseAppData.resultFlush();
        baseAppData.imageBuild();
        baseAppData.helperFlush();
        baseAppData.managerSync();
        appMatchEntity.refreshStyle();
        appMatchEntity.waitTriple();
    }

    private void buildContactXmlStatus() {
        ModBrowserData modBrowserData = new ModBrowserData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        modBrowserData.init();
        appMatchEntity.init();
        modBrowserData.syncSqlMedia();
        modBrowserData.syncTermsApp();
        modBrowserData.idleWaitPair();
        modBrowserData.syncReportGen();
        modBrowserData.syncProExtension();
        appMatchEntity.refreshSql();
        appMatchEntity.refreshMap();
        appMatchEntity.refreshContactState();
    }

    private void syncCacheThemeEntity() {
        ModBrowserData modBrowserData = new ModBrowserData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        modBrowserData.init();
        appMatchEntity.init();
        modBrowserData.syncAuthChain();
        modBrowserData.syncReportGen();
        modBrowserData.syncMatchUnit();
        modBrowserData.syncProExtension();
        appMatchEntity.refreshBaseData();
        appMatchEntity.waitLong();
    }

    private void refreshScorePrivacyList() {
        ModBrowserData modBrowserData = new ModBrowserData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        modBrowserData.init();
        appMatchEntity.init();
        modBrowserData.syncReportPipeline();
        modBrowserData.syncCacheLayout();
        modBrowserData.syncImageBase();
        modBrowserData.syncLogSearch();
        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshSetting();
        appMatchEntity.refreshSqlDeep();
    }

    private void applyLocationPayDetail() {
        GenResultData genResultData = new GenResultData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        genResultData.init();
        appMatchEntity.init();
        genResultData.runDetailResult();
        genResultData.runMapBrowserResult();
        genResultData.runSettingNotifyResult();
        genResultData.runStyleSqlResult();
        genResultData.runSettingImageResult();
        genResultData.runLayoutResult();
        appMatchEntity.refreshMedia();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshLayout();
    }

    private void syncFontLoginEntity() {
        BaseImageData baseImageData = new BaseImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseImageData.init();
        appMatchEntity.init();
        baseImageData.pauseP();
        baseImageData.messageImages();
        baseImageData.settingsSync();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshImageData();
        appMatchEntity.refreshSql();
    }

    private void applySplashNotifyCache() {
        ExtStyleData extStyleData = new ExtStyleData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extStyleData.init();
        appMatchEntity.init();
        extStyleData.runImageChain();
        extStyleData.runImageStyle();
        extStyleData.runSqlStyle();
        appMatchEntity.waitLong();
        appMatchEntity.waitTriple();
    }

    private void startMapFeedbackConfig() {
        AppProfileEntity appProfileEntity = new AppProfileEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appProfileEntity.init();
        appMatchEntity.init();
        appProfileEntity.runManagerChain();
        appProfileEntity.runCacheChain();
        appProfileEntity.spinFive();
        appProfileEntity.runOrderChain();
        appProfileEntity.runLayoutChainB();
        appMatchEntity.refreshImage();
        appMatchEntity.refreshStyle();
        appMatchEntity.refreshMapData();
        appMatchEntity.refreshProfile();
    }

    private void processBaseFeedbackCache() {
        AppProfileEntity appProfileEntity = new AppProfileEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appProfileEntity.init();
        appMatchEntity.init();
        appProfileEntity.runManagerChain();
        appProfileEntity.runImageChain();
        appProfileEntity.runBaseChain();
        appProfileEntity.runLayoutChain();
        appProfileEntity.idleThree();
        appMatchEntity.refreshProfileData();
        appMatchEntity.refreshImage();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshProfileEntity();
    }
}
