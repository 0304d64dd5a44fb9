/*
 * A response list of AttentionItemData entries, plus the row-type codes 1 to 4 that
 * AttentionItemData.getItemType returns.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.data.bean.ResponseListBean;

public class AttentionResponseData extends ResponseListBean<AttentionItemData> {

    public static final int IS_NONE = 1;
    public static final int IS_LIVER = 2;
    public static final int IS_EXPERT = 3;//预言家
    public static final int IS_WRITER = 4;



}
