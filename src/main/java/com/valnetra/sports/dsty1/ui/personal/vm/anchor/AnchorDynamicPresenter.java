/*
 * Pages through one user's community posts and deletes posts. LoadMoreVM triggers fetchData for
 * each page, and fetchData reads the user id from params, so setParams must run before the first
 * load. deletePost reports through deleteResultLiveData: on success the Resource carries the
 * deleted id, otherwise it carries a localized error. The UI can pass that id to findPostIndex to
 * locate the row in its current list.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.anchor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.CommunityPost;

import resource.Resource;

import java.util.List;

import org.json.JSONObject;

import app.resources3.StringRes;

import callback.ResultCallback;

import app.news.api.NewsPersonalApi;
import app.news.api.NewsApi;

public class AnchorDynamicPresenter extends LoadMoreVM<CommunityPost> {
    private NewsApi actionRepository;
    private NewsPersonalApi communityRepository;
    public MutableLiveData<Resource<String>> deleteResultLiveData;
    private AnchorZoneParams params;

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
        actionRepository = new NewsApi();
        communityRepository = new NewsPersonalApi();
        deleteResultLiveData = new MutableLiveData<>();
    }

    public int findPostIndex(String id, List<CommunityPost> dataList) {
        // Returns -1 for a null or empty list or an empty id. The loop skips null entries, and
        // when ids repeat the first match wins. For example, id "7" in [post "3", null, post "7"]
        // returns 2.
        if (dataList == null || dataList.isEmpty() || TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            CommunityPost post = dataList.get(i);
            if (post != null && id.equals(post.getId())) {
                return i;
            }
        }
        return -1;
    }

    public void setParams(AnchorZoneParams params) {
        // A null argument is replaced by a default AnchorZoneParams so that fetchData can call
        // getUserId without a null check.
        this.params = params == null ? new AnchorZoneParams() : params;
    }

    @Override
    protected void fetchData() {
        // Paging state comes from createRequestParams, and the page of results flows back into the
        // LoadMoreVM list through createCallback. The other arguments are fixed literals.
        communityRepository.getUserPosts(createRequestParams(), params.getUserId(), "2", "desc",
                "created_date", createCallback());
    }

    /**
     * 删除帖子
     */
    public void deletePost(final String id) {
        addSubscription(actionRepository.deletePost(id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The body is parsed as JSON, and only a "code" whose string form is "200" counts
                // as success. An empty body, any other code, or a parse exception all route to
                // onFailed(0, ""), so the observer sees one uniform failure.
                try {
                    Resource<String> resource = new Resource<>();
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject resp = new JSONObject(data);
                        if ("200".equals(resp.optString("code"))) {
                            // The data is the id that was passed in, not the response body, so the
                            // observer knows which post to remove.
                            resource.setData(id);
                            deleteResultLiveData.setValue(resource);
                        } else {
                            onFailed(0, "");
                        }
                    } else {
                        onFailed(0, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The error always uses code -1 and the localized delete-failed message, whatever
                // errCode and errMsg were received.
                Resource<String> resource = new Resource<>();
                resource.setError(-1, ResourceUtils.getString(StringRes.delete_failed));
                deleteResultLiveData.setValue(resource);
            }
        }));
    }
}
