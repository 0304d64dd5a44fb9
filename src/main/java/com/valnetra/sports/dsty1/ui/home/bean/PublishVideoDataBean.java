/*
 * Holds one post draft that PublishArticleVM.saveDraft turns into JSON with Gson and stores as a
 * single preference string, and that getVideoData parses back. Every field has a getter and a
 * setter, so the whole draft survives the round trip.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved draft of a video or article post: title, text, video path and uri, tags and category.
 */
public class PublishVideoDataBean {
    private String content;
    private String path;
    /**
     * Declared as ArrayList rather than List, so it takes exactly the ArrayList that saveDraft
     * passes in, and Gson rebuilds it as an ArrayList.
     */
    private ArrayList<IndexLableLetterBean> tagList;
    private String title;
    /**
     * Kept as a String rather than android.net.Uri, so it is written to JSON as plain text.
     */
    private String uri;
    private InfoPublishCategoryBean category;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<IndexLableLetterBean> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTagList(ArrayList<IndexLableLetterBean> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setCategory(InfoPublishCategoryBean category) {
        this.category = category;
    }

    public InfoPublishCategoryBean getCategory() {
        return category;
    }
}
