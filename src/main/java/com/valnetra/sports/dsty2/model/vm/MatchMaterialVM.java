/*
 * Pages through materials for one match on top of LoadMoreVM. fetchData picks the anchor endpoint
 * when the params type is 1 and adds anchorUserId; any other type uses the general match endpoint.
 * getParams creates default params on demand, so fetchData never sees null. setParams keeps an
 * earlier anchor id when the new params lack one. loadBeforePublishDetail posts TRUE with the
 * match time to matchLiveData only when odds exist.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.BeforePublishDetailBean;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.OddInfoBean;

import repository.ChatRepository;

import java.util.List;
import java.util.Map;

import callback.ResultCallback;

import util.StringUtils;

public class MatchMaterialVM extends LoadMoreVM<MaterialData> {

    private ChatRepository api = new ChatRepository();
    private MaterialParams params;

    public LiveDataWrap<Boolean> matchLiveData = new LiveDataWrap<>();

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> map = createRequestParams();
        // Only type 1 takes the anchor branch; every other value, including a default, uses the
        // general match query.
        if (getParams().getType() == 1) {
            map.put("matchId", ListUtils.safeString(getParams().getMatchId()));
            // Unlike matchId, the anchor id is not wrapped in ListUtils.safeString, so it is put
            // into the map as it is.
            map.put("anchorUserId", getParams().getAnchorUserId());
            addDisposable(api.getAnchorMatchMaterials(map, createCallback()));
        } else {
            map.put("matchId", ListUtils.safeString(getParams().getMatchId()));
            addDisposable(api.getMatchMaterials(map, createCallback()));
        }
    }


    public MaterialParams getParams() {
        if (params == null) {
            params = new MaterialParams();
        }
        return params;
    }

    /**
     * A null argument is replaced by fresh params, so this.params is never set to null here.
     */
    public void setParams(MaterialParams params) {
        if (params == null) {
            params = new MaterialParams();
        }
        // 新参数未带主播 id 时沿用旧值
        if (this.params != null && StringUtils.isEmpty(params.getAnchorUserId()) && !StringUtils.isEmpty(this.params.getAnchorUserId())) {
            params.setAnchorUserId(this.params.getAnchorUserId());
        }
        this.params = params;
    }

    /**
     * 拉取发布前详情，有赔率数据时通知 matchLiveData
     */
    public void loadBeforePublishDetail(String matchId) {
        addDisposable(api.getBeforePublishDetail(matchId, new ResultCallback<BeforePublishDetailBean>() {
            @Override
            public void onSuccess(BeforePublishDetailBean data) {
                if (data != null) {
                    List<OddInfoBean> ods = data.getOds();
                    if (ods != null && !ods.isEmpty()) {
                        // Stays empty when the detail has no match, so observers can receive TRUE
                        // with an empty time.
                        String matchTime = "";
                        if (data.getMatch() != null) {
                            matchTime = data.getMatch().getMatchTime();
                        }
                        matchLiveData.setDataWithExtra(Boolean.TRUE, matchTime);
                    }
                }
            }

            // Failures are dropped. matchLiveData keeps its previous value, as it does when the
            // odds list is null or empty.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        }));
    }
}
