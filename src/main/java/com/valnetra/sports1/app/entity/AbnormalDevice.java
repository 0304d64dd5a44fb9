/*
 * Holds one device-check record of nine values, each mapped by Gson to a JSON key spelled exactly
 * like its field, and exposes them through plain getters and setters. Nothing is validated,
 * converted or derived, so whatever is set or parsed is returned unchanged.
 */
package com.valnetra.sports1.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 异常设备检测
 */
public class AbnormalDevice {

    /**
     * 传感器类型
     */
    @SerializedName("sensorType")
    private String sensorType;

    /**
     * 模型
     */
    @SerializedName("model")
    private String model;

    /**
     * 模拟器
     */
    @SerializedName("emulator")
    private Integer emulator;

    /**
     * 距离传感器
     */
    @SerializedName("distanceSensor")
    private double distanceSensor;

    /**
     * 操作系统版本
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * 代理
     */
    @SerializedName("agent")
    private String agent;

    /**
     * 光传感器
     */
    @SerializedName("lightSensor")
    private double lightSensor;

    /**
     * 静止
     */
    @SerializedName("stillness")
    private Integer stillness;

    /**
     * 网络
     */
    @SerializedName("network")
    private String network;

    public String getAgent() {
        return agent;
    }

    /**
     * distanceSensor is a primitive double, so when the JSON has no distanceSensor key Gson leaves
     * it at 0.0, and a zero here cannot be told apart from a missing reading.
     */
    public double getDistanceSensor() {
        return distanceSensor;
    }

    /**
     * The Integer stays null when the JSON has no emulator key, so unboxing this result into an
     * int without a null check throws NullPointerException.
     */
    public Integer getEmulator() {
        return emulator;
    }

    /**
     * Like getDistanceSensor, this reads 0.0 when lightSensor is absent from the JSON.
     */
    public double getLightSensor() {
        return lightSensor;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSensorType() {
        return sensorType;
    }

    /**
     * Boxed like emulator, so a missing stillness key yields null rather than zero.
     */
    public Integer getStillness() {
        return stillness;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setDistanceSensor(double distanceSensor) {
        this.distanceSensor = distanceSensor;
    }

    public void setEmulator(Integer emulator) {
        this.emulator = emulator;
    }

    public void setLightSensor(double lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setStillness(Integer stillness) {
        this.stillness = stillness;
    }
}
