/*
 * Holds device and network identifiers that Gson maps to and from JSON, using keys equal to the
 * field names. A new instance has only channel filled, from ResourceUtils.getChannel(); every
 * other field stays null until a setter, Gson or toEntity fills it. toEntity builds an instance
 * from a list of string-keyed maps, and toString prints all nine fields.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class DeviceEntity {
    @SerializedName("androidId")
    private String androidId;//安卓id
    @SerializedName("channel")
    private String channel = ResourceUtils.getChannel();//渠道
    @SerializedName("imei")
    private String imei;//手机唯一标识码
    @SerializedName("ip")
    private String ip;//ip
    @SerializedName("mac")
    private String mac;//mac
    @SerializedName("oaid")
    private String oaid;
    @SerializedName("userAgent")
    private String userAgent;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("deviceModel")
    private String deviceModel;

    public DeviceEntity() {
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. String values are wrapped in single quotes.
        return "DeviceEntity{" +
                "androidId='" + androidId + '\'' +
                ", channel='" + channel + '\'' +
                ", imei='" + imei + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", oaid='" + oaid + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }


    /**
     * Reads the maps in list order and copies every recognised key into one entity. A later map
     * overwrites an earlier value for the same key: given [{mac:"a"}, {mac:"b", ip:"x"}], mac ends
     * as "b" and ip as "x". Channel is never read from the maps, so it keeps its constructor
     * value.
     */
    public static DeviceEntity toEntity(List<HashMap<String, Object>> objectList){
        DeviceEntity deviceEntity = new DeviceEntity();
        // An empty list returns an entity with only channel set. A null list or a null element
        // throws NullPointerException.
        for (int i = 0; i < objectList.size(); i++) {
            HashMap<String,Object> hashMap = objectList.get(i) ;
            if (hashMap.containsKey("mac")){
                // Each cast throws ClassCastException when the value is not a String. A key mapped
                // to null sets that field to null, even if an earlier map set it.
                deviceEntity.setMac((String) hashMap.get("mac"));
            }
            if (hashMap.containsKey("imei")){
                deviceEntity.setImei((String) hashMap.get("imei"));
            }
            // Map keys differ from the JSON names for two fields: user_agent and android_id are
            // snake case here, while osVersion and deviceModel keep camel case. A map that uses
            // "userAgent" or "androidId" leaves those fields unset.
            if (hashMap.containsKey("user_agent")){
                deviceEntity.setUserAgent((String)  hashMap.get("user_agent"));
            }
            if (hashMap.containsKey("ip")){
                deviceEntity.setIp((String)  hashMap.get("ip"));
            }
            if (hashMap.containsKey("android_id")){
                deviceEntity.setAndroidId((String)  hashMap.get("android_id"));
            }
            if (hashMap.containsKey("oaid")){
                deviceEntity.setOaid((String)  hashMap.get("oaid"));
            }
            if (hashMap.containsKey("osVersion")){
                deviceEntity.setOsVersion((String)  hashMap.get("osVersion"));
            }
            if (hashMap.containsKey("deviceModel")){
                deviceEntity.setDeviceModel((String)  hashMap.get("deviceModel"));
            }
        }
        return deviceEntity;
    }



}
