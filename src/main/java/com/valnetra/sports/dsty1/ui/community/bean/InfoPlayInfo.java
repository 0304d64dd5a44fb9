package com.valnetra.sports.dsty1.ui.community.bean;

import com.valnetra.sports.dsty1.data.InfoNews;

/**
 * Play info of news lists: the news video, its title and its image as thumbnail.
 */
public class InfoPlayInfo extends PlayInfo {

    @Override
    public String getVideoUrl(Object item) {
        return item instanceof InfoNews ? ((InfoNews) item).getVideoUrl() : null;
    }

    @Override
    public String getTitle(Object item) {
        return item instanceof InfoNews ? ((InfoNews) item).getTitle() : null;
    }

    @Override
    public String getThumbUrl(Object item) {
        return item instanceof InfoNews ? ((InfoNews) item).getImgUrl() : null;
    }
}
