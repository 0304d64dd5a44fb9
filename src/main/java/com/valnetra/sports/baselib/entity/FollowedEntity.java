/*
 * Defines the Room-mapped row of followed_entity: one followed match tied to a user and a device,
 * its sport type, league, a matchJson string, and a follow count and time. Room builds rows
 * through the no-argument constructor and the setters. The all-field constructor is marked
 * @Ignore, so it is left for application code. FollowedEntityDao reads and deletes these rows by
 * userId or deviceId, combined with matchId, sportType or leagueId.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 已关注比赛实体类
 * 对应表：followed_entity
 */
@Entity(tableName = "followed_entity")
public class FollowedEntity {

    /**
     * 主键ID（自增）
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    /**
     * 用户ID
     */
    @ColumnInfo(name = "userId")
    private String userId;

    /**
     * 设备ID
     */
    @ColumnInfo(name = "deviceId")
    private String deviceId;

    /**
     * 比赛ID
     */
    @ColumnInfo(name = "matchId")
    private String matchId;

    /**
     * 体育类型
     */
    @ColumnInfo(name = "sportType")
    private String sportType;

    /**
     * 联赛ID
     */
    @ColumnInfo(name = "leagueId")
    private String leagueId;

    /**
     * 比赛JSON数据
     */
    @ColumnInfo(name = "matchJson")
    private String matchJson;

    /**
     * 关注次数
     */
    @ColumnInfo(name = "count")
    private int count;

    /**
     * 关注时间（时间戳）
     */
    @ColumnInfo(name = "followedTime")
    private long followedTime;

    // 无参构造函数（必须）
    public FollowedEntity() {
    }

    // 带参构造函数
    @Ignore
    public FollowedEntity(Long id, String userId, String deviceId, String matchId,
                          String sportType, String leagueId, String matchJson,
                          int count, long followedTime) {
        // Assigns every column, including id. A null id leaves the key unset, so an insert lets
        // SQLite assign one. A non-null id that already exists makes the DAO's REPLACE insert
        // overwrite that row.
        this.id = id;
        this.userId = userId;
        this.deviceId = deviceId;
        this.matchId = matchId;
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.matchJson = matchJson;
        this.count = count;
        this.followedTime = followedTime;
    }

    // Getter和Setter方法
    public Long getId() {
        // Stays null on an object built with a null id until it is read back from the table.
        // Inserting does not write the new key into this object; the DAO's insert returns it
        // instead.
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getMatchJson() {
        return matchJson;
    }

    public void setMatchJson(String matchJson) {
        this.matchJson = matchJson;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFollowedTime() {
        return followedTime;
    }

    public void setFollowedTime(long followedTime) {
        this.followedTime = followedTime;
    }

    @Override
    public String toString() {
        // Prints every column, including matchJson in full and the user and device ids, so the
        // string grows with the stored match data.
        return "FollowedEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", sportType='" + sportType + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", matchJson='" + matchJson + '\'' +
                ", count=" + count +
                ", followedTime=" + followedTime +
                '}';
    }
}
