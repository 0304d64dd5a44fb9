package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.Map;

/**
 * Result of uploading the article images: success, local path to uploaded URL, and the URLs already uploaded before.
 */
public class PublishArticleUpFilePostBean {
    private Map<String, String> imgUrlMap;
    private Map<String, String> preImgUrlMap;
    private boolean upSuccess;

    public PublishArticleUpFilePostBean(boolean upSuccess, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        this.upSuccess = upSuccess;
        this.imgUrlMap = imgUrlMap;
        this.preImgUrlMap = preImgUrlMap;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }

    public boolean isUpSuccess() {
        return upSuccess;
    }
}
