package com.valnetra.sports.dsty2.model.entity;

import com.valnetra.sports.common.data.bean.ResponseListBean;

/**
 * FocusListBean: data bean (Gson) with the fields its callers read and write.
 */
public class FocusListBean extends ResponseListBean<FocusListBean.FocusBean> {

    /**
     * FocusBean entry of FocusListBean.
     */
    public static class FocusBean {
        public int continuousRed;
        public String headImgUrl;
        public boolean isAttention;
        public String levelLabel;
        public int newCount;
        public String nickname;
        public String platformLabel;
        public int userId;
        public int weekNum;
        public int weekWin;
    }
}
