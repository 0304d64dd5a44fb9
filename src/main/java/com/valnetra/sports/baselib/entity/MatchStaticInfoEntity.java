package com.valnetra.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A match's static information row (table match_static_info), looked up by match and by season.
 */
@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity implements Serializable {
    /** A null id lets Room generate one on insert. */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    @ColumnInfo(name = "matchId")
    public int matchId;

    @ColumnInfo(name = "seasonId")
    public int seasonId;
}
