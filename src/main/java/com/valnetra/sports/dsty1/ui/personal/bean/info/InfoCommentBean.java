package com.valnetra.sports.dsty1.ui.personal.bean.info;

/**
 * InfoCommentBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoCommentBean extends com.valnetra.sports.dsty1.data.CommitBean {
}
