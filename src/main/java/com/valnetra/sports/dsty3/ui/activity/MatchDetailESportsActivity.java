/*
 * Shows one e-sports match as a header plus a tabbed pager. initViews reads the extras and wires
 * the retry button, then onPostInit starts the first load. loadMatch queries the match and shows
 * loading and error states in the placeholder. onMatchLoaded fills the header and the shared chat
 * parameters, then buildTabs runs the subclass hooks, pairs the titles with the non-null fragments
 * and builds the pager. The enable flags and page limits default here and are meant to be
 * overridden per game.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * E-sports match detail (Dota, LOL, CS, KOG): a header with both teams and the league, and one
 * tab per section. Opened with the "matchId" extra and an optional "battleId"; the match is
 * loaded first, then the subclass adds its tabs (a title and a fragment each, in step) and the
 * pager is built. A section whose fragment could not be created is left out with its title.
 */
public abstract class MatchDetailESportsActivity extends BaseESportsActivity {
    /**
     * Package-private, so other classes in this package can reach the same endpoint.
     */
    static final String MATCH_INFO_PATH = "/app/eMatch/matchInfo";

    /**
     * Titles and fragments are paired by index, so each title must be added at the same position
     * as its fragment.
     */
    protected final List<String> tabTitles = new ArrayList<>();
    protected final List<Fragment> tabFragments = new ArrayList<>();
    /** The same list as {@link #tabFragments}, under the names the subclasses use. */
    protected final List<Fragment> fragments = tabFragments;
    /**
     * A third alias of the same list. Anything added or cleared through one name is seen through
     * all three, so the clear in buildTabs empties it too.
     */
    protected final List<Fragment> pageFragments = tabFragments;
    /** Arguments handed to the chat-room section: match id, sport type and league name. */
    protected final HashMap<String, Object> detailParams = new HashMap<>();
    /**
     * Aliases of detailParams, sharing one map. It stays empty until a match has loaded, so a
     * fragment that reads it earlier finds no values.
     */
    protected final HashMap<String, Object> chatParams = detailParams;
    protected final HashMap<String, Object> matchParams = detailParams;
    protected final HashMap<String, Object> chatRoomParams = detailParams;

    private String matchId;
    private String battleId;
    private MatchInfo matchInfo;
    private Disposable request;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    @Override
    protected int getLayoutId() {
        return R.layout.pp_match_detail;
    }

    @Override
    protected void initViews() {
        matchId = getIntent().getStringExtra("matchId");
        battleId = getIntent().getStringExtra("battleId");
        // Replaced by an empty string so that getBattleId never returns null.
        if (battleId == null) {
            battleId = "";
        }
        tabLayout = findViewById(R.id.pp_index_tabs);
        viewPager = findViewById(R.id.pp_index_pager);
        placeholderView = findViewById(R.id.pp_placeholder);
        // A failed load can be retried from the placeholder, and the retry repeats the same
        // request.
        placeholderView.setPageErrorRetryListener(v -> loadMatch());
    }

