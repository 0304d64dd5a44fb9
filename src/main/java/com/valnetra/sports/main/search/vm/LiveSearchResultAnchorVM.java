/*
 * Loads anchor search results and follows anchors. fetchData, the LoadMoreVM hook, delegates to
 * loadAnchors. loadAnchors searches the stored keyword with type "2" and no filter, then posts the
 * anchors or the error into refreshResult. followAnchor reports its outcome separately through
 * followResult, which is read via getFollowResult.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import resource.Resource;

import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {

    private ApiService repository = new ApiService();
    /**
     * Set by setKeyword and read each time loadAnchors builds a request. It keeps its value until
     * it is replaced.
     */
    private String keyword;
    private LiveDataWrap<String> followResult = new LiveDataWrap<>();

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        loadAnchors();
    }

    public void followAnchor(long userId, String anchorId) {
        // Only anchorId goes into the request. Success posts an empty string. Failure posts the
        // code, with the fixed follow-failed text used when the server message is empty.
        repository.followAnchor(anchorId, new ApiCallback2(this) {
            @Override public void onSuccess(Object data) {
                followResult.setData("");
            }

            @Override public void onFailed(int code, String errorMsg) {
                followResult.setError(code, TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg);
            }
        });
    }

    public LiveDataWrap<String> getFollowResult() {
        return followResult;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadAnchors() {
        addSubscription(repository
                .searchByType(keyword, "2", null,
                        new ApiCallback2<LiveSearch>(this) {
                            @Override public void onSuccess(LiveSearch liveSearch) {
                                // A null response posts nothing, so observers keep their last
                                // value. A response whose anchor list is null still posts a
                                // success carrying null.
                                if (liveSearch != null) {
                                    List<LiveSearchAnchor> data = liveSearch.getAnchors();
                                    Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                                    resource.setSuccess(data);
                                    refreshResult.setValue(resource);
                                }
                            }

                            @Override public void onFailed(int code, String errorMsg) {
                                Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                                resource.setError(code, errorMsg);
                                refreshResult.setValue(resource);
                            }
                        }));
    }

}
