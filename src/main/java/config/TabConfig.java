package config;

/**
 * Which score-list tab is on screen: the sport type and the tab's index.
 */
public class TabConfig {

    public int sportType;
    public int index;

    public TabConfig() {
    }

    public TabConfig(int sportType, int index) {
        this.sportType = sportType;
        this.index = index;
    }
}
