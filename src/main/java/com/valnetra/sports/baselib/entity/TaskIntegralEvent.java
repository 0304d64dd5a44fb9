/*
 * Holds one public type string, set by the constructor and changeable afterwards.
 */
package com.valnetra.sports.baselib.entity;

public class TaskIntegralEvent {
    public String type ;

    public TaskIntegralEvent(String type) {
        this.type = type;
    }
}
