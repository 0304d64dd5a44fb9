/*
 * Runs one keyword search through LiveSearchResultComplexVM and shows each of its six result
 * LiveData as a titled section in one vertical container. initListeners builds every section once,
 * as a header followed by a RecyclerView. Each observer, on each result, gives its list a new
 * adapter over at most SHOWN items and shows its header only when there are items. It then shows
 * the empty text when no header in the container is visible. The keyword comes from the arguments
 * or from search(), and loadData hands it to the view model before starting the search.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.valnetra.sports.baselib.data.live.data.entity.Teams;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchPostAdapter;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.valnetra.sports.main.search.activity.CapaImageEditContainerActivity;
import com.valnetra.sports.main.search.vm.LiveSearchResultComplexVM;
import com.valnetra.sports.main.ui.adapter.LiveSearchResultAnchorAdapter;
import com.valnetra.sports.main.ui.adapter.LiveSearchResultLiveAdapter;

import java.util.ArrayList;
import java.util.List;

import live.LiveRouter;
import navigation.MatchNavigator;
import resource.Resource;
import router.ARouterHelper;

/**
 * 综合: one combined search (LiveSearchResultComplexVM) shown as a section per result type — the
 * first three of each with a "更多" that selects the type's own tab. A row opens what the type's
 * tab opens: an anchor's or a live match's room, the match detail, the news, post or team page.
 */
public class LiveSearchResultComplexFragment extends BaseFragment {
    /**
     * Rows per section: eight results show only indexes 0 to 2.
     */
    private static final int SHOWN = 3;

    /**
     * May be set by search() before prepareData runs, so that keyword is kept over the argument.
     */
    protected String searchValue;
    private LiveSearchResultComplexVM viewModel;
    private LinearLayout sections;
    private TextView emptyText;

