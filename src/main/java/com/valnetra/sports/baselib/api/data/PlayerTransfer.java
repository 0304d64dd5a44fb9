/*
 * Groups a team's incoming and outgoing transfers: each side has a list of PlayerTransferIn rows
 * plus a fee total, with its unit kept as separate text.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class PlayerTransfer implements Serializable {
    /**
     * Both lists use the same row type and read null when their key is absent, so callers must
     * check before iterating.
     */
    private List<PlayerTransferIn> inList;
    private String inTransferFee;
    private String inTransferFeeUnit;
    private List<PlayerTransferIn> outList;
    private String outTransferFee;
    private String outTransferFeeUnit;

    public List<PlayerTransferIn> getInList() {
        return inList;
    }

    public String getInTransferFee() {
        return inTransferFee;
    }

    public String getInTransferFeeUnit() {
        return inTransferFeeUnit;
    }

    public List<PlayerTransferIn> getOutList() {
        return outList;
    }

    public String getOutTransferFee() {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit() {
        return outTransferFeeUnit;
    }
}
