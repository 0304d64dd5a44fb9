package e8;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the followed matches of a sport (bus key "KEY_MatchAttDatas"); lists mark their
 * matches as followed or not from it.
 */
public class AttDataEvent {

    public int sportType;
    public List<Integer> matchIds = new ArrayList<>();

    public AttDataEvent() {
    }

    public AttDataEvent(int sportType, List<Integer> matchIds) {
        this.sportType = sportType;
        if (matchIds != null) {
            this.matchIds = matchIds;
        }
    }
}
