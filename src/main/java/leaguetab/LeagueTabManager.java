package leaguetab;

import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.api.bean.ScoreLeagueTabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The league tabs over a sport's score list (e.g. one tab per top league): the tab list, the tab
 * the user picked, and whether the tabs changed since the page last drew them. The list is empty
 * until tabs are set, and then the page hides the strip.
 */
public final class LeagueTabManager {

    public static final LeagueTabManager instance = new LeagueTabManager();
    public static final LeagueTabManager INSTANCE = instance;

    private final List<ScoreLeagueTabBean> tabs = new ArrayList<>();
    private final MutableLiveData<ScoreLeagueTabBean> selectedTab = new MutableLiveData<>();
    private volatile boolean needsRefresh;

    private LeagueTabManager() {
    }

    public List<ScoreLeagueTabBean> getTabList() {
        return new ArrayList<>(tabs);
    }

    /** Replaces the tabs; pages redraw them on their next resume. */
    public void setTabList(List<ScoreLeagueTabBean> list) {
        tabs.clear();
        if (list != null) {
            tabs.addAll(list);
        }
        needsRefresh = true;
    }

    /** The tab titles, in tab order. */
    public List<String> toTitles(List<ScoreLeagueTabBean> list) {
        List<String> titles = new ArrayList<>();
        if (list != null) {
            for (ScoreLeagueTabBean tab : list) {
                titles.add(String.valueOf(tab));
            }
        }
        return titles;
    }

    public MutableLiveData<ScoreLeagueTabBean> getSelectedTabLiveData() {
        return selectedTab;
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    /**
     * Adds the picked league tab to a score-list request. The tab list is empty in this build (no
     * source sets it), so no tab can be picked and the request is left as it is.
     */
    public void appendParams(Map<String, Object> params) {
        if (params == null || selectedTab.getValue() == null || tabs.isEmpty()) {
            return;
        }
        params.put("leagueTab", String.valueOf(selectedTab.getValue()));
    }

    // Static forms of the same state.

    public static List<ScoreLeagueTabBean> getLeagueTabs() {
        return instance.getTabList();
    }

    public static MutableLiveData<ScoreLeagueTabBean> getSelectedLeague() {
        return instance.selectedTab;
    }

    /** Titles of the given tabs. */
    public static List<String> getTabTitles(List<ScoreLeagueTabBean> tabs) {
        return instance.toTitles(tabs);
    }

    public static boolean isTabsChanged() {
        return instance.needsRefresh;
    }

    public static void setTabsChanged(boolean changed) {
        instance.needsRefresh = changed;
    }
}
