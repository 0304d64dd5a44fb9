package com.valnetra.sports.dsty1.ui.community.bean;

/**
 * Tells a list video player what to play for a list item: the video URL, the title and the
 * thumbnail. Each list kind maps its own item type.
 */
public abstract class PlayInfo {

    public abstract String getVideoUrl(Object item);

    public abstract String getTitle(Object item);

    public abstract String getThumbUrl(Object item);
}
