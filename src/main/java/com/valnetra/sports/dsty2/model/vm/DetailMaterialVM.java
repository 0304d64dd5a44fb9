/*
 * Backs a material detail screen. Each loader calls a ChatRepository or NewsApi method, wraps the
 * answer in a Resource and posts it to its own LiveData. Data goes to setData and failures go to
 * setError with the server code. loadDetail and loadBuys read the material id from params, so
 * setParams must run before them. toggleAttention and queryContent instead hand the caller's
 * callback straight to the API. Every request is registered through addDisposable.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.news.api.NewsApi;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.dsty1.data.MaterialDetailParams;
import com.valnetra.sports.dsty2.model.entity.MaterialAuthorSchemeList;
import com.valnetra.sports.dsty2.model.entity.MaterialBuy;
import com.valnetra.sports.dsty2.model.entity.MaterialBuyList;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.MaterialDetail;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;

import resource.Resource;

import repository.ChatRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public class DetailMaterialVM extends BaseViewModel {

    private final ChatRepository api = new ChatRepository();
    private final NewsApi attentionApi = new NewsApi();
    /**
     * Starts non-null, so getId can be called before setParams, though it then targets no chosen
     * material.
     */
    private MaterialDetailParams params = new MaterialDetailParams();
    public MutableLiveData<Resource<MaterialDetail>> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialData>>> materialsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<ProphecyListBean.RankingBean>>> rankingLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MaterialBuy>>> buysLiveData = new MutableLiveData<>();
    /**
     * True only after loadBuys has succeeded, including when the body was null. A failure resets
     * it to false, so a caller can test it to decide whether to reload.
     */
    public boolean buysLoaded = false;

    /** 按 id 拉取的详情结果，与 detailLiveData 分开 */
    public MutableLiveData<Resource<MaterialDetail>> detailByIdLiveData = new MutableLiveData<>();

    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void loadAuthorSchemes(String userId, String excludeMaterialId) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        // Page 1 of size 1 asks for at most one other scheme by this author, with
        // excludeMaterialId passed through to leave out the current material.
        map.put("pageSize", "1");
        addDisposable(api.getAuthorSchemes(userId, excludeMaterialId, map, new ResultCallback<MaterialAuthorSchemeList>() {
            @Override
            public void onSuccess(MaterialAuthorSchemeList list) {
                // A null body is posted as an empty list rather than an error. A non-null body
                // posts list.list as it is, even when that inner list is null.
                if (list != null) {
                    List<MaterialData> data = list.list;
                    Resource<List<MaterialData>> resource = new Resource<>();
                    resource.setData(data);
                    materialsLiveData.setValue(resource);
                } else {
                    Resource<List<MaterialData>> resource = new Resource<>();
                    resource.setData(new ArrayList<>());
                    materialsLiveData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MaterialData>> resource = new Resource<>();
                resource.setError(code, msg);
                materialsLiveData.setValue(resource);
            }
        }));
    }

    public void loadBuys() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        // Only the first 20 purchase records are requested; there is no paging beyond page 1.
        map.put("pageSize", "20");
        addDisposable(api.getMaterialBuys(params.getId(), map, new ResultCallback<MaterialBuyList>() {
            @Override
            public void onSuccess(MaterialBuyList buyList) {
                if (buyList != null) {
                    List<MaterialBuy> buys = buyList.list;
                    Resource<List<MaterialBuy>> resource = new Resource<>();
                    resource.setData(buys);
                    buysLiveData.setValue(resource);
                } else {
                    Resource<List<MaterialBuy>> resource = new Resource<>();
                    resource.setData(new ArrayList<>());
                    buysLiveData.setValue(resource);
                }
                buysLoaded = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MaterialBuy>> resource = new Resource<>();
                resource.setError(code, msg);
                buysLiveData.setValue(resource);
                buysLoaded = false;
            }
        }));
    }

    /**
     * 关注/取消关注
     * @param isCheck true 则执行取消关注
     */
    public void toggleAttention(int idol, boolean isCheck, ResultCallback callback) {
        if (isCheck) {
            addDisposable(attentionApi.cancelAttention(idol, callback));
        } else {
            addDisposable(attentionApi.addAttention(idol, callback));
        }
    }

    /**
     * 获取本周排行榜前 5 条
     */
    public void loadRankings() {
        Map<String, String> map = new HashMap<>();
        map.put("dateRange", "WEEK");
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("playType", "DEFAULT");
        map.put("rankTypeEnum", "");
        // An empty rankTypeEnum with labelType 1 matches what ExpertCelebrityVM.setRankFilters
        // sends when rankTypeEnum is empty.
        map.put("labelType", "1");

        addDisposable(api.getRankings(map, new ResultCallback<List<ProphecyListBean.RankingBean>>() {
            @Override
            public void onSuccess(List<ProphecyListBean.RankingBean> data) {
                Resource<List<ProphecyListBean.RankingBean>> resource = new Resource<>();

                // A null or empty list becomes an error with code Integer.MIN_VALUE and a no-data
                // message. loadAuthorSchemes and loadBuys post an empty list in the same case.
                if (data == null || data.isEmpty()) {
                    resource.setError(Integer.MIN_VALUE, "暂无数据");
                } else {
                    resource.setData(data);
                }
                rankingLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<ProphecyListBean.RankingBean>> resource = new Resource<>();
                // An empty server message is replaced by a fixed network-error text, so observers
                // always have something to show.
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                rankingLiveData.setValue(resource);
            }
        }));
    }

    /**
     * The bean is posted as data even when it is null, so observers must check it themselves.
     */
    public void loadDetail() {
        addDisposable(api.getMaterialDetail(params.getId(), new ResultCallback<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail bean) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setData(bean);
                detailLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setError(code, msg);
                detailLiveData.setValue(resource);
            }
        }));
    }

    /**
     * No LiveData is involved. The caller's callback receives the result directly.
     */
    public void queryContent(String id, ResultCallback<String> callback) {
        addDisposable(api.queryContent(id, callback));
    }

    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }

    /**
     * 按 id 拉取详情，结果写入 detailByIdLiveData。
     */
    public void loadDetailById(String materialId) {
        addDisposable(api.getMaterialDetailById(materialId, new ResultCallback<MaterialDetail>() {
            @Override
            public void onSuccess(MaterialDetail bean) {
                Resource<MaterialDetail> resource = new Resource<>();
                resource.setData(bean);
                detailByIdLiveData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<MaterialDetail> resource = new Resource<>();
                // Uses a different fallback text from loadRankings when the message is empty.
                // Results never reach detailLiveData, so observers of loadDetail are not triggered
                // by this call.
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                detailByIdLiveData.setValue(resource);
            }
        }));
    }
}
