package com.valnetra.sports.baselib.api.data;

/**
 * Bus event: the followed state of a league changed.
 */
public class LeagueAttentionEvent {
}
