/*
 * Gson-mapped pair of a CDN value and a token, with an openFlag that is set only by
 * deserialization.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class CdnToken {

    @SerializedName("openFlag")
    private boolean openFlag;

    @SerializedName("cdn")
    private String cdn;

    @SerializedName("token")
    private String token;

    /**
     * openFlag is left false here; it has no getter and appears only in toString.
     */
    public CdnToken(String cdn, String token) {
        this.cdn = cdn;
        this.token = token;
    }

    public String getCdn() {
        return cdn;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "ItemListBean{" +
                "cdn='" + cdn + '\'' +
                ", openFlag=" + openFlag +
                ", token='" + token + '\'' +
                '}';
    }
}
