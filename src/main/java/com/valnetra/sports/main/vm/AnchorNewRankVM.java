/*
 * Builds an ApiService and an empty LiveDataWrap for a list of AnchorContribution entries once, in
 * the constructor, so both live as long as the view model.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.AnchorContribution;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.List;

import o5.ApiService;

public class AnchorNewRankVM extends BaseViewModel {
    
    private ApiService api;
    private LiveDataWrap<List<AnchorContribution>> contributions;
    
    public AnchorNewRankVM(@NonNull Application application) {
        super(application);
        this.api = new ApiService();
        this.contributions = new LiveDataWrap<>();
    }
    
}
