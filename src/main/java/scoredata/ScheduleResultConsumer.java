package scoredata;

import android.util.Log;

import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;

import io.reactivex.functions.Consumer;
import y8.LoadMode;

/**
 * Receives the answers of one score-list load (schedule, period/stats, odds, in any order) and
 * publishes the schedule and the odds, each with the load mode as extra. The answers may also come
 * side by side in one array or list. Period/stats answers are
 * only logged. Safe to call from any thread.
 */
public class ScheduleResultConsumer implements Consumer<Object> {

    private static final String TAG = "ScheduleResult";

    private final String requestKey;
    private final LiveDataWrap<MatchScheduleTodayResponse> scheduleToday;
    private final LiveDataWrap<MatchListOdsResponse> oddsData;
    private final LoadMode loadMode;

    public ScheduleResultConsumer(String requestKey, LiveDataWrap<MatchScheduleTodayResponse> scheduleToday,
                                  LiveDataWrap<MatchListOdsResponse> oddsData, LoadMode loadMode) {
        this.requestKey = requestKey;
        this.scheduleToday = scheduleToday;
        this.oddsData = oddsData;
        this.loadMode = loadMode;
    }

    /** Takes one answer, or several side by side (array or list). */
    @Override
    public void accept(Object result) {
        if (result instanceof Object[]) {
            for (Object part : (Object[]) result) {
                publish(part);
            }
        } else if (result instanceof java.util.List) {
            for (Object part : (java.util.List<?>) result) {
                publish(part);
            }
        } else {
            publish(result);
        }
    }

    private void publish(Object result) {
        if (result instanceof MatchScheduleTodayResponse) {
            scheduleToday.postDataWithExtra((MatchScheduleTodayResponse) result, loadMode);
        } else if (result instanceof MatchListOdsResponse) {
            oddsData.postDataWithExtra((MatchListOdsResponse) result, loadMode);
        } else {
            Log.d(TAG, requestKey + ": " + (result == null ? "null" : result.getClass().getSimpleName()));
        }
    }
}
