package com.valnetra.sports.dsty1.ui.community.data;

import java.util.List;

/**
 * CommunityNew: data bean (Gson) with the fields its callers read and write.
 */
public class CommunityNew {
    public long circleId;
    public String content;
    public String imgUrl;
    public List postImgLists;
    public String userId;
    public String videoUrl;
}
