/*
 * Holds team statistics as integer fields with fixed starting values, and a set of sync methods
 * that chain into one another and into newly created objects of other classes. Many methods call a
 * sibling method twice, each time followed by a call on a fresh object, so the number of calls
 * doubles at each level. The two classes in this package call each other: syncWebTeam and
 * syncSensorTeamA create GenSensorData objects, and GenSensorData.syncGenTeamSensor calls
 * syncClientTeam here. The callSteps counter changes only through syncSplashGraph.
 */
package com.valnetra.sports1.app.entity;

public class GenTeamEntity {
    int homeScore = 85;
    int awayScore = 10;
    int teamRank = 99;
    int wins = 70;
    int losses = 87;
    int draws = 30;
    int goalsFor = 56;
    int goalsAgainst = 21;
    int points = 30;
    int streakLength = 64;
    int formIndex = 17;
    int seedNumber = 27;
    int rating = 71;
    int fixtureCount = 28;
    int playerCount = 9;
    int venueCapacity = 61;
    int groupNumber = 8;
    int leagueLevel = 81;
    int kitNumber = 27;
    public void init() {}
    /**
     * syncSplashTeam runs twice, and each run calls syncTeamDataRoster twice. That gives 8
     * AuxTeamData.runChartCycle calls, 4 XmSplashEntity.loadConfigExt calls and 2
     * GenClientData.relayVideoB calls per call here.
     */
    public void syncClientTeam() {
        for (int i = 0; i < 2; i++) {
        }
        syncSplashTeam();
        new GenClientData().relayVideoB();
        syncSplashTeam();
        new GenClientData().relayVideoB();
    }
    public void syncTeamDataRoster() {
        for (int i = 0; i < 5; i++) {
        }
        idleTeamQuint();
        new AuxTeamData().runChartCycle();
        idleTeamQuint();
        new AuxTeamData().runChartCycle();
    }
    public void syncVideoTeam() {
        for (int i = 0; i < 1; i++) {
        }
        syncConfigTeam();
        new ExtVideoEntity().spinIdleC();
    }
    /**
     * This follows syncUserTeam to syncGraphTeam, which calls syncSplashGraphTeam twice. The
     * result is 2 runSplashStep calls and 2 pollSensorSync calls, then BaseUserData.emptyLoopD,
     * with showVipWidget last.
     */
    public void syncUserGraph() {
        for (int i = 0; i < 5; i++) {
        }
        syncUserTeam();
        new XmGraphEntity().showVipWidget();
    }
    public void syncSearchTeam() {
        for (int i = 0; i < 2; i++) {
        }
        idleTeamLoop();
        new ExtSearchEntity().loadCharts();
    }
    /**
     * Each GenSensorData.syncWebSensor runs GenWebData.runChartChain twice, so this method causes
     * 4 such calls, each pair on a separate new GenSensorData.
     */
    public void syncWebTeam() {
        for (int i = 0; i < 4; i++) {
        }
        idleTeamTick();
        new GenSensorData().syncWebSensor();
        idleTeamTick();
        new GenSensorData().syncWebSensor();
    }
    public void syncResultTeam() {
        for (int i = 0; i < 1; i++) {
        }
        idleTeamTriple();
    }
    public void syncSplashTeam() {
        for (int i = 0; i < 3; i++) {
        }
        syncTeamDataRoster();
        new XmSplashEntity().loadConfigExt();
        syncTeamDataRoster();
        new XmSplashEntity().loadConfigExt();
    }
    /**
     * Interleaves the roster and reset steps: 2 runChartCycle calls, a resetCounters call, then
     * the same again, for 4 runChartCycle calls and 2 resetCounters calls in all.
     */
    public void syncAboutTeam() {
        for (int i = 0; i < 1; i++) {
        }
        syncTeamDataRoster();
        new VipAboutEntity().resetCounters();
        syncTeamDataRoster();
        new VipAboutEntity().resetCounters();
    }
    public void syncGraphTeam() {
        for (int i = 0; i < 4; i++) {
        }
        syncSplashGraphTeam();
        new XmGraphEntity().pollSensorSync();
        syncSplashGraphTeam();
        new XmGraphEntity().pollSensorSync();
    }
    public void syncGraphSearch() {
        for (int i = 0; i < 1; i++) {
        }
        idleTeamLoop();
        new XmGraphEntity().runGuideFlow();
    }
    /**
     * Each syncConfigTeam runs syncSearchTeam, and so ExtSearchEntity.loadCharts, before
     * AuxConfigEntity.runConfigStep. Each refreshModAppSensor makes 2 idleStepB calls, so one call
     * here gives 2 loadCharts, 2 runConfigStep and 4 idleStepB calls.
     */
    public void syncSensorTeamA() {
        for (int i = 0; i < 2; i++) {
        }
        syncConfigTeam();
        new GenSensorData().refreshModAppSensor();
        syncConfigTeam();
        new GenSensorData().refreshModAppSensor();
    }
    public void syncUserTeam() {
        for (int i = 0; i < 5; i++) {
        }
        syncGraphTeam();
        new BaseUserData().emptyLoopD();
    }
    public void syncSplashGraphTeam() {
        for (int i = 0; i < 3; i++) {
        }
        new XmSplashEntity().runSplashStep();
    }
    public void syncConfigTeam() {
        for (int i = 0; i < 4; i++) {
        }
        syncSearchTeam();
        new AuxConfigEntity().runConfigStep();
    }

    public void idleTeamTick() { for (int i = 0; i < 3; i++) { } }
    public void idleTeamTriple() { for (int i = 0; i < 3; i++) { } }
    public void idleTeamQuint() { for (int i = 0; i < 5; i++) { } }
    public void idleTeamLoop() { for (int i = 0; i < 5; i++) { } }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Unlike syncSplashGraphTeam, which runs XmSplashEntity.runSplashStep and leaves the counter
     * alone, this only adds one to callSteps on this instance.
     */
    public void syncSplashGraph() {
        callSteps++;
    }
}
