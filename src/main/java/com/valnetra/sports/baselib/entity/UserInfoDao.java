/*
 * Room data access for the user_info table: the inserts replace any row with a clashing key and
 * return row ids, queries read all rows or one by uid, and deletes remove one row, all rows or the
 * rows matching a uid. getById returns null when no row matches.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valnetra.sports.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> userInfo);
    //更新
    @Update
    void update(UserInfo userInfo);

    //查询全部数据
    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    //根据 userId 查询
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);

    //删除
    @Delete
    void delete(UserInfo  userInfo);
    //全部删除
    @Query("DELETE FROM user_info")
    void deleteAll();

    //根据 userId 删除
    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

}
