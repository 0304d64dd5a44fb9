package com.valnetra.sports.dsty1.ui.home.bean.hot;

import com.valnetra.sports.dsty1.data.InfoNews;

/**
 * A pinned article of the hot list (InfoHotList.newsTopBlocks): shown before the page's news, in the
 * same rows.
 */
public class NewsTopBlocks extends InfoNews {
}
