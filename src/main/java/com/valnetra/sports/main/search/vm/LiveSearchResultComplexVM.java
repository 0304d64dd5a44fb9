/*
 * Runs the combined search and keeps the local search history. search() sends one type "1" request
 * with the shared SearchFilter and then records the keyword through loadHistory, without waiting
 * for the reply. A success fans the response out into the six public LiveData fields, after giving
 * each match a yyyy-MM-dd date. getTopAnchorId ranks anchors by heat through compareAnchorHot, and
 * followAnchor reports its outcome through followResult.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.valnetra.sports.baselib.data.live.data.entity.Teams;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.baserx.RxHelper;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import resource.Resource;

import callback.ApiCallback2;

import util.DateUtils;
import storage.SpHelper;

import filter.SearchFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import api.ApiService;

public class LiveSearchResultComplexVM extends BaseViewModel {

    private ApiService repository = new ApiService();
    /**
     * Both the search request and updateSearchHistory read this, so setKeyword should come before
     * search().
     */
    private String keyword;

    public MutableLiveData<Resource<List<LiveSearchAnchor>>> anchorsData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<LiveSearchLive>>> liveRoomsData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchInfo>>> matchesData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<InfoNews>>> newsData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CommunityPost>>> postsData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<Teams>>> teamsData = new MutableLiveData<>();
    private LiveDataWrap<String> followResult = new LiveDataWrap<>();

    private SearchFilter searchFilter = new SearchFilter();
    /**
     * Wraps compareAnchorHot so that Collections.sort in getTopAnchorId puts the hottest anchor
     * first.
     */
    private Comparator anchorHotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareAnchorHot(o1, o2);

    /**
     * Subclassing TypeToken is how Gson captures the full List<String> type, which erasure would
     * otherwise drop when reading the stored JSON.
     */
    class HistoryTypeToken extends TypeToken<List<String>> {
    }

    // Puts the current keyword first in the stored search history, without duplicates, keeping at most 25 entries
    private List updateSearchHistory() throws Exception {
        // Trace: stored ["b","a","c"] with keyword "a" starts the result as ["a"] and drops the
        // old "a" to leave ["b","c"], so ["a","b","c"] is saved. Unreadable JSON is caught and
        // leaves data null, so the history becomes just the keyword.
        List<String> list = new ArrayList();
        list.add(keyword);
        Gson gson = new Gson();
        String json = SpHelper.getString("key_live_search_history", "");
        if (!TextUtils.isEmpty(json)) {
            List<String> data = null;
            try {
                Type type = new HistoryTypeToken().getType();
                data = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null && data.size() > 0) {
                for (String item : data) {
                    // The break is required, because iterating on after a removal inside a
                    // for-each would throw ConcurrentModificationException. Only the first
                    // matching entry is removed.
                    if (keyword.equals(item)) {
                        data.remove(item);
                        break;
                    }
                }
                if (data.size() > 0) {
                    list.addAll(data);
                }
            }
        }
        // With 26 entries, the oldest one at index 25 is dropped; subList keeps indexes 0 to 24.
        if (list.size() > 25) {
            list = list.subList(0, 25);
        }
        SpHelper.putString("key_live_search_history", gson.toJson(list));
        return list;
    }

    public String getTopAnchorId(List<AnchorInfo2> anchors) {
        // Sorts the caller's list in place, hottest first, and reads index 0, so the list must
        // hold at least one anchor.
        Collections.sort(anchors, anchorHotComparator);
        return anchors.get(0).getAnchorId();
    }

    public void search() {
        addSubscription(repository
                .searchByType(keyword, "1", searchFilter, new ApiCallback2<LiveSearch>(this) {
                    @Override public void onSuccess(LiveSearch liveSearch) {
                        // A null response posts nothing to any of the six fields. Lists taken from
                        // the response are posted as they are, null ones included.
                        if (liveSearch != null) {
                            List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                            Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                            resource.setSuccess(anchors);
                            anchorsData.setValue(resource);

                            List<LiveSearchLive> lives = liveSearch.getLiveRooms();
                            Resource<List<LiveSearchLive>> resource2 = new Resource<>();
                            resource2.setSuccess(lives);
                            liveRoomsData.setValue(resource2);

                            List<MatchInfo> matches = liveSearch.getMatchList();
                            // Each match's matchTime is converted with NumberUtils.toLong and
                            // formatted as yyyy-MM-dd into matchDate before the list is posted, so
                            // observers receive dated matches.
                            int size = matches == null ? 0 : matches.size();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    MatchInfo matchInfo = matches.get(i);
                                    matchInfo.setMatchDate(DateUtils
                                            .formatDate(NumberUtils.toLong(matchInfo.getMatchTime()),
                                                    "yyyy-MM-dd"));
                                }
                            }
                            Resource<List<MatchInfo>> resource3 = new Resource<>();
                            resource3.setSuccess(matches);
                            matchesData.setValue(resource3);

                            List<InfoNews> news = liveSearch.getNewsList();
                            Resource<List<InfoNews>> resource4 = new Resource<>();
                            resource4.setSuccess(news);
                            newsData.setValue(resource4);

                            List<CommunityPost> posts = liveSearch.getPostList();
                            Resource<List<CommunityPost>> resource5 = new Resource<>();
                            resource5.setSuccess(posts);
                            postsData.setValue(resource5);

                            List<Teams> teams = liveSearch.getTeamList();
                            Resource<List<Teams>> resource6 = new Resource<>();
                            resource6.setSuccess(teams);
                            teamsData.setValue(resource6);

                        }
                    }

                    // A failure posts the same code and message to the anchors, live rooms,
                    // matches, news, posts and teams LiveData.
                    @Override public void onFailed(int code, String errorMsg) {
                        Resource<List<LiveSearchAnchor>> resource = new Resource<>();
                        resource.setError(code, errorMsg);
                        anchorsData.setValue(resource);

                        Resource<List<LiveSearchLive>> resource2 = new Resource<>();
                        resource2.setError(code, errorMsg);
                        liveRoomsData.setValue(resource2);

                        Resource<List<MatchInfo>> resource3 = new Resource<>();
                        resource3.setError(code, errorMsg);
                        matchesData.setValue(resource3);

                        Resource<List<InfoNews>> resource4 = new Resource<>();
                        resource4.setError(code, errorMsg);
                        newsData.setValue(resource4);

                        Resource<List<CommunityPost>> resource5 = new Resource<>();
                        resource5.setError(code, errorMsg);
                        postsData.setValue(resource5);

                        Resource<List<Teams>> resource6 = new Resource<>();
                        resource6.setError(code, errorMsg);
                        teamsData.setValue(resource6);
                    }
                }));
        // History is updated as soon as the request is issued, whether the search later succeeds
        // or fails.
        loadHistory();
    }

    private static int compareAnchorHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        // Heat values are parsed with NumberUtils.toLong and ordered from high to low. For
        // example, hot "120" against "80" gives a difference of 40 and returns -1, which puts the
        // first anchor ahead. Equal heat returns 0.
        long hot1 = NumberUtils.toLong(o1.getAnchorHot());
        long hot2 = NumberUtils.toLong(o2.getAnchorHot());
        long diff = hot1 - hot2;
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        }
        return 0;
    }

    private static void handleHistory(List data) {
    }

    private void loadHistory() {
        // Runs updateSearchHistory through RxHelper.execute, with handleHistory given the saved
        // list.
        RxHelper.execute(() -> updateSearchHistory(), data -> handleHistory(data));
    }

    public LiveSearchResultComplexVM(@NonNull Application application) {
        super(application);
    }

    public void followAnchor(long userId, String anchorId) {
        // Only anchorId goes into the request. A failure with an empty message falls back to the
        // fixed follow-failed text, and a success posts an empty string.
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
}
