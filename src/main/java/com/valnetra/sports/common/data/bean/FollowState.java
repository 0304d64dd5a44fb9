package com.valnetra.sports.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A change of the follow state of a user, broadcast over the event bus so that every list
 * showing that user updates. pageHashCode names the page that made the change (0 = unknown).
 */
public class FollowState {

    private static final String KEY = "KEY_FOLLOW_STATE_CHANGED";

    private final boolean follow;
    private final String userId;
    private final int pageHashCode;

    public FollowState(boolean follow, String userId, int pageHashCode) {
        this.follow = follow;
        this.userId = userId;
        this.pageHashCode = pageHashCode;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public int getPageHashCode() {
        return pageHashCode;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        postFollowChangeEvent(follow, userId, 0);
    }

    public static void postFollowChangeEvent(boolean follow, String userId, int pageHashCode) {
        LiveEventBus.get(KEY, FollowState.class).post(new FollowState(follow, userId, pageHashCode));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY, FollowState.class).observe(owner, observer);
    }
}
