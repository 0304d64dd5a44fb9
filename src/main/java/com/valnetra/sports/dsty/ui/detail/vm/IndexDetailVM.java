/*
 * Loads the odds history of one company for a match. Every reply, data or error, is wrapped in a
 * Resource tagged with the bookId it was sent for and posted to indexDetail. This lets an observer
 * match a reply to the company it asked for.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.MatchIndex;
import java.util.HashMap;
import java.util.List;

import resource.Resource;
import java.util.Map;

/**
 * Odds history of one company for a match.
 */
public class IndexDetailVM extends BaseViewModel {
    static final String LOAD_INDEX_DETAIL_PATH = "/app/indexDetail/loadIndexDetail";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchIndex>> indexDetail = new LiveDataWrap<>();

    public IndexDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * All three values are sent as strings, unchanged; p2 is forwarded as-is.
     */
    public void loadIndexDetail(String matchId, String bookId, String p2) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("bookId", bookId);
        params.put("p2", p2);
        addDisposable(api.queryEntityList(true, params, LOAD_INDEX_DETAIL_PATH, MatchIndex.class)
                .subscribe(data -> answer(bookId, data, 0, null),
                        (ErrorConsumer) error -> answer(bookId, null, error.getErrorCode(), error.getErrorMsg())));
    }

    /** The reply, tagged with the company it answers (the screen drops a late reply for another one). */
    private void answer(String bookId, List<MatchIndex> data, int code, String message) {
        Resource<List<MatchIndex>> resource = new Resource<>();
        // The tag is the bookId captured when the request was sent, not the company the screen
        // shows now.
        resource.setRequestTag(bookId);
        // A null message marks success, and then the data is posted; otherwise the code and
        // message are posted as the error.
        if (message == null) {
            resource.setData(data);
        } else {
            resource.setError(code, message);
        }
        indexDetail.setValue(resource);
    }
}
