package com.valnetra.sports.dsty1.ui.detail;

import android.os.Bundle;

import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.user.ui.account.activity.FollowKVCenterActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full-screen image pager of a topic: the photo preview pager of
 * {@link FollowKVCenterActivity} over the images of the "TOPIC" post.
 */
public class ImageBrowserActivity extends FollowKVCenterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Serializable topic = getIntent().getSerializableExtra("TOPIC");
        if (topic instanceof CommunityPost && !getIntent().hasExtra("image_list")) {
            ArrayList<String> images = new ArrayList<>();
            if (((CommunityPost) topic).getPostImgLists() != null) {
                images.addAll(((CommunityPost) topic).getPostImgLists());
            }
            getIntent().putStringArrayListExtra("image_list", images);
        }
        super.onCreate(savedInstanceState);
    }
}
