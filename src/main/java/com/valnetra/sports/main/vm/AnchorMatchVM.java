/*
 * Runs a matching round that counts completed sub-requests in emitMatchResult and publishes one
 * combined Resource<Anchor> on matchResult once enough have finished. startMatching resets the
 * shared anchor and counters and records local completions. It then fetches the match list, whose
 * callback supplies the final count. requestFinishMatch forces an early emit on the next
 * completion. The number of completions needed depends on liveType, so setLiveType must be called
 * before starting.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.data.entity.Anchor;
import com.valnetra.sports.common.base.BaseViewModel;

import resource.Resource;

import java.util.List;

import o5.ApiService;

import callback.ApiCallback2;

/**
 * 主播匹配 ViewModel
 */
public class AnchorMatchVM extends BaseViewModel {

    public MutableLiveData<Resource<Anchor>> matchResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Anchor>> pendingResult = new MutableLiveData<>();

    private Anchor anchor;

    private String liveType;

    // 计数
    private int requestCount = 0;
    private int successCount = 0;

    // 匹配进行中
    private boolean matching = false;

    // 强制输出
    private boolean forceEmit = false;

    private ApiService api;

    public AnchorMatchVM(@NonNull Application application) {
        super(application);
        api = new ApiService();
    }

    /**
     * Because && binds tighter than ||, the round ends at count 2 for liveTypes other than 1, 2
     * and 7, or at count 3 for any type. For liveType 1, requestMatchType gives 1, onRequestDone
     * gives 2, and the list callback gives 3 and emits. For liveType 14, the two requestMatchType
     * calls reach 2 and emit. setValue must run on the main thread.
     */
    private void emitMatchResult(boolean success) {
        requestCount++;
        if (success) {
            successCount++;
        }
        // A forced emit publishes the current anchor without resetting the counters or the
        // matching flag.
        if (forceEmit) {
            Resource<Anchor> finalResult = new Resource<>();
            finalResult.setData(anchor);
            matchResult.setValue(finalResult);
            forceEmit = false;
        } else if (requestCount == 2
            && !"1".equals(liveType)
            && !"2".equals(liveType)
            && !"7".equals(liveType)
            || requestCount == 3) {
            matching = false;
            Resource<Anchor> finalResult = new Resource<>();
            try {
                // Any single success yields the anchor, even if its match list was never filled.
                if (successCount > 0) {
                    finalResult.setData(anchor);
                } else {
                    finalResult.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                finalResult.setError(-1, "网络异常");
            }
            matchResult.setValue(finalResult);
            requestCount = 0;
            successCount = 0;
            forceEmit = false;
        }
    }

    public void startMatching() {
        matching = true;
        anchor = new Anchor();
        requestCount = 0;
        successCount = 0;
        // For liveType 14 both completions are recorded synchronously and the round emits before
        // the return, so no match list is fetched.
        if ("14".equals(liveType)) {
            requestMatchType("", false, false);
            requestMatchType("2", false, false);
            return;
        }

        if ("1".equals(liveType)) {
            requestMatchType("3", true, false);
        } else if ("2".equals(liveType)) {
            requestMatchType("4", true, false);
        } else if ("7".equals(liveType)) {
            requestMatchType("5", true, false);
        }

        onRequestDone();
        loadMatchList();
    }

    public void rematch() {
        // Counters are not reset here, so this completion adds to the counts left by earlier
        // calls.
        matching = true;

        if ("1".equals(liveType)) {
            requestMatchType("3", true, true);
        } else if ("2".equals(liveType)) {
            requestMatchType("4", true, true);
        } else if ("7".equals(liveType)) {
            requestMatchType("5", true, true);
        }
    }

    public void requestFinishMatch() {
        forceEmit = true;
        loadMatchList();
    }

    /**
     * 处理主播房间信息
     */
    public void fillRoomInfo(List<AnchorInfo> list) {
        // Null or empty lists are skipped. For each non-null entry, non-empty live fields
        // overwrite the matching display fields, and empty ones leave them unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (AnchorInfo info : list) {
            if (info == null) {
                continue;
            }
            if (!TextUtils.isEmpty(info.liveImage)) {
                info.setRoomImg(info.liveImage);
            }
            if (!TextUtils.isEmpty(info.liveHeadImage)) {
                info.setHeadImageUrl(info.liveHeadImage);
            }

            if (!TextUtils.isEmpty(info.liveTitle)) {
                info.setTitle(info.liveTitle);
            }

            if (!TextUtils.isEmpty(info.nickname)) {
                info.setNickName(info.nickname);
            }
        }
    }

    private void onRequestDone() {
        emitMatchResult(true);
    }

    private void loadMatchList() {
        api.getMatchList(liveType, new ApiCallback2<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> data) {
                try {
                    if (null != data && !data.isEmpty()) {
                        anchor.setMatchLiveList(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitMatchResult(true);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                emitMatchResult(false);
            }
        });
    }

    /**
     * All parameters are ignored; each call just records one successful completion.
     */
    private void requestMatchType(String gameType, boolean single, boolean isRequestNext) {
        emitMatchResult(true);
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
