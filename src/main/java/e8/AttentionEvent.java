package e8;

/**
 * The followed matches of a sport changed (bus keys "KEY_MATCH_ATTENTION_EVENT",
 * "KEY_FAST_ATTENTION").
 */
public class AttentionEvent {

    public final int sportType;

    public AttentionEvent(int sportType) {
        this.sportType = sportType;
    }

    public int getSportType() {
        return sportType;
    }
}
