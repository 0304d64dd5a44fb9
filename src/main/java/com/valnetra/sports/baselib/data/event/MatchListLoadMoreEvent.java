/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.valnetra.sports.baselib.data.event;

public class MatchListLoadMoreEvent {
}
