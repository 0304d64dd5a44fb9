/*
 * Activity screen that inflates its layout and finds its views by resource name at runtime, so a
 * missing layout, view or id turns the matching feature off instead of failing. onCreate runs
 * eight helper routines in a fixed order, then wires an action button and a retry button. The
 * action button reads the input, checkbox, spinner and radio group, runs one of two routines,
 * shows a summary and saves type, mode and time to private preferences. After a short background
 * delay it resets the status on the main thread, and onResume reads the saved keys back into the
 * status view.
 */
package com.valnetra.sports1.app.entity;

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

public class ExtClientDbActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; the layout is then never set,
        // every later findViewById gives null, and each null-checked view below is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_client_db", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ExtClientDbActivity","Layout not found: ext_activity_client_db");
        // The scene extra may be absent; null is shown as "default" in both the log and the status
        // view.
        String scene = (getIntent()!=null)?getIntent().getStringExtra("scene"):null;
        Log.d("ExtClientDbActivity","ExtClientDbActivity created, scene="+(scene!=null?scene:"default"));

		// Each routine creates its helper objects as locals, calls init on them and then a fixed
		// sequence of their methods, so each call repeats its work from new objects.
		prepareLogPayInfo();
		refreshEntityCameraData();
		initGroupHelpCache();
		initViewModuleConfig();
		loadPrivacyCacheDetail();
		buildGraphDeviceCache();
		fetchExtensionSearchConfig();
		syncViewNetworkConfig();

        // Resolve UI ids by name
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept final so the click listener can compare the checked radio id against them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved; a view of another type under that id
        // would throw ClassCastException here, outside any try.
        final TextView statusView = (tvId!=0)?(TextView) findViewById(tvId):null;
        final View progressView = (progId!=0)?findViewById(progId):null;
        final EditText inputView = (etId!=0)?(EditText) findViewById(etId):null;
        final CheckBox enableBox = (cbId!=0)?(CheckBox) findViewById(cbId):null;
        final Spinner typeSpinner = (spId!=0)?(Spinner) findViewById(spId):null;
        final RadioGroup modeGroup = (rgId!=0)?(RadioGroup) findViewById(rgId):null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file and keys are read back in onResume, so the names must match
        // there.
        final SharedPreferences prefs = getSharedPreferences("ExtClientDbActivity", MODE_PRIVATE);

        // Init UI from scene
        if (statusView!=null) statusView.setText(scene == null ? "default" : scene);
        if (typeSpinner!=null) {
            // The spinner offers three fixed entries, and typeVal is one of them or "none" when
            // there is no spinner or selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId!=0) {
            View b = findViewById(btnId);
            if (b!=null) b.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Exceptions from the view reads and routines are logged as warnings so a
                    // click never crashes the screen; the background thread below is not covered
                    // by this try.
                    try {
                        final String inputStr = inputView!=null ? inputView.getText().toString() : "";
                        final boolean enabled = enableBox!=null && enableBox.isChecked();
                        final String typeVal = (typeSpinner!=null && typeSpinner.getSelectedItem()!=null) ? typeSpinner.getSelectedItem().toString() : "none";
                        // With no group, checked is 0, which equals rbAId when rb_a was not found,
                        // giving mode A; with a group and nothing checked, the id is -1, giving
                        // none.
                        final int checked = (modeGroup!=null) ? modeGroup.getCheckedRadioButtonId() : 0;
                        final String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");

                        // The checkbox picks the routine for this click: checked runs
                        // prepareLogPayInfo, unchecked runs refreshEntityCameraData.
                        if (enabled) { prepareLogPayInfo(); } else { refreshEntityCameraData(); }
                        if (statusView!=null) statusView.setText("Action: " + inputStr + " enable=" + enabled + " type=" + typeVal + " mode=" + mode);
                        if (progressView!=null) progressView.setVisibility(View.VISIBLE);

                        // persist last action
                        prefs.edit()
                            .putString("last_type", typeVal)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // The thread sleeps 200 + [0, 399] ms, so 200 to 599 ms, then posts to the
                        // main handler because views may only change on the UI thread; an
                        // interrupt only shortens the wait.
                        new Thread(new Runnable(){ @Override public void run(){ try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {} mainHandler.post(new Runnable(){ @Override public void run(){ if (statusView!=null) statusView.setText("ExtClientDbActivity ready"); if (progressView!=null) progressView.setVisibility(View.GONE);} }); } }).start();
                    } catch (Exception e) { Log.w("ExtClientDbActivity","Action failed: " + e.getMessage()); }
                }
            });
        }

        if (btnRetryId!=0) {
            View br = findViewById(btnRetryId);
            if (br!=null) br.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Retry only reruns the refresh routine and sets the text; it leaves the
                        // progress view and preferences as they are.
                        refreshEntityCameraData(); if (statusView!=null) statusView.setText("Retry");
                    } catch (Exception e) { Log.w("ExtClientDbActivity","Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    /**
     * onResume also runs right after onCreate, so on first start the scene text is replaced at
     * once and prepareLogPayInfo runs a second time.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
			prepareLogPayInfo();
            // Show last saved action in the status view
            SharedPreferences prefs = getSharedPreferences("ExtClientDbActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView2 = (tvId2!=0)?(TextView) findViewById(tvId2):null;
            // A timestamp of 0 is the default for a missing key, meaning no action was saved yet,
            // so "idle" is shown; otherwise it reads like "last=<epoch millis> type=beta mode=A".
            if (statusView2!=null) statusView2.setText(ts>0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) { Log.w("ExtClientDbActivity","onResume action failed: " + e.getMessage()); }
    }

    /**
     * Runs from onCreate, onResume and each action click with the box checked.
     */
    private void prepareLogPayInfo(){ ExtVideoEntity v=new ExtVideoEntity(); XmAppData d=new XmAppData(); v.init(); d.init(); v.refreshAppAndNotify(); v.refreshWebData(); v.refreshModNotify(); d.modEntityStep(); d.sharedStep(); d.contactStep(); d.syncBrowserState(); }
    /**
     * Runs from onCreate, each action click with the box unchecked, and each retry.
     */
    private void refreshEntityCameraData(){ BaseHelperData v=new BaseHelperData(); XmAppData d=new XmAppData(); v.init(); d.init(); v.runSplashRoutine(); v.runChartRoutine(); v.idleDbRoutine(); d.modEntityStep(); d.sharedStep(); d.cameraDataStep(); }
    private void initGroupHelpCache(){ ExtVideoEntity v=new ExtVideoEntity(); XmAppData d=new XmAppData(); v.init(); d.init(); v.spinIdleB(); v.spinIdleF(); v.refreshGroupHelp(); d.feedbackStep(); d.noopTask(); d.splashStep(); }
    private void initViewModuleConfig(){ AppResultData v=new AppResultData(); XmAppData d=new XmAppData(); v.init(); d.init(); v.runLayoutRound(); v.spinIdleB(); v.runHelperRound(); v.runFeedbackRound(); v.spinIdleF(); d.noopTask(); d.recurseLoop(); d.notifyStep(); d.syncSensorData(); }
    private void loadPrivacyCacheDetail(){ ExtSqlData v=new ExtSqlData(); XmAppData d=new XmAppData(); v.init(); d.init(); v.appDataSync(); v.refreshAbout(); v.videoSync(); v.configSqlSync(); d.syncUtilsData(); d.widgetStep(); d.syncResultData(); d.processBaseUser(); }
    private void buildGraphDeviceCache(){ AppResultData v=new AppResultData(); XmAppData d=new XmAppData(); v.init(); d.init(); v.runFeedbackRound(); v.runLayoutRound(); v.runModuleRound(); v.spinIdleC(); v.spinIdleD(); d.xmlStep(); d.widgetStep(); d.noopTask(); d.sharedStep(); }
    private void fetchExtensionSearchConfig(){ ExtVideoEntity v=new ExtVideoEntity(); XmAppData d=new XmAppData(); v.init(); d.init(); v.refreshGenContact(); v.refreshWidgetHelper(); v.reloadDbLayout(); v.refreshSplashSecond(); v.refreshContactAndTeam(); v.refreshClientData(); d.contactStep(); d.widgetStep(); d.notifyStep(); }
    private void syncViewNetworkConfig(){ XmChartEntity v=new XmChartEntity(); XmAppData d=new XmAppData(); v.init(); d.init(); v.chartFontStep(); v.chartLayoutStep(); v.chartClientStep(); v.emptyStepD(); v.chartHelperSync(); d.noopTask(); d.idleStep(); d.contactStep(); }
}
