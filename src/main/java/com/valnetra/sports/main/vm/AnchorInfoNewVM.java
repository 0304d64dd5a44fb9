/*
 * Fetches an anchor's detail, a live room's detail and the outcome of cancelling a follow through
 * one ApiService. Each result goes on its own LiveDataWrap, so the UI observes either data or an
 * error code and message. The anchor request reads the id stored by setAnchorId, so that setter
 * must run before loadAnchorDetail.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;

import o5.ApiService;

import callback.ApiCallback2;

public class AnchorInfoNewVM extends BaseViewModel {
    
    private ApiService api;
    private LiveDataWrap<LiveDetailEntityV4> anchorDetail;
    private LiveDataWrap<LiveDetailEntityV4> liveDetail;
    private LiveDataWrap<String> actionResult;
    private String roomId;
    private String anchorId;
    
    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
        this.api = new ApiService();
        this.anchorDetail = new LiveDataWrap<>();
        this.liveDetail = new LiveDataWrap<>();
        this.actionResult = new LiveDataWrap<>();
    }
    
    /**
     * 加载主播详情
     */
    public void loadAnchorDetail() {
        // A logged-out user yields a null uid, which is passed to the request as is rather than
        // blocking it.
        UserInfo user = UserManager.getUserInfo();
        Long uid = user != null ? user.getUid() : null;
        
        api.reset();
        // Uses whatever anchorId was last set, which is null if setAnchorId was never called; the
        // last argument is an empty string.
        addDisposable(api.getAnchorDetail(anchorId,  uid, "", new ApiCallback2<LiveDetailEntityV4>(this) {
                @Override
                public void onSuccess(LiveDetailEntityV4 detail) {
                    anchorDetail.setData(detail);
                }
                
                @Override
                public void onFailed(int code, String errorMsg) {
                    anchorDetail.setError(code, errorMsg);
                }
            }));
    }

    public void loadLiveDetail(String liveType, String id) {
        // The liveType argument is not used and only id reaches the API. The raw callback delivers
        // Object, which is cast to LiveDetailEntityV4 on success.
        api.getLiveDetail(id, new ApiCallback2(this) {
            @Override
            public void onSuccess(Object data) {
                liveDetail.setData((LiveDetailEntityV4) data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                liveDetail.setError(code, errorMsg);
            }

        });
    }

    public void cancelFollow(String liveType, String id) {
        api.cancelFollow(id, new ApiCallback2(this) {
            @Override
            public void onSuccess(Object data) {
                // The success payload is ignored; an empty string marks success so observers can
                // tell it apart from the error path.
                actionResult.setData("");
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                actionResult.setError(code, errorMsg);
            }
        });
    }
    
    public LiveDataWrap<LiveDetailEntityV4> getLiveDetail() {
        return liveDetail;
    }
    
    public LiveDataWrap<String> getActionResult() {
        return actionResult;
    }
    
    public LiveDataWrap<LiveDetailEntityV4> getAnchorDetail() {
        return anchorDetail;
    }
    
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
    
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
