package collect;

/**
 * Bus event: a match was followed (focus 1) or unfollowed (focus 0) by the user.
 */
public class MatchCollectEvent {

    private final int matchId;
    private final int focus;
    private final int sportType;

    public MatchCollectEvent(int matchId, int focus, int sportType) {
        this.matchId = matchId;
        this.focus = focus;
        this.sportType = sportType;
    }

    public int getMatchId() {
        return matchId;
    }

    /** 1 followed, 0 unfollowed. */
    public int getFocus() {
        return focus;
    }

    public int getSportType() {
        return sportType;
    }

    @Override
    public String toString() {
        return "MatchCollectEvent{matchId=" + matchId + ", focus=" + focus + ", sportType=" + sportType + "}";
    }
}
