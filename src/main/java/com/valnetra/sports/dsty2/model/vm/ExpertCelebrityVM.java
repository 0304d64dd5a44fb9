/*
 * Pages through the expert ranking list on top of LoadMoreVM. fetchData merges the base paging
 * parameters with filters stored by setRankFilters, sends an RxHttp GET to
 * ChatRepository.RANKING_URL, parses a ProphecyListBean on the io scheduler and forwards success
 * or error on the main thread into the LoadMoreVM callback. Filters persist in queryParams across
 * pages, so setRankFilters should run before the first fetch. The ViewModel also toggles following
 * through NewsApi and loads a ranking rule into ruleLiveData.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;

import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;

import io.reactivex.schedulers.Schedulers;

import resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.ChatRepository;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;

import rxhttp.RxHttp;

public class ExpertCelebrityVM extends LoadMoreVM<ProphecyListBean.RankingBean> {

    private NewsApi attentionApi= new NewsApi();

    // 榜单规则查询
    private ChatRepository ruleApi = new ChatRepository();
    public MutableLiveData<Resource<com.valnetra.sports.dsty2.model.entity.MaterialRankRule>> ruleLiveData = new MutableLiveData<>();

    /**
     * Kept between fetches, so every page uses the same filters until setRankFilters overwrites
     * them.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public ExpertCelebrityVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> queryMap = createRequestParams();
        // putAll runs after createRequestParams, so a filter key with the same name replaces the
        // base value.
        queryMap.putAll(queryParams);
        addDisposable(attentionApi.getApi(RxHttp.get(ChatRepository.RANKING_URL))
                .addAll(queryMap)
                .asResponse(ProphecyListBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRankingSuccess, (ErrorConsumer) this::onRankingError));
    }

    /**
     * 关注/取消关注
     */
    public void toggleAttention(int idol, boolean isCheck, ResultCallback<AttentionResult> callback) {
        if (isCheck) {
            addDisposable(attentionApi.cancelAttention(idol, callback));
        } else {
            addDisposable(attentionApi.addAttention(idol, callback));
        }
    }

    /**
     * 设置榜单筛选参数
     */
    public void setRankFilters(String rankTypeEnum, String dateRange) {
        // Example: setRankFilters("", "WEEK") sends rankTypeEnum "", dateRange WEEK, playType
        // DEFAULT and labelType "1".
        queryParams.put("rankTypeEnum", rankTypeEnum);
        queryParams.put("dateRange", dateRange);
        queryParams.put("playType", "DEFAULT");
        // 当 rankTypeEnum 不为空时 labelType 为空，反之 labelType=1
        queryParams.put("labelType", TextUtils.isEmpty(rankTypeEnum) ? "1" : "");
    }

    /**
     * Passes the parsed page into the LoadMoreVM callback, so this RxHttp path feeds the same
     * paging flow as repository calls.
     */
    private void onRankingSuccess(ProphecyListBean bean) throws Exception {
        createCallback().onSuccess(bean);
    }

    /**
     * Unpacks ErrorInfo into the code and message pair that the LoadMoreVM callback expects.
     */
    private void onRankingError(ErrorInfo errorInfo) throws Exception {
        createCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 拉取榜单规则
     */
    public void loadRule(String ruleId) {
        // The rule is posted as data even when null; failures keep the raw server message with no
        // fallback text.
        addDisposable(ruleApi.getRankRule(ruleId, new ResultCallback<com.valnetra.sports.dsty2.model.entity.MaterialRankRule>() {
            @Override
            public void onSuccess(com.valnetra.sports.dsty2.model.entity.MaterialRankRule rule) {
                Resource<com.valnetra.sports.dsty2.model.entity.MaterialRankRule> resource = new Resource<>();
                resource.setData(rule);
                ruleLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<com.valnetra.sports.dsty2.model.entity.MaterialRankRule> resource = new Resource<>();
                resource.setError(code, msg);
                ruleLiveData.setValue(resource);
            }
        }));
    }
}
