/*
 * Holds one hot-list answer, read only through getters: a page of news in a ResponseListBean, the
 * pinned NewsTopBlocks, the bullet blocks and a single SpecialBlocks.
 */
package com.valnetra.sports.dsty1.ui.home.bean.hot;

import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.dsty1.data.InfoNews;
import java.util.List;

/**
 * InfoHotList: data bean (Gson) with the fields its callers read and write.
 */
public class InfoHotList {
    private List<BulletBlocks> bulletBlocks;
    private ResponseListBean<InfoNews> news;
    private List<NewsTopBlocks> newsTopBlocks;
    /**
     * A single object here, whereas InfoHotHeaderData takes the same object and wraps it in a
     * list.
     */
    private SpecialBlocks specialBlocks;

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public ResponseListBean<InfoNews> getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }
}
