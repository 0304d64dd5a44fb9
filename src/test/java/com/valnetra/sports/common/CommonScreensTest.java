/*
 * Robolectric tests that open the common module's screens through the app's own entry points and
 * check what they show, what they start and what they post. A stub backend is started once for the
 * class and stopped after it; before each test the user is cleared and AppBoot boots the app,
 * returning the main screen's intent, and AppBoot.endTest tears down after. Most tests fire the
 * app's own start call, pick up the started intent with AppBoot.startedFor and launch it, then
 * inspect views, dialogs, started intents, the clipboard, event bus posts or registered receivers.
 * Shared singletons such as SuspensionCache, LiveEventBus and shared preferences carry state
 * between the steps of a test.
 */
package com.valnetra.sports.common;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.common.activity.JoinGroupPathActivity;
import com.valnetra.sports.common.activity.MAuActivity;
import com.valnetra.sports.common.activity.MiniFragmentActivity;
import com.valnetra.sports.common.activity.NetDiagnoseActivityV2;
import com.valnetra.sports.common.activity.PCLActivity;
import com.valnetra.sports.common.data.bean.MissionBean;
import com.valnetra.sports.common.manager.levitation.suspension.LandscapeFeedActivity;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionCache;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionEntry;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports1.app.ui.main.MineFollowFeedPageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import t6.AuthInfo;

