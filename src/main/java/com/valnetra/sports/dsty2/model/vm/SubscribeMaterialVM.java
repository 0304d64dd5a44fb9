/*
 * Loads the paged posts of one followed user through LoadMoreVM. fetchData adds the user id and an
 * isAll flag to the paging parameters and gives results to the callback from createCallback.
 * setFocusUserId must run before a load for the request to carry the right user.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.MaterialData;

import repository.ChatRepository;

import java.util.Map;

public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {
    private String focusUserId;

    private ChatRepository materialRepo = new ChatRepository();

    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        // The paging parameters come from LoadMoreVM, and the two extra keys are added on top of
        // them for each request.
        Map<String, String> data = createRequestParams();
        // The id is read when each page is requested, so a change made by setFocusUserId applies
        // from the next page on.
        data.put("focusUserId", ListUtils.nullToEmpty(focusUserId));
        data.put("isAll", "1");
        materialRepo.getMaterialList(data, createCallback());
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }
}
