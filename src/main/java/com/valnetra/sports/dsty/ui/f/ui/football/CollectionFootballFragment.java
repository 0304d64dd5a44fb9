/*
 * Football list of followed matches. Loads go through followedVM instead of the base network path.
 * A loaded list is narrowed to the current league when one is set, extension fields are fetched by
 * match id and merged in, and the matches are then wrapped as score rows. The number of followed
 * matches is posted on the bus, and an empty list shows the attention header, whose text posts an
 * AttentionEvent when tapped. Timed refresh is always on, so the base class skips focus-id events
 * and never adopts league-filter configs here.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.baselib.entity.MatchExtendsEntity;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.FilterHeaderView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import e8.AttentionCountEvent;
import e8.AttentionEvent;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p4.DataRequest;

import s4.MatchExtendsLoader;

import storage.SpHelper;

import y8.LoadMode;
import y8.MatchExtendsUtils;

public class CollectionFootballFragment extends BaseFootballFragment {
    /**
     * Set only in findViews when header layout r21 exists.
     */
    protected FrameLayout attentionLayout; //头部尾部布局
    private TextView attentionText;  //头部关注文本
    private RelativeLayout headerLayout;

    public static CollectionFootballFragment newLeagueInstance(int index, int leagueId) {
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Unlike newLeagueInstance, this does not set the tabIndex field; only the bundle carries the
     * index.
     */
    public static CollectionFootballFragment newFilterInstance(int index, boolean isNeedLeagueFilter) {
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadNetData(LoadMode loadMode) {
        // Only filter loads show the loading view; other modes reload quietly.
        if (loadMode == LoadMode.FILTER_LOADING) {
            showLoading();
        }
        followedVM.loadData(getSportType(), getExtraType(), getLeagueId(), loadMode);
    }


    @Override
    public void onRefreshVisibility(boolean vis) {
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (vis) {
                showAttention();
            } else {
                hideAttention();
                showPlaceholderContent();
            }
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        headerLayout = findViewById2(IdRes.r21);
        if (headerLayout != null) {
            // The attention layout is inflated into the header, so the two views below can be
            // found only after this call.
            LayoutInflater.from(getContext()).inflate(LayoutRes.gyh, headerLayout);
            attentionLayout = findViewById2(IdRes.qhm);
            attentionText = findViewById2(IdRes.qho);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", AttentionEvent.class).post(new AttentionEvent(getSportType()));
                }
            });
        }

    }

    @Override
    protected boolean canAutoRefresh() {
        // Auto refresh needs the main tab setting KEY_MAIN_TBA_SELECTED to be 0, and the default
        // of -1 blocks it. It also needs no earlier refresh or more than 59 seconds since the last
        // one. For example, 60000ms since the last refresh allows it, and 30000ms does not.
        if (SpHelper.getInt("KEY_MAIN_TBA_SELECTED", -1) != 0) {
            return false;
        }
        return lastRefreshTime == 0 || System.currentTimeMillis() - lastRefreshTime > 59000L;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Bound to the fragment's lifecycle, so results stop arriving after the fragment is
        // destroyed.
        followedVM.scheduleLiveData.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {

            @Override
            public void onError(int code, @Nullable String msg) {
                // On error the refresh is finished, the data is marked loaded, the attention
                // header is hidden and the message is shown as the empty state.
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                showPlaceholderContent();
                markDataLoaded();
                onRefreshVisibility(false);
                showEmpty(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> resultList) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                showPlaceholderContent();
                markDataLoaded();
                onScheduleLoaded(resultList);
            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    protected void onScheduleLoaded(final List<MatchScheduleListItemBean> itemBeanList) {
        // Filters in place and keeps only matches whose league id equals this fragment's league.
        // For example, league 8 keeps only items with leagueId 8.
        if (itemBeanList != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> leagueList = new ArrayList<>();
            for (MatchScheduleListItemBean itemBean : itemBeanList) {
                if (itemBean.getLeagueId() == getLeagueId()) {
                    leagueList.add(itemBean);
                }
            }
            // The caller's list is rewritten, so the same list object is used by the extension
            // loader below.
            itemBeanList.clear();
            itemBeanList.addAll(leagueList);
        }

        //加载扩展字段
        if (itemBeanList == null || itemBeanList.size() == 0) {
            // Clears the rows already shown before showing the attention header.
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            onRefreshVisibility(true);

            int count = 0;
            if (itemBeanList != null) {
                count = itemBeanList.size();
            }
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(count, getSportType(), getLeagueId()));

            return;
        }
        // The count is posted before the extension fields load, so listeners see it even if that
        // load fails.
        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(itemBeanList.size(), getSportType(), getLeagueId()));
        List<Integer> matchList = new ArrayList<>();
        for (int j = 0; j < itemBeanList.size(); j++) {
            // The ids are kept in the same order as the items.
            matchList.add(j, itemBeanList.get(j).matchId);
        }

        // Extension data is looked up by match id, and items without an entry keep their fields.
        // The list is shown on success and on error, so a failed load only loses the extra fields.
        MatchExtendsLoader.load(matchList, new DataRequest.Callback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> extendsHashMap) {
                if (extendsHashMap != null && extendsHashMap.size() > 0) {
                    for (int i = 0; i < itemBeanList.size(); i++) {
                        MatchExtendsEntity extendsEntity = extendsHashMap.get(itemBeanList.get(i).matchId);
                        if (extendsEntity != null) {
                            MatchExtendsUtils.applyExtends(extendsEntity, itemBeanList.get(i));
                        }
                    }
                }
                showMatchList(itemBeanList);
            }

            public void onError(Exception e) {
                e.printStackTrace();
                showMatchList(itemBeanList);
            }
        });
    }

    @Override
    protected boolean isTimedRefreshEnabled() {
        // Always true, which makes the base class skip focus-id events and league-filter config
        // changes for this list.
        return true;
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        // Followed matches have no filter header.
        return null;
    }


    public void setAttentionListener(View.OnClickListener onClickListener) {
        // Requires findViews to have found attentionText first.
        attentionText.setOnClickListener(onClickListener);
    }

    public void hideAttention() {
        attentionLayout.setVisibility(View.GONE);
    }

    public void showAttention() {
        attentionLayout.setVisibility(View.VISIBLE);
    }

    /** Shows the followed matches as score rows. */
    private void showMatchList(List<MatchScheduleListItemBean> items) {
        // Each followed match becomes one score row that points at the same item object.
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean item : items) {
            MatchScheduleScoreBean row = new MatchScheduleScoreBean();
            row.match = item;
            rows.add(row);
        }
        // Rows are set without a loading state, and match collection is then subscribed for the
        // same items.
        setListData(rows, LoadMode.NO_LOADING);
        subscribeMatchCollect(items);
    }
}
