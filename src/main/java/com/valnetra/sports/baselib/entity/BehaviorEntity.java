/*
 * Room entity for the behavior_entity table that holds one behavior record per row: user, type,
 * content, upload attempts, success flag and four spare text columns. It extends BaseBehavior and
 * folds two inherited fields into its own. When no stored text exists, the upload content falls
 * back to the inherited param map serialised as JSON. A non-zero inherited uploadTryTimes
 * overrides the stored attempt count. Because the columns are private, Room reads them through
 * these getters, so both fallbacks also decide what gets written to the table.
 */
package com.valnetra.sports.baselib.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import util.JsonUtils2;

/**
 * 上传行为数据表 behavior_entity
 */
@Entity(tableName = "behavior_entity")
public class BehaviorEntity extends BaseBehavior {
    /**
     * A boxed Long, so a null id lets Room assign a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    // 用户ID
    @ColumnInfo(name = "userId")
    private String userId;
    /**
     * Kept in step with the inherited uploadTryTimes through getUploadTimes and setUploadTimes.
     */
    @ColumnInfo(name = "uploadTimes")
    private int uploadTimes;
    // 入库日期
    @ColumnInfo(name = "entryDate")
    private String entryDate;
    // 类型
    @ColumnInfo(name = "behaviorType")
    private int behaviorType;
    // 上传的内容
    @ColumnInfo(name = "uploadContent")
    private String uploadContent;
    // 是否上传成功
    @ColumnInfo(name = "isUploadSuccess")
    private boolean isUploadSuccess;
    /**
     * Used with userId and behaviorType as a lookup key by BehaviorEntityDao.
     */
    @ColumnInfo(name = "reservedField1")
    private String reservedField1;
    @ColumnInfo(name = "reservedField2")
    private String reservedField2;
    @ColumnInfo(name = "reservedField3")
    private String reservedField3;
    @ColumnInfo(name = "reservedField4")
    private String reservedField4;

    /**
     * Returns the stored text if it is non-empty, else the param map as JSON if it has entries,
     * else ""; for example, a null uploadContent with a param holding one entry returns that map's
     * JSON.
     */
    public String getUploadContent() {
        if (!TextUtils.isEmpty(uploadContent)) {
            return uploadContent;
        }
        if (param != null && param.size() > 0) {
            return JsonUtils2.toJsonString(param);
        }
        return "";
    }

    /**
     * A non-zero uploadTryTimes wins and is copied into the field; for example, a stored 2 with
     * uploadTryTimes 3 returns 3 and leaves the field at 3, while uploadTryTimes 0 returns the
     * stored value.
     */
    public int getUploadTimes() {
        if (uploadTryTimes != 0) {
            uploadTimes = uploadTryTimes;
        }
        return uploadTimes;
    }


    public BehaviorEntity() {
    }

    /**
     * Sets the columns directly; it touches neither the inherited param nor uploadTryTimes.
     */
    @Ignore
    public BehaviorEntity(Long id, String userId, int uploadTimes, String entryDate, int behaviorType, String uploadContent, boolean isUploadSuccess, String reservedField1, String reservedField2, String reservedField3, String reservedField4) {
        this.id = id;
        this.userId = userId;
        this.uploadTimes = uploadTimes;
        this.entryDate = entryDate;
        this.behaviorType = behaviorType;
        this.uploadContent = uploadContent;
        this.isUploadSuccess = isUploadSuccess;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
        this.reservedField3 = reservedField3;
        this.reservedField4 = reservedField4;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    /**
     * Maps the stored int to a BehaviorType through BehaviorType.typeOfValue.
     */
    @Override
    public BehaviorType getBevaviorTypeName() {
        return BehaviorType.typeOfValue(behaviorType);
    }

    public String getEntryDate() {
        return entryDate;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public String getReservedField1() {
        return reservedField1;
    }

    public String getReservedField2() {
        return reservedField2;
    }

    public String getReservedField3() {
        return reservedField3;
    }

    public String getReservedField4() {
        return reservedField4;
    }

    /**
     * Goes through getUploadContent, so the same fallback to the param JSON applies.
     */
    @Override
    public String getUpStr() {
        return getUploadContent();
    }

    public String getUserId() {
        return userId;
    }

    @Ignore
    @Override
    public boolean isUpSuc() {
        return isUploadSuccess;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    /**
     * Sets the map that getUploadContent serialises when uploadContent is empty.
     */
    @Override
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    /**
     * Writes both counters, so getUploadTimes returns this value unless uploadTryTimes changes
     * later.
     */
    public void setUploadTimes(int uploadTryTimes) {
        this.uploadTryTimes = uploadTryTimes;
        this.uploadTimes = uploadTryTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
