/*
 * Drives the micro-video player end to end against a StubBackend shared by the whole class. The
 * player is reached through the main screen's news tab, then the tests comment, like, reply,
 * delete and report. Each effect is checked in the backend's tables and request log. Every test
 * starts with a reset backend, a fresh app start whose launch intent is kept in mainIntent, and
 * the tester signed in. player() must run before any lookup in the player, and inFirstPage reads
 * the first page of its page list. Sheets and dialogs are taken as the newest entry of
 * AppBoot.windowRoots.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.micro_video.activity.DiscoveryColumnActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StubBackend;

/** The micro-video player's comment sheet and its report provider (/INFORMATION/ireport_provider). */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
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
     * Launch intent from AppBoot.start, reused by each player() call to open a main screen.
     */
    private Intent mainIntent;

    @Before
    public void reset() throws Exception {
        backend.reset();
        UserManager.clearUser();
        mainIntent = AppBoot.start();
        // Every test starts as the tester; a test needing another account signs in again over it.
        AppBoot.signIn(backend, AppBoot.TESTER);
    }

    /** The player as the news tab's micro-video label opens it, on the first video of the feed. */
    private Activity player() throws Exception {
        Activity main = AppBoot.launch(mainIntent);
        AppBoot.settle(1000);
        // Each label click is asserted, so a missing label fails here and not at some later step.
        assertTrue(AppBoot.clickText(main.getString(R.string.qn)));
        AppBoot.settle(500);
        assertTrue(AppBoot.clickText(main.getString(res.Strings.titleMainInfo)));
        // the news labels come from the server
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.withText(main.getWindow().getDecorView(), "Micro videos")
                .stream().anyMatch(View::isShown)));
        // The wait above asks for a shown label rather than any matching view, so this click goes
        // to the visible one.
        assertTrue(AppBoot.clickText("Micro videos"));
        assertTrue(AppBoot.until(5000, () -> AppBoot.textContaining(main.getWindow().getDecorView(),
                "Late winner from the edge of the box") != null));
        AppBoot.started();
        assertTrue(AppBoot.clickText("Late winner from the edge of the box"));
        // startedFor returns the intent the click started for DiscoveryColumnActivity, and
        // AppBoot.launch builds the activity from it.
        Activity page = AppBoot.launch(AppBoot.startedFor(DiscoveryColumnActivity.class));
        // The player counts as ready once the first video's title is in its views.
        assertTrue(AppBoot.until(5000, () -> !AppBoot.withText(page.getWindow().getDecorView(),
                "Late winner from the edge of the box").isEmpty()));
        return page;
    }

    /**
     * Looks up the id in the item at adapter position 0; if that holder is not laid out,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static View inFirstPage(Activity page, int id) {
        RecyclerView pages = page.findViewById(res.R.id.rl1);
        return pages.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void commentSheetChecksAndPublishesAComment() throws Exception {
        Activity page = player();
        // the comment bar and the back button say what they are and can be tapped
        View commentBar = page.findViewById(res.R.id.rli), back = page.findViewById(res.R.id.rlf);
        // Each check prints the view subtree on failure.
        assertTrue(AppBoot.tree(commentBar), AppBoot.withText(commentBar, page.getString(R.string.app_w_comment_button)).get(0).isShown()
                && commentBar.getHeight() > 0);
        assertTrue(AppBoot.tree(back), AppBoot.withText(back, page.getString(R.string.app_w_btn_back)).get(0).getWidth() > 0);

        inFirstPage(page, res.R.id.oj).performClick();
        // The comment request must carry the first video's id, 95001, as newsId.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/news/comments") > 0));
        assertEquals("95001", backend.log().last("/app-news/app/news/comments").param("newsId"));
        // The comment sheet is the newest window root.
        List<View> roots = AppBoot.windowRoots();
        View sheet = roots.get(roots.size() - 1);
        View bar = sheet.findViewById(R.id.input_bar);
        // The bar may only get a height after a layout pass, hence the short wait inside the
        // check.
        assertTrue("the sheet offers its input field: " + AppBoot.tree(sheet), bar.isShown() && AppBoot.until(1000, () -> bar.getHeight() > 0)
                && !AppBoot.withText(bar, page.getString(app.resources3.StringRes.comment_hint)).isEmpty());
        // Tapping the bar opens another window that holds the EditText, again the newest root.
        bar.performClick();
        AppBoot.settle(300);
        roots = AppBoot.windowRoots();
        View input = roots.get(roots.size() - 1);
        AppBoot.ofType(input, EditText.class).get(0).setText("What a strike");
        assertTrue(AppBoot.clickText(page.getString(android.R.string.ok)));

        // Publishing is asynchronous; the row lands in videoComments with 95001 as its targetId.
        assertTrue(AppBoot.until(4000, () -> !backend.store().table("videoComments").isEmpty()));
        JsonObject comment = backend.store().table("videoComments").get(0);
        assertEquals("What a strike", comment.get("content").getAsString());
        assertEquals(95001, comment.get("targetId").getAsLong());
        // Exactly one keyword search request is logged for this comment.
        assertEquals(1, backend.log().count("/app-support/app/keyword/search"));

        // a like on the comment is kept: the video opened again reads it liked
        assertTrue(AppBoot.until(3000, () -> sheet.findViewById(R.id.comment_like) != null));
        sheet.findViewById(R.id.comment_like).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !backend.store().table("commentLikes").isEmpty()));

        // a reply to the comment goes out as its reply and is not put on top of the comments
        sheet.findViewById(R.id.comment_reply).performClick();
        AppBoot.settle(300);
        roots = AppBoot.windowRoots();
        AppBoot.ofType(roots.get(roots.size() - 1), EditText.class).get(0).setText("Top corner too");
        assertTrue(AppBoot.clickText(page.getString(android.R.string.ok)));
        // The reply is a second row whose parentId is the first comment's id.
        assertTrue(AppBoot.until(4000, () -> backend.store().table("videoComments").size() == 2));
        assertEquals(comment.get("id").getAsString(), backend.store().table("videoComments").get(1).get("parentId").getAsString());
        AppBoot.settle(300);
        assertTrue(AppBoot.withText(sheet, "Top corner too").isEmpty());
        // The first player is closed before a second one is opened through the same path.
        page.finish();
        Activity again = player();
        // Counts comment loads so far; the wait below needs one more, which shows the reopened
        // sheet asked the server again.
        int loads = backend.log().count("/app-news/app/news/comments");
        inFirstPage(again, res.R.id.oj).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/news/comments") > loads));
        roots = AppBoot.windowRoots();
        View reopened = roots.get(roots.size() - 1);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> !AppBoot.withText(reopened, "What a strike").isEmpty()));
        // The like count comes back from the server as the text "♥ 1".
        assertEquals("♥ 1", ((TextView) reopened.findViewById(R.id.comment_like)).getText().toString());
    }

    @Test
    public void ownVideosDeleteIconOffersDeleteAndDeletesIt() throws Exception {
        // Signs in as user 10002 over the tester, so the first video is this account's own.
        AppBoot.signIn(backend, 10002);
        Activity page = player();
        inFirstPage(page, resources.ViewIds.iv_delete).performClick();
        AppBoot.settle(300);
        assertTrue("the delete icon offers 删除", AppBoot.clickText(page.getString(R.string.projcore_share_action_9)));
        AppBoot.settle(300);
        assertTrue(AppBoot.clickText(page.getString(R.string.app_w_btn_confirm)));
        // Video 95001 must disappear from the backend's microVideos table.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("microVideos").stream()
                .noneMatch(v -> v.get("id").getAsLong() == 95001)));

        // a second delete in the same player deletes the video it moved on to
        assertTrue(AppBoot.until(3000, () -> "95002".equals(backend.log().last("/app-news/app/microVideo/play").param("id"))));
        inFirstPage(page, resources.ViewIds.iv_delete).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.clickText(page.getString(R.string.projcore_share_action_9)));
        AppBoot.settle(300);
        assertTrue(AppBoot.clickText(page.getString(R.string.app_w_btn_confirm)));
        assertTrue(AppBoot.until(3000, () -> backend.store().table("microVideos").stream()
                .noneMatch(v -> v.get("id").getAsLong() == 95002)));
    }

    @Test
    public void videoIsReportedThroughTheReportProvider() throws Exception {
        Activity page = player();
        // the report provider shows its dialog only once the report reasons it asked for as the player opened have come
        Object reports = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();
        // Reads the provider's private reportDialog field by reflection; getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        java.lang.reflect.Field dialog = reports.getClass().getDeclaredField("reportDialog");
        dialog.setAccessible(true);
        // Polls until the dialog exists and holds a non-empty reason list; IllegalAccessException
        // becomes an AssertionError so the failure is not swallowed.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> {
            try {
                com.valnetra.sports.dsty1.widget.TipOffDialog reasons = (com.valnetra.sports.dsty1.widget.TipOffDialog) dialog.get(reports);
                return reasons != null && reasons.getReasons() != null && !reasons.getReasons().isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));

        inFirstPage(page, res.R.id.ox).performClick();
        AppBoot.settle(300);
        assertTrue("someone else's video can be reported", AppBoot.clickText(page.getString(R.string.projcore_share_action_8)));
        AppBoot.settle(300);
        assertTrue("the dialog lists the author report reasons", AppBoot.clickText("Offensive videos"));

        // Fields are compared through getAsString, so an id stored as a JSON number or as a string
        // matches either way.
        assertTrue(AppBoot.until(3000, () -> !backend.store().table("reports").isEmpty()));
        JsonObject report = backend.store().table("reports").get(0);
        assertEquals("95001", report.get("target").getAsString());
        assertEquals("6", report.get("type").getAsString());
        assertEquals("5", report.get("reasonId").getAsString());
    }
}
