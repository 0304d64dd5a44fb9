/*
 * Exercises community screens through GroupMiddleDialogActivity opened on a topic id, with every
 * request answered by a shared stub backend whose request log and data store the tests inspect
 * afterwards. Each test begins from a reset backend, a signed-out user and a fresh AppBoot start.
 * It then signs in as needed, waits for the topic's content to render, drives the UI by clicking
 * views or texts, and asserts both on what the backend recorded (delete, vote, report,
 * keyword-search and reply calls) and on what the screen shows, such as disabled vote options or
 * toasts. The helpers topic, views and writeReply hold the steps several tests share.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.RequestLog;
import backend.StubBackend;

/**
 * The community helpers as the circle and topic screens use them: the circle API, moderation,
 * votes, the report popup and the reply publisher with its sensitive-word check.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * The reply-publish path; both reply tests count it in the request log to tell whether a reply
     * was actually sent.
     */
    private static final String REPLY = "/app-news/app/post/reply/v2";
    /**
     * Shared by every test: it is started once before the first test, and each test resets it in
     * reset().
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
    public void reset() throws Exception {
        // Android log output goes to stdout, so the app's own logs appear next to a failing
        // assertion.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // The backend is reset and the user cleared before AppBoot.start, so no test sees data or
        // a session left by the previous one.
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
    }

    /**
     * The topic id travels as a String extra under "topicId"; the tests pass "81001" or "81002"
     * and later look those posts up in the backend store by their numeric ids.
     */
    private static Activity topic(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMiddleDialogActivity.class);
        intent.putExtra("topicId", id);
        return AppBoot.launch(GroupMiddleDialogActivity.class, intent);
    }

    /**
     * Collects every view under the window that carries the id, where findViewById returns only
     * the first. An empty list means no such view is attached yet, and the reply tests poll on
     * exactly that.
     */
    private static List<View> views(Activity a, int id) {
        List<View> out = new java.util.ArrayList<>();
        for (View v : AppBoot.ofType(a.getWindow().getDecorView(), View.class)) {
            if (v.getId() == id) {
                out.add(v);
            }
        }
        return out;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void moderatorDeletesATopicFromItsMenu() throws Exception {
        // Signing in as a moderator is what makes the delete action appear in the title menu.
        AppBoot.signInAsModerator(backend, AppBoot.TESTER);
        Activity page = topic("81002");
        // The vote option text "Carl Hayes" only appears once the topic has loaded, so it serves
        // as the ready signal here and in the other topic tests.
        assertTrue(AppBoot.until(5000, () -> !AppBoot.withText(page.getWindow().getDecorView(), "Carl Hayes").isEmpty()));

        page.findViewById(R.id.title_more).performClick();
        AppBoot.settle(300);
        // The backend state is the failure message in case the delete action is missing from the
        // menu.
        assertTrue(AppBoot.state(backend), AppBoot.clickText(page.getString(R.string.tapp_share_action_10)));
        AppBoot.settle(300);
        // The reason picker is the newest window, so its root is the last entry in the list.
        List<View> roots = AppBoot.windowRoots();
        AppBoot.ofType(roots.get(roots.size() - 1), RadioButton.class).get(1).performClick();
        assertTrue(AppBoot.clickText(page.getString(android.R.string.ok)));

        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-news/app/community/admin/post/delete") > 0));
        assertNull(backend.store().post(81002));
        RequestLog.Entry delete = backend.log().last("/app-news/app/community/admin/post/delete");
        // Picking the radio button at list position 1 is expected to send index "2" to the server.
        assertEquals("2", delete.param("index"));
    }

    /**
     * Reaches the same delete flow as a non-moderator. Only the local user record is marked as an
     * admin, so the client shows the delete action but the server refuses the request. Results of
     * the clicks are not asserted here, because the checks that follow cover them.
     */
    @Test
    public void deleteByANonModeratorIsRefused() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // The flag is changed on the saved record only; the backend still knows this user as an
        // ordinary member.
        UserInfo stale = UserManager.getUserInfo();
        stale.setIsNewsAdmin(1);
        UserManager.saveUserInfo(stale);
        Activity page = topic("81002");
        assertTrue(AppBoot.until(5000, () -> !AppBoot.withText(page.getWindow().getDecorView(), "Carl Hayes").isEmpty()));

        page.findViewById(R.id.title_more).performClick();
        AppBoot.settle(300);
        AppBoot.clickText(page.getString(R.string.tapp_share_action_10));
        AppBoot.settle(300);
        List<View> roots = AppBoot.windowRoots();
        AppBoot.ofType(roots.get(roots.size() - 1), RadioButton.class).get(0).performClick();
        AppBoot.clickText(page.getString(android.R.string.ok));

        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/community/admin/post/delete") > 0));
        assertNotNull("the post stays", backend.store().post(81002));
        // The toast must carry the server's refusal text word for word.
        assertTrue("the server's refusal is shown", AppBoot.until(3000, () -> "Only moderators may do this".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Clicking an option records the tester's ballot on the post, keyed by the tester's id with
     * the option id as its value. The other option then turns disabled, showing the vote is closed
     * to that user.
     */
    @Test
    public void votingOnATopicRecordsTheBallot() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = topic("81002");
        assertTrue(AppBoot.until(5000, () -> !AppBoot.withText(page.getWindow().getDecorView(), "Carl Hayes").isEmpty()));

        assertTrue(AppBoot.clickText("Carl Hayes"));

        assertTrue(AppBoot.until(4000, () -> backend.store().post(81002).getAsJsonObject("vote")
                .getAsJsonObject("ballots").has(String.valueOf(AppBoot.TESTER))));
        // Clicking "Carl Hayes" is expected to store option id "83012" as this user's ballot.
        assertEquals("83012", backend.store().post(81002).getAsJsonObject("vote").getAsJsonObject("ballots")
                .get(String.valueOf(AppBoot.TESTER)).getAsString());
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !AppBoot.withText(page.getWindow().getDecorView(), "Ben Cole").isEmpty()
                && !AppBoot.withText(page.getWindow().getDecorView(), "Ben Cole").get(0).isEnabled()));
        TextView option = AppBoot.withText(page.getWindow().getDecorView(), "Ben Cole").get(0);
        assertFalse(AppBoot.state(backend), option.isEnabled());
    }

    @Test
    public void guestVoteOpensLoginInstead() throws Exception {
        Activity page = topic("81002");
        assertTrue(AppBoot.until(5000, () -> !AppBoot.withText(page.getWindow().getDecorView(), "Carl Hayes").isEmpty()));
        // The launches made while opening the topic are cleared, so the only queued start
        // afterwards comes from the vote click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppBoot.clickText("Carl Hayes");
        AppBoot.settle(300);

        assertNotNull("login opens through /USER/info_http_api_provider", shadowOf(page).getNextStartedActivityForResult());
        // No vote request may reach the server for a guest.
        assertEquals(0, backend.log().count("/app-news/app/community/vote"));
    }

    @Test
    public void replyIsReportedWithTheChosenReason() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = topic("81001");
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        // At least three items must exist before position 2 can be scrolled to.
        assertTrue(AppBoot.until(5000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2));
        // a reply's action opens the report dialog only once the report reasons have come
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) page)
                .get(com.valnetra.sports.dsty1.ui.community.presenter.TopicDetailVM.class).reportReasons.getData() != null));
        list.scrollToPosition(2);
        // RecyclerView only binds rows on or near the screen, so the test scrolls first and then
        // waits for position 2 to have a bound holder.
        assertTrue(AppBoot.until(3000, () -> list.findViewHolderForAdapterPosition(2) != null));

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.postAction).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.state(backend), AppBoot.clickText("Advertising"));

        assertTrue(AppBoot.until(3000, () -> !backend.store().table("reports").isEmpty()));
        JsonObject report = backend.store().table("reports").get(0);
        // The reply at list position 2 is expected to be reply 82002, and "Advertising" to carry
        // reason id 1.
        assertEquals("82002", report.get("target").getAsString());
        assertEquals("1", report.get("reasonId").getAsString());
    }

    /**
     * Opens the reply input through the first child of the bottom bar, types into the input's
     * first EditText and taps the send label. The input view must be visible before any text is
     * typed.
     */
    private static void writeReply(Activity page, String text) throws Exception {
        com.valnetra.sports.dsty1.widget.TopicDetailBottomLayout bottom = page.findViewById(R.id.bottom_layout);
        AppBoot.clickable(bottom.getChildAt(0)).performClick();
        AppBoot.settle(200);
        View input = page.findViewById(R.id.input_view);
        assertEquals(View.VISIBLE, input.getVisibility());
        AppBoot.ofType(input, EditText.class).get(0).setText(text);
        assertTrue(AppBoot.clickText(RuntimeEnvironment.getApplication().getString(R.string.projcore_send)));
    }

    @Test
    public void replyIsCheckedThenPublishedUnderTheTopic() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = topic("81001");
        assertTrue(AppBoot.until(5000, () -> !views(page, R.id.postAction).isEmpty()));

        writeReply(page, "Harbor 3-0 tonight");

        assertTrue(AppBoot.until(4000, () -> backend.log().count(REPLY) > 0));
        // Exactly one keyword search must run before the reply is published.
        assertEquals(1, backend.log().count("/app-support/app/keyword/search"));
        assertTrue(backend.store().comments("post", 81001).stream()
                .anyMatch(c -> "Harbor 3-0 tonight".equals(c.get("content").getAsString())));
    }

    @Test
    public void replyWithABlockedWordIsNotPublished() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = topic("81001");
        assertTrue(AppBoot.until(5000, () -> !views(page, R.id.postAction).isEmpty()));

        writeReply(page, "get freecoins now");

        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-support/app/keyword/search") > 0));
        // The extra wait gives a wrongly sent reply time to reach the log before the count below
        // is taken.
        AppBoot.settle(500);
        assertEquals(0, backend.log().count(REPLY));
        String tip = RuntimeEnvironment.getApplication().getString(app.resources3.StringRes.keyword_tip);
        // String.valueOf turns a missing toast into "null" in the failure message instead of
        // throwing.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppBoot.until(3000, () -> tip.equals(ShadowToast.getTextOfLatestToast())));
    }
}
