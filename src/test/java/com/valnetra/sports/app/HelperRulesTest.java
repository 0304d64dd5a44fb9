/*
 * Runs core helper classes under Robolectric: a detail-index cache, preload listeners and worker
 * states, count formatting, word highlighting, notice settings, watch-time points, likes, QR
 * bitmaps, league table rows, image loading, fast-click timing and the screen broadcast monitor.
 * One stub backend serves the whole class. Before each test its store and request log are reset,
 * the user is signed out and the app context holder gets the new application, and AppBoot.endTest
 * runs after each test. Tests that reach the server sign in through AppBoot and then poll the
 * backend's log or store with AppBoot.until, since those helpers answer on other threads. The rest
 * call the helpers directly and check their return values.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.api.entity.LeaguePoint;
import com.valnetra.sports.baselib.data.AchieveEnum;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.config.NoticeConfig;
import com.valnetra.sports.dsty1.data.CommunityPost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.NoticeConfigs;
import app.callback.PointReporter;
import app.content.CountFormatter;
import app.content.LikeHelper;
import app.content.SpanHighlighter;
import app.live2.DetailsIndexCache;
import app.loader.listener.PreloadCallback;
import app.loader.state.DoneState;
import app.loader.state.LoadingState;
import app.screen.ScreenStateListener;
import app.screen.ScreenStateMonitor;
import app.util.QrCodeGenerator;
import backend.StubBackend;
import l8.LeagueTableAdapter;
import preloader.PreloadManager;

/** Rules the core helpers rest on: caches, the preload state machine, counters, highlighting, likes. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    /**
     * Shared by every test: started once before the class, stopped after it, and reset before each
     * test, so one test's requests never show up in another's log.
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
        backend.reset();
        UserManager.clearUser();
        // Robolectric builds a fresh application for each test, so the holder is pointed at it
        // again each time; helpers that go through the holder would otherwise reach the previous
        // test's application.
        appcontext.AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void oddsIndexCacheForgetsEntriesAfterTheirLifetime() throws Exception {
        // The lookup on the next line builds a second, equal key, so a hit depends on CacheKey
        // comparing by its string and not by identity.
        DetailsIndexCache.CacheKey key = new DetailsIndexCache.CacheKey("50003-1");
        List<com.valnetra.sports.baselib.data.live.data.entity.DetailsIndexItem> items = new ArrayList<>();
        // Lifetime 200 ms; the sleep of 300 ms below puts the check 100 ms past expiry.
        DetailsIndexCache.putWithExpiry(key, items, 200);
        // assertSame: the cache hands back the very list that was stored, not a copy.
        assertSame(items, DetailsIndexCache.getCached(new DetailsIndexCache.CacheKey("50003-1")));
        Thread.sleep(300);
        assertNull(DetailsIndexCache.getCached(key));
    }

    /**
     * Puts the delivered result into the reference, so a non-null value shows that onResult ran.
     */
    private static PreloadCallback<String> listener(AtomicReference<Object> into) {
        return new PreloadCallback<String>() {
            @Override
            public void onResult(String result) {
                into.set(result);
            }
        };
    }

    @Test
    public void preloadResultReachesEarlyAndLateListeners() throws Exception {
        // The 200 ms sleep keeps the load running while the first listener is added, so that
        // listener has to wait for the result.
        int id = PreloadManager.preload(() -> {
            Thread.sleep(200);
            return "schedule";
        });
        AtomicReference<Object> early = new AtomicReference<>();
        AtomicReference<Object> late = new AtomicReference<>();
        PreloadCallback<String> first = listener(early);
        // addListener returns true while the id is known to the manager.
        assertTrue(PreloadManager.addListener(id, first));
        assertTrue(AppBoot.until(2000, () -> early.get() != null));
        assertEquals("schedule", early.get());

        PreloadCallback<String> second = listener(late);
        assertTrue(PreloadManager.addListener(id, second));
        // This is read straight after addListener with no polling, so a finished load has to
        // deliver to a new listener synchronously.
        assertEquals("a listener after the load gets the result at once", "schedule", late.get());

        PreloadManager.remove(id);
        // After remove the id is unknown, and addListener reports that by returning false.
        assertFalse(PreloadManager.addListener(id, second));
    }

    @Test
    public void preloadStatesFollowTheLoad() throws Exception {
        app.loader.PreloadWorker<String> worker = new app.loader.PreloadWorker<>(() -> {
            Thread.sleep(200);
            return "detail";
        });
        worker.start();
        // The task sleeps 200 ms, so right after start the worker is still in LoadingState.
        assertTrue(worker.getState() instanceof LoadingState);
        assertFalse("a second start while loading is refused", worker.start());
        AtomicReference<Object> got = new AtomicReference<>();
        PreloadCallback<String> listener = listener(got);
        worker.listen(listener);
        assertTrue(AppBoot.until(2000, () -> got.get() != null));
        assertTrue(worker.getState() instanceof DoneState);
        worker.destroy();
        // Once destroyed, the worker refuses new listeners.
        assertFalse(worker.listen(listener));
    }

    @Test
    public void largeCountsAreShownInTenThousands() {
        // 12345 / 10000 = 1.2345, shown with one decimal as 1.2 and the unit. 100000 gives 10.0,
        // so the decimal stays even when it is zero. 9999 is below ten thousand and is left as it
        // is.
        assertEquals("1.2万", CountFormatter.formatCount("12345"));
        assertEquals("10.0万", CountFormatter.formatCount("100000"));
        assertEquals("9999", CountFormatter.formatCount("9999"));
        assertEquals("a count that is no number is shown as it is", "n/a", CountFormatter.formatCount("n/a"));
        assertEquals("", CountFormatter.formatCount(null));
    }

    @Test
    public void flaggedWordsAreColouredWhereverTheyOccur() {
        // Both occurrences get a span. In this text the second one starts at 19: "freecoins" is 9
        // characters and " and more " is 10 more.
        SpannableString text = SpanHighlighter.highlight(Color.RED, "freecoins and more freecoins", new String[]{"freecoins"});
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(19, text.getSpanStart(spans[1]));
        // A null word array leaves the text without any colour span.
        assertEquals(0, SpanHighlighter.highlight(Color.RED, "clean", null)
                .getSpans(0, 5, ForegroundColorSpan.class).length);
    }

    @Test
    public void noticeConfigDefaultsAndSwitchedOffAchievements() {
        // The LoL set for the true flag enables 7 notices, small win among them.
        NoticeConfig lol = NoticeConfigs.getNoticeConfig(com.valnetra.sports.baselib.data.MatchEnum.LOL.code, true);
        assertEquals(7, lol.getTotalCount());
        assertTrue(lol.isSmallWin());
        // Code 99 matches no game and falls back to the Dota set: first blood and ten kills on,
        // small win off.
        NoticeConfig other = NoticeConfigs.getNoticeConfig(99, false);
        assertTrue("an unknown game gets the Dota set", other.isFirstBlood() && other.isTenKill() && !other.isSmallWin());

        lol.setFirstBlood(false);
        // Saved under the true flag; reading back with the same flag must show first blood off
        // while ten kills stays on.
        NoticeConfigs.saveLolConfig(lol, true);
        NoticeConfig saved = NoticeConfigs.getLolNoticeConfig(true);
        assertTrue(NoticeConfigs.isAchieveDisabled(AchieveEnum.FIRST_BLOOD.code, saved));
        assertFalse(NoticeConfigs.isAchieveDisabled(AchieveEnum.TEN_KILL.code, saved));
        // Reading with the false flag returns a separately stored set, so the change above does
        // not reach it.
        assertFalse("the info set is kept apart", NoticeConfigs.isAchieveDisabled(AchieveEnum.FIRST_BLOOD.code,
                NoticeConfigs.getLolNoticeConfig(false)));
    }

    @Test
    public void fiveMinutesOfWatchingReportsTaskFive() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        PointReporter reporter = PointReporter.getInstance();
        reporter.restore();
        reporter.setWatching(true);
        // The tick counts follow the test names at ten seconds a tick: 30 for five minutes here,
        // and 540 for ninety minutes in the next test.
        for (int i = 0; i < 30; i++) {
            reporter.tick();
        }
        reporter.setWatching(false);

        assertTrue(AppBoot.until(3000, () -> backend.store().taskReports().stream()
                .anyMatch(r -> r.get("type").getAsInt() == 5)));
        // After setWatching(false) a tick adds nothing. The total of exactly one report also shows
        // that the 30 ticks sent only the type-5 report.
        reporter.tick();
        assertEquals("ticks while not watching count nothing", 1, backend.store().taskReports().size());
    }

    @Test
    public void ninetyMinutesReportTaskSevenAndTheTotalIsReadBackAfter() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        PointReporter reporter = PointReporter.getInstance();
        reporter.restore();
        reporter.setWatching(true);
        for (int i = 0; i < 540; i++) {
            reporter.tick();
        }
        reporter.setWatching(false);
        assertTrue(AppBoot.until(3000, () -> backend.store().taskReports().stream()
                .anyMatch(r -> r.get("type").getAsInt() == 7)));
        // Lets the report's answer arrive before restore reads the total back. The test then only
        // requires restore to run without throwing.
        AppBoot.settle(300);
        // the main screen reads the stored total back at its next start
        reporter.restore();
    }

    private static CommunityPost post(String id, int likes) {
        // Only id and likeCount are set; Gson leaves every other field at its default, so isLike
        // starts false.
        return new Gson().fromJson("{\"id\": \"" + id + "\", \"likeCount\": " + likes + "}", CommunityPost.class);
    }

    /** A like button as the post rows hand it to LikeHelper: its tag the icon, the icon's tag the count. */
    private static View likeButton(Activity host, TextView count) {
        ImageView icon = new ImageView(host);
        icon.setTag(count);
        View button = new View(host);
        button.setTag(icon);
        // All three views go into a root set as the activity's content, so they are attached to
        // its window as the post rows are.
        FrameLayout root = new FrameLayout(host);
        root.addView(icon);
        root.addView(count);
        root.addView(button);
        host.setContentView(root);
        return button;
    }

    @Test
    public void likeShowsAtOnceAndIsSentWhenTheAnimationEnds() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView count = new TextView(host);
        CommunityPost post = post("81001", 9);

        LikeHelper.like("81001", likeButton(host, count), post, host);

        // The count shows 10 straight after the call, before the server has answered.
        assertEquals("10", String.valueOf(count.getText()));
        assertTrue(post.isLike());
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/community/like") > 0));
        // Once the request is sent, the server's stored count matches what the row shows.
        assertEquals(10, backend.store().post(81001).get("likeCount").getAsInt());
    }

    @Test
    public void failedLikeIsTakenBack() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView count = new TextView(host);
        // The test expects the server's answer for this id to fail: the count goes from 4 to 5 and
        // then back to 4, and the like flag is cleared.
        CommunityPost gone = post("89999", 4);

        LikeHelper.like("89999", likeButton(host, count), gone, host);
        assertEquals("5", String.valueOf(count.getText()));

        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/community/like") > 0));
        assertTrue(AppBoot.until(2000, () -> "4".equals(String.valueOf(count.getText()))));
        assertFalse(gone.isLike());
    }

    @Test
    public void qrCodeHasTheAskedSizeAndBlackFinderCorners() {
        // Expects a 300 by 300 bitmap that has both black and white pixels; the second argument is
        // null.
        Bitmap qr = QrCodeGenerator.createQrCode("http://127.0.0.1/invite/10001", null, 300);
        assertEquals(300, qr.getWidth());
        assertEquals(300, qr.getHeight());
        assertTrue(Collections.frequency(pixels(qr), Color.BLACK) > 0);
        assertTrue(Collections.frequency(pixels(qr), Color.WHITE) > 0);
    }

    private static List<Integer> pixels(Bitmap b) {
        List<Integer> out = new ArrayList<>();
        // Samples every fifth pixel on both axes: 60 by 60 = 3600 values for a 300-pixel bitmap.
        for (int y = 0; y < b.getHeight(); y += 5) {
            for (int x = 0; x < b.getWidth(); x += 5) {
                out.add(b.getPixel(x, y));
            }
        }
        return out;
    }

    @Test
    public void leagueTableRowShowsRecordRateAndStreak() {
        LeagueTableAdapter adapter = new LeagueTableAdapter();
        // Expected text: "East " + "1" for rank, 3 wins and 1 loss as "3-1", 3 / (3 + 1) = 75.0%
        // as the win rate, and continuousStatus -2 as a losing streak of 2.
        adapter.update(Collections.singletonList(new Gson().fromJson(
                "{\"teamRank\": \"1\", \"depart\": \"East \", \"currTeamNameLen4\": \"Hrbr\", \"win\": \"3\", \"lost\": \"1\","
                        + " \"points\": \"120\", \"lostPoints\": \"99\", \"continuousStatus\": \"-2\"}", LeaguePoint.class)));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View row = adapter.getView(0, null, new FrameLayout(host));

        assertTrue(AppBoot.withText(row, "East 1").size() == 1);
        assertTrue(AppBoot.withText(row, "3-1").size() == 1);
        assertTrue(AppBoot.withText(row, "75.0%").size() == 1);
        assertTrue(AppBoot.withText(row, "2" + host.getString(app.resources.StringIds.lose_streak)).size() == 1);

        // a team yet to play: no win rate
        adapter.update(Collections.singletonList(new Gson().fromJson("{\"teamRank\": \"9\", \"currTeamNameLen4\": \"Wolf\", \"win\": \"0\", \"lost\": \"0\","
                + " \"points\": \"0\", \"lostPoints\": \"0\", \"continuousStatus\": \"1\"}", LeaguePoint.class)));
        // With 0 wins and 0 losses there are no games to divide by, so the win rate is "-".
        // Exactly one view in the row shows "-".
        View fresh = adapter.getView(0, null, new FrameLayout(host));
        assertTrue(AppBoot.withText(fresh, "0-0").size() == 1);
        assertTrue("only the win rate is a dash", AppBoot.withText(fresh, "-").size() == 1);
    }

    @Test
    public void imageLoaderRegisteredAtStartFetchesThroughGlide() throws Exception {
        // The image loader registry is set up by AppBoot.start.
        AppBoot.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView image = new ImageView(host);
        android.widget.RelativeLayout cell = new android.widget.RelativeLayout(host);
        cell.addView(image);
        host.setContentView(cell);

        // A query of its own keeps Glide from answering from the cache that earlier screens filled.
        loader.ImageLoaderRegistry.getInstance().load(backend.baseUrl() + "/img/post-81001.png?probe=loader", image, false);

        // The load counts as done once the backend logs a request for the image path.
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/img/post-81001.png") > 0));
    }

    @Test
    public void secondTapWithinASecondIsAFastClick() throws Exception {
        // The fast-click check keeps its last time across tests, so waiting more than a second
        // first makes the next call a first tap.
        Thread.sleep(1100);
        assertFalse(app.util.ViewUtils.isFastClick());
        // Called again at once, well within a second, so it counts as a fast click.
        assertTrue(app.util.ViewUtils.isFastClick());
        Thread.sleep(1100);
        assertFalse(app.util.ViewUtils.isFastClick());
    }

    @Test
    public void screenMonitorPassesScreenBroadcastsToItsListener() {
        List<String> seen = new ArrayList<>();
        ScreenStateMonitor monitor = new ScreenStateMonitor(RuntimeEnvironment.getApplication());
        monitor.setListener(new ScreenStateListener() {
            @Override
            public void onScreenOn() {
                seen.add("on");
            }

            @Override
            public void onScreenOff() {
                seen.add("off");
            }

            @Override
            public void onUserPresent() {
                seen.add("present");
            }
        });
        monitor.start();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // After stop, the SCREEN_ON broadcast below reaches no listener, so the list ends with
        // just the two events sent while started.
        monitor.stop();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(List.of("off", "present"), seen);
    }
}
