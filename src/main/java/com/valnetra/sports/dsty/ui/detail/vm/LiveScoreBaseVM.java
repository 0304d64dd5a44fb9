/*
 * Loads the detail of the match a live-score page shows into matchDetail, and a video play address
 * into videoUrl. requestMatchDetail and loadMatchDetail send the same request. getMatchDetail
 * returns the same object as the public field.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.MatchItemBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail of the match shown by a live-score page.
 */
public class LiveScoreBaseVM extends BaseViewModel {
    static final String MATCH_DETAIL_PATH = "/app/match/detail";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchItemBean> matchDetail = new LiveDataWrap<>();
    public LiveDataWrap<String> videoUrl = new LiveDataWrap<>();
    static final String VIDEO_URL_PATH = "/app/match/videoUrl";

    public LiveScoreBaseVM(@NonNull Application application) {
        super(application);
    }

    public void requestMatchDetail(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntity(true, params, MATCH_DETAIL_PATH, MatchItemBean.class)
                .subscribe(data -> matchDetail.setData(data),
                        (ErrorConsumer) error -> matchDetail.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends exactly the same request as requestMatchDetail.
     */
    public void loadMatchDetail(int matchId) {
        requestMatchDetail(matchId);
    }

    public LiveDataWrap<MatchItemBean> getMatchDetail() {
        return matchDetail;
    }

    /** Play address of a match video by its id; the m3u8 address is the fallback. */
    public void loadVideoUrl(String vid, String m3u8Url) {
        Map<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        // A null or empty reply posts the given m3u8Url instead, and so does a failed request.
        // videoUrl therefore never gets an error state from this call: for an empty reply it gets
        // m3u8Url unchanged.
        addDisposable(api.queryEntity(true, params, VIDEO_URL_PATH, String.class)
                .subscribe(data -> videoUrl.setData(data == null || data.isEmpty() ? m3u8Url : data),
                        (ErrorConsumer) error -> videoUrl.setData(m3u8Url)));
    }
}
