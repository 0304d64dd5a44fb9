/*
 * Holds an order-close result mapped by Gson: six String fields bound through @SerializedName to
 * the JSON keys errCode, errCodeDes, resCode, retCode, retMsg and sign. Gson reads each key by the
 * annotation value, not the field name, and any key missing from the JSON leaves its field null.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    /**
     * 错误代码
     */
    @SerializedName("errCode")
    private String errCode;

    /**
     * 错误描述
     */
    @SerializedName("errCodeDes")
    private String errCodeDes;

    /**
     * 业务结果
     */
    @SerializedName("resCode")
    private String resCode;

    /**
     * 返回码
     */
    @SerializedName("retCode")
    private String retCode;

    /**
     * 返回信息
     */
    @SerializedName("retMsg")
    private String retMsg;

    /**
     * 签名
     */
    @SerializedName("sign")
    private String sign;

    /**
     * Getters return the stored strings as they are, with no default, so callers must handle null.
     */
    public String getErrCode() {
        return errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public String getResCode() {
        return resCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
