/*
 * The activity inflates a layout found by resource name and runs a fixed series of helper
 * routines. Each helper builds one data object and a CoreConfigData, calls init on both, then
 * calls a set of their methods. Widgets are looked up by name and may be absent. The action button
 * reads the input widgets and runs one of two helpers depending on the checkbox. It saves type,
 * mode and a timestamp to private SharedPreferences, which onResume reads back to show the last
 * action or "idle". A background thread later posts a "ready" status to the main thread.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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
 * Holds no instance fields, so every value shared between onCreate, the click listeners and
 * onResume passes through captured locals or SharedPreferences.
 */
public class ModPlayerTermsActivity extends Activity {
    /**
     * TAG is both the log tag and the SharedPreferences file name, so renaming it would leave
     * onResume reading an empty file and showing "idle".
     */
    private static final String TAG = "ModPlayerTermsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load XML layout by name if present
        int layoutId = getResources().getIdentifier("mod_activity_player_terms","layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; then no content view is set, and
        // every later findViewById yields null, which the null checks below absorb.
        if(layoutId != 0){ setContentView(layoutId); }
        else{
            Log.e(TAG, "Layout not found: mod_activity_player_terms");
        }

        // getStringExtra returns null when the "scene" extra is absent; a null scene is logged and
        // shown as "default".
        String scene = getIntent()!=null? getIntent().getStringExtra("scene"): null;
        Log.d(TAG, "ModPlayerTermsActivity created, scene=" + (scene!=null? scene : "default"));

        // Each helper creates its own fresh objects and drops them on return, so no state passes
        // from one helper to the next through this class.
        buildContactWebStatus();

        prepareDbTextStatus();

        createToolsLoginCache();

        setupPluginHomeCache();

        setupTeamNotifyInfo();

        processStyleResultConfig();

        updateConfigOrderDetail();

        fetchHtmlAboutConfig();

        createGridReportConfig();

        setupSocketGuideList();

        attachGridViewConfig();

        syncWebVideoEntity();

        updateAdapterFileData();

        startSystemThemeEntity();

        // Optional UI bindings, resolved by name
        int btnId = getResources().getIdentifier("btn_action","id", getPackageName());
        // Every id below is 0 when the layout resources lack that name, and the code treats 0 as
        // absent.
        int tvStatusId = getResources().getIdentifier("tv_status","id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading","id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input","id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable","id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry","id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type","id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode","id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a","id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b","id", getPackageName());

        // findViewById can still return null when the id exists but this layout lacks the view, so
        // every later use of these locals checks for null.
        final TextView tv = (tvStatusId!=0)? ((TextView) findViewById(tvStatusId)) : null;
        final View progress = (progressId!=0)? findViewById(progressId) : null;
        final EditText et = (etInputId!=0)? ((EditText) findViewById(etInputId)) : null;
        final CheckBox cb = (cbEnableId!=0)? ((CheckBox) findViewById(cbEnableId)) : null;
        final Spinner sp = (spTypeId!=0)? ((Spinner) findViewById(spTypeId)) : null;
        final RadioGroup rg = (rgModeId!=0)? ((RadioGroup) findViewById(rgModeId)) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Named sp0 to keep it apart from the Spinner sp; the action listener writes to it and
        // onResume reads the same file.
        final SharedPreferences sp0 = getSharedPreferences(TAG, Context.MODE_PRIVATE);
        if(tv!=null){ tv.setText(scene!=null? scene : "default"); }

        // If Spinner exists, set sample options
        if(sp!=null){
            // These three fixed strings are the only values the action button can store as "type"
            // besides "none".
            android.widget.ArrayAdapter<String> a = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }

        // The listener is attached only when the id resolves and the view exists; otherwise there
        // is no way to reach the saved-preference path.
        if(btnId!=0){
            View btn = findViewById(btnId);
            if(btn!=null){
                // Final copies let the anonymous listener capture the views; any of them may be
                // null.
                final EditText et0 = et;
                final CheckBox cb0 = cb;
                final Spinner sp0v = sp;
                final RadioGroup rg0 = rg;
                final int rbAId0 = rbAId;
                final int rbBId0 = rbBId;
                btn.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){
                    // Any exception in the handler is logged as a warning and not rethrown, so a
                    // failure leaves the progress view in whatever state it reached.
                    try{
                        String inputStr = (et0!=null)? et0.getText().toString() : "";
                        boolean enabled = (cb0!=null && cb0.isChecked());
                        // "none" covers both a missing Spinner and one with no selected item.
                        String type = (sp0v!=null && sp0v.getSelectedItem()!=null)? sp0v.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId gives -1 when nothing is checked. With no
                        // RadioGroup, sel is also -1, so mode stays "none".
                        int sel = (rg0!=null)? rg0.getCheckedRadioButtonId() : View.NO_ID;
                        // If rb_a is missing from resources, rbAId0 is 0, which never equals a
                        // real checked id or -1, so option A can never be chosen.
                        if(sel==rbAId0) mode = "A"; else if(sel==rbBId0) mode = "B";

                        // Decide flow only based on whether the CheckBox is checked
                        if(enabled){ buildContactWebStatus(); } else { prepareDbTextStatus(); }

                        // Example: input "x", box checked, "beta" selected and rb_a checked gives
                        // "Action: x enable=true type=beta mode=A".
                        if(tv!=null){ tv.setText("Action: " + inputStr + " enable=" + enabled + " type=" + type + " mode=" + mode); }
                        // The progress view stays visible until the background thread posts back.
                        if(progress!=null){ progress.setVisibility(View.VISIBLE); }

                        // persist last selections
                        sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Sleeps 200 to 599 ms: Math.random gives [0,1), times 400 and cast to int
                        // gives 0..399, plus 200.
                        new Thread(new Runnable(){@Override public void run(){
                            try{ Thread.sleep(200 + (int)(Math.random()*400)); }catch(InterruptedException ignored){}
                            // View changes must run on the main thread, hence the Handler on the
                            // main looper; this text replaces the action summary shown above.
                            mainHandler.post(new Runnable(){@Override public void run(){ if(tv!=null){ tv.setText(TAG + " ready"); } if(progress!=null){ progress.setVisibility(View.GONE); } }});
                        }}).start();
                    }catch(Exception e){ Log.w(TAG, "Action failed: " + e.getMessage()); }
                }});
            }
        }

        // Retry button
        if(btnRetryId!=0){
            // The Retry button only reruns prepareDbTextStatus and sets "Retry"; it does not touch
            // preferences or the progress view.
            View r = findViewById(btnRetryId);
            if(r!=null){
                final TextView tv0 = tv;
                r.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){
                    try{ prepareDbTextStatus(); if(tv0!=null) tv0.setText("Retry"); }catch(Exception e){ Log.w(TAG, "Retry failed: " + e.getMessage()); }
                }});
            }
        }
    }

    @Override
    protected void onResume(){
        // onResume also runs after onCreate on first start, so buildContactWebStatus runs twice at
        // launch.
        super.onResume();
        try{
            buildContactWebStatus();
            SharedPreferences sp = getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // A default of 0 means no action was ever saved, which shows "idle"; otherwise the
            // status reads e.g. "last=<millis> type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate kept its views only in locals.
            int tvStatusIdResume = getResources().getIdentifier("tv_status","id", getPackageName());
            TextView tv = (tvStatusIdResume!=0)? ((TextView) findViewById(tvStatusIdResume)) : null;
            if(tv!=null) tv.setText((last>0)? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        }catch(Exception e){ Log.w(TAG, "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Also run by onResume and by the action button when the box is checked.
     */
    private void buildContactWebStatus(){
       BaseReportEntity obj = new BaseReportEntity();
       CoreConfigData cd = new CoreConfigData();
        // Each helper calls init on both objects before any other method on them.
        obj.init();
        cd.init();
        obj.loadReportEntries();
        obj.syncReportEntries();
        obj.clearReportEntries();
        cd.applyReportConfig();
        cd.dispatchSortData();
    }

    /**
     * Also run by the action button when the box is unchecked and by the Retry button.
     */
    private void prepareDbTextStatus() {
        AuxResultData obj = new AuxResultData();
        CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.updatePluginState();
        obj.resetResultCache();
        obj.pauseLong();
        obj.syncVipList();
        obj.loadVipList();
       cd.refreshConfigState();
       cd.flushConfigCache();
    }

   private void createToolsLoginCache(){
       BaseJsonData obj = new BaseJsonData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.peekJsonHeader();
        obj.tallyJsonKeys();
        obj.decodeJsonFields();
        cd.sendAppEntity();
        cd.reportCoreFeedback();
        cd.refreshConfigState();
        cd.dispatchSortData();
   }

   private void setupPluginHomeCache(){
       ExtJsonEntity obj = new ExtJsonEntity();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.widgetChainFive();
        obj.idleFiveGamma();
        obj.readDeviceThree();
        cd.resetVipColorData();
        cd.syncCameraEntity();
   }

   private void setupTeamNotifyInfo(){
       VipServerData obj = new VipServerData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.idleServerB();
        obj.syncModXmlServer();
        obj.syncServerCore();
        obj.idleServerA();
        obj.syncBaseJsonServer();
        obj.syncVipProfileServer();
        cd.emptyTaskTwo();
        cd.refreshPluginData();
   }

   private void processStyleResultConfig(){
       GenFeedbackEntity obj = new GenFeedbackEntity();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.relayFeedbackOne();
        obj.relayFeedbackTwo();
        obj.relayFeedbackThree();
        obj.relayFeedbackFour();
        obj.relayFeedbackFive();
        obj.relayFeedbackSix();
        cd.pushAuxSocket();
        cd.syncProInfoEntity();
   }

   private void updateConfigOrderDetail(){
       AppTeamData obj = new AppTeamData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.syncAppTwice();
        obj.pollMessageTwice();
        obj.callAuthOnce();
        obj.spinFive();
        obj.pollPlayerTwice();
        obj.refreshCameraTwice();
        cd.emptyTaskOne();
        cd.pushTokenRefresh();
   }

   /**
    * fetchHtmlAboutConfig and attachGridViewConfig both use VipMessageEntity, each with its own
    * fresh instance and different method sets.
    */
   private void fetchHtmlAboutConfig(){
       VipMessageEntity obj = new VipMessageEntity();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.reportBaseSystemMessages();
        obj.syncVipHomeMessages();
        obj.syncBaseReportMessages();
        cd.refreshAuthEntity();
        cd.refreshConfigState();
        cd.pushModXml();
   }

   /**
    * Shares GenWidgetData with startSystemThemeEntity; the two call overlapping pulse methods on
    * separate instances.
    */
   private void createGridReportConfig(){
       GenWidgetData obj = new GenWidgetData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.pulseModResult();
        obj.pulseBaseSystem();
        obj.pulseBaseDevice();
        obj.pulseVipList();
        obj.pulseModAdapter();
        obj.pulseVipColor();
        cd.syncVipColor();
        cd.refreshWidgetData();
   }

   private void setupSocketGuideList(){
       AuxLocationData obj = new AuxLocationData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.pulseAuxLocation();
        obj.runAppAppSync();
        obj.runProStatusCycle();
        obj.runXmPluginCycle();
        cd.pullModResult();
        cd.pushModXml();
        cd.syncVipColor();
        cd.refreshPluginData();
   }

   private void attachGridViewConfig(){
       VipMessageEntity obj = new VipMessageEntity();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.syncAppTeamMessages();
        obj.syncBaseReportMessages();
        obj.idleMessageA();
        obj.syncVipProfileMessages();
        obj.syncVipListMessages();
        obj.syncAuxSortMessages();
        cd.pullModResult();
        cd.refreshPlayerData();
        cd.resetVipColorData();
   }

   /**
    * Reaches ModResultData.reloadLocationRecursive, which makes two AuxLocationData instances of
    * its own.
    */
   private void syncWebVideoEntity(){
       ModResultData obj = new ModResultData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.syncDeviceFast();
        obj.idleStepAlpha();
        obj.reloadLocationRecursive();
        cd.relayVipWidget();
        cd.pushTokenRefresh();
        cd.pullModResult();
   }

   private void updateAdapterFileData(){
       VipAppData obj = new VipAppData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.loadPlayersAlt();
        obj.syncDevices();
        obj.loadPlugins();
        obj.syncAppDevices();
        obj.loadSettingsAlt();
        obj.resetAppState();
        cd.fetchExtJson();
        cd.queueExtJson();
        cd.pullModResult();
        cd.refreshAuthEntity();
   }

   /**
    * Last helper in onCreate's sequence; the optional widget binding follows it.
    */
   private void startSystemThemeEntity(){
       GenWidgetData obj = new GenWidgetData();
       CoreConfigData cd = new CoreConfigData();
        obj.init();
        cd.init();
        obj.pulseVipColor();
        obj.pulseBaseReport();
        obj.pulseBaseDevice();
        obj.pulseVipProfile();
        obj.pulseModAdapter();
        obj.idleThree();
        cd.syncVipColor();
        cd.syncVipPayData();
        cd.relayAuxLocation();
        cd.reportCoreFeedback();
   }

}
