package com.valnetra.sports.micro_video.bean;

import com.valnetra.sports.common.data.bean.ResponseListBean;

/**
 * 微视频接口返回Bean
 */
public class MicroVideoResponse extends ResponseListBean<MicroVideo> {

}
