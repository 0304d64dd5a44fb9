/*
 * A mutable holder for the circle id, sort value and recommend status that CircleVM sends as query
 * parameters when it loads a circle's posts.
 */
package com.valnetra.sports.circle.model.entity;

import java.io.Serializable;

/**
 * Sort and recommend filter of a circle's post list.
 */
public class CircleSortBean implements Serializable {
    private long circleId;
    private String sort;
    private String recommendStatus;

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    /**
     * Leaves circleId at 0 and both strings null. CircleVM starts from a bean like this until
     * setSortBean gives it another one.
     */
    public CircleSortBean() {
    }

    public CircleSortBean(long circleId, String sort, String recommendStatus) {
        this.circleId = circleId;
        this.sort = sort;
        this.recommendStatus = recommendStatus;
    }
}
