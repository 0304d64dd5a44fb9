/*
 * Loads the skins the server offers and stores them in the list data owned by the SkinManager
 * singleton instead of in a field of this view model. Any holder of that object, such as the skin
 * dialog that reads getSkinList, sees the new list.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import resource.Resource;
import skin.SkinInfo;
import skin.SkinManager;

/**
 * Skin choice screen: loads the skins the server offers into {@link SkinManager}'s skin list,
 * which the screen observes.
 */
public class SkinManagerVm extends BaseViewModel {
    static final String SKIN_LIST_PATH = "/app/skin/list";

    private final ApiClient api = new ApiClient();

    public SkinManagerVm(@NonNull Application application) {
        super(application);
    }

    public void loadSkinList() {
        // The target is fetched once, before the request, so the reply is written to the list data
        // that existed when the call was made.
        final SkinManager.SkinListData target = SkinManager.getInstance().getSkinListData();
        addDisposable(api.queryEntityList(true, new HashMap<>(), SKIN_LIST_PATH, SkinInfo.class)
                .subscribe(list -> {
                            Resource<List<SkinInfo>> result = new Resource<>();
                            result.setData(list);
                            target.setValue(result);
                        },
                        (ErrorConsumer) error -> {
                            // A failure is also wrapped in a fresh Resource, so the same target
                            // receives an error value rather than nothing.
                            Resource<List<SkinInfo>> result = new Resource<>();
                            result.setError(error.getErrorCode(), error.getErrorMsg());
                            target.setValue(result);
                        }));
    }
}
