/*
 * Holds a remote resource configuration mapped by Gson, with each field bound to the JSON key
 * named in its SerializedName. Field initializers give the defaults for keys absent from the JSON,
 * because Gson builds the object through its no-argument constructor before filling in the keys
 * that are present.
 */
package com.valnetra.sports.common.api;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

public class ResourceConfig {

    @SerializedName("newsShareDomain")
    private String newsShareDomain;
    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList;
    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress;
    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey;
    @SerializedName("videoDomain")
    private String videoDomain;
    @SerializedName("liveContractQq")
    private String liveContractQq;
    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq;
    /**
     * Sections default to shown, and the live ad defaults to hidden with an empty link. A payload
     * lacking these keys leaves them in those states.
     */
    @SerializedName("isShowMatch")
    private boolean isShowMatch=true;
    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive=true;
    @SerializedName("isShowInformation")
    private boolean isShowInformation=true;
    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao =true;
    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd =false;
    @SerializedName("liveAdLink")
    private String  liveAdLink="";

    /**
     * Lists every field except videoDomain; any text field that is unset prints as "null".
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ResourceConfig{");
        sb.append(", newsShareDomain='").append(newsShareDomain).append('\'');
        sb.append(", no1VideoWhiteList='").append(no1VideoWhiteList).append('\'');
        sb.append(", no2VideoRequestAddress='").append(no2VideoRequestAddress).append('\'');
        sb.append(", no2VideoAppkey='").append(no2VideoAppkey).append('\'');
        sb.append(", liveContractQq='").append(liveContractQq).append('\'');
        sb.append(", onlineCustomerServiceQq='").append(onlineCustomerServiceQq).append('\'');
        sb.append(", isShowMatch=").append(isShowMatch);
        sb.append(", isShowAnchorLive=").append(isShowAnchorLive);
        sb.append(", isShowInformation=").append(isShowInformation);
        sb.append(", isShowYouLiao=").append(isShowYouLiao);
        sb.append(", isShowLiveAd=").append(isShowLiveAd);
        sb.append(", liveAdLink=").append(liveAdLink);
        sb.append('}');
        return sb.toString();
    }

    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    /**
     * Passes the stored domain through ListUtils.normalizeDomain on each call and leaves the field
     * itself unchanged.
     */
    public String getVideoDomain() {
        return ListUtils.normalizeDomain(videoDomain);
    }

    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }



}
