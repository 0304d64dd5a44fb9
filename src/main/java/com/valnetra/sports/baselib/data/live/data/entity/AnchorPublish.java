package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.dsty1.data.CommunityPost;

import java.util.List;

/**
 * A new anchor post being published: a community post with the uploaded picture URLs, cover and
 * video URL. Those three are kept here (transient, since CommunityPost already has JSON fields of
 * the same names and offers no setters for them), so they are not part of the JSON sent.
 */
public class AnchorPublish extends CommunityPost {
    public transient List<String> postImgLists;
    public transient String imgUrl;
    public transient String videoUrl;
}
