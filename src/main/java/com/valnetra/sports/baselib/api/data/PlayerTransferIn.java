package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class PlayerTransferIn implements Serializable, MultiItemEntity {
    private int itemType;
    private String playerCnName;
    private String playerHeight;
    private String playerPicUrl;
    private String playerPosition;
    private String playerWeight;
    private String startTime;
    private Double transferFee;
    private String transferFeeUnit;
    private String transferTeamCnAlias;
    private int transferType;
    private String typeName;
    private int uIType;

    /** The row type is the UI type the transfer list sets: 1 a header, 2 a player. */
    public int getItemType() {
        return uIType;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerHeight() {
        return playerHeight;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public String getPlayerWeight() {
        return playerWeight;
    }

    public String getStartTime() {
        return startTime;
    }

    public Double getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public String getTransferTeamCnAlias() {
        return transferTeamCnAlias;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setUIType(int uIType) {
        this.uIType = uIType;
    }

    public void setTransferFeeUnit(String transferFeeUnit) {
        this.transferFeeUnit = transferFeeUnit;
    }

    /** The fee as the list sends it (a number, empty or null for none). */
    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee == null || transferFee.isEmpty() ? null : Double.valueOf(transferFee);
    }
}
