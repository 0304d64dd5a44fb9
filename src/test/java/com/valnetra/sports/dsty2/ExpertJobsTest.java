/*
 * Drives the expert screens under Robolectric against one StubBackend that the whole class shares.
 * The server is started once, reset before each test, and read through its request log and store
 * after the screens act. Each test signs a user in and opens a screen by launching the intent that
 * a tap records. It then polls with AppBoot.until until adapter data appears, taps views, and
 * asserts both on the beans the adapters hold and on the requests sent. The static helpers read
 * rows straight from BaseQuickAdapter data rather than from drawn text. The search test stops the
 * shared server partway through and swaps in a new one.
 */
package com.valnetra.sports.dsty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.view.ui.activity.GroupOtherShowActivity;
import com.valnetra.sports.dsty2.view.ui.activity.HippyDetailActivity;
import com.valnetra.sports.dsty2.view.ui.activity.MsgNotificationSettingActivity;
import com.valnetra.sports.dsty2.view.ui.adapter.ExpertCelebrityAdapter;
import com.valnetra.sports.dsty2.view.ui.fragemnt.ExpertCelebrityFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

/**
 * The experts jobs of the dsty2 part: the rankings (opened from a tip's hot experts), the expert
 * search and the followed experts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    /**
     * Path of the rankings list request; the tests read the parameters of its last logged call,
     * such as dateRange.
     */
    private static final String RANKING = "/app-material/app/ranking/list";
    /**
     * Static and reassigned when the search test restarts the server, so stopBackend stops
     * whichever instance is current at the end.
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
        // Clears what the previous test left in the shared server, and clearUser drops any
        // signed-in user, so every test must sign in itself.
        backend.reset();
        UserManager.clearUser();
    }

    /** The items of the lists shown under root whose items are of this type. */
    static <T> List<T> items(Activity page, Class<T> type) {
        // Walks every RecyclerView under the window's decor view and skips adapters that are not
        // BaseQuickAdapter. Items of other types are filtered out, so one call can read a page
        // that holds several lists. When nothing matches, the result is an empty list, not null.
        List<T> out = new ArrayList<>();
        for (RecyclerView list : AppBoot.ofType(page.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    if (type.isInstance(item)) {
                        out.add(type.cast(item));
                    }
                }
            }
        }
        return out;
    }

    private static Activity rankings() throws Exception {
        // Starts the app environment, then launches the rankings screen directly with an explicit
        // intent instead of reaching it through a tap.
        AppBoot.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOtherShowActivity.class);
        Activity page = AppBoot.launch(GroupOtherShowActivity.class, intent);
        // Returns only once some list holds RankingBean rows; if none arrive within the 6000
        // limit, the assertion fails.
        assertTrue(AppBoot.until(6000, () -> !items(page, ProphecyListBean.RankingBean.class).isEmpty()));
        return page;
    }

    /** The names on the rankings tab of this index (1 hit rate, 2 return, 3 streak). */
    private static List<String> ranked(Activity page, int tab) {
        List<String> names = new ArrayList<>();
        // Reads only ExpertCelebrityFragment instances whose tabIndex argument equals tab and
        // whose view exists. Tabs not yet created add nothing, so the result can stay empty or
        // short until they are built.
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertCelebrityFragment && f.getArguments().getInt("tabIndex") == tab && f.getView() != null) {
                for (RecyclerView list : AppBoot.ofType(f.getView(), RecyclerView.class)) {
                    if (list.getAdapter() instanceof ExpertCelebrityAdapter) {
                        for (ProphecyListBean.RankingBean row : ((ExpertCelebrityAdapter) list.getAdapter()).getData()) {
                            names.add(row.getNickname());
                        }
                    }
                }
            }
        }
        return names;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void hotExpertsOfATipOpenTheRankings() throws Exception {
        // Bob's own tip: open to him, and he has no other tip, so the hot experts show
        AppBoot.signIn(backend, 10003);
        // openTip is shared with MaterialJobsTest and works against the server passed here.
        Activity detail = MaterialJobsTest.openTip(backend, "Goals expected in the late game");
        // The tap on R.id.roh comes only after the detail page has requested the ranking top list.
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-material/app/ranking/top") > 0));

        detail.findViewById(R.id.roh).performClick();
        // Robolectric records a started activity instead of running it, so the test reads the
        // recorded intent and launches it itself.
        Intent intent = AppBoot.startedFor(GroupOtherShowActivity.class);
        assertNotNull("the hot experts' more entry opens the rankings", intent);
        Activity page = AppBoot.launch(intent);
        MaterialJobsTest.waitFor(() -> AppBoot.until(6000,
                () -> !items(page, ProphecyListBean.RankingBean.class).isEmpty()));
        AppBoot.record(page, "dsty2-rankings");

        List<ProphecyListBean.RankingBean> rows = items(page, ProphecyListBean.RankingBean.class);
        assertEquals("Amy Live", rows.get(0).getNickname());
        // The rankings opened from a tip ask for the week's list.
        assertEquals("WEEK", backend.log().last(RANKING).param("dateRange"));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void searchListsTheHotSearchesAndFindsExpertsByName() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = rankings();
        page.findViewById(R.id.iv_search).performClick();
        Activity search = AppBoot.launch(AppBoot.startedFor(HippyDetailActivity.class));
        assertTrue(AppBoot.until(5000, () -> !items(search, MaterialSpecialSearch.class).isEmpty()));
        assertEquals("Amy", items(search, MaterialSpecialSearch.class).get(0).getNickname());
        assertNotNull("the clear-history row says 清空", AppBoot.textContaining(search.findViewById(R.id.clear_history), "清空"));
        // The row contains the 清空 text even while hidden; this wait checks that, with no history,
        // the row stops being shown.
        assertTrue("with no history 清空 is not shown", AppBoot.until(3000, () -> !search.findViewById(R.id.clear_history).isShown()));

        EditText input = search.findViewById(R.id.et_search);
        input.setText("bob");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and
        // sends the keyword typed above.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> !items(search, FocusListBean.FocusBean.class).isEmpty()));
        AppBoot.record(search, "dsty2-expert-search");

        assertEquals("bob", backend.log().last("/app-material/app/search/user").param("keyword"));
        FocusListBean.FocusBean bob = items(search, FocusListBean.FocusBean.class).get(0);
        assertEquals("Bob", bob.nickname);

        // not followed yet: the tap follows him
        tapFollow(search, 0);
        // The follow is checked in three places: the server store, the bean the adapter holds, and
        // the absence of any cancel request.
        assertTrue(AppBoot.until(4000, () -> backend.store().followedUserIds(AppBoot.TESTER).contains(10003L)));
        assertTrue(AppBoot.until(3000, () -> bob.isAttention));
        assertEquals(0, backend.log().count("/app-news/app/post/attention/10003/cancel"));

        // a search that cannot reach the server shows its retry, and the retry searches again
        backend.stop();
        // The placeholder is looked up before the failing search, inside the first
        // MaterialSpecialSearchResultFragment; get() throws if no such fragment is present.
        android.view.View failed = ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialSpecialSearchResultFragment)
                .findFirst().get().getView().findViewById(R.id.page_placeholder);
        // A one-slot array lets the polling lambda hand out the retry view it found, since
        // captured locals must be effectively final.
        android.widget.TextView[] retry = new android.widget.TextView[1];
        try {
            input.setText("amy");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(AppBoot.until(5000, () -> (retry[0] = AppBoot.textContaining(failed, search.getString(R.string.projcore_placeholder_retry))) != null
                    && retry[0].isShown()));
        } finally {
            // Placed in finally so a new server runs even when the wait fails, and stored in the
            // static field so the rest of this test, later tests and stopBackend all use it.
            backend = StubBackend.start();
        }
        // Signs in again against the new server before the retry request goes out.
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.tap(search, retry[0]);
        // The wait needs both a matching row and the placeholder hidden; on failure the message is
        // the server state that AppBoot.state gives.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> items(search, FocusListBean.FocusBean.class).stream()
                .anyMatch(f -> "Amy Live".equals(f.nickname)) && !failed.isShown()));
        assertEquals("amy", backend.log().last("/app-material/app/search/user").param("keyword"));
    }

    /** Taps the follow button of the row at this position of the experts listed. */
    private static void tapFollow(Activity page, int position) {
        for (RecyclerView list : AppBoot.ofType(page.getWindow().getDecorView(), RecyclerView.class)) {
            // Takes the first list whose data is non-empty and whose first item is a FocusBean;
            // only that first item's type is checked.
            if (list.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                    && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) instanceof FocusListBean.FocusBean) {
                // A view holder exists only for rows placed by a layout pass, so the list is laid
                // out first. A position below the 2000-pixel area gives null, and the click then
                // throws NullPointerException.
                MaterialJobsTest.layOut(list);
                list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.follow_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no experts listed");
    }

    @Test
    public void followedExpertsOpenFromTheRankings() throws Exception {
        // this week Bob missed after four hits in a row, the tester hit his last three, Amy settled one tip
        for (String[] run : new String[][]{{"10003", "21111"}, {"10001", "111"}}) {
            for (int i = 0; i < run[1].length(); i++) {
                JsonObject tip = new JsonObject();
                tip.addProperty("uid", Long.parseLong(run[0]));
                tip.addProperty("prophecyResult", run[1].substring(i, i + 1));
                tip.addProperty("createdMillis", System.currentTimeMillis() - i * 60_000L);
                // Rows go into the store before sign-in and before the rankings load, so the first
                // ranking request already counts them.
                backend.store().addRow("materials", tip);
            }
        }
        AppBoot.signIn(backend, 10003);
        Activity page = rankings();
        // the streak list keeps to its rule (three tips this week, a run of three) and orders by the longest run
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> ranked(page, 3).size() > 1));
        // Tab 3 is read after the wait above has seen more than one name there.
        assertEquals(List.of("Bob", "Test User"), ranked(page, 3));
        page.findViewById(R.id.iv_notification_setting).performClick();
        Activity follows = AppBoot.launch(AppBoot.startedFor(MsgNotificationSettingActivity.class));
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> !items(follows, FocusListBean.FocusBean.class).isEmpty()));
        AppBoot.record(follows, "dsty2-followed-experts");

        List<String> names = new ArrayList<>();
        for (FocusListBean.FocusBean b : items(follows, FocusListBean.FocusBean.class)) {
            names.add(b.nickname);
        }
        // The followed list is compared in full and in order.
        assertEquals(List.of("Amy Live", "Test User"), names);

        // followed: the tap unfollows
        FocusListBean.FocusBean tester = items(follows, FocusListBean.FocusBean.class).get(1);
        tapFollow(follows, 1);
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-news/app/post/attention/10001/cancel") > 0));
        // The cancel request is checked alongside the server store, which must no longer list the
        // follow.
        assertFalse(backend.store().followedUserIds(10003).contains(AppBoot.TESTER));
        assertTrue(AppBoot.until(3000, () -> !tester.isAttention));
        assertNotNull(backend.log().last("/app-news/app/post/attention/10001/cancel"));

        // a pull-down asks for the first page again, which no longer lists the unfollowed user
        int asked = backend.log().count("/app-material/app/focus/list");
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = follows.findViewById(R.id.refresh_layout);
        // autoRefresh returns false while a refresh cannot start, so it is retried until it
        // returns true.
        assertTrue(AppBoot.until(3000, pull::autoRefresh));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app-material/app/focus/list") > asked
                && items(follows, FocusListBean.FocusBean.class).size() == 1));
        // pageNum 1 shows that the pull restarted paging instead of asking for a further page.
        assertEquals("1", backend.log().last("/app-material/app/focus/list").param("pageNum"));
        assertEquals("Amy Live", items(follows, FocusListBean.FocusBean.class).get(0).nickname);
    }

    @Test
    public void followFromTheRankingsIsSentAndShown() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = rankings();
        RecyclerView[] found = new RecyclerView[1];
        // The loop does not break, so found keeps the last CelebrityAdapter list with more than
        // one row in traversal order.
        assertTrue(AppBoot.until(6000, () -> {
            for (RecyclerView r : AppBoot.ofType(page.getWindow().getDecorView(), RecyclerView.class)) {
                if (r.getAdapter() instanceof com.valnetra.sports.dsty2.view.ui.adapter.CelebrityAdapter
                        && ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().size() > 1) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        }));
        RecyclerView list = found[0];
        // rows is the adapter's own data list, so the final wait sees isAttention on the very bean
        // the screen changes.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("Bob", ((ProphecyListBean.RankingBean) rows.get(1)).getNickname());

        MaterialJobsTest.layOut(list);
        // The failure message reports how many rows were laid out against how many the adapter
        // holds.
        assertNotNull(list.getChildCount() + " rows laid out of " + list.getAdapter().getItemCount(),
                list.findViewHolderForAdapterPosition(1));
        // The click goes to R.id.rd2 inside the row at position 1, the second row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rd2).performClick();

        // The follow request path ends in the followed user's id.
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-news/app/post/attention/10003") > 0));
        assertTrue(backend.store().followedUserIds(AppBoot.TESTER).contains(10003L));
        assertTrue(AppBoot.until(3000, () -> ((ProphecyListBean.RankingBean) rows.get(1)).isAttention));
    }
}
