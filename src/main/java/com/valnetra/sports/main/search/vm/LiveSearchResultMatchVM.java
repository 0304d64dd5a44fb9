/*
 * Searches matches for a keyword and publishes them through the inherited refreshResult, after
 * adding a formatted date to each match. The keyword must be set with setKeyword before fetchData
 * or loadMatches runs, because the request reads the field when it is sent. getTopAnchorId works
 * on its own: it sorts a caller's anchor list in place by descending heat and returns the first
 * anchor's id.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import resource.Resource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

import util.DateUtils;

public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {

    private ApiService repository = new ApiService();
    private String keyword;

    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sorts the caller's list in place, so the caller also sees the new order. The list must hold
     * at least one anchor, because get(0) is read after sorting.
     */
    public String getTopAnchorId(List<AnchorInfo2> list) {
        //对列表按热度排序，排序后第一个主播为热度最高的主播
        Collections.sort(list, hotComparator);
        AnchorInfo2 hotAnchor = list.get(0);
        return hotAnchor.getAnchorId();
    }

    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareByHot(o1, o2);

    private static int compareByHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        // Heat strings are parsed to longs, and higher heat sorts first. For example, heat 500
        // against 200 gives a diff of 300, so -1 is returned and o1 comes first. Returning only
        // the sign, rather than casting diff to int, keeps large gaps from wrapping.
        long diff = NumberUtils.toLong(o1.getAnchorHot()) - NumberUtils.toLong(o2.getAnchorHot());
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void fetchData() {
        loadMatches();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadMatches() {
        // Type "4" picks matches from the shared search endpoint; the sibling result view models
        // send "5", "6" and "8".
        String type = "4";
        addDisposable(repository.search(keyword, type, null, new ApiCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result publishes nothing, so observers keep their last state.
                if (result != null) {
                    List<MatchInfo> matchList = result.getMatchList();
                    int len = matchList.size();
                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            MatchInfo match = matchList.get(i);
                            // matchTime is read as a long timestamp and turned into a yyyy-MM-dd
                            // string, which is stored back on the same match object.
                            match.setMatchDate(DateUtils.format(NumberUtils.toLong(match.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    Resource<List<MatchInfo>> resource = new Resource<>();
                    resource.success(matchList);
                    LiveSearchResultMatchVM.this.refreshResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Resource<List<MatchInfo>> resource = new Resource<>();
                resource.error(errorCode, error);
                LiveSearchResultMatchVM.this.refreshResult.setValue(resource);
            }
        }));


    }

}
