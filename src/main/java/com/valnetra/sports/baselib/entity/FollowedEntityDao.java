/*
 * Declares the Room queries over followed_entity. Room generates their implementation, and the two
 * default methods run on top of it. Inserts use REPLACE, and because the entity's only declared
 * key is the generated id, a row is replaced when an inserted entity carries an id already in the
 * table. Rows are scoped either by deviceId or by userId. The NOT IN deletes keep only the listed
 * matches for one sport and owner, so an empty list removes every row of that sport and owner.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * 已关注比赛数据访问对象
 * 定义对 followed_entity 表的数据库操作方法
 */
@Dao
public interface FollowedEntityDao {

    /**
     * 插入单条已关注比赛记录
     *
     * @param entity 已关注比赛实体
     * @return 插入行的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity entity);

    /**
     * 批量插入已关注比赛记录
     *
     * @param entities 已关注比赛实体列表
     * @return 插入行的ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> entities);

    //=============QUERY===================

    // 根据 deviceId和sportType 删除数据
    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    void deleteByDeviceIdAndSportType(String deviceId,int sportType);

    // 根据sportType、deviceId删除不在matchId列表中的数据
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND deviceId = :deviceId")
    void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIds, int sportType, String deviceId);

    // 根据userId查询关注列表
    @Query("SELECT * FROM followed_entity WHERE userId = :userId")
    List<FollowedEntity> getByUserId(String userId);

    // 根据matchId和deviceId查询
    @Query("SELECT * FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId);

    // 根据matchId列表和deviceId批量查询
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIds, String deviceId);

    // 根据matchId列表和deviceId分批查询关注列表
    default List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(
            List<Integer> matchIdList,
            String deviceId,
            int size) {
        // Collects the rows of each batch in batch order. An empty matchIdList runs no query and
        // returns this empty list.
        List<FollowedEntity> resultList = new ArrayList<>();
        // size must be positive. At zero the index never advances and the loop does not end, and a
        // negative size makes subList throw.
        for (int i = 0; i < matchIdList.size(); i += size) {
            // Example: 7 ids with size 3 give the ranges 0 to 3, 3 to 6 and 6 to 7, so three
            // queries bind 3, 3 and 1 ids.
            int end = Math.min(i + size, matchIdList.size());
            // Each query binds at most size match ids plus deviceId. An id repeated across two
            // batches returns its rows twice, while repeats inside one batch do not.
            resultList.addAll(getByMatchIdListAndDeviceId(matchIdList.subList(i, end), deviceId));
        }
        return resultList;
    }

    // 根据matchId列表和userId批量查询
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    // 根据matchId列表和userId分批查询关注列表
    default List<FollowedEntity> getByMatchIdListAndUserIdInBatches(
            List<Integer> matchIdList,
            String userId,
            int size) {
        // Uses the same batching and the same positive-size rule as the deviceId version, but
        // scopes each query to userId.
        List<FollowedEntity> resultList = new ArrayList<>();
        for (int i = 0; i < matchIdList.size(); i += size) {
            int end = Math.min(i + size, matchIdList.size());
            resultList.addAll(getByMatchIdListAndUserId(matchIdList.subList(i, end), userId));
        }
        return resultList;
    }

    /**
     * Device-scoped counterpart of getByUserIdAndSportType. The query has no ORDER BY, so callers
     * get rows in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId);

    // 根据userId和matchId查询关注的比赛
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId);

    /**
     * Narrows the device and sport query to one league, matching leagueId with plain string
     * equality.
     */
    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId AND leagueId = :leagueId")
    List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType, String deviceId, String leagueId);

    // 根据userId和sportType查询比赛
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType);

    // 根据userId、sportType和leagueId查询比赛
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId, int sportType, String leagueId);



    //=============DELETE===================

    // 删除指定比赛
    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    void deleteByMatchIdAndDeviceId(long matchId, String deviceId);

    // 根据matchId列表和userId批量删除
    @Query("DELETE FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    void deleteByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    // 根据userId删除所有比赛
    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    /**
     * Removes a user's rows for one match. It returns nothing, so callers cannot tell whether any
     * row matched.
     */
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    void deleteByUserIdAndMatchId(String userId, long matchId);

    // 根据userId和sportType删除
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    void deleteByUserIdAndSportType(String userId, int sportType);

    // 根据sportType、userId删除不在matchId列表中的数据
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND userId = :userId")
    void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIds, int sportType, String userId);

    // 删除指定记录
    @Delete
    void delete(FollowedEntity entity);


    //=============UPDATE===================

    // 根据实体更新
    @Update
    void update(FollowedEntity entity);

    // 清空表
    @Query("DELETE FROM followed_entity")
    void deleteAll();
}