    @Override
    protected void onPostInit() {
        loadMatch();
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Starts a fresh match load; initViews must already have run, since placeholderView is
     * dereferenced here. When a subclass overrides neither getMatchType nor getMatchEnum,
     * matchType is the code of MatchEnum.INVALID.
     */
    private void loadMatch() {
        placeholderView.setVisibility(android.view.View.VISIBLE);
        placeholderView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("matchType", getMatchEnum().code);
        // Disposes any request still running, so that only the latest reply, for example the one
        // from a retry, reaches onMatchLoaded.
        if (request != null) {
            request.dispose();
        }
        // The reply drives onMatchLoaded. A failure shows its message in the placeholder and
        // leaves the tabs as they were.
        request = new ApiClient().queryEntity(true, params, MATCH_INFO_PATH, MatchInfo.class)
                .subscribe(this::onMatchLoaded,
                        (ErrorConsumer) error -> placeholderView.showError(error.getErrorMsg()));
    }

    private void onMatchLoaded(MatchInfo info) {
        // With no match, the placeholder shows the empty state, no tabs are built and the earlier
        // matchInfo is kept.
        if (info == null) {
            placeholderView.showEmpty("");
            return;
        }
        matchInfo = info;
        placeholderView.setVisibility(android.view.View.GONE);
        bindHeader(info);
        // These values are set before buildTabs, so the fragments that the hooks create can
        // already read them.
        detailParams.put("matchId", info.getMatchId());
        detailParams.put("sportType", getSportType());
        detailParams.put("leagueName", info.getLeagueName());
        buildTabs();
    }

    private void bindHeader(MatchInfo info) {
        ((TextView) findViewById(R.id.pp_detail_league)).setText(info.getLeagueName());
        ((TextView) findViewById(R.id.pp_detail_host)).setText(info.getHostName());
        ((TextView) findViewById(R.id.pp_detail_away)).setText(info.getAwayName());
        ((TextView) findViewById(R.id.pp_detail_score)).setText("VS");
    }

    /**
     * Clears both lists first, so a reload rebuilds the tabs instead of appending a second set.
     * The hooks then run in a fixed order: addTabs, initFragments, initTabs.
     */
    private void buildTabs() {
        tabTitles.clear();
        tabFragments.clear();
        addTabs();
        initFragments();
        initTabs();
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Stops at the shorter list and skips null fragments along with their titles. For example,
        // with 4 titles and 3 fragments where index 1 is null, the pager gets pages 0 and 2 with
        // titles 0 and 2, and title 3 is dropped.
        for (int i = 0; i < tabFragments.size() && i < tabTitles.size(); i++) {
            if (tabFragments.get(i) != null) {
                pages.add(tabFragments.get(i));
                titles.add(tabTitles.get(i));
            }
        }
        // With nothing to show, the pager gets no adapter. The placeholder is already hidden, so
        // only the header is visible.
        if (pages.isEmpty()) {
            return;
        }
        // Takes the smaller of the two limits but never less than 1. With the defaults this is
        // min(3, 3) = 3; if an override returns 0, the limit becomes 1.
        viewPager.setOffscreenPageLimit(Math.max(1, Math.min(getPageLimit(), getTabLimit())));
        // The adapter receives the filtered copies, so adding to tabFragments later does not
        // change the pager.
        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending request keeps its reply from touching views after the activity is
        // gone.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }

    /**
     * Returns null until a match has loaded, and keeps the last loaded match if a later load comes
     * back empty.
     */
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getBattleId() {
        return battleId;
    }

    /** Adds the sections; subclasses override whichever of these three hooks they use. */
    protected void addTabs() {
    }

    /**
     * The second hook, which runs after addTabs and before initTabs.
     */
    protected void initFragments() {
    }

    /**
     * The last hook; the pager is built from the two lists right after it returns.
     */
    protected void initTabs() {
    }

    /**
     * Subclasses override this to name their game; otherwise requests carry the INVALID code.
     */
    protected MatchEnum getMatchType() {
        return MatchEnum.INVALID;
    }

    /** The kind of match; by default {@link #getMatchType()}. */
    protected MatchEnum getMatchEnum() {
        return getMatchType();
    }

    /**
     * This code is the one placed in detailParams under "sportType".
     */
    public int getSportType() {
        return getMatchEnum().code;
    }

    public int getPageLimit() {
        return 3;
    }

    /**
     * Defaults to the page limit, so the pager limit only drops when one of the two is overridden
     * lower.
     */
    public int getTabLimit() {
        return getPageLimit();
    }

    /**
     * This and the flags below all default to true. No code in this class reads them.
     */
    public boolean isChatTabEnabled() {
        return true;
    }

    public boolean isLiveTabEnabled() {
        return true;
    }

    /**
     * Follows isLiveTabEnabled unless it is overridden.
     */
    public boolean isLiveEnabled() {
        return isLiveTabEnabled();
    }

    public boolean isOddsEnabled() {
        return true;
    }

    public boolean isDataEnabled() {
        return true;
    }

    public boolean isOutsEnabled() {
        return true;
    }

    public boolean isExtraOptionEnabled() {
        return true;
    }

    public boolean isDetailOptionEnabled() {
        return true;
    }
}
