/*
 * Builds a screen whose layout and view ids are all looked up by resource name at runtime, so a
 * missing resource only skips the setup that depends on it. On creation it runs eight helper
 * routines in a fixed order. Each helper creates two model objects, initialises both and then
 * calls a set sequence of their methods. The action button reads the form controls, runs one of
 * two helpers depending on the checkbox, shows a summary, saves type, mode and time to a private
 * preferences file, and clears the status after a short random delay. onResume reruns the first
 * helper and shows the saved values.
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

public class ExtFeedbackGroupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The content view is then
        // left unset, and every later id lookup is guarded against 0 and against null views, so
        // the activity still starts.
        int layoutId = getResources().getIdentifier("ext_activity_feedback_group", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtFeedbackGroupActivity", "Layout not found: ext_activity_feedback_group");
        }
        // The "scene" extra is optional; when it is absent, "default" is logged and shown instead.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtFeedbackGroupActivity", "ExtFeedbackGroupActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread, in this order, before any view is
        // wired. Each one builds its own fresh objects, so no instance state passes from one
        // helper to the next.
        bindGridHelperInfo();
        loadServerModuleEntity();
        createUtilsDbDetail();
        fetchAuthFontConfig();
        updateGuideColorConfig();
        setupCacheModuleConfig();
        renderSearchAdapterList();
        processModuleDetailDetail();

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or it is not in the layout. The listeners capture
        // these possibly-null references and check them at every use.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // The handler is bound to the main looper so the background delay thread can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file that onResume reads, which is how the last action is
        // still available when the screen is shown again.
        final SharedPreferences sp3 = getSharedPreferences("ExtFeedbackGroupActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // The spinner has three fixed entries, and the selected string is what gets stored as
            // last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2 = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View progress2 = progress;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing control falls back to a default: empty input, enabled
                            // false, type "none" or mode "none".
                            String input = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String typeSel = sp2 != null && sp2.getSelectedItem() != null ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // The checked radio id is matched against the looked-up rb_a and rb_b
                            // ids to give mode "A" or "B".
                            int id = rg2 != null ? rg2.getCheckedRadioButtonId() : 0;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";

                            // The checkbox chooses the helper. When checked, the same routine as
                            // onResume runs. When unchecked, the same routine as the retry button
                            // runs.
                            if (enabled) {
                                bindGridHelperInfo();
                            } else {
                                loadServerModuleEntity();
                            }

                            // For example, input "hi", box checked, "beta" selected and rb_a
                            // checked gives "Action: hi enable=true type=beta mode=A".
                            if (tv2 != null) tv2.setText("Action: " + input + " enable=" + enabled + " type=" + typeSel + " mode=" + mode);
                            if (progress2 != null) progress2.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously. The timestamp is what onResume uses
                            // to tell a past action from none, because it defaults to 0.
                            sp3.edit().putString("last_type", typeSel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Wait 200-600 ms in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms; for example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400.0);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // An interrupt only cuts the wait short, and the reset is
                                    // still posted. Views may only be changed on the main thread,
                                    // hence the post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv2 != null) tv2.setText("ExtFeedbackGroupActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions anywhere in the click path are logged rather than
                            // propagated out of the listener.
                            Log.w("ExtFeedbackGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                final TextView tv3 = tv;
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry writes nothing to preferences, so onResume still reports the
                            // last action-button press.
                            loadServerModuleEntity();
                            if (tv3 != null) tv3.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtFeedbackGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Initialises both objects, then calls four VipGraphEntity methods followed by two
     * CoreOrderData methods. Besides onCreate, this runs on every resume and on action presses
     * with the box checked.
     */
    private void bindGridHelperInfo() {
        VipGraphEntity p0 = new VipGraphEntity();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runUserChain();
        p0.idleLoopA();
        p0.runCoreChain();
        p0.runSearchVideo();
        p1.refreshVipClient();

        p1.idleLoopEleven();
    }

    /**
     * Runs only from onCreate: init on both objects, then four AuxPayEntity calls, then two
     * CoreOrderData calls.
     */
    private void createUtilsDbDetail() {
        AuxPayEntity p0 = new AuxPayEntity();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.pauseOne();
        p0.runGenSettingPair();
        p0.replayVideoData();
        p0.runNotifyPair();

        p1.idleLoopThirteen();
        p1.refreshXmReportAlt();
    }

    private void fetchAuthFontConfig() {
        GenGraphEntity p0 = new GenGraphEntity();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.refreshProVideo();
        p0.refreshProAudio();
        p0.waitFiveSpinsB();

        p1.pollAppConfig();
        p1.idleLoopTwelve();
        p1.idleLoopEleven();
    }

    /**
     * Called from onCreate, from the retry button, and from unchecked action presses. The six
     * AuxDbEntity calls always run before the four CoreOrderData calls.
     */
    private void loadServerModuleEntity() {
        AuxDbEntity p0 = new AuxDbEntity();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runDbStep();
        p0.runDbCheck();
        p0.runDbSync();
        p0.runDbFlush();
        p0.runDbRefresh();
        p0.runDbWarmup();

        p1.syncAuxUser();
        p1.refreshProSearch();
        p1.idleLoopThirteen();
        p1.refreshVipClient();
    }

    private void processModuleDetailDetail() {
        CoreContactData p0 = new CoreContactData();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runNotifySync();
        p0.runAdapterRefresh();
        p0.spinIdle();
        p0.runFeedbackSync();

        p1.refreshProSearch();
        p1.pollExtFeedback();
    }

    private void renderSearchAdapterList() {
        ProSearchData p0 = new ProSearchData();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runSearchIndexPass();
        p0.runSearchFilterPass();
        p0.runSearchSortPass();
        p0.runSearchResultPass();

        p1.idleLoopThirteen();
        p1.idleLoopEleven();
        p1.refreshXmReportAlt();
        p1.refreshGenGraph();
    }

    private void setupCacheModuleConfig() {
        CoreUserData p0 = new CoreUserData();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runPrivacyPass();
        p0.runClientSyncPass();
        p0.runUserDataPass();
        p0.runCachePass();
        p0.runCacheRefreshPass();
        p0.runManagerPass();

        p1.refreshVipClient();
        p1.syncExtHtml();
    }

    /**
     * ExtHtmlData is shown below; its runClientRound alone reaches runGenResultRound and two
     * runMediaRound calls before returning.
     */
    private void updateGuideColorConfig() {
        ExtHtmlData p0 = new ExtHtmlData();
        CoreOrderData p1 = new CoreOrderData();

        p0.init();
        p1.init();

        p0.runClientRound();
        p0.runGroupMessageRound();
        p0.runImageRound();
        p0.runFeedbackChainRound();
        p0.runMediaRound();

        p0.pauseFourB();

        p1.syncAuxUser();
        p1.refreshAuxUserAlt();
        p1.refreshXmReportAlt();
        p1.refreshProSearch();
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so on first launch the scene text set there is replaced here
        // and bindGridHelperInfo runs a second time.
        super.onResume();
        try {
            bindGridHelperInfo();
            SharedPreferences sp2 = getSharedPreferences("ExtFeedbackGroupActivity", MODE_PRIVATE);
            long ts = sp2.getLong("last_action_ts", 0L);
            String lt = sp2.getString("last_type", "");
            String lm = sp2.getString("last_mode", "");
            // The ids are looked up again because onCreate kept its views in locals, not fields.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            // A stored ts of 0 means no action was ever saved and shows "idle"; otherwise the text
            // looks like "last=<millis> type=beta mode=A".
            if (tv2 != null) tv2.setText(ts > 0L ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle");
        } catch (Exception e) {
            Log.w("ExtFeedbackGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
