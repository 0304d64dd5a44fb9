/*
 * Room DAO for match_extends: inserts, updates, deletes, and lookups by one or many match ids.
 * Lookups for large id lists go through a batching method that splits the list into slices and
 * merges their results.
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

@Dao
public interface MatchExtendsEntityDao {
    
    /**
     * REPLACE resolves conflicts on the primary key id only. An item with a null id always adds a
     * new row, even when its matchId is already stored. The call returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchExtendsEntity item);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchExtendsEntity> list);

    @Query("SELECT * FROM match_extends")
    List<MatchExtendsEntity> getAll();

    // 支持单个或多个matchId的通用查询
    @Query("SELECT * FROM match_extends WHERE matchId IN (:matchIds)")
    List<MatchExtendsEntity> getByMatchIds(List<Integer> matchIds);

    /**
     * Returns null when no row matches. If several rows share the matchId, only one of them is
     * returned.
     */
    @Query("SELECT * FROM match_extends WHERE matchId = :matchId")
    MatchExtendsEntity getByMatchId(long matchId);

    // 分批查询方法，避免SQLite变量数量限制
    default List<MatchExtendsEntity> getByMatchIdsInBatches(List<Integer> matchIds, int batchSize) {
        // Splits the list into slices of batchSize and concatenates the results in slice order.
        // For example, 1200 ids with a batchSize of 500 query [0,500), [500,1000) and [1000,1200).
        // An empty list runs no query and returns an empty list. batchSize must be positive,
        // because 0 never advances i.
        List<MatchExtendsEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int endIndex = Math.min(i + batchSize, matchIds.size());
            List<Integer> batch = matchIds.subList(i, endIndex);
            List<MatchExtendsEntity> batchResult = getByMatchIds(batch);
            result.addAll(batchResult);
        }
        return result;
    }

    @Update
    void update(MatchExtendsEntity item);

    @Delete
    void delete(MatchExtendsEntity item);

    /**
     * Removes every row that has this matchId, which may be more than one.
     */
    @androidx.room.Query("DELETE FROM match_extends WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    @androidx.room.Query("DELETE FROM match_extends")
    void deleteAll();
}
