/*
 * Room DAO for chat_black_bean: insert-or-replace, update and delete of rows, plus lookups and
 * deletes by user.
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
public interface ChatBlackBeanDao {

            /**
     * 添加黑名单
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatBlackBean chatBlackBean);

    /**
     * Returns one row id per entity, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ChatBlackBean> behaviorEntities);

    @Delete
    void delete(ChatBlackBean chatBlackBean);

    @Update
    void update(ChatBlackBean chatBlackBean);

    @Query("DELETE FROM chat_black_bean")
    void deleteAll();

    /**
     * SQL EXISTS yields 1 or 0, which Room maps to true or false; the match uses only otherId and
     * roomId, not userId.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = :otherUid AND roomId = :roomId)")
    boolean isBlack(String otherUid, String roomId);

    @Query("SELECT * FROM chat_black_bean")
    List<ChatBlackBean> getAll();

        /**
         * Returns the first matching row when several exist, and null when none do.
         */
        @Query("SELECT * FROM chat_black_bean WHERE userId = :userId")
        ChatBlackBean findByUserId(String userId);

    @Query("DELETE FROM chat_black_bean WHERE userId = :userId")
    void deleteByUserId(String userId);
}
