/*
 * Abstract base for behaviour records that carry an upload string, a success flag and a type code.
 * Subclasses supply those three values, while an optional parameter map and a retry count live
 * here. Both are marked Room @Ignore and so are not stored.
 */
package com.valnetra.sports.baselib.entity;

import androidx.room.Ignore;

import java.util.HashMap;

public abstract class BaseBehavior {

    public enum BehaviorType {
        NONE(0, ""),
        HOME_TAG(1, ""),
        MATCH_DETAIL(2, ""),
        FLOAT_WINDOW_OPEN(3, ""),
        FLOAT_WINDOW_CLOSE(4, "");


        private final int type;
        private final String uploadUrl;

        BehaviorType(int type, String uploadUrl) {

            this.type = type;
            this.uploadUrl = uploadUrl;
        }

        /**
         * Linear scan over values() that returns the entry whose code equals value. For example, 3
         * gives FLOAT_WINDOW_OPEN; an unknown code such as 7 falls back to NONE.
         */
        public static BehaviorType typeOfValue(int value) {
            for (BehaviorType behaviorType : BehaviorType.values()) {
                if (behaviorType.getType() == value) {
                    return behaviorType;
                }
            }
            return BehaviorType.NONE;
        }


        public int getType() {
            return type;
        }

        public String getUpUrl() {
            return uploadUrl;
        }


    }

    @Ignore//sqlit忽略-arg忽略
    public HashMap<String, Object> param;

    /**
     * Stores the caller's map itself, so later changes to that map show through param.
     */
    @Ignore
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    @Ignore
    public int uploadTryTimes = 0;

    @Ignore
    public abstract String getUpStr();

    @Ignore
    public abstract boolean isUpSuc();

    @Ignore
    public abstract BehaviorType getBevaviorTypeName();
}
