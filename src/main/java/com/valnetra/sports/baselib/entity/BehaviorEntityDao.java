/*
 * Room DAO for behavior_entity with insert-or-replace, update, delete, single-row lookups and
 * delete or fetch by behavior type.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BehaviorEntityDao {

    /**
     * REPLACE overwrites a row whose primary key matches; the return value is the row id of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BehaviorEntity behaviorEntity);

    /**
     * Returns one row id per entity, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<BehaviorEntity> behaviorEntities);

    @Delete
    void delete(BehaviorEntity behaviorEntity);

    @Update
    void update(BehaviorEntity behaviorEntity);

    @Query("DELETE FROM behavior_entity")
    void deleteAll();

    @Query("SELECT * FROM behavior_entity WHERE id = :id")
    BehaviorEntity getById(long id);

    /**
     * Returns the first matching row, or null if none; a null argument never matches, because SQL
     * equality with NULL is not true.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId " +
            "AND reservedField1 = :reservedField1 AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(String userId,
                                                                    String reservedField1,
                                                                    int behaviorType);

    /**
     * Runs the same query as findBehaviorEntityByUserAndContentAndType, so either can be used.
     */
    @Query("SELECT * FROM behavior_entity WHERE userId = :userId " +
            "AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntity(String userId, String uploadContent, int behaviorType);

    @Query("SELECT * FROM behavior_entity WHERE userId = :userId " +
            "AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndContentAndType(String userId,
                                                             String uploadContent,
                                                             int behaviorType);

    @Query("SELECT * FROM behavior_entity WHERE behaviorType = :behaviorType")
    List<BehaviorEntity> getByType(int behaviorType);

    /**
     * Removes every row whose behaviorType equals the given value.
     */
    @Query("DELETE FROM behavior_entity WHERE behaviorType = :behaviorType")
    void deleteByType(String behaviorType);
}
