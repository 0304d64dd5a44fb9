/*
 * Models one ranking-list row in display form: free text cells value1 to value3, an optional
 * colour for value3, a logo and a name, plus itemType for a multi-type adapter. Almost every field
 * has a setter, so callers can build a row field by field from other data. index, pageIndex,
 * order, statausIndex and statausValue hold position and state the caller assigns.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibRankDataModel implements Serializable, MultiItemEntity {
    private int index;
    private int isCountry;
    private int itemType;
    private String logo;
    private String name;
    private float order;
    /**
     * Like index, this is a plain int that defaults to 0, so a row never assigned one looks the
     * same as the first position.
     */
    private int pageIndex;
    private int sportId;
    private int statausIndex;
    private int statausValue;
    private int teamId;
    private String value1;
    /**
     * value1 to value3 carry no meaning in this class beyond value3 having an optional colour.
     */
    private String value2;
    private String value3;
    /**
     * Boxed so that null can mean no colour was set. Unboxing a null into an int throws
     * NullPointerException, so check for null before using it.
     */
    private Integer value3Color;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public int getStatausValue() {
        return statausValue;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public Integer getValue3Color() {
        return value3Color;
    }

    public void setValue3Color(Integer value3Color) {
        this.value3Color = value3Color;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
