/*
 * Exercises the app's shared AppDatabase through its DAOs, and through MatchExtendsLoader, which
 * reads stored match flags and answers through a callback. Each test empties the tables it uses
 * with deleteAll first, so counts and lookups see only the rows that test inserted. The load
 * helper turns the loader's callback into a blocking call. It keeps calling AppBoot.settle until a
 * result arrives or five seconds pass, then checks that the answer came on the main thread.
 */
package com.valnetra.sports.baselib;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.valnetra.sports.baselib.dao.AppDatabase;
import com.valnetra.sports.baselib.entity.ChatBlackBean;
import com.valnetra.sports.baselib.entity.ChatBlackBeanDao;
import com.valnetra.sports.baselib.entity.MatchExtendsEntity;
import com.valnetra.sports.baselib.entity.MatchExtendsEntityDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import s4.MatchExtendsLoader;

/** The local Room database (AppDatabase) and the match-flag loader that reads it for the match lists. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void storedMatchFlagsComeBackByMatchIdOnTheMainThread() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MatchExtendsEntityDao dao = AppDatabase.getInstance(app).matchExtendsEntityDao();
        // Emptying the table first means the two-entry map below can hold only rows from this
        // test.
        dao.deleteAll();
        dao.insertAll(Arrays.asList(
                new MatchExtendsEntity(11, 1, "a11", null, 1, 0, 0, 1, 0, null, 30),
                new MatchExtendsEntity(12, 0, null, null, 0, 1, 0, 0, 0, null, 5),
                new MatchExtendsEntity(13, 1, "a13", null, 0, 0, 1, 0, 1, "R3", 90)));

        // Match 99 has no stored row, so of the three ids asked for only 11 and 13 come back,
        // giving a map of size 2.
        HashMap<Integer, MatchExtendsEntity> got = load(Arrays.asList(11, 13, 99));
        assertEquals(2, got.size());
        assertEquals("a11", got.get(11).anchorId);
        assertEquals(1, got.get(13).hasVid);
        assertEquals("R3", got.get(13).jcRound);
        assertNull("a match without stored flags is absent", got.get(99));

        // An empty id list must still reach the callback, with an empty map; with no callback,
        // load's non-null check fails after its five-second wait.
        assertTrue(load(Collections.emptyList()).isEmpty());
    }

    @Test
    public void rowsReplaceByIdNotMatchIdAndLongIdListsAreReadInBatches() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppDatabase db = AppDatabase.getInstance(screen);
        // The database is fetched once through an Activity and once through the Application;
        // assertSame requires both contexts to give back one instance.
        assertSame("one database for the whole app", db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
        MatchExtendsEntityDao dao = db.matchExtendsEntityDao();
        dao.deleteAll();

        // insert returns the generated row id, kept to show that the second insert below
        // overwrites this row instead of adding one.
        long id = dao.insert(new MatchExtendsEntity(7, 0, null, null, 0, 0, 0, 0, 0, null, 1));
        MatchExtendsEntity same = dao.getByMatchId(7);
        same.hotValue = 50;
        // The fetched entity carries its row id, so inserting it again replaces that row: still
        // one row, hotValue now 50, same id.
        dao.insert(same);
        assertEquals(1, dao.getAll().size());
        assertEquals(50, dao.getByMatchId(7).hotValue);
        assertEquals(Long.valueOf(id), dao.getByMatchId(7).id);
        // A new entity has no id, so this adds a second row for match 7; neither insert nor
        // getByMatchIds keeps one row per match.
        dao.insert(new MatchExtendsEntity(7, 0, null, null, 0, 0, 0, 0, 0, null, 2));
        assertEquals("a new row for the same match is added", 2, dao.getByMatchIds(Collections.singletonList(7)).size());
        // deleteByMatchId removes both rows for match 7, so the lookup below finds none.
        dao.deleteByMatchId(7);
        assertNull(dao.getByMatchId(7));

        List<MatchExtendsEntity> many = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // 1200 ids with a batch size of 500 are read as three queries of 500, 500 and 200 ids,
        // whose results must add up to all 1200 rows.
        for (int i = 1; i <= 1200; i++) {
            many.add(new MatchExtendsEntity(i, 0, null, null, 0, 0, 0, 0, 0, null, i));
            ids.add(i);
        }
        dao.insertAll(many);
        assertEquals("more ids than SQLite takes at once", 1200, dao.getByMatchIdsInBatches(ids, 500).size());

        ChatBlackBeanDao black = db.chatBlackBeanDao();
        black.deleteAll();
        // One row is looked up by user id and by name plus room; isBlack answers true only for the
        // room stored with the row.
        black.insert(new ChatBlackBean(null, "u1", "spammer", "room9"));
        assertTrue(black.isBlack("spammer", "room9"));
        assertFalse("blocking holds in its room only", black.isBlack("spammer", "room8"));
        assertNotNull(black.findByUserId("u1"));
        // Deleting by user id also ends the block found by name and room, which shows both lookups
        // read the same row.
        black.deleteByUserId("u1");
        assertFalse(black.isBlack("spammer", "room9"));
    }

    /**
     * One-element arrays let the callback lambda store its result and thread check where the
     * caller can read them after the wait loop.
     */
    private static HashMap<Integer, MatchExtendsEntity> load(List<Integer> ids) throws InterruptedException {
        Object[] result = new Object[1];
        boolean[] onMain = new boolean[1];
        MatchExtendsLoader.load(ids, data -> {
            result[0] = data;
            // The thread is checked inside the callback, because the assertion concerns where the
            // callback ran, not where load returned.
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
        });
        long end = System.currentTimeMillis() + 5000;
        // Each settle call lets the main looper run, so a callback posted to it can fire; the loop
        // ends at the first non-null result or after five seconds.
        while (result[0] == null && System.currentTimeMillis() < end) {
            AppBoot.settle(50);
        }
        assertNotNull("the loader answers", result[0]);
        assertTrue("the answer comes on the main thread", onMain[0]);
        // The callback's argument arrives as Object here, so it is cast unchecked to the map of
        // match id to entity.
        @SuppressWarnings("unchecked")
        HashMap<Integer, MatchExtendsEntity> map = (HashMap<Integer, MatchExtendsEntity>) result[0];
        return map;
    }
}
