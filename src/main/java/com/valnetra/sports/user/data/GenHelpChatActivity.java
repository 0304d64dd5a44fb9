/*
 * Builds a screen from a layout looked up by name, runs eight helper routines when the activity is
 * created, and wires an action button and a retry button if the layout has them. Each helper
 * creates a new object of the type it names plus a CoreOrderData, calls init on both first, then
 * calls a fixed list of their methods; nothing is returned or kept. The action button reads the
 * input widgets, runs one of two helpers depending on the checkbox, shows a status line, and saves
 * type, mode and a timestamp to private preferences; a background thread later resets the status
 * on the main thread. onResume reads those preferences back to show the last action.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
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
 * Holds no fields: the views, handler and preferences live as final locals in onCreate that the
 * click listeners capture, so onResume has to look up what it needs again.
 */
public class GenHelpChatActivity extends Activity {

    /**
     * Only onCreate runs this. Each call builds a new XmManagerEntity and CoreOrderData and runs
     * init on both before anything else, then runs the manager calls from open to close in one
     * pass, followed by two core calls.
     */
    private void attachWidgetBrowserEntity() {
        XmManagerEntity instance = new XmManagerEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.openManager();
        instance.loadManagerItems();
        instance.refreshManagerItems();
        instance.sortManagerItems();
        instance.syncManagerItems();
        instance.closeManager();
        core.idleLoopEleven();
        core.refreshXmReportAlt();
    }

