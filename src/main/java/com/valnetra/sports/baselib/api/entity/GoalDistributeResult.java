package com.valnetra.sports.baselib.api.entity;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class GoalDistributeResult implements Serializable {
    private GoalDistribute guestTeamGoalDistribute;
    private String guestTeamTotalGoal;
    private GoalDistribute hostTeamGoalDistribute;
    private String hostTeamTotalGoal;
    private List<Integer> mostGoalPeriod;

    public GoalDistribute getGuestTeamGoalDistribute() {
        return guestTeamGoalDistribute;
    }

    public String getGuestTeamTotalGoal() {
        return guestTeamTotalGoal;
    }

    public GoalDistribute getHostTeamGoalDistribute() {
        return hostTeamGoalDistribute;
    }

    public String getHostTeamTotalGoal() {
        return hostTeamTotalGoal;
    }

    public List<Integer> getMostGoalPeriod() {
        return mostGoalPeriod;
    }

    /** One team's goals per match period, and the period with the most goals. */
    public static class GoalDistribute implements Serializable {
        private String maxPart;
        private List<String> parts;

        public String getMaxPart() {
            return maxPart;
        }

        /** The per-period values as an array (empty when none). */
        public String[] toArray() {
            return parts == null ? new String[0] : parts.toArray(new String[0]);
        }
    }
}
