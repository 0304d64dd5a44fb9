/*
 * Opens the tester's message, follow, favourite, publish and record screens under Robolectric.
 * Screens are opened by explicit Intent, by an ARouter path or by a screen's own start method,
 * against a StubBackend that the class shares and resets, with a fresh login, before each test.
 * launch() shows a screen and lets it settle, and shows() waits for text and prints the backend
 * state when it never appears. Tests then read the screen, click rows or buttons and add or remove
 * rows in backend.store(). They check the request log for the parameters the screens sent and the
 * store for changes such as follows and read flags.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.account.activity.AlphaCommunalManageActivity;
import com.valnetra.sports.user.ui.account.activity.CollectionNoteListV2Activity;
import com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity;
import com.valnetra.sports.user.ui.account.activity.GroupChatRemoveAdminActivity;
import com.valnetra.sports.user.ui.account.activity.MPubActivityNew;
import com.valnetra.sports.user.ui.account.activity.MessageTabSearchMoreActivity;
import com.valnetra.sports.user.ui.account.activity.PicAndVideoPreviewPageActivity;
import com.valnetra.sports.user.ui.account.activity.PubTextWeiboActivity;
import com.valnetra.sports.user.ui.account.activity.QuestionListActivity;
import com.valnetra.sports.user.ui.account.activity.SBaseBSetPsActivity;
import com.valnetra.sports.user.ui.account.activity.ShortVideoFeedActivity;
import com.valnetra.sports.user.ui.account.activity.SplashDynamicActivity;
import com.valnetra.sports.user.ui.account.activity.TransPortraitADActivity;
import com.valnetra.sports.user.ui.account.activity.XhsReactTranslucentActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** Messages, follows, favourites and the lists around them, with what the stand-in holds for the tester. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFollowsTest {
    /**
     * Started once for all tests of the class and put back by backend.reset() before each one.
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

    /**
     * Each test begins with backend.reset() and the tester signed in again.
     */
    @Before
    public void reset() throws Exception {
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
        AppBoot.login("tester", "test1234");
    }

    private static Activity launch(Intent intent) throws Exception {
        Activity a = AppBoot.launch(intent);
        // A 300 ms settle after launching, before the caller reads the screen.
        AppBoot.settle(300);
        return a;
    }

    private static Intent intent(Class<?> type) {
        // An explicit Intent for the given screen class, built from the application context.
        return new Intent(AppBoot.app(), type);
    }

    /** Waits until some visible text of the screen contains the given text. */
    private static boolean shows(Activity a, String text) throws Exception {
        // Waits up to 4 s for any text under the decor view that contains the string.
        boolean shown = AppBoot.until(4000, () -> AppBoot.textContaining(a.getWindow().getDecorView(), text) != null);
        if (!shown) {
            // On failure the missing text and the backend state are printed, since callers assert
            // only the boolean.
            System.out.println("NOT SHOWN: " + text + "\n" + AppBoot.state(backend));
        }
        return shown;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void messageCentreListsLikesRepliesAndSystemMessages() throws Exception {
        Activity centre = launch(intent(QuestionListActivity.class));
        assertTrue(shows(centre, "Amy Live"));
        assertTrue(shows(centre, "Harbor for sure"));
        assertTrue(shows(centre, "Welcome to the app"));
        // the pages ask at once, so their requests come in any order
        assertTrue(AppBoot.until(3000, () -> backend.log().forPath("/app/user/messages").stream().anyMatch(r -> "0".equals(r.param("type")))));

        // with no likes left, the likes page says so without the retry of a failed load
        backend.store().removeRow("userMessages", 1);
        // A new QuestionListActivity loads from the changed store, while the first screen is left
        // as it was.
        Activity empty = launch(intent(QuestionListActivity.class));
        assertTrue(shows(empty, "暂无数据"));
        // Retry views may exist but must not be shown; isShown checks the view and all its
        // ancestors.
        assertTrue(AppBoot.withText(empty.getWindow().getDecorView(), "重试").stream().noneMatch(View::isShown));
    }

    @Test
    public void systemMessageOpensItsDetail() throws Exception {
        Activity centre = launch(intent(QuestionListActivity.class));
        assertTrue(shows(centre, "Welcome to the app"));
        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(centre.getWindow().getDecorView(), "Welcome to the app")).performClick();
        // Read right after the click with no polling, so the detail Intent must start during the
        // click.
        Intent detail = AppBoot.startedFor(TransPortraitADActivity.class);
        assertNotNull(detail);
        Activity shown = launch(detail);
        assertTrue(shows(shown, "Welcome to the app"));
    }

    @Test
    public void followedAnchorsListAndTheLiveStripAndUnfollow() throws Exception {
        // Opened through its ARouter path without extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/PicAndVideoPreviewPageActivity").navigation(AppBoot.app());
        Activity anchors = launch(AppBoot.startedFor(PicAndVideoPreviewPageActivity.class));
        // The heading that carries the follow count of 1.
        assertTrue(shows(anchors, "我的关注(1)"));
        androidx.recyclerview.widget.RecyclerView live = anchors.findViewById(R.id.qcl);
        assertTrue("Amy Live is on air", AppBoot.until(3000, () -> live.getVisibility() == View.VISIBLE && live.getAdapter().getItemCount() == 1));
        // The list request for this screen carries type "2".
        assertEquals("2", backend.log().last("/app/user/attention/list").param("type"));
        // Checked on the first attached child, once at least one is laid out.
        assertTrue("the live strip's box shows the anchor", AppBoot.until(3000, () -> live.getChildCount() > 0
                && AppBoot.textContaining(live.getChildAt(0).findViewById(R.id.anchor_item), "Amy") != null));

        // the row's button unfollows Amy, and a second tap follows her again
        androidx.recyclerview.widget.RecyclerView rows = anchors.findViewById(R.id.qce);
        assertTrue(AppBoot.until(3000, () -> rows.getChildCount() > 0));
        // Both clicks go to the first row's follow button, and each result is checked in the
        // store's follow list rather than on the button.
        rows.getChildAt(0).findViewById(R.id.follow).performClick();
        assertTrue(AppBoot.until(3000, () -> !followsAmy()));
        rows.getChildAt(0).findViewById(R.id.follow).performClick();
        assertTrue(AppBoot.until(3000, MessagesFollowsTest::followsAmy));
    }

    /**
     * Amy's user id is 10002; the check reads the tester's followed ids straight from the store.
     */
    private static boolean followsAmy() {
        return backend.store().followedUserIds(AppBoot.TESTER).contains(10002L);
    }

    @Test
    public void favouritesAndHistoryListHeadlinesAndPosts() throws Exception {
        // Type 1 with the tester's id opens the favourites.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/UserCollectionList")
                .withInt("type", 1).withLong("userId", AppBoot.TESTER).navigation(AppBoot.app());
        Activity favourites = launch(AppBoot.startedFor(CollectionNoteListV2Activity.class));
        assertTrue(shows(favourites, "Harbor and Stonebridge level at the break"));
        assertTrue(shows(favourites, "Harbor or Stonebridge, give me your picks."));

        // The same screen with type 2 lists the history, opened as an explicit Intent with the
        // same extras.
        Intent history = intent(CollectionNoteListV2Activity.class).putExtra("type", 2).putExtra("userId", AppBoot.TESTER);
        Activity footprints = launch(history);
        assertTrue(shows(footprints, "Harbor and Stonebridge level at the break"));
        // Both screens send their requests to the same path, so anyMatch waits for the kind "5"
        // request and the last-request check then confirms the latest one is also kind 5.
        assertTrue(AppBoot.until(3000, () -> backend.log().forPath("/app/user/collection/posts").stream().anyMatch(r -> "5".equals(r.param("kind")))));
        assertEquals("5", backend.log().last("/app/user/collection/posts").param("kind"));
    }

    @Test
    public void myPublishedContentHasTheTabsOfTheUsersRole() throws Exception {
        Activity mine = launch(intent(SplashDynamicActivity.class));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/user/personal/info") > 0));
        // The screen asks for the signed-in tester's own info.
        assertEquals(String.valueOf(AppBoot.TESTER), backend.log().last("/app/user/personal/info").param("userId"));
        // A tab label followed by a count.
        assertTrue(shows(mine, "帖子("));

        // a configuration change recreates the page: the kept result and the new load show the tabs once
        int tabs = ((com.flyco.tablayout.SlidingTabLayout) mine.findViewById(R.id.sliding_tab_layout)).getTabCount();
        // The tab count read just before is compared with that of the recreated Activity.
        mine.recreate();
        // A second info request shows that the recreated page loaded again.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/user/personal/info") > 1));
        AppBoot.settle(500);
        // recreate() replaces mine, so the new Activity is read from the controller field of the
        // Robolectric shadow.
        Activity again = (Activity) ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.Shadows.shadowOf(mine), "controller")).get();
        // Equal counts mean no tab was added a second time.
        assertEquals(tabs, ((com.flyco.tablayout.SlidingTabLayout) again.findViewById(R.id.sliding_tab_layout)).getTabCount());
    }

    @Test
    public void walletTabOfTheAnchorAndWalletScreenListsTheChannels() throws Exception {
        Activity tabs = launch(intent(PubTextWeiboActivity.class));
        // The payment channel and the balance entry are both shown by this one screen.
        assertTrue(shows(tabs, "WeChat Pay"));
        assertTrue(shows(tabs, "Balance"));
    }

    @Test
    public void followPageListsTheFollowedUsers() throws Exception {
        // A third argument of 0 opens the follows tab; the next test passes 1 to get the second
        // one.
        XhsReactTranslucentActivity.start(AppBoot.app(), 1, 0, String.valueOf(AppBoot.TESTER));
        Activity follows = launch(AppBoot.startedFor(XhsReactTranslucentActivity.class));
        assertTrue(shows(follows, "Amy Live"));

        // the follows tab's button unfollows Amy; the experts tab's row hears of it and its button follows her again
        follows.findViewById(R.id.follow).performClick();
        // The click went to the first follow button found in the window, and the store must drop
        // Amy's id.
        assertTrue(AppBoot.until(3000, () -> !followsAmy()));
        // The experts tab's button loses its selected state once the unfollow reaches it.
        assertTrue(AppBoot.until(3000, () -> !follows.findViewById(R.id.expert_follow).isSelected()));
        follows.findViewById(R.id.expert_follow).performClick();
        assertTrue(AppBoot.until(3000, MessagesFollowsTest::followsAmy));
    }

    @Test
    public void followPageOpensOnTheTabItIsAskedFor() throws Exception {
        XhsReactTranslucentActivity.start(AppBoot.app(), 1, 1, String.valueOf(AppBoot.TESTER));
        Activity follows = launch(AppBoot.startedFor(XhsReactTranslucentActivity.class));
        androidx.viewpager.widget.ViewPager pager = follows.findViewById(R.id.view_pager);
        assertTrue(AppBoot.until(3000, () -> pager.getAdapter() != null));
        // A third argument of 1 selects pager item 1 once the adapter is set.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void messageTypesOpenTheirListAndARowIsDeleted() throws Exception {
        Activity types = launch(intent(MessageTabSearchMoreActivity.class));
        assertTrue(shows(types, "Servers restart at 3:00"));
        AppBoot.started();
        androidx.recyclerview.widget.RecyclerView rows = types.findViewById(R.id.recycler_view);
        // The message text sits in the first child's content row.
        assertNotNull("the message text is in its content row", AppBoot.textContaining(rows.getChildAt(0).findViewById(R.id.ll_content), "Servers restart"));
        rows.getChildAt(0).performClick();
        Intent one = AppBoot.startedFor(SBaseBSetPsActivity.class);
        assertNotNull(one);
        // The seeded notice's type, 1, goes to the list screen as the "type" extra.
        assertEquals(1, one.getIntExtra("type", 0));
        Activity list = launch(one);
        assertTrue(shows(list, "Servers restart at 3:00"));

        ((MessageTabSearchMoreActivity) types).deleteMessage(2, 1);
        // deleteMessage is called directly on the screen, and row 2 of userNotices must become
        // deleted. String.valueOf turns a missing flag into "null", so the poll keeps going
        // instead of throwing.
        assertTrue(AppBoot.until(3000, () -> "true".equals(String.valueOf(backend.store().row("userNotices", 2).get("deleted")))));
    }

    @Test
    public void aTappedMessageTypeLosesItsBadge() throws Exception {
        // two unread notices of type 12: their ids (new rows) are not 12
        for (String title : new String[]{"Cup draw: Harbor at home", "Cup draw: Stonebridge away"}) {
            // Each notice is unread and of type 12, so the row's badge counts 2.
            com.google.gson.JsonObject n = new com.google.gson.JsonObject();
            n.addProperty("uid", AppBoot.TESTER);
            n.addProperty("type", 12);
            n.addProperty("typeName", "Cup draw");
            n.addProperty("title", title);
            n.addProperty("content", title);
            n.addProperty("read", false);
            backend.store().addRow("userNotices", n);
        }
        Activity types = launch(intent(MessageTabSearchMoreActivity.class));
        assertTrue(shows(types, "Cup draw"));
        // The badge text is the number of unread notices of that type.
        assertEquals("2", String.valueOf(cupDrawBadge(types).getText()));

        AppBoot.started();
        cupDrawRow(types).performClick();
        // The tapped row passes its type, 12, rather than a notice id.
        assertEquals(12, AppBoot.startedFor(SBaseBSetPsActivity.class).getIntExtra("type", 0));
        // The badge must be hidden after the tap, and the store must then mark every type 12
        // notice as read.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !cupDrawBadge(types).isShown()));
        assertTrue(backend.store().table("userNotices").stream()
                .filter(n -> n.get("type").getAsInt() == 12).allMatch(n -> n.get("read").getAsBoolean()));
    }

    /** The "Cup draw" row of the message types list. */
    private static View cupDrawRow(Activity types) {
        // Searches only the RecyclerView's attached children, and throws an AssertionError if none
        // of them has the text.
        androidx.recyclerview.widget.RecyclerView rows = types.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppBoot.textContaining(rows.getChildAt(i), "Cup draw") != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no Cup draw row");
    }

    private static android.widget.TextView cupDrawBadge(Activity types) {
        // The badge view inside that row.
        return cupDrawRow(types).findViewById(R.id.tv_unread_count);
    }

    @Test
    public void remittanceRecordsListTheTransfers() throws Exception {
        // The extras give the totals the records screen opens with.
        Activity records = launch(intent(MPubActivityNew.class).putExtra("totalCommiss", 8000).putExtra("alreadyMoney", 5000));
        // The seeded transfers show as negative amounts.
        assertTrue(shows(records, "-30"));
        assertTrue(shows(records, "-50"));

        // a pull-down loads the first page again in place of the list; the end of the list asks for the next page
        com.google.gson.JsonObject transfer = new com.google.gson.JsonObject();
        transfer.addProperty("uid", AppBoot.TESTER);
        transfer.addProperty("account", "tester@example.org");
        // 7000 shows as "-70", the same scale as the seeded rows.
        transfer.addProperty("money", 7000);
        transfer.addProperty("status", 0);
        transfer.addProperty("minutesAgo", 10);
        backend.store().addRow("remittanceRecords", transfer);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = records.findViewById(R.id.refreshLayout);
        androidx.recyclerview.widget.RecyclerView rows = records.findViewById(R.id.record_list);
        // autoRefresh is retried until it returns true, that is, until the layout accepts the
        // refresh.
        assertTrue(AppBoot.until(3000, pull::autoRefresh));
        assertTrue(shows(records, "-70"));
        // Two seeded transfers plus the new one make 3 rows, so the refresh replaced the list.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(AppBoot.until(3000, pull::autoLoadMore));
        // Loading more must ask for pageNum 2.
        assertTrue(AppBoot.until(4000, () -> "2".equals(backend.log().last(REMITTANCE).param("pageNum"))));
    }

    /**
     * The request path of the remittance records list, used in the last assertion above.
     */
    private static final String REMITTANCE = "/app-usercenter/app/user/remittance/records";

    @Test
    public void visitorRecordsListTheInvitedUsers() throws Exception {
        // The screen takes uid, visit and award as strings.
        Activity visitors = launch(intent(ShortVideoFeedActivity.class).putExtra("uid", String.valueOf(AppBoot.TESTER))
                .putExtra("visit", "1").putExtra("award", "0"));
        assertTrue(shows(visitors, "138****0003"));

        // a pull-down loads the first page again in place of the list; the end of the list asks for the next page
        com.google.gson.JsonObject invite = new com.google.gson.JsonObject();
        invite.addProperty("uid", AppBoot.TESTER);
        invite.addProperty("inviteeUid", 10002);
        invite.addProperty("mobile", "139****0004");
        invite.addProperty("status", 1);
        invite.addProperty("minutesAgo", 10);
        backend.store().addRow("inviteRecords", invite);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = visitors.findViewById(R.id.refresh_layout);
        androidx.recyclerview.widget.RecyclerView rows = visitors.findViewById(R.id.record_list);
        assertTrue(AppBoot.until(3000, pull::autoRefresh));
        assertTrue(shows(visitors, "139****0004"));
        // The seeded invite plus the new one make 2 rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppBoot.until(3000, pull::autoLoadMore));
        // This list pages by pageIndex, not pageNum.
        assertTrue(AppBoot.until(4000, () -> "2".equals(backend.log().last("/app/inviteRecord/loadRecords").param("pageIndex"))));
    }

    @Test
    public void liveAgreementPageShowsTheContractQq() throws Exception {
        Activity page = launch(intent(GroupChatRemoveAdminActivity.class));
        // The contract number shows on the page.
        assertTrue(shows(page, "800100"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-usercenter/app/user/group/admins") > 0));
        // The admins request's userIds parameter must include 10001.
        assertTrue(backend.log().last("/app-usercenter/app/user/group/admins").param("userIds").contains("10001"));
        // The view with the id pageView must be hidden once the page has loaded.
        assertTrue(AppBoot.until(3000, () -> !page.findViewById(R.id.pageView).isShown()));
    }
    @Test
    public void userHomePageShowsTheUserAndFollowsThem() throws Exception {
        // userId is passed as a String here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/HalfLandPopupActivity")
                .withString("userId", "10003").navigation(AppBoot.app());
        Activity home = launch(AppBoot.startedFor(HalfLandPopupActivity.class));
        assertTrue(shows(home, "Bob"));
        assertTrue(shows(home, "评论("));
        View follow = home.findViewById(R.id.id_per_info_follow);
        follow.performClick();
        // The button becomes selected after the click, and the follow request's path ends in Bob's
        // id, 10003.
        assertTrue(AppBoot.until(3000, follow::isSelected));
        assertNotNull(backend.log().last("/app-news/app/post/attention/10003"));
    }

    @Test
    public void materialSubscriptionsAndPurchasesListTheUsersTips() throws Exception {
        // payment answers unpaid: the purchase is this test's own
        com.google.gson.JsonObject buy = new com.google.gson.JsonObject();
        // A purchase of material 97003 by the tester, so the purchases list has that tip to show.
        buy.addProperty("materialId", 97003);
        buy.addProperty("uid", AppBoot.TESTER);
        backend.store().addRow("materialBuys", buy);
        Activity tips = launch(intent(AlphaCommunalManageActivity.class).putExtra("user_id", AppBoot.TESTER));
        assertTrue(shows(tips, "订阅"));
        assertTrue("the bought tip is listed", shows(tips, "Redfield edge the derby"));
        // Both the subscriptions list and the purchases (consume) list must be requested.
        assertTrue(AppBoot.until(3000, () -> backend.log().last("/app-material/app/material/list") != null));
        assertTrue(AppBoot.until(3000, () -> backend.log().last("/app-material/app/material/consume/list") != null));
    }
}
