package com.valnetra.sports.dsty1.ui.personal.bean.info;

/**
 * InfoNewsList: data bean (Gson) with the fields its callers read and write.
 */
public class InfoNewsList extends com.valnetra.sports.common.data.bean.ResponseListBean<com.valnetra.sports.dsty1.data.InfoNews> {
}
