package com.valnetra.sports.dsty1.ui.personal.bean.info;

import com.valnetra.sports.common.data.bean.ResponseListBean;

/**
 * InfoCommentBeanEntity: data bean (Gson) with the fields its callers read and write.
 */
public class InfoCommentBeanEntity extends ResponseListBean<InfoCommentBean> {
}
