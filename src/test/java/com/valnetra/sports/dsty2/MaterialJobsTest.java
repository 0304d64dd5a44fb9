/*
 * Drives the tip screens under Robolectric against a StubBackend that the class shares and resets
 * before each test. Each test verifies both what the screens show and what the server logged or
 * stored. The navigation helpers build on each other: tipList opens the tab and finds the
 * MaterialData list, and openTip taps one tip by title and launches its detail. host embeds a
 * routed page in a bare activity. The reading helpers take titles from nested fragment adapters
 * and drawn texts from chart views rendered onto a fresh canvas. Most waits go through waitFor,
 * which fails with a dump of requests and screens instead of a bare false.
 */
package com.valnetra.sports.dsty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.view.ui.activity.EmptyActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

/**
 * The tips ("material") jobs of the dsty2 part: a tip's detail and purchase from the material tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {
    private static final String DETAIL = "/app-material/app/material/detail";
    private static final String BUY = "/app-material/app/material/buy";
    /**
     * Shared by all tests of the class and reset before each one; ExpertJobsTest passes its own
     * server into openTip instead.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void reset() {
        // Sends Robolectric's log output to standard output, so app logs appear beside the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // Clears the shared server's state and the signed-in user left by the previous test.
        backend.reset();
        UserManager.clearUser();
    }

    /**
     * Lets a wait throw checked exceptions, which a BooleanSupplier could not.
     */
    interface Check {
        boolean holds() throws Exception;
    }

    /** Fails with the requests and screens seen when the check (a wait) does not hold. */
    static void waitFor(Check check) throws Exception {
        // The check runs only once; any polling happens inside it, usually through AppBoot.until.
        // StubBackend.current() is used so the dump covers whichever server is running at that
        // moment.
        if (!check.holds()) {
            throw new AssertionError(AppBoot.state(StubBackend.current()));
        }
    }

    /** The material tab's list, once it holds the tips. */
    private static RecyclerView tipList(Activity main) throws Exception {
        // Takes the current server instead of this class's field, because ExpertJobsTest reaches
        // this through openTip with its own server.
        StubBackend backend = StubBackend.current();
        ViewGroup tabs = main.findViewById(R.id.p);
        // Taps the fourth child, index 3, of the R.id.p bar.
        tabs.getChildAt(3).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The result of until is ignored; a timeout shows up as a null list[0], which the
        // assertion below reports along with the server state.
        AppBoot.until(8000, () -> {
            for (RecyclerView r : AppBoot.ofType(main.getWindow().getDecorView(), RecyclerView.class)) {
                // Only the first item's type is tested, so the first list starting with a
                // MaterialData is returned.
                if (r.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().isEmpty()
                        && ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().get(0) instanceof MaterialData) {
                    list[0] = r;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(AppBoot.state(backend), list[0]);
        return list[0];
    }

    /** Taps the row at this position of the list, as a finger would once it is scrolled into view. */
    static void tapRow(RecyclerView list, int position) {
        // scrollToPosition alone creates no row view; the layOut pass that follows places the row,
        // so findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", row);
        row.itemView.performClick();
    }

    /** Lays the list out on a phone-sized area, so its rows exist as views. */
    static void layOut(RecyclerView list) {
        // EXACTLY specs fix the list at 360 by 2000 pixels whatever its parent allows; rows past
        // that height get no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
    }

    /** Taps the tip with this title in the material tab and opens the detail page it starts. */
    private static Activity openTip(String title) throws Exception {
        return openTip(backend, title);
    }

    /**
     * Package-visible so ExpertJobsTest can use it; the main screen comes from AppBoot.mainScreen
     * on each call.
     */
    static Activity openTip(StubBackend backend, String title) throws Exception {
        Activity main = AppBoot.mainScreen();
        RecyclerView list = tipList(main);
        java.util.List<?> tips = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A linear search by title. A title missing from the list runs past the end, and tips.get
        // then throws IndexOutOfBoundsException.
        int position = 0;
        while (!title.equals(((MaterialData) tips.get(position)).getTitle())) {
            position++;
        }
        AppBoot.started();
        tapRow(list, position);
        // The detail opens as EmptyActivity; its recorded intent is launched by hand below.
        Intent detail = AppBoot.startedFor(EmptyActivity.class);
        assertNotNull("a tapped tip opens its detail", detail);
        Activity page = AppBoot.launch(detail);
        // Result ignored, since the title wait below is what must hold; settle adds a fixed pause
        // after the request.
        AppBoot.until(5000, () -> backend.log().count(DETAIL) > 0);
        AppBoot.settle(800);
        // the detail's reply binds the whole page at once, its title first
        waitFor(() -> AppBoot.until(5000, () -> title.equals(text(page, R.id.an))));
        return page;
    }

    private static String text(Activity page, int id) {
        // String.valueOf turns a null text into "null" instead of throwing, so a failed comparison
        // still reads plainly.
        return String.valueOf(((android.widget.TextView) page.findViewById(id)).getText());
    }

    private static String text(View root, int id) {
        // Same as the overload above, but searched under any root view, such as one stat block of
        // a page.
        return String.valueOf(((android.widget.TextView) root.findViewById(id)).getText());
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void tappedTipShowsItsDetail() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = openTip("Redfield edge the derby");

        // The detail request names the tapped tip by its id parameter.
        assertEquals("97003", backend.log().last(DETAIL).param("id"));
        assertEquals("Redfield edge the derby", text(page, R.id.an));
        assertEquals("Amy Live", text(page, R.id.r6v));
        // host_name is read inside R.id.roq, not from the whole page.
        assertEquals("Redfield United", ((android.widget.TextView) page.findViewById(R.id.roq)
                .findViewById(R.id.host_name)).getText().toString());
        assertNotNull("the match row that opens the match holds its teams",
                AppBoot.textContaining(page.findViewById(R.id.roq).findViewById(R.id.match_entry), "Redfield United"));
        assertEquals("a settled tip of a followed author shows its reason", View.VISIBLE, page.findViewById(R.id.rm7).getVisibility());
        assertEquals("Redfield press high and Stonebridge lose the ball at the back.", text(page, R.id.rmb));
        assertEquals("球票余额: 560球票", text(page, R.id.hh));
        // the payment sheet opens over the detail page with its confirm button
        android.app.Dialog pay = new com.valnetra.sports.dsty2.view.widget.MaterialDetailPayDialog(page) { };
        pay.show();
        assertTrue(pay.isShowing() && pay.findViewById(R.id.pay_confirm).isShown());
        pay.dismiss();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void paidTipStaysLockedWhilePaymentAnswersUnpaid() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = openTip("Goals expected in the late game");
        // Before any purchase, the locked paid tip hides R.id.rm7 and leaves R.id.rmb empty.
        assertEquals(View.GONE, page.findViewById(R.id.rm7).getVisibility());
        assertEquals("the server keeps the reason of a locked tip", "", text(page, R.id.rmb));
        assertEquals("18球票", text(page, R.id.r40));
        assertTrue("a paid locked tip shows its price and the balance", page.findViewById(R.id.r40).isShown() && page.findViewById(R.id.hh).isShown());
        assertFalse("a paid locked tip offers no 关注解锁", page.findViewById(R.id.r42).isShown());

        // 购买 is brought on screen by the page's own scroll, as a finger would
        View buy = page.findViewById(R.id.r4r);
        // With immediate set to true, requestRectangleOnScreen asks each scrolling parent to bring
        // the button into view. The check below then confirms the button lies inside the decor
        // view of the 360 by 740 window fixed by the qualifier.
        buy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, buy.getWidth(), buy.getHeight()), true);
        AppBoot.settle(200);
        int[] at = new int[2];
        buy.getLocationInWindow(at);
        assertTrue("购买 at " + at[1] + " is in the window", buy.getHeight() > 0 && at[1] >= 0
                && at[1] + buy.getHeight() <= page.getWindow().getDecorView().getHeight());
        // enough tickets (560 for 18): the buy button buys at once
        buy.performClick();
        // The buy request is sent at once, with no confirming dialog first.
        assertTrue(AppBoot.until(4000, () -> backend.log().count(BUY) > 0));
        assertEquals("97002", backend.log().last(BUY).param("id"));
        // Waits for the failure toast. After it, the reason stays hidden and the store holds no
        // purchase row for this tip.
        waitFor(() -> AppBoot.until(4000, () -> "购买失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        assertEquals("购买失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.rm7).getVisibility());
        assertEquals("", text(page, R.id.rmb));
        assertTrue(backend.store().table("materialBuys").stream()
                .noneMatch(b -> b.get("materialId").getAsLong() == 97002));
    }

    @Test
    public void tooFewTicketsBuyNothingAndOfferNoRechargeWhileItIsClosed() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // Sets the user's integral to 5 before the page opens, so the detail already reads the low
        // balance.
        com.google.gson.JsonObject poor = new com.google.gson.JsonObject();
        poor.addProperty("integral", 5);
        backend.store().updateUser(AppBoot.TESTER, poor);
        Activity page = openTip("Goals expected in the late game");
        assertEquals("球票余额: 5球票", text(page, R.id.hh));

        // The click sends nothing; the wait looks for any showing dialog whose view tree contains
        // 余额不足.
        page.findViewById(R.id.r4r).performClick();
        waitFor(() -> AppBoot.until(4000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && AppBoot.textContaining(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足") != null));
        // recharge is switched off (the stand-in's pay config): the dialog only tells the balance is short
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppBoot.textContaining(dialog.getWindow().getDecorView(), "余额不足"));
        // Zero buy requests confirms that the short balance stopped the purchase before any
        // request went out.
        assertEquals(0, backend.log().count(BUY));
    }

    @Test
    public void freeTipUnlocksOnceTheAuthorIsFollowed() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // Removes the follow first, so this free tip opens locked.
        backend.store().unfollowUser(AppBoot.TESTER, 10002);
        Activity page = openTip("Harbor to hold Stonebridge at home");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rmv).getVisibility());
        assertEquals("", text(page, R.id.rmb));
        assertTrue(page.findViewById(R.id.r42).isShown());
        assertFalse("a free tip is not bought", page.findViewById(R.id.r4r).isShown());

        // One tap follows the author; the store shows the follow first, then the reason text fills
        // in. The two waits keep that order.
        page.findViewById(R.id.r42).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.store().followedUserIds(AppBoot.TESTER).contains(10002L)));
        assertTrue(AppBoot.until(4000, () -> "Harbor are unbeaten at home this season.".equals(text(page, R.id.rmb))));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rm7).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rmv).getVisibility());
        assertFalse("购买 is not shown on an opened free tip", page.findViewById(R.id.r4r).isShown());
        assertFalse(page.findViewById(R.id.r42).isShown() || page.findViewById(R.id.rop).isShown());
    }

    @Test
    public void likeIsSentOnceAndCounted() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = openTip("Redfield edge the derby");
        // The like count shown before any tap.
        assertEquals("40", text(page, R.id.rmw));

        View like = page.findViewById(R.id.rmz);
        // The picture and the count are both children of R.id.rmz, so a tap on either one's parent
        // is a tap on the like.
        assertEquals("the like's picture is part of it", like, page.findViewById(R.id.r6z).getParent());
        assertEquals("the like's count is part of it", like, page.findViewById(R.id.rmw).getParent());

        // a tap on the picture goes to the like holding it
        ((View) page.findViewById(R.id.r6z).getParent()).performClick();
        // One like moves the count from 40 to 41.
        assertTrue(AppBoot.until(4000, () -> "41".equals(text(page, R.id.rmw))));
        // A second tap on the already liked tip; settle gives any request time to go out before
        // the counts are read.
        page.findViewById(R.id.rmz).performClick();
        AppBoot.settle(500);
        // Exactly one content request and one stored like row show that the second tap sent
        // nothing.
        assertEquals("a liked tip sends no second like", 1, backend.log().count("/app-material/app/material/content"));
        assertEquals(1, backend.store().table("materialLikes").size());
    }

    /** The user tab's community management (订阅 / 购买 tips), as the signed-in user opens it. */
    private static Activity communityManagement() throws Exception {
        Activity main = AppBoot.mainScreen();
        ViewGroup tabs = main.findViewById(R.id.p);
        // Taps the fifth child, index 4, of R.id.p.
        tabs.getChildAt(4).performClick();
        // Polled, because the entry exists only once the tab's view has been built.
        waitFor(() -> AppBoot.until(5000, () -> main.findViewById(R.id.ll_community_manage) != null));
        View entry = main.findViewById(R.id.ll_community_manage);
        assertNotNull(AppBoot.state(backend), entry);
        AppBoot.started();
        entry.performClick();
        Intent intent = AppBoot.startedFor(com.valnetra.sports.user.ui.account.activity.AlphaCommunalManageActivity.class);
        assertNotNull("the user tab opens community management", intent);
        return AppBoot.launch(intent);
    }

    /** The titles of the tips listed by the pages of this type (nested pages included). */
    private static java.util.List<String> titles(Activity page, Class<?> fragmentType) {
        // Starts from the activity's own fragment manager; the overload below recurses through
        // nested managers.
        return titles(((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager(), fragmentType);
    }

    private static java.util.List<String> titles(androidx.fragment.app.FragmentManager manager, Class<?> fragmentType) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each added fragment's child manager is read before the fragment itself, so nested titles
        // come before the parent's own.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // isAdded guards getChildFragmentManager, which throws on a fragment that is not
            // attached.
            if (f.isAdded()) {
                out.addAll(titles(f.getChildFragmentManager(), fragmentType));
            }
            // Fragments without a view are skipped, and only MaterialData items give titles.
            if (fragmentType.isInstance(f) && f.getView() != null) {
                for (RecyclerView r : AppBoot.ofType(f.getView(), RecyclerView.class)) {
                    if (r.getAdapter() instanceof BaseQuickAdapter) {
                        for (Object o : ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData()) {
                            if (o instanceof MaterialData) {
                                out.add(((MaterialData) o).getTitle());
                            }
                        }
                    }
                }
            }
        }
        return out;
    }

    @Test
    public void boughtTipsListWhatTheUserPaidFor() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // payment answers unpaid: the purchase is this test's own
        com.google.gson.JsonObject buy = new com.google.gson.JsonObject();
        buy.addProperty("materialId", 97003);
        buy.addProperty("uid", AppBoot.TESTER);
        buy.addProperty("price", "8");
        backend.store().addRow("materialBuys", buy);
        Activity page = communityManagement();
        Class<?> bought = com.valnetra.sports.dsty2.view.ui.home.MaterialConsumeFragment.class;
        waitFor(() -> AppBoot.until(6000, () -> !titles(page, bought).isEmpty()));
        AppBoot.record(page, "dsty2-bought-tips");

        assertEquals(java.util.List.of("Redfield edge the derby"), titles(page, bought));
        // Only the scheme word of the Authorization header is checked: the header is split on the
        // space and its first part compared.
        assertEquals("Bearer", backend.log().last("/app-material/app/material/consume/list").header("Authorization").split(" ")[0]);
    }

    @Test
    public void subscribedTipsAreThoseOfFollowedAuthors() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = communityManagement();
        Class<?> subscribed = com.valnetra.sports.dsty2.view.ui.home.MaterialSubscribeFragment.class;
        waitFor(() -> AppBoot.until(6000, () -> !titles(page, subscribed).isEmpty()));
        AppBoot.record(page, "dsty2-subscribed-tips");

        // The subscribed list is compared in full and in order.
        assertEquals(java.util.List.of("Harbor to hold Stonebridge at home", "Redfield edge the derby"), titles(page, subscribed));
        assertEquals("10001", backend.log().last("/app-material/app/material/list").param("focusUserId"));
    }

    @Test
    public void followingNobodyTheSubscribedPageLeadsToTheRankings() throws Exception {
        // User 10002 is signed in here; with no follows the page offers R.id.btn_follow instead of
        // tips.
        AppBoot.signIn(backend, 10002);
        Activity page = communityManagement();
        // The list request must go out before the follow button is looked for.
        assertTrue(AppBoot.until(6000, () -> backend.log().count("/app-material/app/material/list") > 0));
        waitFor(() -> AppBoot.until(4000, () -> page.findViewById(R.id.btn_follow) != null && page.findViewById(R.id.btn_follow).isShown()));
        View follow = page.findViewById(R.id.btn_follow);
        // On failure, the message is the page's view tree as AppBoot.tree prints it.
        assertTrue(AppBoot.tree(page.getWindow().getDecorView()), follow.isShown());

        AppBoot.started();
        follow.performClick();
        assertNotNull(AppBoot.startedFor(com.valnetra.sports.dsty2.view.ui.activity.GroupOtherShowActivity.class));
    }

    /** Hosts the page the route builds, as the screens that embed it do. */
    private static androidx.fragment.app.FragmentActivity host(String path, String key, java.io.Serializable value)
            throws Exception {
        // Starts the app environment, then sets up a bare FragmentActivity to hold the fragment.
        AppBoot.start();
        androidx.fragment.app.FragmentActivity host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // ARouter builds the fragment for the path with one serializable argument; the cast fails
        // if the route does not give a Fragment.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) router.ARouterHelper.getInstance()
                .build(path).withSerializable(key, value).navigation();
        // commitNow adds the page at once under android.R.id.content, so its view exists when host
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static com.valnetra.sports.dsty1.data.PersonalInfo analyst() {
        // Gson fills only the three fields in the JSON; all other fields keep their defaults.
        return new com.google.gson.Gson().fromJson("{\"id\": \"10002\", \"userId\": \"10002\", \"isProphecyAuthor\": 1}",
                com.valnetra.sports.dsty1.data.PersonalInfo.class);
    }

    @Test
    public void matchTipsListTheTipsOfTheMatch() throws Exception {
        AppBoot.signIn(backend, 10002);
        com.valnetra.sports.dsty1.data.MaterialParams params = new com.valnetra.sports.dsty1.data.MaterialParams();
        params.setMatchId("50004");
        params.setSportType("1");
        // The match time is read from the store's match as a millisecond string, so the page and
        // the server agree on the kick-off.
        params.setMatchTime(String.valueOf(backend.store().match(50004).get("matchTimeMillis").getAsLong()));
        Activity page = host("/MATERIAL/MaterialMatchFragment", "params", params);
        Class<?> tips = com.valnetra.sports.dsty2.view.ui.home.MaterialMatchNewFragment.class;
        waitFor(() -> AppBoot.until(6000, () -> !titles(page, tips).isEmpty()));
        AppBoot.record(page, "dsty2-match-tips");

        assertEquals(java.util.List.of("Harbor to hold Stonebridge at home", "Goals expected in the late game"), titles(page, tips));
        assertEquals("50004", backend.log().last("/app-material/app/material/match/list").param("matchId"));
        // Both the before/publish request and a visible publish button are needed before the tap.
        waitFor(() -> AppBoot.until(4000, () -> backend.log().count("/app-material/app/material/before/publish") > 0
                && page.findViewById(R.id.iv_publish).getVisibility() == View.VISIBLE));
        assertEquals("50004", backend.log().last("/app-material/app/material/before/publish").param("matchId"));
        assertEquals("two hours before kick-off the publish button shows", View.VISIBLE,
                page.findViewById(R.id.iv_publish).getVisibility());

        // an approved analyst (told by the author space) goes to the form, not to verification
        waitFor(() -> AppBoot.until(4000, () -> {
            // The tap is repeated on each poll until a start of UserSearchActivity is recorded, so
            // a tap made before the page is ready does not end the wait.
            page.findViewById(R.id.iv_publish).performClick();
            return AppBoot.startedFor(com.valnetra.sports.dsty2.view.ui.activity.UserSearchActivity.class) != null;
        }));
        // The author space request must have been logged by the time the form opens.
        assertNotNull(backend.log().last("/app-news/app/post/author/space/10002"));
    }

    @Test
    public void analystPageShowsTheRecordAndTheAnalystsTips() throws Exception {
        // No sign-in here: the page gets the analyst from its personalInfo argument.
        Activity page = host("/INFORMATION/MaterialPublishFragment", "personalInfo", analyst());
        Class<?> list = com.valnetra.sports.dsty2.view.ui.home.MaterialPublishListFragment.class;
        waitFor(() -> AppBoot.until(6000, () -> !titles(page, list).isEmpty()));
        AppBoot.record(page, "dsty2-analyst-page");
        // Both header texts are awaited together before any assertion reads them.
        waitFor(() -> AppBoot.until(5000, () -> "1胜0平0负".equals(String.valueOf(((android.widget.TextView) page.findViewById(R.id.summary_text)).getText()))
                && "近7天1中1".equals(String.valueOf(((android.widget.TextView) page.findViewById(R.id.header_text)).getText()))));

        assertEquals(java.util.List.of("Harbor to hold Stonebridge at home", "Redfield edge the derby"), titles(page, list));
        // The analysis request carries the analyst's id as userIds.
        assertEquals("10002", backend.log().last("/app/materialAna/loadAnalysis").param("userIds"));
        assertEquals("1胜0平0负", String.valueOf(((android.widget.TextView) page.findViewById(R.id.summary_text)).getText()));
        assertEquals("近7天1中1", String.valueOf(((android.widget.TextView) page.findViewById(R.id.header_text)).getText()));

        // the trend chart draws the answered win rates by day: the hit of 33 hours ago counts up to yesterday
        waitFor(() -> AppBoot.until(4000, () -> laidOut(page, com.valnetra.sports.common.widget.MaterialLineChatView.class)));
        View filter = page.findViewById(R.id.filter_button);
        assertTrue("筛选 is a control of real size", filter.getHeight() > 0 && AppBoot.textContaining(filter, "筛选") != null);
        View trend = AppBoot.ofType(page.getWindow().getDecorView(), com.valnetra.sports.common.widget.MaterialLineChatView.class).get(0);
        java.util.List<ShadowCanvas.TextHistoryEvent> drawn = new java.util.ArrayList<>();
        // addAll returns true only when drawnTexts gave at least one text, so the wait ends at the
        // first draw that has texts.
        waitFor(() -> AppBoot.until(4000, () -> drawn.addAll(drawnTexts(trend))));
        // Rates are the drawn texts that end in %, kept in draw order.
        java.util.List<ShadowCanvas.TextHistoryEvent> rates = drawn.stream().filter(t -> t.text.endsWith("%")).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("100%", "100%", "100%", "100%", "100%", "100%", "0%"),
                rates.stream().map(t -> t.text).collect(java.util.stream.Collectors.toList()));
        // Canvas y grows downward, so the larger y of 0% places it lower.
        assertTrue("0% is drawn below 100%", rates.get(6).y > rates.get(5).y);
        // The last text drawn is today's date in MM-dd form.
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()), drawn.get(drawn.size() - 1).text);
        // the play-type bars draw each row's name and rate
        waitFor(() -> AppBoot.until(4000, () -> laidOut(page, com.valnetra.sports.common.widget.MaterialBarView.class)));
        View bars = AppBoot.ofType(page.getWindow().getDecorView(), com.valnetra.sports.common.widget.MaterialBarView.class).get(0);
        // PLAY_TYPE_1_NAME must be among the texts the first bar view draws.
        assertTrue(drawnTexts(bars).stream().anyMatch(t -> com.valnetra.sports.common.api.ApiConstants.PLAY_TYPE_1_NAME.equals(t.text)));
        // the league bars cut a long name once: Northland Premier League reads "Nort..."
        View graph = page.findViewById(R.id.graph_view);
        // setCurrentItem(2) moves the graph's ViewPager to its third page, where the shortened
        // league name is looked for.
        AppBoot.ofType(graph, androidx.viewpager.widget.ViewPager.class).get(0).setCurrentItem(2);
        // Any bar view with a width counts, since the pager may hold several bar views.
        waitFor(() -> AppBoot.until(4000, () -> AppBoot.ofType(graph, com.valnetra.sports.common.widget.MaterialBarView.class).stream()
                .anyMatch(b -> b.getWidth() > 0 && drawnTexts(b).stream().anyMatch(t -> "Nort...".equals(t.text)))));
    }

    @Test
    public void analystsBarsShowTheRatesOfEachPlayType() throws Exception {
        // beside Amy's settled hit of play type 1 (at 1.90): a hit (at 2.50) and a miss of play type 2
        for (String result : new String[]{"1", "2"}) {
            // Two tips of play type 2 on match 50001 at odds 2.5; the loop gives them results 1
            // and 2.
            com.google.gson.JsonObject tip = com.google.gson.JsonParser.parseString("{\"uid\": 10002, \"title\": \"Both sides score\","
                    + " \"playType\": 2, \"matchIds\": [50001], \"picks\": {\"50001\": {\"ptResult\": \"胜\", \"ods\": \"2.5\"}}}").getAsJsonObject();
            tip.addProperty("prophecyResult", result);
            backend.store().addRow("materials", tip);
        }
        AppBoot.signIn(backend, AppBoot.TESTER);
        // The author space is opened from this tip's R.id.r84 view.
        Activity tip = openTip("Harbor to hold Stonebridge at home");
        tip.findViewById(R.id.r84).performClick();
        Activity space = AppBoot.launch(AppBoot.startedFor(com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.class));
        waitFor(() -> AppBoot.until(6000, () -> laidOut(space, com.valnetra.sports.common.widget.MaterialBarView.class)));
        View bars = AppBoot.ofType(space.getWindow().getDecorView(), com.valnetra.sports.common.widget.MaterialBarView.class).get(0);
        java.util.List<String> rates = new java.util.ArrayList<>();
        // Each call clears rates and refills them from a fresh draw. It returns true once any rate
        // differs from 0%, which skips a draw made before the data arrived.
        java.util.function.BooleanSupplier drawn = () -> {
            rates.clear();
            drawnTexts(bars).stream().filter(t -> t.text.endsWith("%")).forEach(t -> rates.add(t.text));
            return !rates.stream().allMatch("0%"::equals);
        };
        waitFor(() -> AppBoot.until(6000, drawn));

        // play types 5, 1, 2, 3, 4: the hit rates, then the return of one stake on each, from the odds
        assertEquals(java.util.List.of("0%", "100%", "50%", "0%", "0%"), rates);
        ((ViewGroup) space.findViewById(R.id.rate_selector)).getChildAt(1).performClick();
        // Called once without waiting, only to refill rates from the switched bars.
        drawn.getAsBoolean();
        // Return on one stake per tip: play type 1 gives 1.90 / 1 = 190%, and play type 2 gives
        // 2.50 / 2 = 125%.
        assertEquals(java.util.List.of("0%", "190%", "125%", "0%", "0%"), rates);

        // the trend by return draws the real returns above 100, the higher one higher: (1.90 + 2.50) / 3, today 2.50 / 2
        java.util.List<ShadowCanvas.TextHistoryEvent> points = new java.util.ArrayList<>();
        waitFor(() -> AppBoot.until(4000, () -> {
            points.clear();
            if (laidOut(space, com.valnetra.sports.common.widget.MaterialLineChatView.class)) {
                com.valnetra.sports.common.widget.MaterialLineChatView trend = AppBoot.ofType(space.getWindow().getDecorView(),
                        com.valnetra.sports.common.widget.MaterialLineChatView.class).get(0);
                drawnTexts(trend).stream().filter(t -> t.text.endsWith("%")).forEach(points::add);
                // Passes only once the chart's data type is no longer win and seven rate points
                // are drawn, so a draw of the earlier win-rate trend is not taken.
                return !"win".equals(trend.getData().getType()) && points.size() == 7;
            }
            return false;
        }));
        // 4.40 / 3 is about 1.467, drawn as 147%; today's 2.50 / 2 = 1.25, drawn as 125%.
        assertEquals(java.util.List.of("147%", "147%", "147%", "147%", "147%", "147%", "125%"),
                points.stream().map(t -> t.text).collect(java.util.stream.Collectors.toList()));
        // A smaller y is higher on the canvas.
        assertTrue("147% is drawn above 125%", points.get(0).y < points.get(6).y);
        // 3 tips this week: first by hit rate, but with no run of 3 hits she is not on the streak list
        assertTrue(text(space.findViewById(R.id.win_stats), R.id.stat_rank).contains("榜[1"));
        assertTrue(text(space.findViewById(R.id.streak_stats), R.id.stat_rank).contains("榜[-"));
    }

    /** Whether a chart of this type shows on the page, laid out with a size. */
    private static boolean laidOut(Activity page, Class<? extends View> chart) {
        // Only the first chart of that type is checked, both for width and for height.
        java.util.List<? extends View> charts = AppBoot.ofType(page.getWindow().getDecorView(), chart);
        return !charts.isEmpty() && charts.get(0).getWidth() > 0 && charts.get(0).getHeight() > 0;
    }

    /** The texts the chart draws on a canvas of its laid-out size. */
    private static java.util.List<ShadowCanvas.TextHistoryEvent> drawnTexts(View chart) {
        // A chart with no size cannot back a bitmap, since createBitmap rejects a zero width or
        // height, so this fails first with a clear assertion.
        assertTrue(chart.getWidth() > 0 && chart.getHeight() > 0);
        // A new canvas on each call, so its text history holds only this one draw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = org.robolectric.Shadows.shadowOf(canvas);
        java.util.List<ShadowCanvas.TextHistoryEvent> out = new java.util.ArrayList<>();
        // ShadowCanvas records each drawText call with its text and position; the events are
        // copied in draw order.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            out.add(shadow.getDrawnTextEvent(i));
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void analystsSpaceShowsTheirMaterialPage() throws Exception {
        Activity space = openHerSpaceWithTwentyFiveTips();
        Class<?> list = com.valnetra.sports.dsty2.view.ui.home.MaterialPublishListFragment.class;
        waitFor(() -> AppBoot.until(6000, () -> !titles(space, list).isEmpty()));
        AppBoot.record(space, "dsty2-material-zone");

        // The first page holds 15 of the 25 tips.
        assertEquals(15, titles(space, list).size());
        assertEquals("10002", backend.log().last("/app/material/publish/list").param("userId"));

        // a finger pulling the page down at its top runs the page's refresh: the analysis and page 1 are asked again, and the refresh ends
        RecyclerView rows = AppBoot.ofType(space.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter).findFirst().get();
        String path = "/app/material/publish/list";
        // Counts taken before the pull; the wait below needs both exceeded.
        int asked = backend.log().count(path);
        int analysed = backend.log().count("/app/materialAna/loadAnalysis");
        View top = rows; // the page's own pull-down layout, the outermost one over the list
        // Climbs toward the root; top is overwritten at each R.id.refresh_layout met, so it ends
        // at the outermost one. The climb stops at a parent that is not a View.
        for (View v = rows; v.getParent() instanceof View; v = (View) v.getParent()) top = v.getId() == R.id.refresh_layout ? v : top;
        com.scwang.smart.refresh.layout.SmartRefreshLayout page = (com.scwang.smart.refresh.layout.SmartRefreshLayout) top;
        // A 400-pixel downward drag starting on R.id.summary_text, at the page's top, starts the
        // refresh.
        AppBoot.drag(space, space.findViewById(R.id.summary_text), 400);
        waitFor(() -> AppBoot.until(5000, () -> backend.log().count(path) > asked
                && backend.log().count("/app/materialAna/loadAnalysis") > analysed));
        assertEquals("1", backend.log().last(path).param("pageNum"));
        // RefreshState.None means the refresh has finished and the layout is back at rest.
        waitFor(() -> AppBoot.until(5000, () -> page.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        // once a finger scrolls the page, the parts above scroll away and several rows show, not a 200dp window
        android.graphics.Rect shown = new android.graphics.Rect();
        // Each poll drags the page up by 150 and checks whether the list's visible rectangle is
        // taller than 400 pixels; the result is asserted below, with the height in the message.
        AppBoot.until(3000, () -> {
            AppBoot.drag(space, page, -150);
            return rows.getGlobalVisibleRect(shown) && shown.height() > 400;
        });
        assertTrue("the list shows " + shown.height() + " px", shown.height() > 400);
        // slow drags reach the end, where a pull-up asks page 2, and the list holds all 25
        for (int i = 0; i < 100 && !"2".equals(backend.log().last(path).param("pageNum")); i++) {
            AppBoot.drag(space, page, -150);
        }
        waitFor(() -> AppBoot.until(5000, () -> "2".equals(backend.log().last(path).param("pageNum")) && titles(space, list).size() == 25));
        java.util.List<String> all = titles(space, list);
        // The 23 added tips are newer and list first, so positions 23 and 24 hold the two older
        // tips.
        assertEquals(java.util.List.of("Harbor to hold Stonebridge at home", "Redfield edge the derby"), all.subList(23, 25));

        // 筛选 opens the zones: each option shows its name and lies on the 360x740 screen, the first one chosen
        RecyclerView zones = openZones(space);
        java.util.List<com.valnetra.sports.dsty2.model.entity.MaterialFilter> options =
                ((com.valnetra.sports.dsty2.view.ui.adapter.MaterialFilterAdapter) zones.getAdapter()).getData();
        assertTrue(options.size() >= 2);
        for (int i = 0; i < options.size(); i++) {
            // The full text of each option is its league name followed by a newline.
            assertEquals(options.get(i).getLeagueName() + "\n", AppBoot.allText(zone(zones, i)));
        }
        assertTrue(zone(zones, 0).isSelected() && !zone(zones, 1).isSelected());
        // The colour of an unselected option, kept to compare with once the choice changes.
        int unchosen = chosenColour(zone(zones, 1));
        // a finger on the second closes the dialog and reloads the list for it
        int before = backend.log().count(path);
        tapIn(zones, zone(zones, 1));
        waitFor(() -> AppBoot.until(5000, () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && backend.log().count(path) > before));
        // The chosen option's league id is sent as the zoneIndex parameter.
        assertEquals(options.get(1).getLeagueId(), backend.log().last(path).param("zoneIndex"));
        // reopened, the second is the chosen one, in another colour; a finger on it again does nothing
        zones = openZones(space);
        // The reopened dialog builds its options again, so zones and the views from zone are
        // fresh.
        assertTrue(zone(zones, 1).isSelected() && !zone(zones, 0).isSelected());
        assertTrue(chosenColour(zone(zones, 1)) != unchosen && chosenColour(zone(zones, 0)) == unchosen);
        int after = backend.log().count(path);
        // A tap on the option already chosen sends no request and leaves the dialog open.
        tapIn(zones, zone(zones, 1));
        AppBoot.settle(300);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && zone(zones, 1).isSelected());
        assertEquals(after, backend.log().count(path));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void analystsTipsAtTheirEndAskNoNextPageWithoutAPullUp() throws Exception {
        Activity space = openHerSpaceWithTwentyFiveTips();
        Class<?> list = com.valnetra.sports.dsty2.view.ui.home.MaterialPublishListFragment.class;
        // Waits for exactly the full first page of 15.
        waitFor(() -> AppBoot.until(6000, () -> titles(space, list).size() == 15));
        RecyclerView rows = AppBoot.ofType(space.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter).findFirst().get();
        // Found by id alone, which takes the first R.id.refresh_layout the search meets.
        View page = space.findViewById(R.id.refresh_layout); // the page's own pull-down layout, the outermost one over the list
        AppBoot.drag(space, page, -150);
        AppBoot.drag(space, page, -150);
        // at the list's end a short touch, short of a pull-up, asks no page 2: this list loads more only by a pull-up
        rows.scrollToPosition(14);
        AppBoot.settle(300);
        // A 30-pixel upward drag, too short for a pull-up, followed by a pause for any request to
        // go out.
        AppBoot.drag(space, page, -30);
        AppBoot.settle(800);
        assertEquals("1", backend.log().last("/app/material/publish/list").param("pageNum"));
    }

    /** Signs in, gives the analyst 23 newer tips (25 in all, two pages of 15) and opens her space from a tip's author area. */
    private Activity openHerSpaceWithTwentyFiveTips() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // The tip opens first, and the 23 rows are added afterwards but before the author space
        // loads its list.
        Activity tip = openTip("Harbor to hold Stonebridge at home");
        // 23 newer tips of hers: 25 in all, two pages of 15
        for (int i = 1; i <= 23; i++) {
            backend.store().addRow("materials", com.google.gson.JsonParser.parseString("{\"uid\": 10002, \"title\": \"Tip " + i
                    + "\", \"playType\": 1, \"matchIds\": [50001]}").getAsJsonObject());
        }
        tip.findViewById(R.id.r84).performClick();
        Intent intent = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.class);
        assertNotNull("the author area opens the author's space", intent);
        return AppBoot.launch(intent);
    }

    /** Taps 筛选 by finger and returns the zone options of the dialog it shows, laid out. */
    private static RecyclerView openZones(Activity space) throws Exception {
        // AppBoot.tap is used here where other helpers call performClick.
        AppBoot.tap(space, space.findViewById(R.id.filter_button));
        waitFor(() -> AppBoot.until(3000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView zones = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.zone_filter_list);
        // Waits until the list has children and no pending layout, so findViewByPosition can
        // return them.
        waitFor(() -> AppBoot.until(3000, () -> zones.getChildCount() > 0 && !zones.isLayoutRequested()));
        return zones;
    }

    private static View zone(RecyclerView zones, int position) {
        // Returns null for a position that has not been laid out.
        return zones.getLayoutManager().findViewByPosition(position);
    }

    /** The colour the option's background shows in its current state (0 when it is no coloured shape). */
    private static int chosenColour(View option) {
        // getCurrent picks the drawable that matches the view's present state from a state-list
        // background.
        android.graphics.drawable.Drawable shown = option.getBackground().getCurrent();
        // getColor gives the shape's colour list, and its default colour is the one compared.
        return shown instanceof android.graphics.drawable.GradientDrawable
                ? ((android.graphics.drawable.GradientDrawable) shown).getColor().getDefaultColor() : 0;
    }

    /** A finger down and up at the option's centre through the dialog's window, which must lie on the 360x740 screen. */
    private static void tapIn(RecyclerView zones, View option) {
        int[] at = new int[2];
        option.getLocationInWindow(at);
        View window = zones.getRootView();
        // The option must have a size and lie inside both the window and the 360 by 740 area.
        assertTrue("the option at " + at[0] + "," + at[1] + " is on the screen", option.getWidth() > 0 && option.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + option.getWidth() <= Math.min(360, window.getWidth())
                && at[1] + option.getHeight() <= Math.min(740, window.getHeight()));
        AppBoot.tap(window, option);
        // Idling the main looper runs whatever the tap posted before the test reads any state.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