/** The common part's screens, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {
    /**
     * Shared by every test: started once before the class and stopped after it; the redirect test
     * reads the expected URL from its store.
     */
    private static StubBackend backend;
    /**
     * Set anew before each test from AppBoot.startApp; tests that need the main screen launch this
     * intent rather than building their own.
     */
    private Intent mainIntent;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before StubBackend.start is called, so the property is already in place if the
        // backend reads it at startup.
        System.setProperty("sports.stub.verbose", "true");
        backend = StubBackend.start();
    }

    @Before
    public void startApp() throws Exception {
        // Sends Robolectric's log output to standard output, so app logs appear with the test
        // output.
        ShadowLog.stream = System.out;
        // Runs before the boot, so no user left by a previous test is present when the app starts.
        com.valnetra.sports.common.manager.UserManager.clearUser();
        mainIntent = AppBoot.startApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void floatManagerCardsShowTheirTextsInTheRowThatOpensThem() throws Exception {
        SuspensionEntry match = new SuspensionEntry("m1", "", "", 1, 1);
        match.setTitle("Host FC");
        match.setSubtitle("Guest FC");
        match.setStatusType("3"); // ended: shown, not polled
        // Host 2 and guest 1 are expected to show joined as "2-1" in the loop below.
        match.setHostScore("2");
        match.setGuestScore("1");
        // Both entries are put into the cache singleton before the float manager opens, so the
        // feed screen has them when it is launched.
        SuspensionCache.getInstance().putEntry(match);
        SuspensionCache.getInstance().putEntry(new SuspensionEntry("t1", "", "Derby talk", 4, 2));
        floating.EventBusHelper.getInstance().openFloatManager();
        // The feed is launched from the intent the float manager call started, the same way the
        // app reaches it.
        Activity feed = AppBoot.launch(AppBoot.startedFor(LandscapeFeedActivity.class));
        floating.EventBusHelper.getInstance().clearAll();
        View root = feed.getWindow().getDecorView();
        // Each text must sit in a view whose parent has id rl_detail, be shown, and reach a
        // nonzero height within 2000 ms; the failure message appends the view tree.
        for (String text : new String[] {"Host FC", "Guest FC", "2-1", "Derby talk"}) {
            TextView t = AppBoot.withText(root, text).get(0);
            assertTrue(text + AppBoot.tree(root), ((View) t.getParent()).getId() == res.R.id.rl_detail && t.isShown()
                    && AppBoot.until(2000, () -> t.getHeight() > 0));
        }
    }

    @Test
    public void inviteChannelOpensJoinPromptWhoseConfirmAsksForTheLiveRoom() throws Exception {
        // commit writes synchronously, so the channel is stored before the main screen starts; the
        // test expects only "A77" from the part between the ## marks, not the "-7" after it.
        AppBoot.app().getSharedPreferences("install_channel", Context.MODE_PRIVATE).edit()
                .putString("INSTALL_CHANNEL", "x$$P1$$##A77-7##").commit();
        AppBoot.launch(mainIntent);
        // Gives the main screen's startup time to start the join screen before startedFor looks
        // for its intent.
        AppBoot.settle(500);
        Intent join = AppBoot.startedFor(JoinGroupPathActivity.class);
        assertNotNull("the main screen opens the join prompt for an invite channel", join);
        assertEquals("A77", join.getStringExtra("EXTRA_ANCHOR_ID"));

        List<LiveParams> asked = new ArrayList<>();
        // The method reference collects every LiveParams posted on the key while it is registered.
        Observer<LiveParams> observer = asked::add;
        // observeForever needs no lifecycle owner, so nothing removes it automatically; the
        // removal after the click keeps it from collecting posts in later tests.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observeForever(observer);
        ActivityController<JoinGroupPathActivity> c = Robolectric.buildActivity(JoinGroupPathActivity.class, join).setup();
        // setup does not deliver window focus, so it is sent here before the test looks for the
        // prompt.
        c.windowFocusChanged(true);
        AppBoot.settle(300);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppBoot.settle(300);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).removeObserver(observer);
        // Exactly one post: a second request for the live room from one click would fail here.
        assertEquals(1, asked.size());
        assertEquals("A77", asked.get(0).getAnchorId());
        assertTrue("the prompt's host closes with it", c.get().isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void topicChatFloatHidesOnTheMatchTabShowsOnTheUserTabAndClosesWithItsButton() throws Exception {
        // Screens left open are closed first, so the main screen launched next is the only one.
        AppBoot.closeScreens();
        Activity main = AppBoot.launch(mainIntent);
        AppBoot.settle(1000);
        com.valnetra.sports.dsty2.model.entity.TopicChatConversation room = new com.valnetra.sports.dsty2.model.entity.TopicChatConversation();
        room.name = "Matchday Room";
        // what the topic chat room posts when it is left with back
        com.valnetra.sports.common.manager.TopicFloatManager.TopicFloatEvents.postShow(room);
        AppBoot.settle(300);
        TextView name = AppBoot.withText(main.getWindow().getDecorView(), "Matchday Room").get(0);
        assertTrue("the float shows over the screen", name.isShown());

        // the bottom bar's tabs (the news tab's match library header has tabs of the same words)
        View tabs = main.findViewById(com.valnetra.sports.R.id.p);
        // The lookup is limited to the bottom bar view, and clickable walks to the view that takes
        // the click for that tab text.
        AppBoot.clickable(AppBoot.withText(tabs, main.getString(com.valnetra.sports.R.string.qo)).get(0)).performClick();
        AppBoot.settle(300);
        assertFalse("the match tab hides it", name.isShown());
        AppBoot.clickable(AppBoot.withText(tabs, main.getString(com.valnetra.sports.R.string.q2)).get(0)).performClick();
        AppBoot.settle(300);
        assertTrue("the user tab shows it again", name.isShown());

        // The room name's parent is taken as the float view that the drag and the close button act
        // on.
        View floatView = (View) name.getParent();
        // a finger on its edge drags it over to the left half: it docks on the left edge
        int[] at = new int[2];
        floatView.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: i = 0 is DOWN, 1 to 9 are MOVE, 10 is UP, all at the float's
        // vertical middle.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + i * 20L, action,
                    at[0] + 4 - (at[0] - 20) * Math.min(i, 9) / 9f, at[1] + floatView.getHeight() / 2f, 0);
            main.dispatchTouchEvent(e);
            e.recycle();
        }
        AppBoot.settle(100);
        // The starting x is saved because the same array is then overwritten with the screen
        // location.
        int right = at[0];
        floatView.getLocationOnScreen(at);
        // Docking must end left of a tenth of the start: from 300 the float must end below 30 and
        // still be shown.
        assertTrue("docked left, from " + right + " to " + at[0], at[0] < right / 10 && name.isShown());

        floatView.findViewById(res.Ids.iv_close).performClick();
        AppBoot.settle(300);
        // An empty result means the room name is no longer anywhere in the window's views.
        assertTrue("close removes it", AppBoot.withText(main.getWindow().getDecorView(), "Matchday Room").isEmpty());
    }

    @Test
    public void shareWordDialogShowsTheWordAndCopiesIt() throws Exception {
        androidx.fragment.app.FragmentActivity main = AppBoot.launch(mainIntent);
        com.valnetra.sports.common.sharesdk.DouWordDialog dialog = new com.valnetra.sports.common.sharesdk.DouWordDialog();
        // getDeclaredMethod searches only DouWordDialog's own declared methods, and setAccessible
        // lets the test call it without public access.
        java.lang.reflect.Method setContent = dialog.getClass().getDeclaredMethod("setContent", String.class);
        setContent.setAccessible(true);
        setContent.invoke(dialog, "#A1B2C3# open the app to watch");
        dialog.showDialog(main.getSupportFragmentManager());
        AppBoot.settle(300);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(AppBoot.withText(root, "#A1B2C3# open the app to watch").get(0).isShown());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Checked before any click, so the word must already be on the clipboard once the dialog
        // is shown.
        assertEquals("#A1B2C3# open the app to watch", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // clickText reports whether a view with the confirm text was found and clicked.
        assertTrue(AppBoot.clickText(main.getString(com.valnetra.sports.R.string.core_dou_word_confirm)));
        AppBoot.settle(300);
        assertFalse(dialog.isDialogShowing());
    }

    @Test
    public void retiredAppScreenShowsTheServersRedirectAndOpensIt() throws Exception {
        AuthInfo info = new AuthInfo();
        info.setType("redirect");
        // Started with the application context; the resulting intent is then taken from the
        // started queue and launched.
        MAuActivity.start(AppBoot.app(), info);
        Intent intent = AppBoot.startedFor(MAuActivity.class);
        Activity screen = AppBoot.launch(intent);
        // The expected URL comes from the stub backend's stored "redirect" config, so the test
        // follows whatever the backend serves.
        String url = backend.store().config("redirect").get("url").getAsString();
        // Polls up to 5000 ms for the latest dialog to contain the URL; on failure the message
        // carries the backend's state.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(ShadowDialog.getLatestDialog().getWindow().getDecorView(), url) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(AppBoot.textContaining(dialog.getWindow().getDecorView(), url));
        screen.onBackPressed();
        // The screen ignores back while the redirect dialog is up.
        assertFalse("back does not close it", screen.isFinishing());
        // The confirm button is found by the platform's OK string rather than an id.
        Button sure = (Button) AppBoot.textContaining(dialog.getWindow().getDecorView(), AppBoot.app().getString(android.R.string.ok));
        sure.performClick();
        // getNextStartedActivity takes the next intent started through the application, here the
        // one the confirm click fires.
        Intent open = shadowOf(AppBoot.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missionHostShowsTheMissionsAndClosesWithTheDialog() throws Exception {
        ArrayList<MissionBean> missions = new ArrayList<>();
        missions.add(mission("Watch a match", true));
        missions.add(mission("Share a post", false));
        // A plain activity serves only as the caller that starts the mission host.
        Activity caller = Robolectric.buildActivity(NetDiagnoseActivityV2.class).setup().get();
        AppBoot.started();
        // A check-in date far more than seven days in the past, so the dialog has to show the day
        // count after it.
        MiniFragmentActivity.start(caller, missions, "2000-01-01");
        Activity host = AppBoot.launch(AppBoot.startedFor(MiniFragmentActivity.class));
        AppBoot.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = AppBoot.allText(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Watch a match") && shown.contains("Share a post"));
        // The opening bracket right after the date is where the day count begins.
        assertTrue("over seven days since check-in: the day count shows", shown.contains("2000-01-01 ("));
        // Dismissing the dialog directly is enough for the host screen to finish.
        dialog.dismiss();
        AppBoot.settle(100);
        assertTrue(host.isFinishing());
    }

    @Test
    public void missionHostWithoutMissionsFinishesAtOnce() throws Exception {
        // Only created, with an intent that has no mission extras, and already finishing after
        // onCreate.
        Activity host = Robolectric.buildActivity(MiniFragmentActivity.class,
                new Intent(AppBoot.app(), MiniFragmentActivity.class)).create().get();
        assertTrue(host.isFinishing());
    }

    @Test
    public void diagnoseTipConfirmAndCancelBothCloseTheScreen() throws Exception {
        Activity host = Robolectric.buildActivity(NetDiagnoseActivityV2.class).setup().get();
        NetDiagnoseActivityV2.start(host);
        Activity tip = AppBoot.launch(AppBoot.startedFor(NetDiagnoseActivityV2.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirm is found by the platform OK text; it must close the dialog, finish the screen
        // and show a toast.
        AppBoot.textContaining(dialog.getWindow().getDecorView(), AppBoot.app().getString(android.R.string.ok)).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(tip.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        // The second launch uses a bare intent to check that cancel alone also finishes the
        // screen.
        Activity again = AppBoot.launch(new Intent(AppBoot.app(), NetDiagnoseActivityV2.class));
        Dialog second = ShadowDialog.getLatestDialog();
        AppBoot.textContaining(second.getWindow().getDecorView(), AppBoot.app().getString(android.R.string.cancel)).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void apkInstallerAsksForThePermissionThenInstallsTheFile() throws Exception {
        File apk = new File(AppBoot.app().getFilesDir(), "update.apk");
        // Three bytes are enough for a file to exist at the path handed to the installer screen.
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        PCLActivity.start(AppBoot.app(), apk.getPath());
        ActivityController<PCLActivity> c = Robolectric.buildActivity(PCLActivity.class, AppBoot.startedFor(PCLActivity.class)).setup();
        // The first thing the screen starts is the unknown-sources settings page, for a result.
        Intent settings = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        AppBoot.started();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + AppBoot.app().getPackageName(), settings.getDataString());

        // Permission is granted before the result is delivered, so the screen's check after the
        // result finds it allowed.
        shadowOf(AppBoot.app().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(c.get()).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(AppBoot.app()).getNextStartedActivity();
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void apkInstallerWithoutPermissionInstallsNothing() throws Exception {
        // A path to no file, with permission refused below, so no install intent may be started.
        PCLActivity.start(AppBoot.app(), "/nowhere.apk");
        ActivityController<PCLActivity> c = Robolectric.buildActivity(PCLActivity.class, AppBoot.startedFor(PCLActivity.class)).setup();
        Intent settings = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        AppBoot.started();
        shadowOf(AppBoot.app().getPackageManager()).setCanRequestPackageInstalls(false);
        shadowOf(c.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Null means the screen started nothing after the cancelled settings result.
        assertNull(shadowOf(AppBoot.app()).getNextStartedActivity());
        assertTrue(c.get().isFinishing());
    }

    /** A pager's BaseFragmentAdapter given new pages shows them in place of the ones it removed. */
    @Test
    public void aFragmentPagerGivenNewPagesShowsThem() throws Exception {
        Intent intent = new Intent(AppBoot.app(), com.valnetra.sports.user.ui.account.activity.MySubActivity.class).putExtra("type", 1);
        androidx.fragment.app.FragmentActivity faq = (androidx.fragment.app.FragmentActivity) AppBoot.launch(intent);
        androidx.viewpager.widget.ViewPager pager = AppBoot.find(faq.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        List<androidx.fragment.app.Fragment> pages = new ArrayList<>();
        pages.add(new com.valnetra.sports.user.widget.ReportFragment());
        List<String> titles = new ArrayList<>();
        titles.add("意见反馈");
        ((com.valnetra.sports.common.base.BaseFragmentAdapter) pager.getAdapter()).setData(faq.getSupportFragmentManager(), pages, titles);
        // Waits up to 3000 ms for the new page's view to exist and be shown; the message dumps the
        // pager's views.
        assertTrue(AppBoot.tree(pager), AppBoot.until(3000, () -> pages.get(0).getView() != null && pages.get(0).getView().isShown()));
    }

    /** A page back from the back stack, then closed, leaves no screen monitor or network receiver registered. */
    @Test
    public void aPageBackFromTheBackStackReleasesItsReceiversWhenClosed() throws Exception {
        // A bare FragmentActivity host, so only the test pages register receivers.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.FragmentManager fm = host.getSupportFragmentManager();
        // Baseline counts are taken before any page exists, so the end counts must match them
        // exactly.
        long screen = receivers(Intent.ACTION_SCREEN_ON), network = receivers(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        PlainPage page = new PlainPage();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // Replacing with a back-stack entry destroys the first page's view but keeps the page
        // itself.
        fm.beginTransaction().replace(android.R.id.content, new PlainPage()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        // Popping brings the first page back and builds its view a second time, the case this test
        // checks for leftover receivers.
        assertTrue(fm.popBackStackImmediate());
        assertNotNull("its view is made again", page.getView());
        // Removing without a back-stack entry destroys the page for good.
        fm.beginTransaction().remove(page).commitNow();
        assertEquals(screen, receivers(Intent.ACTION_SCREEN_ON));
        assertEquals(network, receivers(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A page that does not load lazily counts as loaded once shown, and refreshes on each later resume only. */
    @Test
    public void aPlainPageRefreshesOnEachResumeAfterItsFirstShow() throws Exception {
        ActivityController<androidx.fragment.app.FragmentActivity> c = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        PlainPage page = new PlainPage();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow on a resumed host brings the page straight to resumed.
        assertTrue(page.isResumed());
        assertEquals("not on its first show", 0, page.refreshes);
        // One pause and resume after the first show must give exactly one refresh.
        c.pause().resume();
        assertEquals(1, page.refreshes);
    }

    /**
     * Counts the application's registered receivers whose filter includes the action.
     */
    private static long receivers(String action) {
        return shadowOf(AppBoot.app()).getRegisteredReceivers().stream().filter(w -> w.intentFilter.hasAction(action)).count();
    }

    /** A page on BaseFragment that does not load lazily; it counts its refreshes on resume. */
    public static class PlainPage extends com.valnetra.sports.common.base.BaseFragment {
        /**
         * Raised by refreshOnResume; read by the refresh test.
         */
        int refreshes;

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void loadData() {
        }

        @Override
        protected void findViews() {
        }

        @Override
        protected void initListeners() {
        }

        @Override
        protected void refreshOnResume() {
            refreshes++;
        }
    }

    private static MissionBean mission(String title, boolean finished) {
        // The title is written first, then the finished flag as one byte, 1 or 0; this order must
        // match what CREATOR reads.
        Parcel p = Parcel.obtain();
        p.writeString(title);
        p.writeByte((byte) (finished ? 1 : 0));
        // Rewinds to the start so createFromParcel reads from the first value written.
        p.setDataPosition(0);
        MissionBean m = MissionBean.CREATOR.createFromParcel(p);
        // The parcel goes back to the pool once the bean is built; the returned bean is used after
        // that.
        p.recycle();
        return m;
    }
}
