/*
 * Exposes one public LiveData wrapper, rankList, that holds a list of anchor rank entries for
 * observers to read. The class sends no requests of its own.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.List;

import o5.ApiService;

public class FansBaseRankVM extends BaseViewModel {

    private ApiService api = new ApiService();
    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();
}
