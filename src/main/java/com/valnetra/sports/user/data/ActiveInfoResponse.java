/*
 * Binds ResponseListBean to ActiveInfo elements and adds no fields or methods of its own.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.data.bean.ResponseListBean;

public class ActiveInfoResponse extends ResponseListBean<ActiveInfo> {

}
