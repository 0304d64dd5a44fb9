/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so any of
 * them may be missing and every use is null-checked. onCreate runs fifteen private helper routines
 * in a fixed order, shows the launch scene and a three-item spinner, and wires an action button
 * and a retry button. The action button reads the form, runs one of two helpers depending on the
 * checkbox, saves type, mode and a timestamp to a private SharedPreferences file, and starts a
 * short background delay whose main-thread callback resets the status unless a newer tap came
 * first. onResume runs one helper again and shows the saved values. Each helper makes new objects,
 * calls init on them and then a fixed list of their methods, and keeps none of them once it
 * returns.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class CoreHelpHomeActivity extends Activity {

    /**
     * Starts at 0 for each activity instance and is never saved. In the shown code it is read and
     * written only in click handlers and in runnables posted to the main looper, all of which run
     * on the main thread, so it is not synchronized.
     */
    private int actionSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when the package has no layout with this name. In that case only
        // an error is logged and the activity has no content view, so the view lookups below find
        // nothing and every null guard takes its empty branch.
        int layoutId = getResources().getIdentifier("core_activity_help_home", "layout",
            getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreHelpHomeActivity", "Layout not found: " + "core_activity_help_home");
        }

        // The scene extra is optional; a null intent or a missing extra leaves scene null, which
        // is logged and later shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreHelpHomeActivity", "CoreHelpHomeActivity created, scene=" + (scene != null ? scene : "default"));

                // These run one after another on the main thread before any view is looked up.
                // There is no try around them, so an exception from any helper ends onCreate at
                // that point, and the listeners below are never attached.
                createPluginFileConfig();
                startChartContactList();
                buildEntitySessionList();
                updateModelOrderList();
                applyGraphSensorStatus();
                startTeamOrderInfo();
                prepareAudioSearchDetail();
                applyUserAboutInfo();
                startLayoutSortConfig();
                syncLayoutMediaConfig();
                attachCommonFilterList();
                updateSessionEntityCache();
                updateCommonReportCache();
                bindServerSqlConfig();
                updateClientJsonInfo();

            // The preferences file is final so the click listener can capture it. onResume opens
            // the same file by the same name to read back what the action tap writes.
            final android.content.SharedPreferences sp = getSharedPreferences("CoreHelpHomeActivity", MODE_PRIVATE);
            // Each id is resolved by name, and 0 means the resource does not exist. The matching
            // view is then left null instead of calling findViewById with 0.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            int etId = getResources().getIdentifier("et_input", "id", getPackageName());
            int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
            int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
            int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
            int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
            // The views are final locals so the anonymous listener and runnables can capture them.
            // They are not fields, which is why onResume looks tv_status up again.
            final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            final android.view.View pb = pbId != 0 ? findViewById(pbId) : null;
            final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
            final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
            final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
            final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
            // Bound to the main looper so the worker thread started by each tap can send its UI
            // update back to the thread that owns the views.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            if (tv != null) {
                tv.setText(scene != null ? scene : "default");
            }
            // The spinner offers alpha, beta and gamma. On a tap, the selected item's text is
            // saved as last_type.
            if (spType != null) {
                ArrayAdapter<String> sAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item,
                        new String[]{"alpha", "beta", "gamma"});
                sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spType.setAdapter(sAdapter);
            }
            // If the button id or the view is missing, no listener is set and the action path
            // below can never run.
            if (btnActionId != 0) {
                android.view.View action = findViewById(btnActionId);
                if (action != null) {
                    action.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            try {
                                // Each input has a fallback. With no input field the text is
                                // empty, with no checkbox enabled is false, and with no spinner or
                                // no selection the type is "none".
                                String txt = et != null ? et.getText().toString() : "";
                                boolean enabled = cb != null && cb.isChecked();
                                String type = (spType != null && spType.getSelectedItem() != null)
                                        ? spType.getSelectedItem().toString()
                                        : "none";
                                String mode = "none";
                                // The checked id is compared with the ids found for rb_a and rb_b.
                                // getCheckedRadioButtonId returns -1 when nothing is checked,
                                // which leaves mode as "none", and so does a checked button with
                                // any other id.
                                int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                                if (checkedId == rbAId) {
                                    mode = "A";
                                } else if (checkedId == rbBId) {
                                    mode = "B";
                                }
                                // Checked runs createPluginFileConfig, the same helper onResume
                                // uses. Unchecked runs startChartContactList, the same helper as
                                // retry. Either one runs on the main thread before the status text
                                // changes.
                                if (enabled) {
                                    createPluginFileConfig();
                                } else {
                                    startChartContactList();
                                }
                                if (tv != null) {
                                    // For example, input "hi" with the box checked, beta selected
                                    // and rb_b checked shows "Action: hi enable=true type=beta
                                    // mode=B".
                                    tv.setText("Action: " + txt + " enable=" + enabled
                                            + " type=" + type + " mode=" + mode);
                                }
                                if (pb != null) {
                                    pb.setVisibility(android.view.View.VISIBLE);
                                }
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so a later onResume in this process
                                // reads the new values. The timestamp is wall-clock milliseconds.
                                sp.edit()
                                        .putString("last_type", type)
                                        .putString("last_mode", mode)
                                        .putLong("last_action_ts", System.currentTimeMillis())
                                        .apply();
                                // Sleeps 200 to 599 ms, since (int)(Math.random() * 400) is
                                // 0..399, then posts the UI reset to the main looper, because
                                // views may only be touched there. Each tap starts its own thread,
                                // and only the latest tap's thread hides the progress view.
                                final int seq = ++actionSeq;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // An interrupt only ends the wait early; it is
                                            // swallowed and the UI reset is still posted.
                                            Thread.sleep(200 + (int) (Math.random() * 400));
                                        } catch (InterruptedException ignored) {
                                        }
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // For example, two quick taps take seq 1 and 2. When
                                                // the first callback runs, actionSeq is already 2,
                                                // so it returns and the progress view stays visible
                                                // until the second callback hides it.
                                                if (seq != actionSeq) {
                                                    return;
                                                }
                                                if (tv != null) {
                                                    tv.setText("CoreHelpHomeActivity ready");
                                                }
                                                if (pb != null) {
                                                    pb.setVisibility(android.view.View.GONE);
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception e) {
                                android.util.Log.w("CoreHelpHomeActivity",
                                        "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
            // Retry runs startChartContactList and sets "Retry". It does not touch actionSeq, the
            // progress view or the preferences, so a pending action callback still replaces
            // "Retry" with the ready text.
            if (btnRetryId != 0) {
                android.view.View retry = findViewById(btnRetryId);
                if (retry != null) {
                    retry.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            try {
                                startChartContactList();
                                if (tv != null) {
                                    tv.setText("Retry");
                                }
                            } catch (Exception e) {
                                android.util.Log.w("CoreHelpHomeActivity",
                                        "Retry failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch createPluginFileConfig runs
        // twice and the scene text set in onCreate is replaced here.
        super.onResume();
        // Unlike onCreate's helper calls, this helper call and the read-back are guarded, so a
        // failure is logged as a warning and the resume goes on.
        try {
                createPluginFileConfig();
                android.content.SharedPreferences sp = getSharedPreferences("CoreHelpHomeActivity", MODE_PRIVATE);
                // A timestamp of 0 is the default when no action has ever been saved, and it shows
                // "idle". Otherwise the line looks like "last=<millis> type=beta mode=A".
                long ts = sp.getLong("last_action_ts", 0);
                String lastType = sp.getString("last_type", "");
                String lastMode = sp.getString("last_mode", "");
                int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
                if (tv != null) {
                    tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
        } catch (Exception e) {
            android.util.Log.w("CoreHelpHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Used in three places: onCreate, every onResume, and an action tap with the checkbox checked.
     * It makes a new ProHelperEntity and AppMatchEntity, calls init on both before any other call,
     * then runs their methods in this order and discards both objects.
     */
    private void createPluginFileConfig() {
        ProHelperEntity entity = new ProHelperEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.mainYtChain();
        entity.searchXdChain();
        entity.warmupStepF();
        entity.warmupStepH();
        entity.chatChainA();
        matchEntity.warmUpMatchData();
        matchEntity.loadMatchTeams();
        matchEntity.loadMatchPlayers();
        matchEntity.loadMatchVenue();
    }

    /**
     * Used in three places: onCreate, an action tap with the checkbox unchecked, and retry.
     * ExtMessageData and AppMatchEntity are created new each time, so nothing passes between calls
     * through these objects.
     */
    private void startChartContactList() {
        ExtMessageData entity = new ExtMessageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runMapChain();
        entity.runMatchAlt();
        entity.runLayoutBeta();
        entity.runPrivacyChain();
        entity.spinWaitLong();
        entity.recurseSettings();
        matchEntity.filterMatches();
        matchEntity.loadMatchContacts();
        matchEntity.syncMatchOrder();
        matchEntity.warmUpMatchData();
    }

    /**
     * Runs only from onCreate. It follows the same pattern: init on both objects first, then the
     * report object's three calls, then the match object's session and sort calls.
     */
    private void buildEntitySessionList() {
        GenReportEntity entity = new GenReportEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runSearchExtensionPass();
        entity.runMessagePass();
        entity.idleReportA();
        matchEntity.cacheMatchSession();
        matchEntity.sortMatchList();
    }

    /**
     * Runs only from onCreate. It uses ExtMessageData like startChartContactList but with its own
     * call order, and it starts from a separate, freshly initialised instance.
     */
    private void updateModelOrderList() {
        ExtMessageData entity = new ExtMessageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runPrivacyChain();
        entity.runLayoutAlt2();
        entity.runMapChain();
        entity.runMatchAlt();
        matchEntity.updateMatchModel();
        matchEntity.sortMatchOrders();
        matchEntity.sortMatchList();
    }

    /**
     * Runs only from onCreate. The AppLayoutEntity calls all finish before any AppMatchEntity
     * call, and init is called on both objects first.
     */
    private void applyGraphSensorStatus() {
        AppLayoutEntity entity = new AppLayoutEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.warmUpNotifyCache();
        entity.spinIdle1();
        entity.spinIdle4d();
        entity.warmUpOrderBase();
        entity.warmUpTermsCache();
        matchEntity.syncMatchState();
        matchEntity.refreshMatchList();
        matchEntity.loadMatchScores();
        matchEntity.flushMatchCache();
    }

    /**
     * Runs only from onCreate. ExtStyleData and AppMatchEntity are initialised first, then the
     * style object's six calls run before the match object's three.
     */
    private void startTeamOrderInfo() {
        ExtStyleData entity = new ExtStyleData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runExtStyleChain();
        entity.runImageChain();
        entity.runMessageChain();
        entity.runImageStyle();
        entity.idleTick();
        entity.spinWaitBrief();
        matchEntity.loadMatchTeams();
        matchEntity.syncMatchOrder();
        matchEntity.updateMatchStatus();
    }

    /**
     * Runs only from onCreate. It makes a ProMainEntity and a match object, initialises both, and
     * runs four calls on the first, then three on the second.
     */
    private void prepareAudioSearchDetail() {
        ProMainEntity entity = new ProMainEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.flushMessages();
        entity.idleLoop();
        entity.resetSqlState();
        entity.refreshResultData();
        matchEntity.refreshMatchList();
        matchEntity.refreshMatchMedia();
        matchEntity.loadMatchAudio();
    }

    /**
     * Runs only from onCreate. After init on both objects, the BaseAppData calls come before the
     * match object's info, timer, summary and event calls.
     */
    private void applyUserAboutInfo() {
        BaseAppData entity = new BaseAppData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.resultFlush();
        entity.imageBuild();
        entity.helperFlush();
        matchEntity.updateMatchInfo();
        matchEntity.resetMatchTimer();
        matchEntity.buildMatchSummary();
        matchEntity.clearMatchEvents();
    }

    /**
     * Runs only from onCreate. After init on both objects, BaseLayoutData's five calls run in
     * order, followed by the match object's contact, state and layout calls.
     */
    private void startLayoutSortConfig() {
        BaseLayoutData entity = new BaseLayoutData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.emptyLoopTwo();
        entity.runTripleChain();
        entity.runLayoutPass();
        entity.emptyLoopOne();
        entity.runCascadeA();
        matchEntity.loadMatchContacts();
        matchEntity.syncMatchState();
        matchEntity.applyMatchLayout();
    }

    /**
     * Runs only from onCreate. AppProfileEntity's six calls come first, then the match object's
     * media, image, video and session calls, all on the main thread.
     */
    private void syncLayoutMediaConfig() {
        AppProfileEntity entity = new AppProfileEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runSqlChain();
        entity.runImageChain();
        entity.runImageChainB();
        entity.runMapRecursive();
        entity.pauseBriefly();
        entity.runBrowserChain();
        matchEntity.refreshMatchMedia();
        matchEntity.loadMatchImages();
        matchEntity.loadMatchVideos();
        matchEntity.cacheMatchSession();
    }

    /**
     * Runs only from onCreate. After init, AuxPrivacyEntity's three calls run, then the match
     * object sorts and filters.
     */
    private void attachCommonFilterList() {
        AuxPrivacyEntity entity = new AuxPrivacyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.syncOrders();
        entity.applySettings();
        entity.pauseBriefly();
        matchEntity.sortMatchList();
        matchEntity.filterMatches();
        matchEntity.applyMatchFilter();
    }

    /**
     * Runs only from onCreate. It makes a second, separate AppLayoutEntity, not the one
     * applyGraphSensorStatus used, so the two share nothing through instance fields.
     */
    private void updateSessionEntityCache() {
        AppLayoutEntity entity = new AppLayoutEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.warmUpSessionCache();
        entity.warmUpTermsCache();
        entity.warmUpSqlManager();
        matchEntity.cacheMatchEntity();
        matchEntity.syncMatchOrder();
    }

    /**
     * Runs only from onCreate. BaseSearchEntity's six calls run in the listed order, then the
     * match object's cache flush and report build.
     */
    private void updateCommonReportCache() {
        BaseSearchEntity entity = new BaseSearchEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runSearchPipelineP();
        entity.runSearchStageF();
        entity.runSearchPipelineO();
        entity.emptyPassB();
        entity.runSearchPipelineI();
        entity.runSearchStageE();
        matchEntity.flushMatchCache();
        matchEntity.buildMatchReport();
    }

    /**
     * Runs only from onCreate. The three ProSqlEntity calls run in order, and then the match
     * object's four calls run.
     */
    private void bindServerSqlConfig() {
        ProSqlEntity entity = new ProSqlEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.runSqlPrepare();
        entity.runSqlBind();
        entity.runSqlApply();
        matchEntity.prepareMatchQuery();
        matchEntity.runMatchQuery();
        matchEntity.flushMatchCache();
        matchEntity.syncMatchState();
    }

    /**
     * Runs last in onCreate. After init on both objects, the five ProLogEntity refresh calls run
     * before the match object's four calls.
     */
    private void updateClientJsonInfo() {
        ProLogEntity entity = new ProLogEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        entity.init();
        matchEntity.init();
        entity.refreshHelperLog();
        entity.refreshAppLog();
        entity.refreshManagerLog();
        entity.refreshSearchLog();
        entity.refreshMatchLog();
        matchEntity.refreshMatchList();
        matchEntity.updateMatchStatus();
        matchEntity.warmUpMatchData();
        matchEntity.resetMatchTimer();
    }
}
