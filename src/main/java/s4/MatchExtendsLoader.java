/*
 * Copies the requested match ids, looks their rows up in batches of 500 on one background thread,
 * puts the rows into a map keyed by match id, and posts that map to the callback on the main
 * looper. Because the executor has a single thread, loads run one after another in the order they
 * were submitted.
 */
package s4;

import android.os.Handler;
import android.os.Looper;

import com.valnetra.sports.baselib.dao.AppDatabase;
import com.valnetra.sports.baselib.entity.MatchExtendsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcontext.AppContextHolder;
import p4.DataRequest;

/**
 * Reads the stored extra flags of matches from the local database, off the main thread, and hands
 * them back by match id on the main thread.
 */
public final class MatchExtendsLoader {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int BATCH_SIZE = 500;

    private MatchExtendsLoader() {
    }

    public static void load(List<Integer> matchIds, DataRequest.Callback<HashMap<Integer, MatchExtendsEntity>> callback) {
        // The copy is made on the caller's thread, so later changes to the caller's list do not
        // reach the query; a null list becomes empty.
        List<Integer> ids = matchIds == null ? new ArrayList<>() : new ArrayList<>(matchIds);
        EXECUTOR.execute(() -> {
            HashMap<Integer, MatchExtendsEntity> result = new HashMap<>();
            // With no ids the database is never opened, but the callback still gets an empty map.
            if (!ids.isEmpty()) {
                List<MatchExtendsEntity> rows = AppDatabase.getInstance(AppContextHolder.getContext())
                        .matchExtendsEntityDao().getByMatchIdsInBatches(ids, BATCH_SIZE);
                if (rows != null) {
                    for (MatchExtendsEntity row : rows) {
                        // If two rows share a match id, the later row replaces the earlier one.
                        result.put(row.matchId, row);
                    }
                }
            }
            if (callback != null) {
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
    }
}
