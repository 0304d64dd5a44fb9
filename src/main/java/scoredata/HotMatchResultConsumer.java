package scoredata;

import android.util.Log;

import com.valnetra.sports.dsty.data.HotMatchScoreBean;
import com.valnetra.sports.dsty.ui.f.vm.HotMatchVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import y8.LoadMode;

/**
 * Receives the combined result of the hot-match requests (match list, period/stats, odds) and
 * publishes the match list on the view model's {@code hotMatches}. The combined result is either
 * the list itself or the results side by side (array or list) with the match list first.
 */
public class HotMatchResultConsumer implements Consumer<Object> {

    private static final String TAG = "HotMatchResult";

    private final String requestKey;
    private final HotMatchVM viewModel;
    private final LoadMode loadMode;

    public HotMatchResultConsumer(String requestKey, HotMatchVM viewModel, LoadMode loadMode) {
        this.requestKey = requestKey;
        this.viewModel = viewModel;
        this.loadMode = loadMode;
    }

    @Override
    public void accept(Object result) {
        List<HotMatchScoreBean> matches = extract(result);
        Log.d(TAG, "hot matches " + matches.size() + " (" + loadMode + ") for " + requestKey);
        viewModel.hotMatches.setData(matches);
    }

    @SuppressWarnings("unchecked")
    private static List<HotMatchScoreBean> extract(Object result) {
        Object first = result;
        if (result instanceof Object[]) {
            Object[] parts = (Object[]) result;
            first = parts.length > 0 ? parts[0] : null;
        } else if (result instanceof List && !((List<?>) result).isEmpty()
                && !(((List<?>) result).get(0) instanceof HotMatchScoreBean)) {
            first = ((List<?>) result).get(0);
        }
        if (first instanceof List) {
            List<HotMatchScoreBean> list = new ArrayList<>();
            for (Object o : (List<?>) first) {
                if (o instanceof HotMatchScoreBean) {
                    list.add((HotMatchScoreBean) o);
                }
            }
            return list;
        }
        return new ArrayList<>();
    }
}
