package com.valnetra.sports.dsty1.data;

import html.ClickTypes;
import java.util.List;

/**
 * ArticleDetailBean: data bean (Gson) with the fields its callers read and write.
 */
public class ArticleDetailBean {
    private List<ArticleBean> currentNews;
    private ClickTypes htmlParseData;
    private ArticleBean news;

    public List<ArticleBean> getCurrentNews() {
        return currentNews;
    }

    public ClickTypes getHtmlParseData() {
        return htmlParseData;
    }

    public ArticleBean getNews() {
        return news;
    }

    public void setHtmlParseData(ClickTypes htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
