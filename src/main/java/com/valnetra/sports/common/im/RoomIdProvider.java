/*
 * Supplies chat room ids for each sport list and for the global, live, switch, domain update and
 * member level rooms. BaseImClient.init obtains one from buildGetPushRoomId.
 */
package com.valnetra.sports.common.im;

public interface RoomIdProvider {
    String getBasketballListRoomId();

    String getFootballListRoomId();

    String getBaseballListRoomId();

    String getTennisListRoomId();

    String getESportKOGListRoomId();

    String getESportLOLListRoomId();

    String getESportCSGOListRoomId();

    String getESportDOTA2ListRoomId();

    String getGlobalRoomId();

    String getLiveGlobalRoomId();

    String getActiveSwitchRoomId();

    String getImGraySwitchRoomId();

    String getDomainUpdateRoomId();

    String getMemberLevelRoomId();

}
