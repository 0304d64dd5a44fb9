package com.valnetra.sports.circle.model.entity;

import java.io.Serializable;

/**
 * A community circle (hot list, picker and header).
 */
public class CircleHotItemBean implements Serializable {
    public long id;
    public String circleName;
    public String icon;
    public String backgroundMap;
    public String circleBriefIntroduction;
}
