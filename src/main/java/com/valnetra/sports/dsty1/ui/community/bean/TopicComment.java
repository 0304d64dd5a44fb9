package com.valnetra.sports.dsty1.ui.community.bean;

import com.valnetra.sports.dsty1.data.CommunityPost;
import java.util.List;

/**
 * TopicComment: data bean (Gson) with the fields its callers read and write.
 */
public class TopicComment {
    private List<CommunityPost> list;
    private int pageNum;
    private int totalCount;
    private int totalPage;

    public List<CommunityPost> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
