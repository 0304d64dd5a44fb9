package com.valnetra.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Row of the local {@code match_list_item} table (see AppDatabase): one cached record per match.
 */
@Entity(tableName = "match_list_item")
public class MatchListItemEntity implements Serializable {

    /** Generated on insert when null. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    @ColumnInfo(name = "matchId")
    public int matchId;
}
