/*
 * Public mutable holder for an ambient light level, its change and a list of changes that starts
 * empty.
 */
package com.valnetra.sports.baselib.entity;

import java.util.ArrayList;

//-----------------传感器数据类---------------
/**
 * 环境光信息
 */
public class SensorLightInfo {
    public float brightness; // 环境光亮度
    public float brightnessDiff; //环境光亮度变化
    public ArrayList<Float> diffList = new ArrayList<>();
}
