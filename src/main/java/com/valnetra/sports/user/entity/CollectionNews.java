/*
 * Typed list response whose items are CollectionNewsList entries.
 */
package com.valnetra.sports.user.entity;

import com.valnetra.sports.common.data.bean.ResponseListBean;

public class CollectionNews extends ResponseListBean<CollectionNewsList> {
}
