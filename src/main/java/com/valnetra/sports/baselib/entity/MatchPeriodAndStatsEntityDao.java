/*
 * Room DAO for the period-and-stats cache: insert a row, read all rows of a match, or clear the
 * whole table.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to the {@code match_period_and_stats} table.
 */
@Dao
public interface MatchPeriodAndStatsEntityDao {

    /**
     * Replaces only on a clash of primary key. A null id is generated fresh each time, so repeated
     * inserts for one match add rows rather than overwrite. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchPeriodAndStatsEntity item);

    /**
     * Several rows may come back for one match, since nothing keeps matchId unique.
     */
    @Query("SELECT * FROM match_period_and_stats WHERE matchId = :matchId")
    List<MatchPeriodAndStatsEntity> getByMatchId(long matchId);

    @Query("DELETE FROM match_period_and_stats")
    void deleteAll();
}
