/*
 * Runs a screen whose layout and views are looked up by resource name at run time, so any of them
 * may be absent and each use is guarded. onCreate runs eight helper chains in a fixed order, then
 * wires an action button and a retry button. onResume then repaints the status text from values
 * that the action button saved in private SharedPreferences. Each helper makes its own entity and
 * CoreOrderData, calls init on both, then runs a fixed sequence, keeping no state on the activity.
 * Only the short wait before resetting the status runs off the main thread.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AppContactListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The activity then logs, stays up
        // without content, and later findViewById calls return null, which the guards below
        // handle.
        int viewId = getResources().getIdentifier("app_activity_contact_list", "layout", getPackageName());
        if (viewId != 0) {
            setContentView(viewId);
        } else {
            android.util.Log.e("AppContactListActivity", "Layout not found: app_activity_contact_list");
        }
        // The extra is optional; without it the status shows default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AppContactListActivity",
                "AppContactListActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight chains run before any view is wired, in this fixed order, each on fresh
        // objects.
        renderHelperFontConfig();
        renderStatusChatCache();
        syncEditPrivacyInfo();

        prepareServerReportCache();

        loadUserMediaEntity();

        updateAppSplashInfo();

        updatePrivacyModelConfig();

        prepareExtensionListList();

        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());

        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());


        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the resource name is not found, so the view stays null and no lookup is
        // made. The casts assume each name refers to a view of that class.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;

        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;
        // Copied into final locals so the anonymous click listener can capture them.
        final int rbAId = modeAId;
        final int rbBId = modeBId;


        // Bound to the main looper so the worker thread can hand view updates back to the UI
        // thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        // This is the same preferences file that onResume reads; the action button writes
        // last_type, last_mode and last_action_ts here.
        final SharedPreferences prefs = getSharedPreferences("AppContactListActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Three fixed choices. Once the adapter is set the spinner selects the first, so type
        // reads alpha until the user changes it.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control falls back to a default: empty text, false, or
                            // none.
                            String msg = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing group gives 0 and an empty selection gives -1. mode
                            // becomes A or B only when that value equals the id looked up for rb_a
                            // or rb_b.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox picks the chain for this click: checked runs
                            // renderHelperFontConfig, unchecked runs renderStatusChatCache.
                            if (enabled) {
                                renderHelperFontConfig();
                            } else {
                                renderStatusChatCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + msg + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background, and onResume reads these keys back.
                            // last_action_ts is wall-clock milliseconds, so any value above 0
                            // marks that an action ran.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The worker only waits. Math.random() * 400 cast to int is 0 to 399,
                            // so the wait is 200 to 599 ms; for example, 0.5 gives 400 ms. An
                            // interrupt cuts the wait short and the reset is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // goes through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppContactListActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the chains or view calls ends this click with a
                            // warning log instead of crashing the activity.
                            android.util.Log.w("AppContactListActivity", "Action failed: " + e.getMessage());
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

                            // Retry runs renderStatusChatCache whatever the checkbox state, then
                            // shows Retry.
                            renderStatusChatCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("AppContactListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each helper below creates an entity and a CoreOrderData, calls init on both before anything
     * else, and then runs its fixed sequence. The objects are dropped on return.
     */
    private void syncEditPrivacyInfo() {
        VipGraphEntity e = new VipGraphEntity();
        CoreOrderData d =new CoreOrderData();
        e.init();d.init();
        e.runPayChainA();
        e.layoutGraphNodes();
        e.runClientChain();
        e.renderGraphEdges();
        d.pollExtFeedback();
        d.refreshXmReportAlt();
    }

    /**
     * Runs at least twice on a normal launch, once in onCreate and once in the onResume that
     * follows, and again on each action click with the checkbox checked.
     */
    private void renderHelperFontConfig() {
        GenResultEntity e = new GenResultEntity();
        CoreOrderData d =new CoreOrderData();
        e.init();d.init();
        e.pauseShortA();
        e.runUserChain();
        e.pauseLongA();
        e.runSocketChain();
        d.syncAuxUser();
        d.refreshGenGraph();
        d.syncExtHtml();
    }

    /**
     * Called from onCreate, on action clicks with the checkbox clear, and on every retry.
     */
    private void renderStatusChatCache() {
        AuxCacheEntity e = new AuxCacheEntity();
        CoreOrderData d =new CoreOrderData();
        e.init();d.init();
        e.dispatchPingRound();
        e.verifyChecksumBatch();
        e.compactIndexPages();
        e.mapLayoutNodes();
        e.refreshFeedQueue();
        e.encodeFrameCache();
        d.idleLoopEleven();
        d.syncProPrivacy();
        d.pollExtFeedback();
    }

    /**
     * Drives AppConfigEntity. Its syncFeedbackEntries alone reaches VipClientData.managerStep 4
     * times, and refreshModAdapters adds 4 more.
     */
    private void prepareExtensionListList() {
        AppConfigEntity e = new AppConfigEntity();
        CoreOrderData d =new CoreOrderData();
        e.init();d.init();
        e.syncFeedbackEntries();
        e.loadOrderCache();
        e.refreshGenCommon();
        e.refreshModAdapters();
        e.loadXmFile();
        d.refreshAuxUserAlt();
        d.syncAuxUser();
    }

    /**
     * All five entity calls finish before the three CoreOrderData calls start.
     */
    private void prepareServerReportCache() {
        VipGraphEntity e = new VipGraphEntity();
        CoreOrderData d =new CoreOrderData();

        e.init();d.init();
        e.runSearchVideo();
        e.runVideoChain();
        e.runDbChain();
        e.runPayChainA();
        e.runGenResultChain();

        d.refreshXmReportAlt();
        d.syncExtHtml();
        d.idleLoopTwelve();
    }

    /**
     * Runs the ProSearchEntity steps in query, index, history, results, cache order, then three
     * CoreOrderData polls.
     */
    private void loadUserMediaEntity() {
        ProSearchEntity e = new ProSearchEntity();
        CoreOrderData d =new CoreOrderData();
        e.init();d.init();
        e.prepareSearchQuery();
        e.refreshSearchIndex();
        e.syncSearchHistory();
        e.loadSearchResults();
        e.clearSearchCache();
        d.syncExtHtml();
        d.pollExtFeedback();
        d.pollAppConfig();
    }

    /**
     * Three VipMessageData steps, then four CoreOrderData calls.
     */
    private void updatePrivacyModelConfig() {
        VipMessageData e = new VipMessageData();
        CoreOrderData d =new CoreOrderData();

        e.init();d.init();
        e.runMapLeaf();
        e.runSocketSyncBatch();
        e.runSearchLeaf();

        d.refreshAppSearchAlt();
        d.pollAppConfig();
        d.refreshAuxUserAlt();
        d.refreshVipClient();
    }

    /**
     * Six CoreMapEntity steps, then two CoreOrderData calls.
     */
    private void updateAppSplashInfo() {
        CoreMapEntity e = new CoreMapEntity();
        CoreOrderData d =new CoreOrderData();

        e.init();d.init();
        e.refreshAuxDb();
        e.syncAuxCache();
        e.refreshCoreManager();
        e.refreshCoreHelp();
        e.refreshXmManager();
        e.syncGenGraphBatch();

        d.pollExtFeedback();
        d.refreshVipClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume always follows onCreate, so this chain runs again right after startup, and
            // the text set below replaces the scene text from onCreate.
            renderHelperFontConfig();
            SharedPreferences prefs = getSharedPreferences("AppContactListActivity", MODE_PRIVATE);
            // A ts of 0 is the default when no action has been saved, which shows idle. Otherwise
            // the saved values are shown, for example last=1700000000000 type=alpha mode=A.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Failures here are logged and the activity keeps running.
            android.util.Log.w("AppContactListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
