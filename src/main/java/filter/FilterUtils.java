package filter;

import android.text.TextUtils;
import android.util.Log;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import settings.ScoreSettings;
import storage.SpHelper;

/**
 * Helpers of the match filter screens and of the match list requests. Filter types are the sport
 * types (1 football, 2 basketball, 3 tennis, 5 baseball); the list tab index is the match status
 * the filter applies to. The league filter chosen for a sport and list type is kept in the
 * settings and sent with the list requests.
 */
public final class FilterUtils {

    private static final String TAG = "FilterUtils";
    private static final String KEY_FILTER = "KEY_MATCH_FILTER_";

    private static volatile int lastSportType;
    private static volatile int lastRequestType;

    private FilterUtils() {
    }

    /** The filter type the filter screen uses for a sport type (the same number). */
    public static int toFilterType(int sportType) {
        return sportType;
    }

    /** The sport type of a filter type (the same number). */
    public static int fromFilterType(int filterType) {
        return filterType;
    }

    /** Football and basketball list their leagues in lettered groups. */
    public static boolean showsGroupTitle(int filterType) {
        return filterType == 1 || filterType == 2;
    }

    /** The letter side bar is shown where the leagues are grouped by letter. */
    public static boolean isSideBarEnabled(int sportType) {
        return showsGroupTitle(sportType);
    }

    /** Whether the filter lists the leagues of coming matches (the schedule tab, type 2). */
    public static boolean isEarlyMatchType(int tabType, int filterType) {
        return tabType == 2 && showsGroupTitle(filterType);
    }

    /** Records a confirmed filter for the usage statistics. */
    public static void trackFilterConfirm(int sportType, int status, String filterName) {
        Log.d(TAG, "filter confirm sport=" + sportType + " status=" + status + " name=" + filterName);
    }

    /** Stores the league filter (ids joined with ",", empty for none) of a sport and list type. */
    public static void saveFilter(int sportType, int requestType, String leagueIds) {
        lastSportType = sportType;
        lastRequestType = requestType;
        SpHelper.putString(KEY_FILTER + sportType + "_" + requestType, leagueIds == null ? "" : leagueIds);
    }

    /** The stored league filter of a sport and list type, or an empty string. */
    public static String getFilter(int sportType, int requestType) {
        return SpHelper.getString(KEY_FILTER + sportType + "_" + requestType, "");
    }

    /** The sport of the filter saved last. */
    public static int getLastSportType() {
        return lastSportType;
    }

    /** The request parameters of the filter saved last. */
    public static Map<String, String> getFilterParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sportType", String.valueOf(lastSportType));
        params.put("type", String.valueOf(lastRequestType));
        params.put("leagueIds", getFilter(lastSportType, lastRequestType));
        return params;
    }

    /** The parameters to send: those given, without empty values. */
    public static Map<String, String> buildRequestParams(Map<String, String> params) {
        Map<String, String> out = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && !TextUtils.isEmpty(e.getValue())) {
                    out.put(e.getKey(), e.getValue());
                }
            }
        }
        return out;
    }

    /**
     * The list request parameters of a score list page with its filter: the odds company of the
     * settings (the list's odds and odds lines are its), the chosen leagues (or odds lines) of a
     * filter that is not "all", else the stored league filter.
     */
    public static Map<String, Object> buildRequestParams(BaseScoreListFragment fragment, MatchFilterConfig config) {
        Map<String, Object> params = new LinkedHashMap<>();
        int sportType = fragment.getSportType();
        int requestType = fragment.getRequestType();
        params.put("sportType", sportType);
        params.put("type", requestType);
        params.put("extraType", fragment.getExtraType());
        params.put("bookId", ScoreSettings.INSTANCE.getBookId());
        String leagueIds = getFilter(sportType, requestType);
        if (config != null && !config.isAll && config.leagueIdList != null && !config.leagueIdList.isEmpty()) {
            params.put("leagueIds", toIdString(config.leagueIdList));
        } else if (config != null && !config.isAll && config.tabIdList != null && !config.tabIdList.isEmpty()) {
            // the odds filters (id 4 handicap lines, 5 over/under lines)
            params.put(Integer.valueOf(4).equals(config.id) ? "handicaps" : "totals", toIdString(config.tabIdList));
        } else if (!TextUtils.isEmpty(leagueIds)) {
            params.put("leagueIds", leagueIds);
        }
        return params;
    }

    /** The match status key of a list tab (its index). */
    public static String getStatusByIndex(int index) {
        return String.valueOf(index);
    }

    /** The key of a filter's match status, comparable with {@link #getStatusByIndex}. */
    public static String getStatusKey(Object status) {
        return String.valueOf(status);
    }

    /** Joins ids with ",". */
    public static String toIdString(Collection<?> ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (Object id : ids) {
                if (id == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
