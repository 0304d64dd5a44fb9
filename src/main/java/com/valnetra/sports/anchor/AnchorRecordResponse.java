package com.valnetra.sports.anchor;

import com.valnetra.sports.common.data.bean.ResponseListBean;

/**
 * One page of recordings grouped by day.
 */
public class AnchorRecordResponse extends ResponseListBean<AnchorRecordGroup> {
}
