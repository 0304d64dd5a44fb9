/*
 * Holds the Gson-mapped data for one flow entry: id, creation time, type, status, type name, type
 * image and amount, all kept as strings. Every getter except getId passes its field through
 * ListUtils.safeString, so callers get that helper's result rather than the raw field. getId
 * returns the raw value, which stays null when the JSON lacks the key.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

public class WRDetail {

    @SerializedName("id")
    private String id;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("flowType")
    private String flowType;
    @SerializedName("flowStatus")
    private String flowStatus;
    @SerializedName("flowTypeName")
    private String flowTypeName;
    @SerializedName("flowTypeImg")
    private String flowTypeImg;
    @SerializedName("amount")
    private String amount;

    /**
     * The amount stays a string; callers must parse it before doing arithmetic.
     */
    public String getAmount() {
        return ListUtils.safeString(amount);
    }

    public String getCreateTime() {
        return ListUtils.safeString(createTime);
    }

    public String getFlowStatus() {
        return ListUtils.safeString(flowStatus);
    }

    public String getFlowType() {
        return ListUtils.safeString(flowType);
    }

    public String getFlowTypeImg() {
        return ListUtils.safeString(flowTypeImg);
    }

    public String getFlowTypeName() {
        return ListUtils.safeString(flowTypeName);
    }

    /**
     * Unlike the other getters, this one has no safeString wrapping.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the raw value; the wrapping happens only when a value is read.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setFlowTypeImg(String flowTypeImg) {
        this.flowTypeImg = flowTypeImg;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
