/*
 * Serializable reply bean with one boolean flag, read through isIsAttention() and false unless
 * set.
 */
package com.valnetra.sports.base.user.bean;

import java.io.Serializable;

/**
 * Result of a follow/unfollow request.
 */
public class AttentionResult implements Serializable {
    private boolean isAttention;

    public boolean isIsAttention() {
        return isAttention;
    }
}
