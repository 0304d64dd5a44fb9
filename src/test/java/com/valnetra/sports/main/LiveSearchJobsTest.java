/*
 * Drives the live search through real screens on Robolectric against a stub backend that is
 * started once for the class. Each test opens the search landing from the main screen's anchor
 * tab, then types a keyword to reach the results screen. It then checks both the requests in the
 * backend's log and the text on screen. The helpers chain in order: landing opens the landing and
 * results goes on from there, each asserting that the next screen was started before launching it.
 * reset clears the backend and the saved user before every test, and endTest runs after it.
 */
package com.valnetra.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.liveroom.LiveDetailActivity;
import com.valnetra.sports.main.search.activity.CapaImageEditContainerActivity;
import com.valnetra.sports.main.search.activity.DownloadDispatcherTestAct;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** The live search from the anchor tab: landing, the result tabs and what a result opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchJobsTest {
    /**
     * Path of every search request; the tests filter the backend's request log by it and read each
     * entry's type and keyword parameters.
     */
    private static final String SEARCH = "/app-live/app/search";
    /**
     * Shared by all tests in the class: created in startBackend, stopped in stopBackend, and
     * cleared between tests in reset.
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
        // Clearing the backend and the saved user before each test keeps one test's logged
        // requests and login out of another test's assertions.
        backend.reset();
        UserManager.clearUser();
    }

    /** The anchor tab's search entry opens the landing. */
    private static Activity landing() throws Exception {
        return landing(AppBoot.mainScreen());
    }

    private static Activity landing(Activity main) throws Exception {
        // Every click expected to open a screen is preceded by AppBoot.started() and followed by
        // AppBoot.startedFor, the order used for each navigation in these tests.
        AppBoot.started();
        main.findViewById(R.id.anchor_home_search).performClick();
        Intent next = AppBoot.startedFor(DownloadDispatcherTestAct.class);
        // A null intent means the click started no DownloadDispatcherTestAct, and the test fails
        // with this message.
        assertNotNull("the anchor tab's search opens the search landing", next);
        return AppBoot.launch(next);
    }

    /** Types the keyword and presses the keyboard's search: the results screen. */
    private static Activity results(Activity landing, String keyword) throws Exception {
        EditText input = landing.findViewById(R.id.search_input);
        input.setText(keyword);
        // The search starts from the keyboard's search action, not a button, so it is the field's
        // editor-action handling that is exercised.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = AppBoot.startedFor(CapaImageEditContainerActivity.class);
        assertNotNull("the keyword opens the results", next);
        // The keyword must travel in the results intent's search extra: typing Harbor must give an
        // extra of Harbor.
        assertEquals(keyword, next.getStringExtra("search"));
        return AppBoot.launch(next);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void landingShowsPopularSearchesAndTheKeptHistory() throws Exception {
        Activity main = AppBoot.mainScreen();
        Activity landing = landing(main);
        View root = landing.getWindow().getDecorView();
        // The popular entry only appears once the landing has its data, so this waits up to 3000
        // ms; on timeout the backend's state becomes the failure message.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !AppBoot.withText(root, "Northland Premier League").isEmpty()));
        // The returned results screen is not used; the search itself is what must put Harbor into
        // the history.
        results(landing, "Harbor");
        // Finishing the first landing means the check below runs on a newly opened landing from
        // the same main screen.
        landing.finish();

        Activity again = landing(main);
        assertTrue("the keyword is kept in the history", AppBoot.until(3000,
                () -> !AppBoot.withText(again.getWindow().getDecorView(), "Harbor").isEmpty()));
    }

    @Test
    public void combinedResultsOpenTheAnchorsRoom() throws Exception {
        Activity results = results(landing(), "Amy");
        View root = results.getWindow().getDecorView();
        // Both must hold within 4000 ms: a search request with type 1 is logged and the text Amy
        // Live is on screen.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().forPath(SEARCH).stream()
                .anyMatch(e -> "1".equals(e.param("type"))) && !AppBoot.withText(root, "Amy Live").isEmpty()));
        // findFirst().get() cannot fail here because the wait above already saw a type 1 request;
        // that request's keyword must be the typed Amy.
        assertEquals("Amy", backend.log().forPath(SEARCH).stream().filter(e -> "1".equals(e.param("type")))
                .findFirst().get().param("keyword"));
        AppBoot.record(results, "main-live-search");
        AppBoot.started();
        assertTrue(AppBoot.clickText("Amy Live"));
        Intent room = AppBoot.startedFor(LiveDetailActivity.class);
        assertNotNull("an anchor found opens the room", room);
        // The room's intent carries a LiveParams in its params extra, and clicking Amy Live must
        // give anchor id A10002.
        assertEquals("A10002", ((com.valnetra.sports.launcher.entity.LiveParams) room.getSerializableExtra("params")).getAnchorId());
    }

    @Test
    public void eachTabAsksForItsTypeAndListsItsResults() throws Exception {
        Activity results = results(landing(), "Harbor");
        View root = results.getWindow().getDecorView();
        // At least six search requests must arrive, but the count alone would also pass on repeats
        // of one type, so each type is then checked on its own.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().forPath(SEARCH).size() >= 6));
        for (String type : new String[]{"1", "2", "3", "5", "6", "8"}) {
            // type is the enhanced-for variable and effectively final, so the lambda can capture
            // it; each type gets its own 3000 ms wait.
            assertTrue("type " + type, AppBoot.until(3000, () -> backend.log().forPath(SEARCH).stream().anyMatch(e -> type.equals(e.param("type")))));
        }
        assertTrue(AppBoot.clickText("直播"));
        assertTrue(AppBoot.until(3000, () -> !AppBoot.withText(root, "Harbor City FC vs Stonebridge Rovers").isEmpty()));
        // Every RecyclerView under the results is checked; a list with no adapter, no items, or no
        // placeholder_view among its parent's children is skipped, otherwise the placeholder must
        // be GONE.
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root, androidx.recyclerview.widget.RecyclerView.class)) {
            View placeholder = ((android.view.ViewGroup) list.getParent()).findViewById(R.id.placeholder_view);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && placeholder != null) {
                assertEquals("a tab with results shows no loading over them", View.GONE, placeholder.getVisibility());
            }
        }
        assertTrue(AppBoot.clickText("球队"));
        assertTrue(AppBoot.until(3000, () -> !AppBoot.withText(root, "Harbor City FC").isEmpty()));
        AppBoot.started();
        assertTrue(AppBoot.clickText("Harbor City FC"));
        // The started screen is only looked for, never launched, so the test stays on the results
        // screen for the next tab.
        assertNotNull("a team found opens its page",
                AppBoot.startedFor(com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity.class));
        assertTrue(AppBoot.clickText("头条"));
        assertTrue(AppBoot.until(3000, () -> !AppBoot.withText(root, "Harbor and Stonebridge level at the break").isEmpty()));
        AppBoot.started();
        assertTrue(AppBoot.clickText("Harbor and Stonebridge level at the break"));
        Intent article = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.detail.MyFavoriteActivity.class);
        assertNotNull("a news item found opens the article", article);
        // The article intent must carry the clicked item's news id, 80001, in NEWS_ID.
        assertEquals("80001", article.getStringExtra("NEWS_ID"));

        // a new keyword searched on the results screen reaches the team tab too
        EditText box = results.findViewById(R.id.et_search);
        // et_search is the results screen's own field, a different id from the landing's
        // search_input.
        box.setText("Stone");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Passes only for a type 8 request whose keyword is Stone, so the earlier type 8 request
        // for Harbor does not count.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().forPath(SEARCH).stream()
                .anyMatch(e -> "8".equals(e.param("type")) && "Stone".equals(e.param("keyword")))));
    }
}
