package scorelist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loader.ResultLoader;

/**
 * The score list rows kept in memory for one sport: a primary list (all matches) and a secondary
 * list. {@link #loadListAsync} hands both, primary first, to a callback on a background thread.
 */
public final class ScoreListRepository {

    private static final Map<Integer, ScoreListRepository> REPOSITORIES = new HashMap<>();
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final List<MultiItemEntity> primaryList = new ArrayList<>();
    private final List<MultiItemEntity> secondaryList = new ArrayList<>();

    private ScoreListRepository() {
    }

    public static synchronized ScoreListRepository getInstance(int sportType) {
        ScoreListRepository repo = REPOSITORIES.get(sportType);
        if (repo == null) {
            repo = new ScoreListRepository();
            REPOSITORIES.put(sportType, repo);
        }
        return repo;
    }

    /** A copy of the primary list. */
    public synchronized List<MultiItemEntity> getPrimaryList() {
        return new ArrayList<>(primaryList);
    }

    /** A copy of the secondary list. */
    public synchronized List<MultiItemEntity> getSecondaryList() {
        return new ArrayList<>(secondaryList);
    }

    public void loadListAsync(final ResultLoader.Callback<List<MultiItemEntity>> callback) {
        LOADER.execute(() -> {
            try {
                List<MultiItemEntity> all;
                synchronized (ScoreListRepository.this) {
                    all = new ArrayList<>(primaryList);
                    all.addAll(secondaryList);
                }
                callback.onSuccess(all);
            } catch (Exception e) {
                callback.onError(e);
            }
        });
    }
}
