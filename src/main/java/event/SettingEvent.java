package event;

/**
 * Posted on the event bus after a score setting changed: the setting's key and the sport type it
 * belongs to.
 */
public class SettingEvent {

    private final String key;
    private final int sportType;

    public SettingEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }

    public String getKey() {
        return key;
    }

    public int getSportType() {
        return sportType;
    }
}
