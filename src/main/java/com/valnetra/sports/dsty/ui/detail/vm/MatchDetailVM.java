/*
 * Loads two lists for a match, each into its own LiveDataWrap: events fills events and loadPhrases
 * fills phrases. BasketballMatchOutsLiveFragment observes phrases and takes the first line's
 * period as its default. The two loads are independent, and each posts either its list or the
 * error code and message.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.ui.f.bean.MatchEventListResponse;
import com.valnetra.sports.baselib.api.data.MatchPhraseBean;
import com.valnetra.sports.common.im.entity.EventPhraseBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events and text live of a match.
 */
public class MatchDetailVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchEventListResponse> matchEvents = new LiveDataWrap<>();

    static final String EVENTS_PATH = "/app/match/events";
    static final String PHRASES_PATH = "/app/match/phrases";
    public LiveDataWrap<List<EventPhraseBean>> events = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> phrases = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /** The events of a match (goals, cards, substitutions), in time order. */
    public void loadEvents(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The list is posted in the order the server sends it; nothing here sorts it.
        addDisposable(api.queryEntityList(true, params, EVENTS_PATH, EventPhraseBean.class)
                .subscribe(data -> events.setData(data),
                        (ErrorConsumer) error -> events.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The text live of a match, newest first. */
    public void loadPhrases(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // This order matters downstream, because the basketball text-live tab selects the period
        // of the first element.
        addDisposable(api.queryEntityList(true, params, PHRASES_PATH, MatchPhraseBean.class)
                .subscribe(data -> phrases.setData(data),
                        (ErrorConsumer) error -> phrases.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
