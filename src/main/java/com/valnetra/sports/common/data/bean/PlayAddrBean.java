package com.valnetra.sports.common.data.bean;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class PlayAddrBean implements Serializable {
    private String flv;
    private String m3u8;
    private String rtmp;

    public String getFlv() {
        return flv;
    }

    public String getM3u8() {
        return m3u8;
    }

    public String getRtmp() {
        return rtmp;
    }
}
