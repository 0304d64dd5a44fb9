package c9;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;

import com.valnetra.sports.baselib.utils.DateUtils;

import config.TabConfig;

/**
 * State of the match page shared by its screens: the sport on screen (by sport code), the score
 * tab name, the match filter with the time it was saved, and the id of a preloaded first page.
 */
public final class MatchAppConfig {

    /**
     * The sport on screen. sportName is the day of its lists (yyyy-MM-dd), which the match tab
     * hands to the filter screen as its date.
     */
    public static final class Sport {
        public final int sportType;
        public final int sportSubType;
        public final String sportName;

        Sport(int sportType, int sportSubType, String sportName) {
            this.sportType = sportType;
            this.sportSubType = sportSubType;
            this.sportName = sportName;
        }
    }

    private static final MatchAppConfig INSTANCE = new MatchAppConfig();

    private static volatile String currentTabName = "";

    private volatile int sportCode = 1;
    private volatile int preloadId;
    private volatile MatchFilterConfig filterConfig;
    private volatile long updateTime;
    private final TabConfig current = new TabConfig(1, 0);

    private MatchAppConfig() {
    }

    public static MatchAppConfig getInstance() {
        return INSTANCE;
    }

    /** Sport codes: 1 football, 2 basketball, 3 tennis, 4 e-sports, 5 baseball. */
    public void setSportCode(int code) {
        sportCode = code;
        current.sportType = code;
    }

    public Sport getCurrentSport() {
        switch (sportCode) {
            case 2:
                return new Sport(2, 0, DateUtils.today());
            case 3:
                return new Sport(3, 0, DateUtils.today());
            case 4:
                return new Sport(4, 0, DateUtils.today());
            case 5:
                return new Sport(5, 0, DateUtils.today());
            default:
                return new Sport(1, 0, DateUtils.today());
        }
    }

    public int getCurrentSportType() {
        return getCurrentSport().sportType;
    }

    /** The sport and tab index on screen. */
    public TabConfig getCurrent() {
        return current;
    }

    public static void saveCurrentTabName(String name) {
        currentTabName = name == null ? "" : name;
    }

    public static String getCurrentTabName() {
        return currentTabName;
    }

    public void saveFilterConfig(MatchFilterConfig config, long time) {
        filterConfig = config;
        updateTime = time;
    }

    public MatchFilterConfig getFilterConfig() {
        return filterConfig;
    }

    /** When the filter was last saved (ms). */
    public long getUpdateTime() {
        return updateTime;
    }

    public int getPreloadId() {
        return preloadId;
    }

    public void setPreloadId(int id) {
        preloadId = id;
    }
}
