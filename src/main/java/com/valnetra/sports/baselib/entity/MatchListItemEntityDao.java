/*
 * Room DAO for match list rows: insert one, read all rows of a match, or wipe the table.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to the {@code match_list_item} table.
 */
@Dao
public interface MatchListItemEntityDao {

    /**
     * REPLACE only matters when a row with the same id exists. A row with a null id always gets a
     * new id, so one matchId can end up with several rows. Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchListItemEntity item);

    /**
     * Returns a list because several rows can share a matchId; the list is empty when none match.
     */
    @Query("SELECT * FROM match_list_item WHERE matchId = :matchId")
    List<MatchListItemEntity> getByMatchId(long matchId);

    @Query("DELETE FROM match_list_item")
    void deleteAll();
}
