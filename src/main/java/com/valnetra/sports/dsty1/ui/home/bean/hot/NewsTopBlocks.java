package com.valnetra.sports.dsty1.ui.home.bean.hot;

/**
 * NewsTopBlocks: data bean (Gson) with the fields its callers read and write.
 */
public class NewsTopBlocks {
}
