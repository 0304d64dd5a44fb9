package com.valnetra.sports.dsty1.ui.community.bean;

/**
 * Play info of the news video list (the list that keeps its player between rows); maps items
 * like {@link InfoPlayInfo}.
 */
public class InfoPlayInfoCache extends InfoPlayInfo {
}
