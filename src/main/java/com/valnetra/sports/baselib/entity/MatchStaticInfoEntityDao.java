/*
 * Room DAO for the match_static_info table. Inserts overwrite on key conflict, and there is a
 * plain update and delete. Lookups go by matchId, by seasonId, by a list of ids or over the whole
 * table, and deletes go by matchId or clear all rows. The one default method slices an id list and
 * runs the IN query once per slice, appending the results.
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
public interface MatchStaticInfoEntityDao {
         /**
          * REPLACE removes any existing row with the same key before writing this one.
          */
         @Insert(onConflict = OnConflictStrategy.REPLACE)
        long insert(MatchStaticInfoEntity entity);

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        List<Long> insertAll(List<MatchStaticInfoEntity> matchList);

       
        @Update
        void update(MatchStaticInfoEntity entity);

       
        @Delete
        void delete(MatchStaticInfoEntity entity);

     
        @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
        List<MatchStaticInfoEntity> getByMatchId(long matchId);

        @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
        List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);

        /**
         * Example: 250 ids with batchSize 100 give slices 0–100, 100–200 and 200–250, so three
         * queries whose rows are appended in slice order. An empty list returns an empty list
         * without querying. batchSize must be positive for i to advance.
         */
        default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIdList, int batchSize) {
                List<MatchStaticInfoEntity> result = new ArrayList<>();
                for (int i = 0; i < matchIdList.size(); i += batchSize) {
                    int end = Math.min(i + batchSize, matchIdList.size());
                    // subList is a view over the caller's list, so that list must not be resized
                    // while this runs.
                    List<Integer> batch = matchIdList.subList(i, end);
                    List<MatchStaticInfoEntity> rows = getByMatchIdList(batch);
                    result.addAll(rows);
                }
                return result;
        }
      
        @Query("SELECT * FROM match_static_info")
        List<MatchStaticInfoEntity> getAll();

      
        @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
        void deleteByMatchId(long matchId);

      
        @Query("DELETE FROM match_static_info")
        void deleteAll();

        @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
        List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);
}
