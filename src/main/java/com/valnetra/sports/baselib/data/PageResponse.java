package com.valnetra.sports.baselib.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list answer (Gson): the items, the page number (from 1) and the number of
 * pages.
 */
public class PageResponse<T> implements Serializable {
    private List<T> list;
    private int pageNum;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
