/*
 * Loads an anchor's contribution ranking into a LiveData wrapper that observers read through
 * getContributions, and fetches anchor detail and summary data on request. Rank results are padded
 * to at least ten entries before they are published, so a list can show a fixed set of ten rows.
 * Failures go to the same wrapper as an error. Detail and summary results skip LiveData and go
 * straight to the caller's callback.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.AnchorContribution;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.List;

import o5.ApiService;

import callback.ApiCallback;
import callback.ApiCallback2;

public class AnchorRankVM extends BaseViewModel {

    private ApiService api = new ApiService();

    private LiveDataWrap<List<AnchorContribution>> contributions = new LiveDataWrap<>();

    public AnchorRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Type 0 requests the main contribution ranking and any other value requests the secondary
     * one. Both branches pad and publish the same way, and each request is registered with
     * addDisposable so the base view model can dispose of it.
     */
    public void loadRankList(String id, int type) {
        if (type == 0) {
            addDisposable(api.getContributionRank(id, new ApiCallback2<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    // Short lists are padded with placeholder entries whose only set field is a
                    // fixed user id. For example, 3 results get 7 placeholders for a total of 10,
                    // while lists of 10 or more are left as they are. The padding changes the list
                    // object the API returned.
                    if (data.size() < 10) {
                        int count = 10 - data.size();
                        for (int i = 0; i < count; i++) {
                            AnchorContribution item = new AnchorContribution();
                            item.setUserId("没有用户,占位置用的");
                            data.add(item);
                        }
                    }
                    contributions.setData(data);

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    contributions.setError(errorCode, errorMsg);
                }
            }));
        } else {
            addDisposable(api.getSecondaryContributionRank(id, new ApiCallback2<List<AnchorContribution>>(this) {
                @Override
                public void onSuccess(List<AnchorContribution> data) {
                    if (data.size() < 10) {
                        int count = 10 - data.size();
                        for (int i = 0; i < count; i++) {
                            AnchorContribution item = new AnchorContribution();
                            item.setUserId("没有用户,占位置用的");
                            data.add(item);
                        }
                    }
                    contributions.setData(data);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    contributions.setError(errorCode, errorMsg);
                }
            }));
        }
    }

    public LiveDataWrap<List<AnchorContribution>> getContributions() {
        return contributions;
    }

    /**
     * The detail request's result or error is passed unchanged to the caller's callback, and
     * nothing is stored on this view model.
     */
    public void loadDetail(String id, ApiCallback apiCallback) {
        api.getAnchorDetail(id, new ApiCallback2(this) {

            @Override
            public void onSuccess(Object data) {
                apiCallback.onSuccess(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                apiCallback.onFailed(errorCode, errorMsg);
            }
        });
    }

    public void loadSummary(String id, ApiCallback apiCallback) {
        api.getAnchorSummary(id, new ApiCallback2(this) {
            @Override
            public void onSuccess(Object data) {
                apiCallback.onSuccess(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                apiCallback.onFailed(errorCode, errorMsg);
            }
        });
    }
}
