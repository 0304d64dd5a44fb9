/*
 * Runs the publish form's four server calls, each with its own LiveData. loadMatches and
 * reloadMatches send the same comma-joined match ids but post to different LiveData, so observers
 * can tell a reload from the first load. loadPublishRule sends no params, and publish turns the
 * request body into a param map. Every failure is posted as an error code and message on the
 * matching LiveData. The calls share no state except the ApiClient, so their order is up to the
 * caller.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatchViewModel;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishReqBody;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishRule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Material publish form: the chosen matches with odds, the publish rule and publishing.
 */
public class MaterialPublishPresenterVM extends BaseViewModel {
    static final String LOAD_MATCHES_PATH = "/app/materialPublishPresenter/loadMatches";
    static final String LOAD_PUBLISH_RULE_PATH = "/app/materialPublishPresenter/loadPublishRule";
    static final String PUBLISH_PATH = "/app/materialPublishPresenter/publish";
    static final String RELOAD_MATCHES_PATH = "/app/materialPublishPresenter/reloadMatches";

    private final ApiClient api = new ApiClient();
    /**
     * Fed only by loadMatches.
     */
    public LiveDataWrap<List<MaterialPublishMatchViewModel>> matchesLiveData = new LiveDataWrap<>();
    /**
     * Fed only by reloadMatches, kept apart from matchesLiveData.
     */
    public LiveDataWrap<List<MaterialPublishMatchViewModel>> reloadedMatchesLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> publishLiveData = new LiveDataWrap<>();
    public LiveDataWrap<MaterialPublishRule> publishRuleLiveData = new LiveDataWrap<>();

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatches(List<String> matchIds) {
        Map<String, Object> params = new HashMap<>();
        // The ids are joined with commas: ["12", "34"] becomes "12,34", and an empty list becomes
        // "".
        params.put("matchIds", android.text.TextUtils.join(",", matchIds));
        addDisposable(api.queryEntityList(true, params, LOAD_MATCHES_PATH, MaterialPublishMatchViewModel.class)
                .subscribe(data -> matchesLiveData.setData(data),
                        (ErrorConsumer) error -> matchesLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadPublishRule() {
        // The rule request takes no params, so the map stays empty.
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_PUBLISH_RULE_PATH, MaterialPublishRule.class)
                .subscribe(data -> publishRuleLiveData.setData(data),
                        (ErrorConsumer) error -> publishRuleLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void publish(MaterialPublishReqBody body) {
        Gson gson = new Gson();
        // A round trip through Gson turns the body's fields into a map keyed by their JSON names.
        // By default Gson drops null fields and reads numbers in an Object map as Double, so an
        // int field of 3 goes out as 3.0.
        Map<String, Object> params = gson.fromJson(gson.toJson(body), new TypeToken<Map<String, Object>>() { }.getType());
        // This call passes false as the first argument, where the other calls pass true.
        addDisposable(api.queryEntity(false, params, PUBLISH_PATH, String.class)
                .subscribe(data -> publishLiveData.setData(data),
                        (ErrorConsumer) error -> publishLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void reloadMatches(List<String> matchIds) {
        Map<String, Object> params = new HashMap<>();
        // Joined the same way as in loadMatches.
        params.put("matchIds", android.text.TextUtils.join(",", matchIds));
        addDisposable(api.queryEntityList(true, params, RELOAD_MATCHES_PATH, MaterialPublishMatchViewModel.class)
                .subscribe(data -> reloadedMatchesLiveData.setData(data),
                        (ErrorConsumer) error -> reloadedMatchesLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
