/*
 * ViewModel for an anchor ranking list that loads entries by anchor type, pads them to ten rows
 * with placeholder entries and publishes them through rankList. It also follows an anchor and
 * checks whether an id belongs to the logged-in user.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import service.ApiService;

import callback.ApiCallback2;

public class AnchorRankRechargeVM extends BaseViewModel {

    private ApiService api = new ApiService();
    
    // 排行榜数据
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public AnchorRankRechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断是否是当前用户
     */
    public boolean isCurrentUser(String userId) {
        // An empty id or a uid of 0 never matches; otherwise the uid is compared as text.
        if (TextUtils.isEmpty(userId)) return false;
        long currentUserId = UserManager.getUid();
        if (currentUserId == 0) return false;
        return String.valueOf(currentUserId).equals(userId);
    }

    /**
     * 数据不足10条时填充虚位以待
     */
    public void fillRankList(List<AnchorRankBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Mutates the given list. Three entries get seven placeholders and an empty list gets ten;
        // with more than ten entries the count goes negative and the loop adds nothing.
        int fillCount = 10 - (list.isEmpty() ? 0 : list.size());
        if (fillCount != 0) {
            for (int i = 0; i < fillCount; i++) {
                list.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        
        rankList.setData(list);
    }



    /**
     * 关注主播
     */
    public void followAnchor(String anchorId) {
        // Success posts a follow-change event carrying the anchor id.
        api.followUser(anchorId, new ApiCallback2<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("关注成功");
                FollowState.postFollowChangeEvent(true, anchorId);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils.show("关注失败");
            }
        });
    }

    /**
     * 加载排行榜
     */
    public void loadRankList(int anchorType) {
        // A null or empty response still produces ten placeholder rows. A failure sets error -1
        // and falls back to a default message when none is given.
        api.getAnchorRank(anchorType, new ApiCallback2<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> anchorRankBeans) {
                if (anchorRankBeans != null && !anchorRankBeans.isEmpty()) {
                    fillRankList(anchorRankBeans);
                } else {
                    fillRankList(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                rankList.setError(-1, 
                        TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
            }
        });
    }
}