    /**
     * Only onCreate runs this. It runs three GenResultEntity calls, then four core calls, on
     * objects created here.
     */
    private void buildHomeAboutCache() {
        GenResultEntity instance = new GenResultEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.runLocationChain();
        instance.pauseLongA();
        instance.runModAdapterChain();
        core.idleLoopEleven();
        core.refreshAppSearchAlt();
        core.refreshVipClient();
        core.syncExtHtml();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button. Each tap therefore builds new BaseSocketData and CoreOrderData
     * objects and runs the open, read and close sequence again on the main thread.
     */
    private void createReportGraphDetail() {
        BaseSocketData instance = new BaseSocketData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.openSocketChannel();
        instance.readSocketFrame();
        instance.closeSocketChannel();
        core.refreshProSearch();
        core.pollExtFeedback();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so the first display of the activity runs it twice. Each call builds a new XmReportData and
     * runs its five report steps in order before three core calls.
     */
    private void initInfoDetailInfo() {
        XmReportData instance = new XmReportData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.collectReportRows();
        instance.buildReportHeader();
        instance.formatReportBody();
        instance.attachReportFooter();
        instance.publishReport();
        core.idleLoopThirteen();
        core.refreshXmReportAlt();
        core.refreshProSearch();
    }

    /**
     * Only onCreate runs this, as the last of the eight helpers. It uses its own GenCommonData,
     * separate from the one startSocketAppData creates, so nothing passes between the two.
     */
    private void loadSocketVideoList() {
        GenCommonData instance = new GenCommonData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.loadCommonList();
        instance.scanCommonList();
        instance.refreshCommonState();
        instance.cacheCommonList();
        core.pollExtFeedback();
        core.refreshAppSearchAlt();
        core.pollAppConfig();
    }

    /**
     * Only onCreate runs this. After init, the six ModConfigData calls run in sequence, then two
     * core calls.
     */
    private void prepareModuleFeedbackList() {
        ModConfigData instance = new ModConfigData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.readModuleConfig();
        instance.parseModuleConfig();
        instance.validateModuleConfig();
        instance.mergeModuleConfig();
        instance.applyModuleConfig();
        instance.saveModuleConfig();
        core.syncProPrivacy();
        core.idleLoopThirteen();
    }

    /**
     * Only onCreate runs this. It starts and binds a task on a fresh GenCommonData, then makes
     * four core calls.
     */
    private void startSocketAppData() {
        GenCommonData instance = new GenCommonData();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.startCommonTask();
        instance.bindCommonTask();
        instance.refreshCommonState();
        core.pollAppConfig();
        core.syncExtHtml();
        core.idleLoopEleven();
        core.pollExtFeedback();
    }

    /**
     * Only onCreate runs this. After init, the six CorePrivacyEntity calls run in order, then
     * three core calls.
     */
    private void updateXmlModuleData() {
        CorePrivacyEntity instance = new CorePrivacyEntity();
        CoreOrderData core = new CoreOrderData();
        instance.init();
        core.init();
        instance.loadPrivacyState();
        instance.checkPrivacyConsent();
        instance.updatePrivacyFlags();
        instance.refreshPrivacyText();
        instance.syncPrivacyState();
        instance.storePrivacyState();
        core.syncAuxUser();
        core.idleLoopEleven();
        core.refreshVipClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. The activity then carries on
        // without a content view and only logs, which is why every view below is reached behind a
        // null check.
        final int layoutId = getResources().getIdentifier("gen_activity_help_chat", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenHelpChatActivity", "Layout not found: gen_activity_help_chat");
        }

        // The scene extra is optional: a missing intent or extra leaves it null, and both the log
        // and the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenHelpChatActivity", "GenHelpChatActivity created, scene=" + (scene != null ? scene : "default"));

        // The eight helpers run in this order on the main thread before any view is wired; none of
        // them returns a value or touches the views.
        initInfoDetailInfo();
        createReportGraphDetail();
        updateXmlModuleData();
        startSocketAppData();
        buildHomeAboutCache();
        attachWidgetBrowserEntity();
        prepareModuleFeedbackList();
        loadSocketVideoList();

        // Ids are resolved by name at run time. Each is 0 when no such id is defined, and the
        // lookups below turn 0 into a null view.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each found view is cast to the widget type the code expects, so a view of another type
        // under that id would throw here, outside any try block.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so that the worker thread in the click handler can hand its UI
        // update back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads back this same file, named after the activity; only the action button
        // writes to it.
        final SharedPreferences sp2 = getSharedPreferences("GenHelpChatActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and sets its own status text, so this value is
            // replaced almost at once.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // These three fixed labels are the only choices the spinner offers; the selected one
            // is saved as the type on each action.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, items);
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spAdapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The widgets are read at tap time, so each press sees the current
                            // text, check state and selection. A missing widget gives "" for
                            // input, false for enabled and "none" for type.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            // mode is -1 with no radio group or when nothing is checked. The
                            // label is A or B only when mode equals the rb_a or rb_b id.
                            int mode = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            if (mode == rbAId) {
                                modeLabel = "A";
                            } else if (mode == rbBId) {
                                modeLabel = "B";
                            }
                            // The checkbox picks one of two helpers on each tap. An absent
                            // checkbox counts as unchecked, so createReportGraphDetail runs.
                            if (enabled) {
                                initInfoDetailInfo();
                            } else {
                                createReportGraphDetail();
                            }
                            if (tv != null) {
                                // For example, input "hi" with the box checked, beta selected and
                                // rb_b checked shows "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + modeLabel);
                            }
                            if (pb != null) {
                                // Each worker hides this view when it finishes. After two quick
                                // taps, the first worker to finish hides it even though the second
                                // is still pending.
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the tap. Only type,
                            // mode and the time in milliseconds are saved, and onResume treats a
                            // non-zero time as the marker that an action happened.
                            SharedPreferences.Editor editor = sp2.edit();
                            editor.putString("last_type", type);
                            editor.putString("last_mode", modeLabel);
                            editor.putLong("last_action_ts", System.currentTimeMillis());
                            editor.apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The sleep lasts 200 to 599 ms: Math.random() is in [0,
                                        // 1), times 400 gives [0, 400), the int cast cuts that to
                                        // 0..399, and 200 is added; 0.5, for example, gives 400
                                        // ms. An interrupt only ends the wait early, and the post
                                        // still runs.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper handler instead of being
                                    // done on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenHelpChatActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures on the main thread, from reading the widgets
                            // through starting the worker. Helper work done before the failure is
                            // not undone, and the worker's own code lies outside this try.
                            Log.w("GenHelpChatActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry repeats createReportGraphDetail and sets "Retry" but writes no preferences, so
        // onResume does not reflect it.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createReportGraphDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenHelpChatActivity", "Retry failed: " + e.getMessage());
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
            initInfoDetailInfo();
            SharedPreferences sp3 = getSharedPreferences("GenHelpChatActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, and it selects the "idle" text
            // below.
            long ts = sp3.getLong("last_action_ts", 0);
            String lastType = sp3.getString("last_type", "");
            String lastMode = sp3.getString("last_mode", "");
            // The status view found in onCreate is only a local there, so it is looked up again by
            // name.
            int tv2Id = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = tv2Id != 0 ? (TextView) findViewById(tv2Id) : null;
            if (tv2 != null) {
                // After a saved action, the text shows "last=" with the raw millisecond count,
                // followed by the saved type and mode, such as "type=beta mode=B"; before any
                // action it reads "idle".
                tv2.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Any failure in the helper or the lookups is logged, and the resume carries on.
            Log.w("GenHelpChatActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
