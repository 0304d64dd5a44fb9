package com.valnetra.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorApplyResult implements Serializable {
    private String reason;
    private String remark;
    private String type;

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
