/*
 * Opens each activity declared in the manifest whose class name matches FILLER, and checks that
 * its layout, named from the class name, exists and holds every view in VIEWS with the expected
 * type. Each such activity then has its action, check box and retry clicked and is run through
 * pause, resume and destroy. It must log nothing at WARN or above that carries an exception or
 * mentions a failure. A second test drives AppUtilsVideoActivity alone and checks what its status
 * shows on start, resume, action, retry and a later resume, and the type it stores in its
 * preferences.
 */
package com.valnetra.sports.filler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.user.data.AppUtilsVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The activities that find their layout and views by name at run time. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeLayoutActivitiesTest {
    /**
     * Group 4 is the prefix and group 5 the rest of the simple name before Activity; both go to
     * layoutName. For example, com.valnetra.sports.user.data.AppUtilsVideoActivity gives App and
     * UtilsVideo, while a class under another package or prefix does not match and is skipped.
     */
    private static final Pattern FILLER = Pattern.compile(
            "com\\.valnetra\\.sports(1\\.app|\\.baselib|\\.user)\\.(data|entity|ui\\.login)\\.((App|Aux|Base|Core|Ext|Gen|Mod|Pro|Vip|Xm)([A-Z]\\w*))Activity");

    /**
     * View id names that every checked layout must hold, each with the type the view must be an
     * instance of. LinkedHashMap keeps the checks in this order.
     */
    private static final Map<String, Class<?>> VIEWS = new LinkedHashMap<>();

    static {
        VIEWS.put("btn_action", Button.class);
        VIEWS.put("tv_status", TextView.class);
        VIEWS.put("progress_loading", View.class);
        VIEWS.put("et_input", EditText.class);
        VIEWS.put("cb_enable", CheckBox.class);
        VIEWS.put("btn_retry", Button.class);
        VIEWS.put("sp_type", Spinner.class);
        VIEWS.put("rg_mode", RadioGroup.class);
        VIEWS.put("rb_a", RadioButton.class);
        VIEWS.put("rb_b", RadioButton.class);
    }

    /** The layout name an activity asks for: its prefix, "_activity_", then the rest in snake case. */
    static String layoutName(String prefix, String rest) {
        // An underscore goes between a lowercase letter or digit and the capital after it, then
        // the whole name is lowercased. App and UtilsVideo give app_activity_utils_video.
        return prefix.toLowerCase() + "_activity_" + rest.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void everyRegisteredOneOpensResumesAndRunsItsActionsWithItsLayoutAndViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> resumed = new ArrayList<>();
        // Records the class name of every resumed activity, for the per-activity check and the
        // final count.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { resumed.add(a.getClass().getName()); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // Every activity the package declares; only those that FILLER matches are opened.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> checked = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Matcher m = FILLER.matcher(info.name);
            if (!m.matches()) {
                continue;
            }
            String layout = layoutName(m.group(4), m.group(5));
            // getIdentifier returns 0 when no layout has that name, which fails the assertion
            // naming the activity and the layout.
            int layoutId = app.getResources().getIdentifier(layout, "layout", app.getPackageName());
            assertNotEquals(info.name + " finds " + layout, 0, layoutId);
            // Cleared per activity, so the log check sees only what this activity wrote.
            ShadowLog.clear();
            Intent intent = new Intent().setComponent(new ComponentName(app, info.name)).putExtra("scene", "check");
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            assertEquals(info.name + " is resumed", info.name, resumed.get(resumed.size() - 1));
            for (Map.Entry<String, Class<?>> view : VIEWS.entrySet()) {
                View v = activity.findViewById(id(activity, view.getKey()));
                // isInstance is false both for null and for a view of another type, so either case
                // fails with the id name.
                assertTrue(layout + " shows " + view.getKey(), view.getValue().isInstance(v));
            }
            // The action runs once with the check box as the layout left it and once checked, then
            // retry runs.
            activity.findViewById(id(activity, "btn_action")).performClick();
            ((CheckBox) activity.findViewById(id(activity, "cb_enable"))).setChecked(true);
            activity.findViewById(id(activity, "btn_action")).performClick();
            activity.findViewById(id(activity, "btn_retry")).performClick();
            // The second resume here gives each activity two entries in resumed.
            controller.pause().resume().pause().stop().destroy();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // An entry counts only at WARN or above, and only when it carries a throwable or
                // its message contains fail in any letter case.
                assertFalse(info.name + " logs " + item.msg, item.type >= Log.WARN
                        && (item.throwable != null || item.msg.toLowerCase().contains("fail")));
            }
            checked.add(info.name);
        }
        // Exactly 249 matching activities must be checked, each resumed twice, which gives 498
        // entries.
        assertEquals(249, checked.size());
        assertEquals(2 * 249, resumed.size());
    }

    @Test
    public void actionReadsTheChoicesShowsAndStoresThemAndResumeShowsTheLastOne() {
        // The scene extra night is shown after start and replaced by idle on resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUtilsVideoActivity.class)
                .putExtra("scene", "night");
        ActivityController<AppUtilsVideoActivity> controller = Robolectric.buildActivity(AppUtilsVideoActivity.class, intent);
        Activity activity = controller.create().start().get();
        TextView status = activity.findViewById(id(activity, "tv_status"));
        assertEquals("night", status.getText().toString());
        controller.resume();
        assertEquals("idle", status.getText().toString());

        ((EditText) activity.findViewById(id(activity, "et_input"))).setText("hello");
        ((CheckBox) activity.findViewById(id(activity, "cb_enable"))).setChecked(true);
        ((Spinner) activity.findViewById(id(activity, "sp_type"))).setSelection(1);
        ((RadioGroup) activity.findViewById(id(activity, "rg_mode"))).check(id(activity, "rb_b"));
        // With hello typed, the check box on, the spinner's second item and rb_b chosen, the
        // action shows these choices as type beta and mode B. It also makes the progress view
        // visible and stores beta as last_type.
        activity.findViewById(id(activity, "btn_action")).performClick();

        assertEquals("Action: hello enable=true type=beta mode=B", status.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(id(activity, "progress_loading")).getVisibility());
        assertEquals("beta", activity.getSharedPreferences("AppUtilsVideoActivity", 0).getString("last_type", ""));

        // Retry replaces the status text with Retry.
        activity.findViewById(id(activity, "btn_retry")).performClick();
        assertEquals("Retry", status.getText().toString());

        // After a pause and resume the status shows a number after last=, then the stored type and
        // mode.
        controller.pause().resume();
        assertTrue(status.getText().toString().matches("last=\\d+ type=beta mode=B"));
        // Runs the main looper's pending tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int id(Activity activity, String name) {
        // Looks an id up by name within the activity's package; 0 when no id has that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
