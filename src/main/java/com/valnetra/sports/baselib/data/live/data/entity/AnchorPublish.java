package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * A new anchor post being published: a community post whose uploaded picture URLs, cover and video
 * URL (CommunityPost's postImgLists, imgUrl, videoUrl) are sent with it.
 */
public class AnchorPublish extends CommunityPost {
}
