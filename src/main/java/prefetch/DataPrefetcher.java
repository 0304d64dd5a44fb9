package prefetch;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.LabelCache;
import com.valnetra.sports.common.api.bean.NewLableBean;

import java.util.List;

import callback.ResultCallback;

/**
 * Loads, right after start-up, data the first pages need soon: the news label list, kept in
 * {@link LabelCache} for the news tab.
 */
public final class DataPrefetcher {

    public static final DataPrefetcher INSTANCE = new DataPrefetcher();

    private DataPrefetcher() {
    }

    public void prefetch() {
        new ApiClient().getNewLableList(new ResultCallback<List<NewLableBean>>() {
            @Override
            public void onSuccess(List<NewLableBean> data) {
                if (data != null) {
                    LabelCache.getInstance().saveLabels(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // kept as it was; the pages load it themselves
            }
        });
    }
}
