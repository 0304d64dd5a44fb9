/*
 * Robolectric tests that open a live room from the main screen's anchor tab against a stub HTTP
 * backend, then drive its chat, follow button, odds rows, score drawer, contribution rank, lucky
 * packets, quick bet, guess records and ticket exchange. Each test reads the stub's request log
 * and data store to check what the app sent and what changed on the server side. The backend is
 * started once for the class and reset before each test, and the signed-in user is cleared, so a
 * test runs as a guest unless it calls signIn. Most tests open the room through the room() helper.
 * The bet tests first open the bet panel through quickBet().
 */
package com.valnetra.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.liveroom.LiveDetailActivity;
import com.valnetra.sports.main.ui.fragment.GsBtFragment;
import com.valnetra.sports.main.widget.LuckyPkgButton;
import com.valnetra.sports.widget.TwoTextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

/** The anchor tab's live room and its panels, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /**
     * Path prefix of the live endpoints; request-log lookups join it to an endpoint path, such as
     * L + "/live/detail".
     */
    private static final String L = "/app-live/app";
    /**
     * One stub server shared by every test in the class. Its log and store are reset per test, not
     * restarted.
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
        // Clears the request log and the seeded data, so counts such as count(L + "/guess/order")
        // start from zero in each test.
        backend.reset();
        // Drops any signed-in user left over from the previous test.
        UserManager.clearUser();
    }

    /** The main screen opens on the anchor tab; tapping the anchor on air opens the room. */
    private static Activity room() throws Exception {
        // Waits for the anchor's name to appear on the tab, because the list fills from the
        // backend asynchronously. On timeout the backend state is the failure message.
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> !AppBoot.withText(main.getWindow().getDecorView(), "Amy Live").isEmpty()));
        // Called right before the tap; every use in this file pairs it with a later startedFor or
        // nextStarted.
        AppBoot.started();
        assertTrue(AppBoot.clickText("Amy Live"));
        // Under Robolectric, startActivity only records the intent, so the test picks up the
        // recorded intent and launches the room itself.
        Intent next = AppBoot.startedFor(LiveDetailActivity.class);
        assertNotNull("the anchor opens the live room", next);
        Activity room = AppBoot.launch(next);
        // The room counts as open only once the detail request has gone out and the anchor's name
        // is drawn in the room.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count(L + "/live/detail") > 0
                && !AppBoot.withText(room.getWindow().getDecorView(), "Amy Live").isEmpty()));
        return room;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void anchorTabOpensTheRoomWithTheAnchorAndItsAudience() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        View root = room.getWindow().getDecorView();
        // The audience count comes from the room detail the stub returns.
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "1288人在线") != null));
        assertEquals("A10002", backend.log().last(L + "/live/detail").param("liveId"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/live/watch/record") > 0
                && backend.log().count("/live-product") > 0));
        // A duration of "0" shows the watch record is sent at the first tick, before any time has
        // passed.
        assertEquals("the watch time goes out from the first tick", "0", backend.log().last(L + "/live/watch/record").param("duration"));
        // The stream request goes to a path outside the live prefix, so it is looked up by its own
        // path.
        backend.RequestLog.Entry stream = backend.log().last("/live-product");
        assertEquals("R10002", stream.param("vid"));
        assertNotNull("the stream request is signed", stream.param("sign"));
        // Polls shared preferences, since the switch is written after the detail answer arrives.
        assertTrue("the private chat switch is kept", AppBoot.until(3000, () -> storage.SpHelper.getBoolean("show_private_chat", false)));
        AppBoot.record(room, "main-live-room");
        // the room's ad (browse type 1) opens its link outside the app; browse type 2 opens it in the app's web page
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Tonight: match talk with Amy") != null));
        AppBoot.started();
        AppBoot.textContaining(root, "Tonight: match talk with Amy").performClick();
        Intent link = AppBoot.nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link the ad opens is built on the stub's base URL and the room id A10002.
        assertEquals(backend.baseUrl() + "/h5/ad/A10002", link.getDataString());
        // Replaces the ad directly on the view to reach browse type 2, which the seeded room does
        // not have.
        AppBoot.find(root, com.valnetra.sports.main.widget.AnchorAdView.class).setAd(new com.google.gson.Gson().fromJson(
                "{\"content\": \"In app\", \"browseType\": \"2\", \"url\": \"https://ad.example/2\"}",
                com.valnetra.sports.baselib.data.live.data.entity.LiveAd.class));
        AppBoot.textContaining(root, "In app").performClick();
        Intent web = AppBoot.startedFor(com.valnetra.sports.baselib.web.WebActivity.class);
        assertNotNull("browse type 2 opens the in-app web page", web);
        assertEquals("https://ad.example/2", web.getStringExtra("KEY_WEB_URL"));
    }

    @Test
    public void chatSendsTheTypedMessageAndShowsItAnEmptyOneIsNotSent() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        // the IM service the launcher started logs the user in to the app's IM client
        Intent im = org.robolectric.Shadows.shadowOf(AppBoot.app()).getNextStartedService();
        while (!com.valnetra.sports1.app.service.LiveRoomService.class.getName().equals(im.getComponent().getClassName())) {
            im = org.robolectric.Shadows.shadowOf(AppBoot.app()).getNextStartedService();
        }
        // Builds and runs the found service by hand. Its onStartCommand is what logs the user in
        // to the IM client.
        org.robolectric.android.controller.ServiceController<?> service = org.robolectric.Robolectric
                .buildService(com.valnetra.sports1.app.service.LiveRoomService.class, im).create().startCommand(0, 1);
        // Messages can only go out once the IM client is connected, so the test waits for that
        // before sending.
        assertTrue(AppBoot.until(5000, () -> com.valnetra.sports.common.im.ry.RyImClient.getInstance().isConnected()));
        room.findViewById(R.id.live_tab_chat).performClick();
        View chat = room.findViewById(R.id.live_chat);
        assertTrue(chat.isShown());
        // The chat list's backing data, read live, so later sends show up in it without
        // re-reading.
        java.util.List<?> messages = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) room.findViewById(R.id.live_chat_list)).getAdapter()).getData();
        com.valnetra.sports.baselib.widget.chat.LiveChatNewLayout bar = room.findViewById(R.id.live_chat_input);
        // Send with an empty input must only raise the toast and leave the list empty.
        bar.findViewById(R.id.tv_send).performClick();
        assertTrue(AppBoot.until(2000, () -> "聊天内容不可以为空".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("an empty message is not sent", messages.isEmpty());

        bar.getEditTextView().setText("Come on Harbor");
        bar.findViewById(R.id.tv_send).performClick();
        View list = room.findViewById(R.id.live_chat_list);
        assertTrue(AppBoot.tree(room.findViewById(R.id.live_chat)), AppBoot.until(3000, () -> AppBoot.textContaining(list, "Come on Harbor") != null));
        // The first entry of the list is the message just sent, carrying the signed-in user's
        // nickname.
        com.valnetra.sports.baselib.data.live.ChatMsgBody sent = (com.valnetra.sports.baselib.data.live.ChatMsgBody) messages.get(0);
        assertEquals("Test User", sent.getNickName());
        assertEquals("the input is cleared once sent", "", bar.getInputContent());
        // Destroys the hand-built service so it does not carry over into the next test.
        service.destroy();
    }

    @Test
    public void guestIsSentToLoginToFollowOrBet() throws Exception {
        // No signIn here, so the room is opened as a guest.
        Activity room = room();
        AppBoot.started();
        room.findViewById(R.id.live_follow).performClick();
        assertNotNull("following asks a guest to log in",
                AppBoot.startedFor(com.valnetra.sports.user.ui.login.LoginRegisterActivity.class));
        // Waits for the odds price (text2) to load, since a tap on an empty odds cell would not
        // test betting.
        assertTrue(AppBoot.until(5000, () -> room.findViewById(R.id.tv_live_ods1) != null
                && ((TwoTextView) room.findViewById(R.id.tv_live_ods1)).getText2() != null));
        room.findViewById(R.id.tv_live_ods1).performClick();
        AppBoot.settle(300);
        assertNotNull("betting asks a guest to log in",
                AppBoot.startedFor(com.valnetra.sports.user.ui.login.LoginRegisterActivity.class));
        // No bet fragment is attached, so the tap went to login rather than to the quick bet.
        assertEquals("no bet panel for a guest", null, ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_bet));
        // Not one follow request reaches the server for a guest.
        assertEquals(0, backend.log().count(L + "/anchor/follow"));
    }

    @Test
    public void winnerOddsWithoutADrawShowNoDrawPrice() throws Exception {
        // the room's match as the seed's tennis match: its winner odds have no draw
        com.google.gson.JsonObject tennis = new com.google.gson.JsonObject();
        // Sport type 5 with match 80001's odds turns the room's match 50003 into a tennis match
        // with no draw price.
        tennis.addProperty("sportType", 5);
        tennis.add("odds", backend.store().match(80001).get("odds"));
        backend.store().updateMatch(50003, tennis);
        Activity room = room();
        // the winner row with the home price 1.6 as 1.60
        View row = winnerRow(room, "1.60");
        // A missing draw price must not be drawn as "0.0" anywhere in the room.
        assertTrue("no draw price of 0.0", AppBoot.texts(room.getWindow().getDecorView()).stream().noneMatch(t -> "0.0".contentEquals(t.getText())));
        // nor a draw column: the winner row shows its two prices only
        assertFalse("no draw column in the live odds", row.findViewById(R.id.tv_live_ods3).isShown());
        assertFalse("no draw column in the result odds", row.findViewById(R.id.tv_result_ods3).isShown());
        // folded and unfolded by its arrow, the row still shows no draw column
        row.findViewById(R.id.iv_arrow).performClick();
        row.findViewById(R.id.iv_arrow).performClick();
        assertTrue(row.findViewById(R.id.tv_live_ods1).isShown());
        assertFalse("no draw column in the live odds once unfolded", row.findViewById(R.id.tv_live_ods3).isShown());
        assertFalse("no draw column in the result odds once unfolded", row.findViewById(R.id.tv_result_ods3).isShown());
    }

    /** The guess panel's winner row (header, handicap, over/under, winner), found by its home price. */
    private static View winnerRow(Activity room, String price) throws Exception {
        View root = room.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> room.findViewById(R.id.tv_live_ods1) != null));
        ((androidx.recyclerview.widget.RecyclerView) room.findViewById(R.id.tv_live_ods1).getParent().getParent()).scrollToPosition(3);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> !AppBoot.withText(root, price).isEmpty()));
        // Climbs from the price's text view to the list's direct child, which is the row's item
        // view.
        View row = AppBoot.withText(root, price).get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void foldedFootballWinnerRowKeepsItsDrawPriceHiddenThroughTheOddsPoll() throws Exception {
        // 2.60 is the home price of the seeded football match's winner row.
        View row = winnerRow(room(), "2.60");
        assertTrue(row.findViewById(R.id.tv_live_ods3).isShown());
        row.findViewById(R.id.iv_arrow).performClick();
        // the panel asks for the odds every 2 s and rebinds the row with each answer
        int polls = backend.log().count(L + "/match/indexes");
        assertTrue(AppBoot.until(6000, () -> backend.log().count(L + "/match/indexes") > polls + 1));
        // After the rebinds, the folded row must still hide both draw columns.
        assertFalse(row.findViewById(R.id.tv_live_ods3).isShown() || row.findViewById(R.id.tv_result_ods3).isShown());
        row.findViewById(R.id.iv_arrow).performClick();
        // Unfolding brings both draw columns back.
        assertTrue(row.findViewById(R.id.tv_live_ods3).isShown() && row.findViewById(R.id.tv_result_ods3).isShown());
    }

    @Test
    public void roomOfAnAnchorOffAirShowsTheServersMessage() throws Exception {
        AppBoot.start();
        // The room is launched directly with an id the stub does not know, with no tab tap.
        Activity room = AppBoot.launch(new Intent(AppBoot.app(), LiveDetailActivity.class)
                .putExtra("params", new com.valnetra.sports.launcher.entity.LiveParams("A99999")));
        assertTrue(AppBoot.until(3000, () -> "直播间不存在".equals(ShadowToast.getTextOfLatestToast())));
        // Without a room, the guess panel fragment is never attached.
        assertEquals("no panels without a room", null, ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_panel));
    }

    @Test
    public void followTogglesTheAnchorForTheSignedInUser() throws Exception {
        // Signs in as user 10003 and removes its follow of 10002 first, so the button starts
        // unfollowed.
        AppBoot.signIn(backend, 10003);
        backend.store().unfollowUser(10003, 10002);
        Activity room = room();
        TextView follow = room.findViewById(R.id.live_follow);
        // the room asks the detail twice (the room, and the fan state the button shows)
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/live/detail") >= 2));
        // the fan state's answer shows no change on a button that starts as 关注: wait until the room has it
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) room)
                .get(com.valnetra.sports.main.liveroom.vm.PCLiveVM.class).fanStatus.getValue() != null));
        // Read only after the fan state has arrived, since its text is the same before and after.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(AppBoot.until(3000, () -> "已关注".contentEquals(follow.getText())));
        // The follow request carries the room's anchor id A10002, while the store records the
        // follow under user id 10002.
        assertEquals("A10002", backend.log().last(L + "/anchor/follow").param("anchorId"));
        assertTrue(backend.store().followedUserIds(10003).contains(10002L));
        // A second tap unfollows, and the store entry is removed again.
        follow.performClick();
        assertTrue(AppBoot.until(3000, () -> "关注".contentEquals(follow.getText())));
        assertFalse(backend.store().followedUserIds(10003).contains(10002L));
    }

    @Test
    public void scoreDrawerShowsTheMatchSportsPanel() throws Exception {
        Activity room = room();
        assertTrue(AppBoot.until(6000, () -> room.findViewById(R.id.container).isShown()));
        // The room asks the match's sport for match 50003 before it shows the score container.
        assertEquals("50003", backend.log().last("/app/liveMatchDetail/fetchSportId").param("matchId"));
        androidx.fragment.app.Fragment drawer = ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_match_detail);
        // The drawer loads its score fragment as a child fragment, so the test waits for it in the
        // drawer's own manager.
        assertTrue(AppBoot.until(2000, () -> drawer.getChildFragmentManager().findFragmentById(R.id.score_container) != null));
        // The class name is checked, which shows match 50003 is taken as football.
        assertEquals("LiveScoreFootballFragment",
                drawer.getChildFragmentManager().findFragmentById(R.id.score_container).getClass().getSimpleName());
        // with the drawer closed, a finger's tap on 竞猜 reaches it: the chat gives way to the guess panel
        room.findViewById(R.id.live_tab_chat).performClick();
        // Unlike performClick, tap sends a touch through view dispatch, so it only lands if
        // nothing such as the closed drawer covers the tab.
        AppBoot.tap(room, room.findViewById(R.id.live_tab_guess));
        assertTrue("a tap on 竞猜 shows the guess panel", AppBoot.until(2000, () -> room.findViewById(R.id.live_panel).isShown()));
        room.findViewById(R.id.drawer_toggle).performClick();
        TextView title = room.findViewById(R.id.drawer_title);
        // the drawer slides open frame by frame (each drawn frame moves it on)
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1,
                android.graphics.Bitmap.Config.ARGB_8888));
        // At most 30 frames of 50 ms each, stopping as soon as the title shows the anchor tab.
        for (int i = 0; i < 30 && !"主播".contentEquals(title.getText()); i++) {
            room.getWindow().getDecorView().draw(frame);
            AppBoot.settle(50);
        }
        assertEquals("主播", title.getText().toString());
    }

    @Test
    public void contributionRankListsTheAnchorsTopFans() throws Exception {
        Activity room = room();
        room.findViewById(R.id.live_tab_rank).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(room.getWindow().getDecorView(), "Bob") != null));
        // The rank request carries the room's anchor id.
        assertEquals("A10002", backend.log().last(L + "/anchor/contribution/rank").param("anchorId"));
        View root = room.getWindow().getDecorView();
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Test User") != null));
        // Test User's gift gone, a pull-down leaves Bob alone: a tap on the empty place below opens no one
        View list = AppBoot.textContaining(root, "Bob");
        // Climbs from Bob's text view to the enclosing list.
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        androidx.recyclerview.widget.RecyclerView ranks = (androidx.recyclerview.widget.RecyclerView) list;
        // Removes row 1 of the contributions table (Test User's entry), so the next load has Bob
        // alone.
        backend.store().removeRow("anchorContributions", 1);
        int asked = backend.log().count(L + "/anchor/contribution/rank");
        // Drags on each poll until the pull-down sends a new rank request.
        assertTrue(AppBoot.until(3000, () -> {
            AppBoot.drag(room, ranks, 300);
            return backend.log().count(L + "/anchor/contribution/rank") > asked;
        }));
        // With one contributor, position 1 holds an empty placeholder whose empty view is visible.
        assertTrue(AppBoot.until(3000, () -> ranks.findViewHolderForAdapterPosition(1) != null && ranks
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_rank_empty).getVisibility() == View.VISIBLE));
        AppBoot.settle(1000);
        // Taps the placeholder row's item. The check below shows no profile dialog opened for the
        // removed user.
        AppBoot.tap(room, ranks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_rank_item));
        AppBoot.settle(300);
        assertFalse("the empty place opens no profile", shownDialogText("Test User"));
    }

    @Test
    public void contributorsProfileDialogFollowsThem() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // Makes sure the signed-in tester does not already follow 10003, so the follow is new.
        backend.store().unfollowUser(AppBoot.TESTER, 10003);
        Activity room = room();
        room.findViewById(R.id.live_tab_rank).performClick();
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(room.getWindow().getDecorView(), "Bob") != null));
        assertTrue(AppBoot.clickText("Bob"));
        assertTrue(AppBoot.until(2000, () -> shownDialogText("Bob")));
        Dialog profile = shownDialog("Bob");
        // The follow button lives in the dialog's own view tree, not in the room.
        profile.findViewById(R.id.tv_follow).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/anchor/follow") > 0));
        assertTrue(backend.store().followedUserIds(AppBoot.TESTER).contains(10003L));
        // For a fan, the anchorId parameter is the fan's user id 10003, not an anchor code.
        assertEquals("10003", backend.log().last(L + "/anchor/follow").param("anchorId"));
        assertTrue(AppBoot.until(2000, () -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void luckyPacketPanelOpensAReadyPacket() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        LuckyPkgButton button = AppBoot.find(room.getWindow().getDecorView(), LuckyPkgButton.class);
        // Waits for the packet list to load, so the button has a packet to show.
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/lucky/package/list") > 0));
        button.performClick();
        assertTrue(AppBoot.until(3000, () -> shownDialogText("18球钻")));
        assertTrue(AppBoot.clickText("18球钻"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/lucky/package/receive") > 0));
        // Opening the packet sends its id, 1, to the receive endpoint.
        assertEquals("1", backend.log().last(L + "/lucky/package/receive").param("id"));
        assertTrue(AppBoot.until(3000, () -> shownDialogText("恭喜抢到 18 球钻")));
    }

    /** Whether a dialog on screen shows the text. */
    private static boolean shownDialogText(String text) {
        return shownDialog(text) != null;
    }

    private static Dialog shownDialog(String text) {
        // Shown dialogs stay in Robolectric's list after dismissal, so each is checked with
        // isShowing. The first one holding the text is returned; null when there is none.
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppBoot.textContaining(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** The guess panel's first handicap odds (home side), tapped: the quick bet over the room. */
    private static GsBtFragment quickBet(Activity room) throws Exception {
        // Waits until the first handicap cell has its price before tapping it.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> room.findViewById(R.id.tv_live_ods1) != null
                && ((TwoTextView) room.findViewById(R.id.tv_live_ods1)).getText2() != null));
        room.findViewById(R.id.tv_live_ods1).performClick();
        // The bet fragment is added asynchronously after the tap.
        assertTrue("the odds open the quick bet", AppBoot.until(3000, () -> ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_bet) != null));
        GsBtFragment bet = (GsBtFragment) ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_bet);
        assertNotNull("the odds open the quick bet", bet);
        // The panel loads the user record for user 10001 to show its balances; the helper returns
        // only after that request.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-usercenter/app/user/10001") > 0));
        return bet;
    }

    /** Types the amount and taps the order button (which takes one tap a second). */
    private static void bet(Activity room, String amount) throws Exception {
        ((EditText) room.findViewById(R.id.amount_input)).setText(amount);
        // Each call taps submit once, then waits one second so the next tap is accepted.
        room.findViewById(R.id.submit_button).performClick();
        AppBoot.settle(1000);
    }

    @Test
    public void quickBetPlacesAHandicapDiamondOrderPaidFromTheBalance() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        quickBet(room);
        View root = room.getWindow().getDecorView();
        assertEquals("全场让球", ((TextView) room.findViewById(R.id.play_type_text)).getText().toString());
        assertTrue("the handicap's odds are refreshed", AppBoot.until(3000,
                () -> ((TextView) room.findViewById(R.id.odds_text)).getText().toString().startsWith("@ ")));
        // The seeded balance of 128.5 is 12850 diamonds; the check looks for "1.28" in the panel's
        // text.
        assertTrue("balance 128.5 shows as 12850 diamonds", AppBoot.until(3000, () -> AppBoot.textContaining(root, "1.28") != null));

        bet(room, "100");
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/guess/order") > 0));
        backend.RequestLog.Entry order = backend.log().last(L + "/guess/order");
        // 100 diamonds go out as bttingAmount "10000.0", and the balance drops by 1.0, from 128.5
        // to 127.5.
        assertEquals("10000.0", order.param("bttingAmount"));
        assertEquals("主队", order.param("bttingItem"));
        assertEquals("the bet's play type", "让球", order.param("playType"));
        assertEquals("50003", order.param("matchId"));
        // bttingType "1" is the diamond order. The ticket bets in later tests pick the ticket
        // option before ordering.
        assertEquals("1", order.param("bttingType"));
        assertEquals(127.5, backend.store().user(AppBoot.TESTER).get("balance").getAsDouble(), 0.001);
        assertTrue("the panel closes after the order", AppBoot.until(3000, () -> ((androidx.fragment.app.FragmentActivity) room)
                .getSupportFragmentManager().findFragmentById(R.id.live_bet) == null));
    }

    @Test
    public void quickBetRefusesAmountsTheRulesOrTheBalanceDoNotAllow() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        quickBet(room);

        // 5 is under the minimum of 10, so it is refused locally with a toast and no request.
        bet(room, "5");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("额必须10以上"));
        // 20000 diamonds exceed the 12850 held. The order reaches the server, which refuses it.
        bet(room, "20000");
        assertTrue(AppBoot.until(3000, () -> "球钻余额不足".equals(ShadowToast.getTextOfLatestToast())));
        room.findViewById(R.id.ticket_option).performClick();
        // 250 tickets is not a multiple of 100, so it is refused locally.
        bet(room, "250");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("球票只能按照100的整数倍"));
        // 600 tickets exceed the 560 held, so the server refuses it. That makes two refused orders
        // in all.
        bet(room, "600");
        assertTrue(AppBoot.until(3000, () -> "球票不足".equals(ShadowToast.getTextOfLatestToast())));

        assertEquals("two orders reached the server, both refused", 2, backend.log().count(L + "/guess/order"));
        assertTrue(backend.store().table("guessOrders").isEmpty());
        // Balance and tickets are unchanged: no refused order took anything.
        assertEquals(128.5, backend.store().user(AppBoot.TESTER).get("balance").getAsDouble(), 0.001);
        assertEquals(560, backend.store().user(AppBoot.TESTER).get("integral").getAsInt());
    }

    @Test
    public void guessRecordsListTheUsersOrders() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        quickBet(room);
        room.findViewById(R.id.ticket_option).performClick();
        // 300 tickets leave 560 − 300 = 260.
        bet(room, "300");
        assertTrue(AppBoot.until(3000, () -> backend.store().table("guessOrders").size() == 1));
        assertEquals(260, backend.store().user(AppBoot.TESTER).get("integral").getAsInt());

        // Opens the records and their unfinished tab.
        assertTrue(AppBoot.clickText("记录"));
        room.findViewById(R.id.unfinished_tab).performClick();
        View root = room.getWindow().getDecorView();
        String orderNo = backend.store().table("guessOrders").get(0).get("id").getAsString();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root, "订单号：" + orderNo) != null));
        // 300 tickets on the home side at 0.97 (Hong Kong), 1.97 European: 291 expected
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "+291") != null));
        assertFalse("the amount line shows the amount", AppBoot.withText(root, "300").isEmpty());

        // 230 diamonds through the live (即) column, the match standing 1-1: the record expects what the quick bet showed
        assertTrue(AppBoot.until(3000, () -> room.findViewById(R.id.amount_input) == null));
        room.findViewById(R.id.tv_result_ods1).performClick();
        assertTrue(AppBoot.until(3000, () -> room.findViewById(R.id.odds_text) != null
                && ((TextView) room.findViewById(R.id.odds_text)).getText().toString().startsWith("@ ")));
        ((EditText) room.findViewById(R.id.amount_input)).setText("230");
        // The panel's expected amount is read before the order, because the panel closes once it
        // is placed.
        String expected = ((TextView) room.findViewById(R.id.expected_amount_text)).getText().toString();
        bet(room, "230");
        assertTrue(AppBoot.until(3000, () -> backend.store().table("guessOrders").size() == 2));
        room.findViewById(R.id.unfinished_tab).performClick();
        room.findViewById(R.id.unfinished_tab).performClick();
        // The second record must show the same expected amount, the score 1-1 and the amount of
        // 230.
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(root, "+" + expected) != null
                && AppBoot.textContaining(root, "（1-1）") != null && !AppBoot.withText(root, "230").isEmpty()));
    }

    @Test
    public void exchangeTurnsTicketsIntoDiamondsAtTheServersRate() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity room = room();
        quickBet(room);
        room.findViewById(R.id.exchange_button).performClick();
        View root = room.getWindow().getDecorView();
        // The seeded rate is 1 ticket to 1 diamond.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "1球票 = 1球钻") != null));
        com.google.gson.JsonObject rate = new com.google.gson.JsonObject();
        rate.addProperty("exchangeRate", "2");
        // Changes the server's rate to 2 after the panel has shown rate 1, so the first exchange
        // goes out at a stale rate.
        backend.store().putConfig("guessExchange", rate);

        ((EditText) room.findViewById(R.id.glf)).setText("100");
        // This first submit is refused and the panel shows the new rate. The tickets stay at 560.
        room.findViewById(R.id.ka).performClick();
        assertTrue("a changed rate is refused and the new one shown",
                AppBoot.until(3000, () -> AppBoot.textContaining(root, "1球票 = 2球钻") != null));
        assertEquals(560, backend.store().user(AppBoot.TESTER).get("integral").getAsInt());
        // Counts taken before the second submit, so the reload and the exchange can be detected as
        // new requests.
        int balanceLoads = backend.log().count("/app-usercenter/app/user/10001");
        int exchanges = backend.log().count(L + "/guess/exchange");
        room.findViewById(R.id.ka).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count(L + "/guess/exchange") > exchanges));
        // 100 tickets at rate 2 give 200 diamonds: tickets drop from 560 to 460 and the balance
        // rises by 2.0, from 128.5 to 130.5.
        assertEquals(460, backend.store().user(AppBoot.TESTER).get("integral").getAsInt());
        assertEquals("2", backend.log().last(L + "/guess/exchange").param("exchangeRate"));
        assertEquals(130.5, backend.store().user(AppBoot.TESTER).get("balance").getAsDouble(), 0.001);
        assertTrue("the quick bet reloads its balances", AppBoot.until(3000,
                () -> backend.log().count("/app-usercenter/app/user/10001") > balanceLoads));
    }
}
