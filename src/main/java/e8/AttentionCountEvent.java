package e8;

/**
 * Number of followed matches of a sport (and league) after the followed list loaded (bus key
 * "KEY_ATTENTION_COUNT_EVENT").
 */
public class AttentionCountEvent {

    public final int count;
    public final int sportType;
    public final int leagueId;

    public AttentionCountEvent(int count, int sportType, int leagueId) {
        this.count = count;
        this.sportType = sportType;
        this.leagueId = leagueId;
    }

    public int getCount() {
        return count;
    }

    public int getSportType() {
        return sportType;
    }

    public int getLeagueId() {
        return leagueId;
    }
}
