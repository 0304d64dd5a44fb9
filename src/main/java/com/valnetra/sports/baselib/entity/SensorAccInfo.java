/*
 * Public mutable holder for accelerometer axis values, speed figures and a list of doubles that
 * starts empty.
 */
package com.valnetra.sports.baselib.entity;

import java.util.ArrayList;

/**
 * 加速度计信息
 */
public class SensorAccInfo {
    public int accuracyLen;
    public float x;
    public float y;
    public float z;
    public double speed;
    public double speedDiff;
    public ArrayList<Double> diffList = new ArrayList<>();
}
