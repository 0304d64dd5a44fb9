/*
 * Exercises the community screens of the news tab under Robolectric against one StubBackend shared
 * by the whole class, checking both what the screens show and what the backend logged or stored.
 * Each test signs in, opens screens through AppBoot, acts on views by clicks or touch events, then
 * waits on a condition with AppBoot.until and asserts. The helpers build on one another: community
 * opens the news tab's community page, openPicksPost opens a post from it, and openHarborThread
 * opens a comment's thread from that post. AppBoot.started() is called before each action that
 * starts a screen, and open or AppBoot.startedFor then picks up the intent that action started.
 */
package com.valnetra.sports.dsty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.community.view.BBCaActivity;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.ui.community.view.RadioCommentListActivity;
import com.valnetra.sports.dsty1.ui.community.view.SusWDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.StubBackend;

/**
 * The community jobs of the news tab: the hot and followed feeds, a post's page, publishing a post,
 * a user's ban history and the collections screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CommunityJobsTest {
    /**
     * Static so one backend serves every test; its data is reset before each test rather than the
     * backend being restarted.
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
        // Clears stored rows and the request log, so counts such as log().count start afresh for
        // each test; clearing the user makes a test that never signs in start signed out.
        backend.reset();
        UserManager.clearUser();
    }

    static View root(Activity a) {
        // The decor view, so that text searches cover the whole window and not only the content
        // view.
        return a.getWindow().getDecorView();
    }

    static Activity open(Class<?> type) throws Exception {
        // Null when no screen of this type was started; the failure message carries the backend's
        // state to show what the app asked for.
        Intent intent = AppBoot.startedFor(type);
        assertNotNull(type.getSimpleName() + " was not started\n" + AppBoot.state(backend), intent);
        return AppBoot.launch(intent);
    }

    /** The list row holding this view. */
    static View row(View v) {
        // Climbs from the view until its parent is a RecyclerView, so the result is the list's
        // row; the view must sit inside a list, or the climb reaches the window root, whose parent
        // is not a View, and the cast throws.
        View row = v;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The list holding this row starts at the top of its page (list, its refresh layout, the page). */
    static void assertListStartsAtTheTopOfItsPage(View row) {
        View list = (View) row.getParent();
        // Two steps up skip the refresh layout between the list and its page, so this holds only
        // for that nesting.
        View page = (View) list.getParent().getParent();
        int[] listAt = new int[2];
        int[] pageAt = new int[2];
        list.getLocationInWindow(listAt);
        page.getLocationInWindow(pageAt);
        // Compares window y positions: a page at y=300 with its list at y=300 passes, while
        // anything above the list pushing it to y=360 fails and prints the page's tree.
        assertEquals(AppBoot.dump(page), pageAt[1], listAt[1]);
    }

    /** The news tab's community page (its second top tab). */
    static Activity community() throws Exception {
        Activity main = NewsJobsTest.newsTab();
        // Retried because the community title may not be on screen when the news tab first comes
        // up; the tap must succeed within the limit.
        assertTrue(AppBoot.until(5000, () -> NewsJobsTest.tap(main.getString(R.string.titleCommunity))));
        return main;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void hotAndFollowedFeedsListTheirPosts() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = community();
        // The hot feed shows first, so a seeded hot post appearing proves it loaded.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(main), "What a finish by Redfield yesterday!") != null));
        // the followed feed: posts of the authors the user follows (Amy Live only)
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app/community/post/follow") > 0));
        assertTrue(NewsJobsTest.tap("关注"));
        // Looked up only in CommunityFollowAdapter rows, so text in the hot feed's own rows cannot
        // satisfy the check.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> NewsJobsTest.rowText(main,
                com.valnetra.sports.dsty1.ui.community.CommunityFollowAdapter.class, "give me your picks") != null));
        // The hot post must be absent from the followed feed, proving it is filtered by author and
        // not a copy of the hot list.
        assertTrue(NewsJobsTest.rowText(main, com.valnetra.sports.dsty1.ui.community.CommunityFollowAdapter.class,
                "What a finish by Redfield") == null);
    }

    @Test
    public void aLikeInTheFeedIsSentForItsPost() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = community();
        assertTrue(AppBoot.until(5000, () -> AppBoot.textContaining(root(main), "What a finish by Redfield yesterday!") != null));

        row(AppBoot.textContaining(root(main), "What a finish by Redfield yesterday!")).findViewById(R.id.ob).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-news/app/community/like") > 0));
        // The like request must name the row's post, 81002, and not just any post.
        assertEquals("81002", backend.log().last("/app-news/app/community/like").param("postId"));
        // the like is kept: the feed loaded again marks the post's like button
        Activity again = community();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(again), "What a finish by Redfield yesterday!") != null
                && row(AppBoot.textContaining(root(again), "What a finish by Redfield yesterday!")).findViewById(R.id.ob).isSelected()));
    }

    /** A post's page lists its comments; a comment's replies open its thread, which lists them and takes more. */
    @Test
    public void aPostsCommentOpensItsThreadWhichTakesReplies() throws Exception {
        Activity[] pages = openHarborThread();
        Activity post = pages[0];
        Activity thread = pages[1];
        // The replies request for the thread carries the comment's id, 82002.
        assertEquals("82002", backend.log().last("/app-news/app/post/reply").param("postId"));
        // the bar answers the comment; a tap on a reply answers that reply, which the new one then quotes
        for (String text : new String[]{"Harbor score first.", "Then they sit back."}) {
            // First pass taps the input hint, answering the comment itself; second pass taps the
            // seeded reply's text, so the new text answers that reply.
            AppBoot.clickable(text.startsWith("Harbor") ? thread.findViewById(R.id.hint_text)
                    : AppBoot.textContaining(root(thread), "A draw is more likely.")).performClick();
            // Text goes into the first EditText inside the input view.
            AppBoot.ofType(thread.findViewById(R.id.input_view), android.widget.EditText.class).get(0).setText(text);
            assertTrue(AppBoot.clickText(thread.getString(R.string.projcore_send)));

            // Both the screen and the store are checked: the reply must be listed in the thread
            // and kept under post 81001 with parentId 82002, even when it answers a reply rather
            // than the comment.
            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> NewsJobsTest.listed(thread, text)));
            assertTrue(backend.store().comments("post", 81001).stream().anyMatch(c -> text.equals(c.get("content").getAsString())
                    && c.get("parentId").getAsLong() == 82002));
        }
        // The second reply's row must show a quote ending with the reply it answered.
        View quote = row(AppBoot.textContaining(root(thread), "Then they sit back.")).findViewById(R.id.tv_parent_content);
        assertTrue(quote.isShown() && ((android.widget.TextView) quote).getText().toString().endsWith("A draw is more likely."));

        // back on the post page (its back button reads 返回), the comment's row counts the thread's replies (1 seeded, 2 written)
        View back = thread.findViewById(R.id.layout_back);
        // The back control is identified by its label before it is touched.
        assertFalse(AppBoot.withText(back, thread.getString(R.string.app_w_btn_back)).isEmpty());
        NewsJobsTest.finger(thread, back);
        // Touching back must finish the thread screen.
        assertTrue(thread.isFinishing());
        // the row is looked up on each check: the list may rebind it once the count arrives
        java.util.function.Supplier<android.widget.TextView> replies = () -> AppBoot.textContaining(root(post), "Harbor 2-1.") == null ? null
                : row(AppBoot.textContaining(root(post), "Harbor 2-1.")).findViewById(R.id.reply_count);
        // Three replies expected: one seeded plus the two written above.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000,
                () -> replies.get() != null && replies.get().getText().toString().contains("3")));
    }

    /** Signed in, opens the post "give me your picks" from the community tab. */
    private Activity openPicksPost() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = community();
        assertTrue(AppBoot.until(5000, () -> AppBoot.textContaining(root(main), "give me your picks") != null));
        // Marks the point after which a started screen is picked up by open.
        AppBoot.started();
        row(AppBoot.textContaining(root(main), "give me your picks")).performClick();
        // Clicking the feed row must start GroupMiddleDialogActivity; the seeded comment's text
        // proves its comments loaded.
        Activity post = open(GroupMiddleDialogActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(post), "Harbor 2-1.") != null));
        return post;
    }

    /** Closes the post's page and opens the post again, as its feed row does. */
    private Activity reopen(Activity post) throws Exception {
        // The old page is finished first, so the check below runs on the fresh instance.
        post.finish();
        AppBoot.started();
        // Started with the same post id as the feed's row, 81001.
        GroupMiddleDialogActivity.startWithTopic(post, "81001");
        Activity again = open(GroupMiddleDialogActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(again), "Harbor 2-1.") != null));
        return again;
    }

    /** Opens the post "give me your picks", then the thread of its comment "Harbor 2-1.". */
    private Activity[] openHarborThread() throws Exception {
        Activity post = openPicksPost();
        // The reply belongs to the comment's thread, so the post page alone must not show it.
        assertTrue("a reply shows in its comment's thread only", AppBoot.textContaining(root(post), "A draw is more likely.") == null);
        AppBoot.started();
        row(AppBoot.textContaining(root(post), "Harbor 2-1.")).findViewById(R.id.reply_layout).performClick();
        // Tapping the comment's reply area starts ImageBrowserActivity, which here shows the
        // thread; its seeded reply proves the thread loaded.
        Activity thread = open(com.valnetra.sports.dsty1.ui.detail.ImageBrowserActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(thread), "A draw is more likely.") != null));
        return new Activity[]{post, thread};
    }

    /** A like on the comment at the head of its thread shows on that comment's row back on the post page, not on the post's bar. */
    @Test
    public void aLikeOnAThreadsCommentShowsOnItsRowAndNotOnThePostsBar() throws Exception {
        Activity[] pages = openHarborThread();
        Activity post = pages[0];
        Activity thread = pages[1];
        android.widget.TextView bar = post.findViewById(R.id.bottom_like_count);
        // Baseline of the post's own like count on its bar, used to prove the comment's like
        // leaves it alone.
        assertEquals("9", bar.getText().toString());

        row(AppBoot.textContaining(root(thread), "Harbor 2-1.")).findViewById(R.id.iv_like).performClick();
        // The like request path carries the comment id 82002, not the post id.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/commentlike/82002") > 0));
        // Closing the thread returns to the post page, whose row must reflect the like.
        thread.finish();

        java.util.function.Supplier<View> comment = () -> row(AppBoot.textContaining(root(post), "Harbor 2-1."));
        // The row must show the like both as selected and as a count of 1.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> comment.get().findViewById(R.id.ivLike).isSelected()
                && "1".contentEquals(((android.widget.TextView) comment.get().findViewById(R.id.tvLikeCount)).getText())));
        // The bar keeps 9 and stays unselected: a comment's like must not touch the post's count.
        assertEquals("9", bar.getText().toString());
        assertTrue(!bar.isSelected());

        // the like is kept: opened again, the post shows it on the comment's row
        View kept = row(AppBoot.textContaining(root(reopen(post)), "Harbor 2-1."));
        assertTrue(kept.findViewById(R.id.ivLike).isSelected());
        assertEquals("1", ((android.widget.TextView) kept.findViewById(R.id.tvLikeCount)).getText().toString());
    }

    /** The post's own like from its page's bar shows there (count and look) and again when the post is opened anew. */
    @Test
    public void theBarsLikeShowsOnThePostAndWhenItIsOpenedAgain() throws Exception {
        Activity post = openPicksPost();
        assertEquals("9", ((android.widget.TextView) post.findViewById(R.id.bottom_like_count)).getText().toString());
        post.findViewById(R.id.bottom_like_layout).performClick();
        // One tap raises the bar from 9 to 10 and marks it liked.
        assertTrue(barLiked(post, "10"));
        // The post's like goes to the same commentlike path, here with the post id 81001.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/commentlike/81001") > 0));

        Activity again = reopen(post);
        // Reloaded from the server, the bar must still read 10 and look liked.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> barLiked(again, "10")));
        // liked already: another tap adds nothing
        again.findViewById(R.id.bottom_like_layout).performClick();
        // A second tap on a liked post must not raise the count to 11.
        assertTrue(barLiked(again, "10"));
    }

    /** The post's bar reads this count, selected, with the selected like picture. */
    private static boolean barLiked(Activity post, String count) {
        android.widget.TextView text = post.findViewById(R.id.bottom_like_count);
        android.widget.ImageView icon = post.findViewById(R.id.bottom_like_icon);
        // All four must hold: the count, the text selected, the icon selected, and the icon drawn
        // from ic_like_selected, so a count alone or a state without the picture fails.
        return count.contentEquals(text.getText()) && text.isSelected() && icon.isSelected()
                && org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_like_selected;
    }

    @Test
    public void aPostsAuthorOpensTheirSpaceOnTheCommunityZone() throws Exception {
        // Amy's post with a video, kept as the publish page sends one
        JsonObject clip = new JsonObject();
        clip.addProperty("content", "Amy's clip of the late winner.");
        clip.add("images", new com.google.gson.JsonArray());
        String video = backend.store().baseUrl() + "/video/late-winner.mp4";
        clip.addProperty("videoUrl", video);
        // addPost returns the stored post; its id is used below to check likes in the store.
        long clipId = backend.store().addPost(10002, clip).get("id").getAsLong();
        // Amy viewed her post 81001: her 足迹 lists it
        JsonObject viewed = new JsonObject();
        viewed.addProperty("uid", 10002);
        viewed.addProperty("postId", 81001);
        // A view record for user 10002 on post 81001, so that user's 足迹 tab has a row to list.
        backend.store().addRow("postRecords", viewed);
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = community();
        assertTrue(AppBoot.until(5000, () -> AppBoot.textContaining(root(main), "give me your picks") != null));
        // the feed shows the video's cover in its row
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root(main), "Amy's clip") != null
                && row(AppBoot.textContaining(root(main), "Amy's clip")).findViewById(R.id.prepare_view) != null
                && row(AppBoot.textContaining(root(main), "Amy's clip")).findViewById(R.id.prepare_view).isShown()));
        AppBoot.started();
        row(AppBoot.textContaining(root(main), "give me your picks")).performClick();
        Activity post = open(com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(post), "Harbor 2-1.") != null));
        AppBoot.started();

        // Touching the post's author avatar must start the author's space with that author's id.
        post.findViewById(R.id.ivTopicAvatar).performClick();

        Intent open = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.class);
        assertNotNull(AppBoot.state(backend), open);
        assertEquals("10002", open.getStringExtra("userId"));
        Activity space = AppBoot.launch(open);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(space), "Amy Live") != null));
        androidx.viewpager.widget.ViewPager zones = space.findViewById(R.id.dsty1_slice_pager);
        // The space has five pages and opens on the second, index 1.
        assertEquals(5, zones.getAdapter().getCount());
        assertEquals(1, zones.getCurrentItem());
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-news/app/post/space/list") > 0));
        // The space list request names the author 10002.
        assertEquals("10002", backend.log().last("/app-news/app/post/space/list").param("authorId"));
        // a finger on the video row's cover plays its video in the row
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(space), "Amy's clip") != null));
        View clipRow = row(AppBoot.textContaining(root(space), "Amy's clip"));
        View cover = clipRow.findViewById(R.id.prepare_view);
        android.view.ViewGroup frame = clipRow.findViewById(R.id.player_container);
        NewsJobsTest.finger(space, cover);
        // The touch on the cover must put a DKVideoView into the row's player frame, playing the
        // post's URL, with the cover hidden.
        assertTrue(AppBoot.dump(clipRow), frame.getChildAt(0) instanceof com.dueeeke.videoplayer.player.DKVideoView);
        com.dueeeke.videoplayer.player.DKVideoView<?> player = (com.dueeeke.videoplayer.player.DKVideoView<?>) frame.getChildAt(0);
        assertTrue(player.isPlaying());
        assertEquals(video, player.getmUrl());
        assertFalse(cover.isShown());
        // the row's more opens the moderation popup: block and delete, each a word a finger can hit on screen
        NewsJobsTest.finger(space, clipRow.findViewById(R.id.block_button));
        java.util.List<View> windows = AppBoot.windowRoots();
        // The popup is taken as the newest window root.
        View popup = windows.get(windows.size() - 1);
        android.util.DisplayMetrics screen = space.getResources().getDisplayMetrics();
        // Each pair is a view id and the string it must show; each view must be shown, at least
        // 40dp tall (80 px at density 2), and lie wholly inside the screen.
        for (int[] entry : new int[][]{{R.id.rqm, R.string.app_w_block_button}, {R.id.ov, R.string.projcore_share_action_9}}) {
            View word = popup.findViewById(entry[0]);
            int[] at = new int[2];
            word.getLocationOnScreen(at);
            assertTrue(AppBoot.tree(popup) + word.getWidth() + "x" + word.getHeight() + " at " + at[0] + "," + at[1], word.isShown()
                    && !AppBoot.withText(word, space.getString(entry[1])).isEmpty()
                    && word.getHeight() >= 40 * screen.density && at[0] >= 0 && at[1] >= 0
                    && at[0] + word.getWidth() <= screen.widthPixels && at[1] + word.getHeight() <= screen.heightPixels);
        }
        View block = popup.findViewById(R.id.rqm);
        int[] in = new int[2];
        block.getLocationInWindow(in);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Touch down and up at the view's centre, in window coordinates, are sent through the
            // popup's root so the popup's own hit testing decides what is hit.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, in[0] + block.getWidth() / 2f, in[1] + block.getHeight() / 2f, 0);
            popup.dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs the main looper's pending work so the dialog raised by the touch exists before it
        // is looked for.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog blockDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog must be the CommunityPostBlockDialog, showing, and name the post's author.
        assertTrue(AppBoot.state(backend), blockDialog instanceof com.valnetra.sports.dsty1.widget.CommunityPostBlockDialog
                && blockDialog.isShowing() && AppBoot.textContaining(blockDialog.getWindow().getDecorView(), "Amy Live") != null);
        blockDialog.dismiss();
        // a finger on the row's like sends it; it is kept, and the row shows the new count, selected
        android.widget.TextView clipLike = clipRow.findViewById(R.id.like_button);
        NewsJobsTest.finger(space, clipLike);
        // Store and row must agree: likeCount 1 in the store, and the row's text 1 and selected.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().post(clipId).get("likeCount").getAsInt() == 1
                && "1".contentEquals(clipLike.getText()) && clipLike.isSelected() && backend.log().count("/app-news/app/community/like") > 0));
        assertEquals(String.valueOf(clipId), backend.log().last("/app-news/app/community/like").param("postId"));
        // The liker's id must be in the post's likedBy list.
        assertTrue(backend.store().post(clipId).getAsJsonArray("likedBy").contains(new com.google.gson.JsonPrimitive(10001L)));
        // 回帖: Amy's reply shows no blank box, and a finger on its like keeps the like
        NewsJobsTest.finger(space, AppBoot.textContaining(root(space), "回帖("));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(space), "A draw is more likely.") != null
                && AppBoot.textContaining(root(space), "A draw is more likely.").isShown()));
        View reply = row(AppBoot.textContaining(root(space), "A draw is more likely."));
        assertListStartsAtTheTopOfItsPage(reply);
        // Any TextView that is shown must have text, so an empty but visible box fails.
        for (android.widget.TextView part : AppBoot.ofType(reply, android.widget.TextView.class)) {
            assertTrue("a blank box shows in the reply row: " + part, !part.isShown() || part.getText().length() > 0);
        }
        android.widget.TextView replyLike = reply.findViewById(R.id.r5w);
        NewsJobsTest.finger(space, replyLike);
        // the row is bound again with the like
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app-news/app/post/like/82005") > 0
                && row(AppBoot.textContaining(root(space), "A draw is more likely.")).findViewById(R.id.r5w).isSelected()
                && "1".contentEquals(((android.widget.TextView) row(AppBoot.textContaining(root(space), "A draw is more likely."))
                        .findViewById(R.id.r5w)).getText())));
        // Exactly one like row for comment 82005 and user 10001, so a duplicate stored like would
        // fail.
        assertEquals(1, backend.store().table("commentLikes").stream().filter(m -> m.get("commentId").getAsLong() == 82005
                && m.get("uid").getAsLong() == 10001).count());
        // 足迹: the list starts at the top of its page, and a finger on a row's like keeps the like
        NewsJobsTest.finger(space, AppBoot.textContaining(root(space), "足迹("));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> NewsJobsTest.shownRowText(space,
                com.valnetra.sports.dsty1.ui.personal.adapter.community.PostHistoryAdapter.class, "give me your picks") != null));
        View seen = row(NewsJobsTest.shownRowText(space,
                com.valnetra.sports.dsty1.ui.personal.adapter.community.PostHistoryAdapter.class, "give me your picks"));
        assertListStartsAtTheTopOfItsPage(seen);
        android.widget.TextView seenLike = seen.findViewById(R.id.like_view);
        NewsJobsTest.finger(space, seenLike);
        // Post 81001 is seeded with 9 likes, so this like must bring it to 10 on both store and
        // row.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().post(81001).get("likeCount").getAsInt() == 10
                && "10".contentEquals(seenLike.getText()) && seenLike.isSelected()
                && "81001".equals(backend.log().last("/app-news/app/community/like").param("postId"))));
        assertEquals("81001", backend.log().last("/app-news/app/community/like").param("postId"));
        // its news zone lists the author's articles and videos, each inside the row that opens it
        zones.setCurrentItem(0);
        String title = "Harbor and Stonebridge level at the break";
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(space), title) != null
                && AppBoot.textContaining(root(space), "Goals of round 12") != null));
        // Tapping the article's title must reach the row's layout_news_item, whose id the
        // clickable ancestor must carry.
        assertEquals(R.id.layout_news_item, AppBoot.clickable(AppBoot.textContaining(root(space), title)).getId());
        assertNotNull(AppBoot.textContaining(row(AppBoot.textContaining(root(space), "Goals of round 12")).findViewById(R.id.layout_video_item),
                "Goals of round 12"));
    }

    /**
     * Another user's space → 社区 → 收藏: the list fills its page, and on each of two rows a finger on the author opens
     * their space, on 赞 sends and keeps a like and shows the new count, on more opens the moderation popup, on the
     * comment count opens the post and on the cover plays the video in the row.
     */
    @Test
    public void aSpacesCollectedPostsAnswerEachPartOfTheirRows() throws Exception {
        // Two video posts, by authors 10002 and 10003, each collected by user 10002 with distinct
        // createdMillis, 1000 and 999.
        String[] clips = {"Amy's clip of the late winner.", "Bob's clip of the keeper's save."};
        long[] authors = {10002, 10003};
        String[] videos = new String[2];
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            JsonObject clip = new JsonObject();
            clip.addProperty("content", clips[i]);
            clip.add("images", new com.google.gson.JsonArray());
            videos[i] = backend.store().baseUrl() + "/video/collected-" + i + ".mp4";
            clip.addProperty("videoUrl", videos[i]);
            ids[i] = backend.store().addPost(authors[i], clip).get("id").getAsLong();
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", 10002);
            kept.addProperty("postId", ids[i]);
            kept.addProperty("createdMillis", 1000 - i);
            backend.store().addRow("postFavorites", kept);
        }
        Activity post = openPicksPost();
        AppBoot.started();
        NewsJobsTest.finger(post, post.findViewById(R.id.ivTopicAvatar));
        Activity space = open(com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.class);
        // onScreen skips the pager's off-screen pages, so only the tab label actually in view
        // counts; 2 is the number of collected posts seeded above.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> onScreen(space, "收藏(2)") != null));
        NewsJobsTest.finger(space, onScreen(space, "收藏(2)"));
        androidx.recyclerview.widget.RecyclerView list = AppBoot.ofType(root(space), androidx.recyclerview.widget.RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof com.valnetra.sports.dsty1.ui.community.adapter.PostCollectionAdapter).findFirst().get();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(list, clips[1]) != null));
        // the list starts at the top of its page and fills it
        View page = list;
        // Climbs to the pager's direct child, the page holding the list, however deep the nesting.
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        int[] at = new int[2];
        int[] pageAt = new int[2];
        list.getLocationInWindow(at);
        page.getLocationInWindow(pageAt);
        assertEquals(AppBoot.dump(page), pageAt[1], at[1]);
        // The list must start at the page's top and be as tall as the page.
        assertEquals(AppBoot.dump(page), page.getHeight(), list.getHeight());
        // the group's sticky header, drawn over the list, shows its date within its 30dp
        View header = PersonalJobsTest.drawnHeader(list, 0);
        android.widget.TextView date = header.findViewById(R.id.header_date);
        assertFalse(date.getText().toString().isEmpty());
        // The sticky header's date must have a non-zero height and end inside the header.
        assertTrue(AppBoot.dump(header), date.getHeight() > 0 && date.getBottom() <= header.getHeight());
        for (int i = 0; i < 2; i++) {
            String content = clips[i];
            long postId = ids[i];
            String id = String.valueOf(postId);
            if (i > 0) {
                // The second row is brought into view by a drag, as a finger would scroll.
                drag(space, list);
            }
            assertTrue(content + " wholly in view", AppBoot.until(3000, () -> {
                View shown = row(AppBoot.textContaining(list, content));
                android.graphics.Rect seen = new android.graphics.Rect();
                // A row is wholly in view only when its visible part is as tall as the row itself.
                return shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight();
            }));
            View row = row(AppBoot.textContaining(list, content));
            AppBoot.started();
            // The first row is checked through its avatar and the second through its nickname,
            // covering both ways to reach the author.
            NewsJobsTest.finger(space, row.findViewById(i == 0 ? R.id.user_avatar : R.id.user_nickname));
            Intent author = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.class);
            assertNotNull(AppBoot.state(backend), author);
            // The started space must be for that row's author.
            assertEquals(String.valueOf(authors[i]), author.getStringExtra("userId"));

            android.widget.TextView like = row.findViewById(R.id.like_layout);
            NewsJobsTest.finger(space, like);
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().post(postId).getAsJsonArray("likedBy") != null
                    && backend.store().post(postId).getAsJsonArray("likedBy").contains(new com.google.gson.JsonPrimitive(AppBoot.TESTER))));
            assertEquals(id, backend.log().last("/app-news/app/community/like").param("postId"));
            assertEquals(1, backend.store().post(postId).get("likeCount").getAsInt());
            assertEquals("1", String.valueOf(like.getText()));
            // The like shows as 1 and selected on the row after the store records it.
            assertTrue(like.isSelected());

            // The count of window roots before the tap, so the popup is known to add exactly one.
            int windows = AppBoot.windowRoots().size();
            NewsJobsTest.finger(space, row.findViewById(R.id.more_block_layout));
            java.util.List<View> roots = AppBoot.windowRoots();
            assertEquals("the moderation popup opens", windows + 1, roots.size());
            View popup = roots.get(roots.size() - 1);
            assertNotNull(AppBoot.dump(popup), popup.findViewById(R.id.rqm));
            // A back key press, down then up, sent to the popup must close it.
            for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                popup.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
            }
            assertTrue("back closes the popup", AppBoot.until(2000, () -> {
                try {
                    return AppBoot.windowRoots().size() == windows;
                } catch (Exception e) {
                    // windowRoots can throw a checked exception, which the condition lambda
                    // cannot, so it is wrapped.
                    throw new RuntimeException(e);
                }
            }));

            AppBoot.started();
            NewsJobsTest.finger(space, row.findViewById(R.id.post_comment_layout));
            Intent thread = AppBoot.startedFor(GroupMiddleDialogActivity.class);
            assertNotNull(AppBoot.state(backend), thread);
            // The comment count must open GroupMiddleDialogActivity for this row's post id.
            assertEquals(id, thread.getStringExtra("topicId"));

            NewsJobsTest.finger(space, row.findViewById(R.id.prepare_view));
            // Touching the cover must play this row's own video.
            assertTrue(AppBoot.dump(row), NewsJobsTest.plays(row, videos[i]));
        }
    }

    @Test
    public void aPublishedPostIsKeptOnceAndThePageCloses() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = community();
        AppBoot.started();
        // The publish control is waited for because the community page may not have built it yet.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> main.findViewById(R.id.publish_layout) != null));
        View publish = main.findViewById(R.id.publish_layout);
        assertNotNull(AppBoot.state(backend), publish);
        publish.performClick();
        Activity page = open(BBCaActivity.class);
        // Lets the publish page finish coming up before its views are used.
        AppBoot.settle(500);
        // a circle picked from the list (its row reads 选择), then removed with its close picture
        View choose = page.findViewById(R.id.ll_choose_circle);
        assertFalse(AppBoot.withText(choose, page.getString(R.string.app_w_btn_select)).isEmpty());
        NewsJobsTest.finger(page, choose);
        // The circle picker is started for a result, so its intent comes from the page's
        // started-for-result queue.
        Intent pick = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        Activity picker = AppBoot.launch(pick);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(picker), "Transfer Rumours") != null));
        row(AppBoot.textContaining(root(picker), "Transfer Rumours")).performClick();
        // The picker's result is handed back to the publish page as if the picker had returned.
        org.robolectric.Shadows.shadowOf(page).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        page.findViewById(R.id.iv_circle_close).performClick();
        // Removing the circle must hide its name tag too.
        assertFalse("the circle's name goes with it", page.findViewById(R.id.circle_tag).isShown());

        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("Stonebridge will win the return game.");
        page.findViewById(R.id.tv_send).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> backend.store().posts().stream().anyMatch(p -> "Stonebridge will win the return game.".equals(p.get("content").getAsString()))));
        // The publish request carries the signed-in user's id.
        assertEquals(String.valueOf(AppBoot.TESTER), backend.log().last("/app-news/app/community/post").param("userId"));
        // The page must close on its own once the post is stored.
        assertTrue("the page closes once the post is kept", AppBoot.until(3000, page::isFinishing));
        // Exactly one stored post with this text, so a double send fails.
        assertEquals(1, backend.store().posts().stream().filter(p -> "Stonebridge will win the return game.".equals(p.get("content").getAsString())).count());
        assertEquals("the removed circle does not take the post", 0, backend.store().posts().stream().filter(p -> "Stonebridge will win the return game."
                .equals(p.get("content").getAsString())).findFirst().get().get("circleId").getAsLong());
    }

    @Test
    public void banHistoryListsTheUsersBans() throws Exception {
        AppBoot.start();
        // Signed in as a moderator, as the ban history requires.
        AppBoot.signInAsModerator(backend, AppBoot.TESTER);
        JsonObject ban = new JsonObject();
        ban.addProperty("userId", 10003);
        ban.addProperty("dayNum", "7");
        ban.addProperty("bannedType", "1");
        ban.addProperty("postId", "81002");
        // A seven-day ban for user 10003 on post 81002, the row the history must show.
        backend.store().addRow("bans", ban);
        com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean target = new com.google.gson.Gson().fromJson(
                "{\"userId\":\"10003\",\"nickName\":\"Bob\"}", com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean.class);
        Intent detail = new Intent(AppBoot.app(), SusWDetailActivity.class).putExtra("blockBean", target);

        Activity page = AppBoot.launch(detail);
        // The seeded ban's length must show as 7天.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "7天") != null));
        // The history request must name the target user.
        assertEquals("10003", backend.log().last("/app/community/block/history").param("userId"));
    }

    @Test
    public void collectionsListTheCollectedNewsAndPosts() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        // With INDEXT 0 the page must list both a collected news article and a collected post.
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), RadioCommentListActivity.class).putExtra("INDEXT", 0));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(page), "Redfield edge Harbor in a five-goal week") != null));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(page), "give me your picks") != null));
    }

    /** The posts collected elsewhere taken out: a pull-down on the collected posts empties the list. */
    @Test
    public void aPullDownOnCollectedPostsDropsTheOnesNoLongerCollected() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        // With INDEXT 1 the page starts on the collected posts.
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), RadioCommentListActivity.class).putExtra("INDEXT", 1));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "give me your picks") != null));
        View list = (View) row(AppBoot.textContaining(root(page), "give me your picks")).getParent();
        // Every favourite is removed straight from the store, so the app has no notice of it until
        // it reloads.
        backend.store().table("postFavorites").forEach(f -> backend.store().removeRow("postFavorites", f.get("id").getAsLong()));
        // Baseline of first-page requests, so only a request made by the pull-down counts.
        int asked = backend.log().count("/app/postIndexCollection/loadFirstPage");
        // the list learns of the change only from its adapter's notices
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) list).getAdapter();
        // A one-element array lets the anonymous observer count notices while the local stays
        // effectively final.
        int[] told = new int[1];
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });

        View pull = list;
        // Climbs from the list to its SmartRefreshLayout.
        while (!(pull instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) {
            pull = (View) pull.getParent();
        }
        // autoRefresh reports whether it started; it is retried until it does.
        assertTrue(AppBoot.until(3000, ((com.scwang.smart.refresh.layout.SmartRefreshLayout) pull)::autoRefresh));

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/postIndexCollection/loadFirstPage") > asked
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().isEmpty()));
        // The adapter must have notified its observers, or the list would keep showing stale rows.
        assertTrue("the list was told its rows are gone", told[0] > 0);
        // The old row must be gone from the list on screen.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(list, "give me your picks") == null));
    }

    /** A finger drags the list up by most of its height, resting before it lifts. */
    static void drag(Activity a, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // Starts 10 px above the list's bottom and ends 10 px below its top: for a list at y=100
        // of height 600, from 690 to 110.
        float from = at[1] + list.getHeight() - 10;
        float to = at[1] + 10;
        long down = android.os.SystemClock.uptimeMillis();
        // Thirteen events: a down at step 0, moves for steps 1 to 11, an up at step 12.
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP
                    : android.view.MotionEvent.ACTION_MOVE;
            // Steps 1 to 9 move evenly, step 5 reaching 690 + (110 - 690) * 5 / 10 = 400; steps 10
            // onward stay at the top.
            float y = step >= 10 ? to : from + (to - from) * step / 10;
            // Events are 20 ms apart, but steps 11 and 12 are pushed 300 ms later, so the finger
            // holds still at the top before lifting.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + step * 20L + (step > 10 ? 300 : 0), action, x, y, 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The shown, on-screen TextView containing the text (a pager's other pages are laid out off the screen), or null. */
    static View onScreen(Activity a, String text) {
        for (android.widget.TextView t : AppBoot.texts(root(a))) {
            // Matches text within the TextView, needs it shown, and needs part of it visible on
            // screen, which rules out views on a pager's other pages.
            if (String.valueOf(t.getText()).contains(text) && t.isShown() && t.getGlobalVisibleRect(new android.graphics.Rect())) {
                return t;
            }
        }
        return null;
    }
}
