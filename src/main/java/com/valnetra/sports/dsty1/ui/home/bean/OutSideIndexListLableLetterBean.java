package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.List;

/**
 * OutSideIndexListLableLetterBean: data bean (Gson) with the fields its callers read and write.
 */
public class OutSideIndexListLableLetterBean {
    private List<IndexLableLetterBean> list;
    private String title;

    public List<IndexLableLetterBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
