/*
 * Room entity for chat_black_bean, where each row links a user, another user's id and a room id.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_black_bean")
public class ChatBlackBean {
    /**
     * A null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    // 用户ID
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "otherId")
    private String otherId;
    @ColumnInfo(name = "roomId")
    private String roomId;

    /**
     * The only constructor, so Room fills rows through it, matching its parameters to the columns
     * by name; pass a null id for a new row.
     */
    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public Long getId() {
        return id;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
