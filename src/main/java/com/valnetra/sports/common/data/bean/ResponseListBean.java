package com.valnetra.sports.common.data.bean;

import java.util.List;

/**
 * One page of a list response.
 */
public class ResponseListBean<T> {
    public List<T> list;
    public int totalCount;
    public int totalPage;
    public int pageNum;
    public int pageSize;
}
