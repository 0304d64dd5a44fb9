package com.valnetra.sports.anchor;

import java.util.List;

/**
 * One page of recordings as the server sends it (flat list).
 */
public class AnchorRecordBeanList {
    public List<String> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;
    public int totalPage;
}
