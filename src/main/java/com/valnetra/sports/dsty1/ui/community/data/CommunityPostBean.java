package com.valnetra.sports.dsty1.ui.community.data;

import com.valnetra.sports.dsty1.data.CommunityPost;
import java.util.List;

/**
 * CommunityPostBean: data bean (Gson) with the fields its callers read and write.
 */
public class CommunityPostBean extends com.valnetra.sports.common.data.bean.ResponseListBean<CommunityPost> {
}