    public static LiveSearchResultComplexFragment newInstance(String value) {
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        Bundle args = new Bundle();
        args.putString("arg0", value);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Before prepareData there is no view model, so the keyword is only stored for a later
     * loadData.
     */
    public void search(String value) {
        this.searchValue = value;
        if (viewModel != null) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_search_complex;
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(LiveSearchResultComplexVM.class);
        // The argument is read only when search() has not already set a keyword.
        if (searchValue == null && getArguments() != null) {
            searchValue = getArguments().getString("arg0");
        }
    }

    @Override
    protected void findViews() {
        sections = findViewById(R.id.complex_sections);
        emptyText = findViewById(R.id.complex_empty);
    }

    @Override
    protected void initListeners() {
        // A row whose isLive is "1" opens the room on the 聊天 tab; any other value opens it on 主播.
        section(viewModel.anchorsData, "主播", (List<LiveSearchAnchor> l) -> new LiveSearchResultAnchorAdapter(l), (LiveSearchAnchor a) ->
                LiveRouter.openLiveRoom(getActivity(), new LiveParams(a.getAnchorId(), "1".equals(a.getIsLive()) ? "聊天" : "主播")));
        section(viewModel.liveRoomsData, "直播", (List<LiveSearchLive> l) -> new LiveSearchResultLiveAdapter(l), (LiveSearchLive live) ->
                LiveRouter.openLiveRoom(getActivity(), new LiveParams(live.getAnchorId(), "聊天")));
        section(viewModel.matchesData, "比赛", (List<MatchInfo> l) -> new AnchorSearchMatchAdapter(l), this::openMatch);
        // The team page is reached by route, with sportId and teamId passed as serializable
        // extras.
        section(viewModel.teamsData, "球队", (List<Teams> l) -> new AnchorSearchTeamAdapter(l), (Teams t) ->
                ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", t.getSportId()).withSerializable("teamId", t.getTeamId()).navigation(getContext()));
        // mediaType 0 routes to MyFavoriteActivity and any other value to
        // InformationDetailActivity; both get NEWS_ID and IS_REVIEW "2".
        section(viewModel.newsData, "头条", (List<InfoNews> l) -> new AnchorSearchNewsAdapter(l), (InfoNews n) ->
                ARouterHelper.getInstance().build(n.getMediaType() == 0 ? "/INFORMATION/MyFavoriteActivity" : "/INFORMATION/InformationDetailActivity")
                        .withString("NEWS_ID", n.getId()).withString("IS_REVIEW", "2").navigation(getContext()));
        // The post's id goes in as topicId, with isToFirst set to true.
        section(viewModel.postsData, "社区", (List<CommunityPost> l) -> new AnchorSearchPostAdapter(l), (CommunityPost p) ->
                ARouterHelper.getInstance().build("/INFORMATION/GroupMiddleDialogActivity")
                        .withString("topicId", p.id).withBoolean("isToFirst", true).navigation(getContext()));
    }

    /** A live match opens its hottest anchor's room, any other match its detail. */
    private void openMatch(MatchInfo match) {
        // Status "2" is treated as live here; a live match with null or empty anchors falls to the
        // detail page too.
        if ("2".equals(match.getStatus()) && match.getAnchors() != null && !match.getAnchors().isEmpty()) {
            LiveRouter.openLiveRoom(getActivity(), new LiveParams(viewModel.getTopAnchorId(match.getAnchors())));
        } else {
            // Match id and sport type are strings turned into ints by NumberUtils.toInt; the
            // detail opens on its 直播 tab.
            MatchNavigator.openMatchDetail(getActivity(), NumberUtils.toInt(match.getMatchId()),
                    NumberUtils.toInt(match.getSportType()), "直播");
        }
    }

    /**
     * Called on every result, so each result gets a fresh adapter over the cut list.
     */
    private interface AdapterFactory<T> {
        BaseQuickAdapter<T, ?> create(List<T> items);
    }

    /**
     * What a tap on a row of the section does with that row's item.
     */
    private interface RowAction<T> {
        void open(T item);
    }

    /** Shows the type's first rows under its title each time its result arrives. */
    private <T> void section(LiveData<Resource<List<T>>> data, String title, AdapterFactory<T> factory, RowAction<T> action) {
        // Inflated without attaching, then added with addView below, so each header sits at an
        // even index with its list right after it. The empty check's step of two relies on this
        // pairing.
        View header = getLayoutInflater().inflate(R.layout.item_live_search_complex_header, sections, false);
        RecyclerView list = new RecyclerView(requireContext());
        // live rooms are laid out two a row, as on their own tab
        list.setLayoutManager("直播".equals(title) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        // With nested scrolling off, a short list does not scroll by itself inside the page.
        list.setNestedScrollingEnabled(false);
        ((TextView) header.findViewById(R.id.complex_title)).setText(title);
        // matches have no tab of their own
        header.findViewById(R.id.complex_more).setVisibility("比赛".equals(title) ? View.GONE : View.VISIBLE);
        // Only a CapaImageEditContainerActivity host gets its tab selected; in any other activity
        // the click does nothing.
        header.findViewById(R.id.complex_more).setOnClickListener(v -> {
            if (getActivity() instanceof CapaImageEditContainerActivity) {
                ((CapaImageEditContainerActivity) getActivity()).selectTab(title);
            }
        });
        sections.addView(header);
        sections.addView(list);
        // Hidden until a result with items arrives, so a type that has not answered counts as
        // empty.
        header.setVisibility(View.GONE);
        data.observe(this, r -> {
            // A failed result or null data is treated as no items and just hides the section.
            List<T> items = r.isSuccess() && r.getData() != null ? r.getData() : new ArrayList<>();
            // Five items give subList(0, 3) and one item gives subList(0, 1); the copy detaches it
            // from the result's list.
            BaseQuickAdapter<T, ?> adapter = factory.create(new ArrayList<>(items.subList(0, Math.min(SHOWN, items.size()))));
            // The position comes from this adapter, so it indexes the cut list the rows show.
            adapter.setOnItemClickListener((a, v, position) -> action.open(adapter.getItem(position)));
            list.setAdapter(adapter);
            // A result with no items hides the header while its list stays in the container.
            header.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            boolean none = true;
            // Visits only the headers (even indexes). For example, if only 头条 has results its
            // header is visible, none becomes false and the empty text is hidden.
            for (int i = 0; i < sections.getChildCount(); i += 2) {
                none &= sections.getChildAt(i).getVisibility() != View.VISIBLE;
            }
            emptyText.setVisibility(none ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void loadData() {
        // The keyword must be set before search() so the request uses the current value.
        viewModel.setKeyword(searchValue);
        viewModel.search();
    }
}
