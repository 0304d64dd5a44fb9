/*
 * Renders a tennis match detail page: a header with one or two players per side, a per-set score
 * grid with tie-break figures and a serve marker, serve and break statistics with proportional
 * bars, and a tabbed event list with one tab per set. The match comes in through setMatchItem and
 * is read back from the arguments in prepareData. loadData registers the bus observers and then
 * calls requestAllData, which asks the view model for score, stats and events. The view model's
 * LiveData feeds showScore, showStat and showPeriods. A fresh request is triggered by
 * pull-to-refresh, by the 60-second refresh event, or by a pushed status of 2 or 3 for the same
 * match id.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.data.TennisMatchEventBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.im.entity.PsStatus;
import com.valnetra.sports.common.im.entity.TennisMatchScore;
import com.valnetra.sports.common.im.entity.TennisStat;
import com.valnetra.sports.common.im.ImConfig;
import com.valnetra.sports.dsty.data.DispatchMatchBean;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.adapter.TennisMatchOutsAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.TennisMatchOutsVM;
import com.valnetra.sports.dsty.ui.detail.widget.FootballMatchArcView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.RefreshEvent;

import util.NumberUtils;

import util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.ResourceHelper;

import resource.Resource;

import tab.TabSelectListener;

public class TennisMatchOutsFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private SlidingTabLayout tabLayout;

    private TennisMatchOutsVM viewModel;
    /**
     * Reused for every events response: it is cleared and rebuilt in showPeriods, so tab titles
     * never pile up across refreshes.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Latest events map, keyed by the 1-based set number as a string ("1", "2", ...). It stays
     * null until the first non-null events response, so the tab listener does nothing before that.
     */
    private Map<String, List<TennisMatchEventBean>> periodEvents = null;
    MatchItemBean matchItem;
    /**
     * Created with the fragment so that findViews can attach it to the RecyclerView before any
     * data arrives; showPeriods and the tab listener only swap its list.
     */
    TennisMatchOutsAdapter adapter = new TennisMatchOutsAdapter();
    /**
     * matchItem is set through the setter, which also stores it in the arguments that prepareData
     * reads, so a recreated fragment has it too. findViews and loadData dereference it.
     */
    public static TennisMatchOutsFragment newInstance(MatchItemBean matchItem) {
        TennisMatchOutsFragment fragment = new TennisMatchOutsFragment();
        fragment.setMatchItem(matchItem);
        return fragment;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListeners() {
        // The 60-second refresh event is bound to this fragment's lifecycle, so ticks stop once
        // the fragment is destroyed; each tick refetches all three data sets.
        LiveEventBus
            .get("KEY_REFRESH_RATE_60S", RefreshEvent.class)
            .observe(this,this::onRefreshTick);
        tabLayout.setOnTabSelectListener(new TabSelectListener(){
            @Override
            public void onTabSelected(int position) {
                if (periodEvents != null) {
                    // A tab position p maps to map key p+1 as a string, e.g. tab 0 to "1". The
                    // size check keeps the tab count in step with the map, because showPeriods
                    // builds one tab per entry.
                    if (position < periodEvents.size()) {
                        adapter.setNewData(periodEvents.get("" + (position + 1)));
                    }
                }
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Every response, loading or failed, reaches these handlers. Each handler calls
        // finishRefresh first, so the pull-to-refresh spinner stops whatever the payload is.
        viewModel.getScoreData().observe(this, resource -> {
            showScore(resource);
        });
        viewModel.getStatData().observe(this, resource -> {
            showStat(resource);
        });
        viewModel.eventsData.observe(this, resource -> {
            showPeriods(resource);
        });
    }

    @Override
    protected void loadData() {
        // Observers are registered before the status check, so live pushes for this match are
        // still handled while the error placeholder is shown.
        observeEvents();
        // A status code of 0 shows the StringIds.sr message instead of data, and no request is
        // sent.
        if (matchItem.getMatchStatusCode() == 0) {
            showError(ResourceUtils.getString(StringIds.sr));
            return;
        }
        requestAllData();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Restores the match from the arguments bundle that setMatchItem filled, so the field is
        // set again after the fragment is recreated.
        matchItem = getArguments().getParcelable("matchItem");
        viewModel = getViewModel(TennisMatchOutsVM.class);
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(IdRes.rc);
        refreshLayout = findViewById(IdRes.gl3);
        recyclerView = findViewById(IdRes.q98);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        tabLayout = findViewById(IdRes.q9d);
        initRefreshLayout();
        // Only a non-empty first-player name fills that side's logo and name; otherwise the
        // layout's own content stays.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo(), findViewById(IdRes.qp2));
            TextView view = findViewById(IdRes.rjy);
            view.setText(matchItem.getHostTeamName());
        }
        // The second-player slot is for doubles: when the name is empty, the parent row of the
        // logo view is hidden. The guest side below follows the same pattern.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo2(), findViewById(IdRes.qpx));
            TextView textView = findViewById(IdRes.m3);
            textView.setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout)findViewById(IdRes.qpx).getParent()).setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo(), findViewById(IdRes.qpj));
            TextView textView = findViewById(IdRes.m6);
            textView.setText(matchItem.getGuestTeamName());
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo2(), findViewById(IdRes.qps));
            TextView textView = findViewById(IdRes.qpb);
            textView.setText(matchItem.getGuestTeamName2());
        } else {
            ((LinearLayout)findViewById(IdRes.qpb).getParent()).setVisibility(View.GONE);
        }
        // A period type of 3 is labelled "BO3". Any other value is labelled "BO5" and shows the
        // two extra column headers, which setPeriodScore may hide again for sets 4 and 5 when they
        // have no score.
        if (matchItem.getPeriodType() == 3) {
            TextView textView = findViewById(IdRes.qpo);
            textView.setText("BO3");
        } else {
            TextView textView = findViewById(IdRes.qpo);
            textView.setText("BO5");
            findViewById(IdRes.qpi).setVisibility(View.VISIBLE);
            findViewById(IdRes.qp7).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills column index (1 to 5) of the two score rows: child index of the qpf row for team 1,
     * and of the qpr row for team 2. Inside each cell, child 0 holds the set score and child 1
     * holds the tie-break. currPeriodIndex picks the column drawn in red. When it is 0, no column
     * is red.
     */
    void setPeriodScore(TennisMatchScore.PeriodBean periodScore, TennisMatchScore.PeriodBean periodTieBreak, int index, int currPeriodIndex) {
        if (periodScore == null) {
            // While the match status is 2, a missing set whose index matches the status code 50x
            // gets a 0-0 placeholder. For example, code 503 with period3 null shows "0" and "0" in
            // column 3.
            if(matchItem.getMatchStatus() == 2) {
                if (index == 1 && matchItem.getMatchStatusCode() == 501) {
                    periodScore = new TennisMatchScore.PeriodBean();
                    periodScore.setTeam1(0);
                    periodScore.setTeam2(0);
                }
                if (index == 2 && matchItem.getMatchStatusCode() == 502) {
                    periodScore = new TennisMatchScore.PeriodBean();
                    periodScore.setTeam1(0);
                    periodScore.setTeam2(0);
                }
                if (index == 3 &&matchItem.getMatchStatusCode() == 503) {
                    periodScore = new TennisMatchScore.PeriodBean();
                    periodScore.setTeam1(0);
                    periodScore.setTeam2(0);
                }
                if (index == 4 && matchItem.getMatchStatusCode() == 504) {
                    periodScore = new TennisMatchScore.PeriodBean();
                    periodScore.setTeam1(0);
                    periodScore.setTeam2(0);
                }
                if (index == 5 && matchItem.getMatchStatusCode() == 505) {
                    periodScore = new TennisMatchScore.PeriodBean();
                    periodScore.setTeam1(0);
                    periodScore.setTeam2(0);
                }
            }
        }

        if (periodScore != null) {
            RelativeLayout child11 = (RelativeLayout)((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index);
            TextView team1ScoreText = (TextView)child11.getChildAt(0);
            team1ScoreText.setText("" + periodScore.getTeam1());
            RelativeLayout child12 = (RelativeLayout)((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index);
            TextView team2ScoreText = (TextView)child12.getChildAt(0);
            team2ScoreText.setText("" + periodScore.getTeam2());
            // The red current-set colour takes precedence over the winner and loser colouring
            // below.
            if (index == currPeriodIndex) {
                team1ScoreText.setTextColor(Color.parseColor("#ff4343"));
                team2ScoreText.setTextColor(Color.parseColor("#ff4343"));
            } else {
                // On a non-current set, the higher score keeps the 333333 skin colour and the
                // lower one gets the 9BA7BD skin colour; on a tie both get the former. Going
                // through ResourceHelper lets the colours follow the active skin.
                if (periodScore.getTeam1() == periodScore.getTeam2()) {
                    TextView team1Text = (TextView)child11.getChildAt(0);
                    TextView team2Text = (TextView)child12.getChildAt(0);
                    ResourceHelper.setSkinTextColor(team1Text, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                    ResourceHelper.setSkinTextColor(team2Text, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                } else if (periodScore.getTeam1() > periodScore.getTeam2()) {
                    TextView team1Text = (TextView)child11.getChildAt(0);
                    TextView team2Text = (TextView)child12.getChildAt(0);
                    ResourceHelper.setSkinTextColor(team1Text, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                    ResourceHelper.setSkinTextColor(team2Text, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                } else {
                    TextView team1Text = (TextView)child11.getChildAt(0);
                    TextView team2Text = (TextView)child12.getChildAt(0);
                    ResourceHelper.setSkinTextColor(team1Text, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                    ResourceHelper.setSkinTextColor(team2Text, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                }
            }
            // With no tie-break data, the tie-break text is made INVISIBLE rather than GONE, so
            // the cell keeps its size and the columns stay aligned.
            if (periodTieBreak==null){
                ((View)((RelativeLayout)((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index)).getChildAt(1)).setVisibility(View.INVISIBLE);
                ((View)((RelativeLayout)((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index)).getChildAt(1)).setVisibility(View.INVISIBLE);
            } else {
                TextView team1TieBreakText = (TextView)((RelativeLayout)((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index)).getChildAt(1);
                team1TieBreakText.setText("" + periodTieBreak.getTeam1());
                TextView team2TieBreakText = (TextView)((RelativeLayout)((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index)).getChildAt(1);
                team2TieBreakText.setText("" + periodTieBreak.getTeam2());
            }
            ((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index).setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index).setVisibility(View.VISIBLE);
        } else {
            // A missing set hides its column only for sets 4 and 5, together with their header
            // views; columns 1 to 3 keep whatever they showed before.
            if (index == 4) {findViewById(IdRes.qpi).setVisibility(View.GONE);(((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index)).setVisibility(View.GONE);(((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index)).setVisibility(View.GONE);}
            if (index == 5) {findViewById(IdRes.qp7).setVisibility(View.GONE);(((LinearLayout)findViewById(IdRes.qpf)).getChildAt(index)).setVisibility(View.GONE);(((LinearLayout)findViewById(IdRes.qpr)).getChildAt(index)).setVisibility(View.GONE);}
        }
    }

    private void onRefreshTick(RefreshEvent event) {

        requestAllData();
    }

    private void requestAllData() {
        viewModel.requestScore(matchItem.getMatchId());
        viewModel.requestStats(matchItem.getMatchId());
        viewModel.requestEvents(matchItem.getMatchId());
    }

    private void onStatusChanged(PsStatus event) {
        if (event != null) {
            handleMatchStatus(event);
        }
    }

    /**
     * Kept as fields so the same Observer instance is passed to LiveEventBus each time
     * observeEvents runs.
     */
    private Observer<TennisMatchScore> scoreObserver = score -> onScoreChanged(score);

    private void onScoreChanged(TennisMatchScore score) {
        if (score != null) {
            // A push whose first set is missing or still 0-0 counts as empty and changes nothing
            // on screen.
            if (isScoreEmpty(score)) {
                return;
            }
            showPlaceholderContent();
            updateScoreDetail(score);

            setAutoLoadMoreEnabled(true);
        }
    }

    private void updateScoreDetail(TennisMatchScore score) {

    }

    private Observer<TennisStat> tennisStatObserver = tennisStat -> onStatChanged(tennisStat);

    private void onStatChanged(TennisStat tennisStat) {
        if (tennisStat != null) {
            // A stats push is skipped only when all eight checked fields are zero. The
            // serve-return and direct-score values play no part in that test.
            if (isStatEmpty(tennisStat)) {
                return;
            }
            showPlaceholderContent();
            setAutoLoadMoreEnabled(true);
            updateStatDetail(tennisStat);
        }
    }

    private void updateStatDetail(TennisStat tennisStat) {

    }

    /**
     * Returns true only when the serve score, first-serve rate, double-fault and break-success
     * values are all zero for both sides.
     */
    private boolean isStatEmpty(TennisStat tennisStat) {
        int hostServeScore = tennisStat.getHostServeScore();
        int guestServeScore = tennisStat.getGuestServeScore();
        int hostFirstServeRate = tennisStat.getHostFirstServeRate();
        int guestFirstServeRate = tennisStat.getGuestFirstServeRate();
        int hostDoubleHairMistake = tennisStat.getHostDoubleHairMistake();
        int guestDoubleHairMistake = tennisStat.getGuestDoubleHairMistake();
        int hostBreakSuccessRate = tennisStat.getHostBreakSuccessRate();
        int guestBreakSuccessRate = tennisStat.getGuestBreakSuccessRate();
        if (hostServeScore == 0 &&
            guestServeScore == 0 &&
            hostFirstServeRate == 0 &&
            guestFirstServeRate == 0 &&
            hostDoubleHairMistake == 0 &&
            guestDoubleHairMistake == 0 &&
            hostBreakSuccessRate == 0 &&
            guestBreakSuccessRate == 0
        ) {
            return true;
        }
        return false;
    }

    private boolean isScoreEmpty(TennisMatchScore score) {
        // Only the first set is checked. For example, period1 at 0-0 counts as empty even when
        // later sets hold scores.
        TennisMatchScore.PeriodBean current = score.getPeriod1();
        if (current == null) {
            return true;
        }
        int team1 = current.getTeam1();
        int team2 = current.getTeam2();
        if (team1 == 0 && team2 == 0) {
            return true;
        }
        return false;
    }

    private void showScore(Resource<TennisMatchScore> resource) {
        refreshLayout.finishRefresh();
        // Nothing is drawn until the response has data with a current entry, so a failed or empty
        // score response leaves the grid as it was.
        if (resource.getData() != null && resource.getData().getCurrent() != null) {
            // While the match status is 2, this ends up as the highest set number with a non-null
            // score. For example, sets 1 to 3 present and sets 4 and 5 null gives 3. The 0-0
            // placeholder made in setPeriodScore does not count here, so with status code 504 and
            // period4 null, column 3 stays red.
            int currPeriodIndex = 0;
            if (matchItem.getMatchStatus() == 2) {
                if (resource.getData().getPeriod1() != null) {
                    currPeriodIndex = 1;
                }
                if (resource.getData().getPeriod2() != null) {
                    currPeriodIndex = 2;
                }
                if (resource.getData().getPeriod3() != null) {
                    currPeriodIndex = 3;
                }
                if (resource.getData().getPeriod4() != null) {
                    currPeriodIndex = 4;
                }
                if (resource.getData().getPeriod5() != null) {
                    currPeriodIndex = 5;
                }
            }
            setPeriodScore(resource.getData().getPeriod1(), resource.getData().getPeriod1TieBreak(), 1, currPeriodIndex);
            setPeriodScore(resource.getData().getPeriod2(), resource.getData().getPeriod2TieBreak(), 2, currPeriodIndex);
            setPeriodScore(resource.getData().getPeriod3(), resource.getData().getPeriod3TieBreak(), 3, currPeriodIndex);
            setPeriodScore(resource.getData().getPeriod4(), resource.getData().getPeriod4TieBreak(), 4, currPeriodIndex);
            setPeriodScore(resource.getData().getPeriod5(), resource.getData().getPeriod5TieBreak(), 5, currPeriodIndex);
            if (resource.getData().getCurrent() != null) {
                // At match status 3 or higher, both serve markers are hidden. Otherwise side 1
                // shows the qp0 marker and any other side shows qpc.
                if (matchItem.getMatchStatus() >= 3) {
                    findViewById(IdRes.qpc).setVisibility(View.INVISIBLE);
                    findViewById(IdRes.qp0).setVisibility(View.INVISIBLE);
                } else {
                    if (resource.getData().getCurrent().getSide() == 1) {
                        findViewById(IdRes.qpc).setVisibility(View.INVISIBLE);
                        findViewById(IdRes.qp0).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(IdRes.qpc).setVisibility(View.VISIBLE);
                        findViewById(IdRes.qp0).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                findViewById(IdRes.qpc).setVisibility(View.INVISIBLE);
                findViewById(IdRes.qp0).setVisibility(View.INVISIBLE);
            }
        }
    };

    private void showStat(Resource<TennisStat> resource) {
        refreshLayout.finishRefresh();
        // A response without stats returns early and keeps the previous figures and bars.
        TennisStat stat = resource.getData();
        if (stat == null) {
            return;
        }

        // 发球得分
        ((FootballMatchArcView)findViewById(IdRes.qpw)).i(stat.getHostServeScore(), stat.getGuestServeScore());
        // 接发球得分
        ((FootballMatchArcView)findViewById(IdRes.qpv)).i(stat.getHostServeCatchScore(), stat.getGuestServeCatchScore());
        // 发球失误
        ((FootballMatchArcView)findViewById(IdRes.q9k)).i(stat.getHostDoubleHairMistake(), stat.getGuestDoubleHairMistake());
        // 直接得分
        ((TextView)findViewById(IdRes.q9p)).setText("" + stat.getHostServeDirectScore());
        ((TextView)findViewById(IdRes.q95)).setText("" + stat.getGuestServeDirectScore());
        // 一发进球率
        ((TextView)findViewById(IdRes.q99)).setText(stat.getHostFirstServeRate() + "%");
        ((TextView)findViewById(IdRes.q94)).setText(stat.getGuestFirstServeRate() + "%");
        // The first-serve bar width is the qpl track width scaled by the larger rate's share of
        // the two rates, in integer arithmetic. For example, a track of 300 px with host 60 and
        // guest 40 gives 300*60/100 = 180 px. A larger host rate gives a red bar on the left; a
        // larger guest rate gives a blue bar aligned to the right. With equal rates the bar's
        // previous size and colour are kept.
        if (stat.getHostFirstServeRate() > stat.getGuestFirstServeRate()) {
            // getWidth returns 0 until the track has been laid out, and then the bar comes out 0
            // px wide.
            int width =(int) findViewById(IdRes.q9l).getWidth() * stat.getHostFirstServeRate() / (stat.getHostFirstServeRate() + stat.getGuestFirstServeRate());
            findViewById(IdRes.q9e).setLayoutParams(
                new RelativeLayout.LayoutParams(width,
                    findViewById(IdRes.q9e).getHeight()));
            findViewById(IdRes.q9e).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (stat.getHostFirstServeRate() < stat.getGuestFirstServeRate()) {
            int width = (int)findViewById(IdRes.q9l).getWidth() * stat.getGuestFirstServeRate() / (stat.getHostFirstServeRate() + stat.getGuestFirstServeRate());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                findViewById(IdRes.q9e).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findViewById(IdRes.q9e).setLayoutParams(layoutParams);
            findViewById(IdRes.q9e).setBackgroundColor(Color.parseColor("#647aef"));
        }
        // 破发机会数
        ((TextView)findViewById(IdRes.q93)).setText("" + stat.getHostBreakScore());
        ((TextView)findViewById(IdRes.q9h)).setText("" + stat.getGuestBreakCount());
        // 破发成功率
        ((TextView)findViewById(IdRes.q9q)).setText(stat.getHostBreakSuccessRate() + "%");
        ((TextView)findViewById(IdRes.q9y)).setText(stat.getGuestBreakSuccessRate() + "%");
        // Same left-red or right-blue rule as the first-serve bar. The width starts at 0 and the
        // division is done only when the two rates sum to a non-zero value.
        if (stat.getHostBreakSuccessRate() > stat.getGuestBreakSuccessRate()) {
            int width = 0;
            if (stat.getHostBreakSuccessRate() + stat.getGuestBreakSuccessRate() != 0) {
                width = (int) (findViewById(IdRes.q9l).getWidth() * stat.getHostBreakSuccessRate() / (stat.getHostBreakSuccessRate() + stat.getGuestBreakSuccessRate()));
            }

            findViewById(IdRes.q96).setLayoutParams(
                new RelativeLayout.LayoutParams(width,
                    findViewById(IdRes.q9e).getHeight()));
            findViewById(IdRes.q96).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (stat.getHostBreakSuccessRate() < stat.getGuestBreakSuccessRate()) {
            int width = 0;
            if (stat.getHostBreakSuccessRate() + stat.getGuestBreakSuccessRate() != 0) {
                width = (int)(findViewById(IdRes.q9l).getWidth() * stat.getGuestBreakSuccessRate() / (stat.getHostBreakSuccessRate() + stat.getGuestBreakSuccessRate()));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                findViewById(IdRes.q9e).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findViewById(IdRes.q96).setLayoutParams(layoutParams);
            findViewById(IdRes.q96).setBackgroundColor(Color.parseColor("#647aef"));
        }
    }

    private void showPeriods(Resource<Map<String, List<TennisMatchEventBean>>> resource) {
        refreshLayout.finishRefresh();
        if (resource.getData() == null) {
            return;
        }
        Map<String, List<TennisMatchEventBean>> map = resource.getData();
        // The map is stored before the size check, so the tab listener reads this response even
        // when it is empty.
        this.periodEvents = resource.getData();
        int size = map.size();
        // An empty map hides the tab strip and leaves both the adapter list and the placeholder
        // untouched.
        if (size == 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        hidePlaceholder();
        tabTitles.clear();
        // Acts as a one-shot flag, so the adapter gets only the set "1" list on the first pass,
        // matching the first tab.
        boolean idx = false;
        for (int i = 0; i < size; i++) {
            int periodIndex = i + 1;
            // Each title is built from the 1-based set number, converted by
            // NumberUtils.toChineseNumber.
            tabTitles.add("第" + NumberUtils.toChineseNumber(periodIndex) + "盘");
            if (!idx) {
                adapter.setNewData(map.get("" + periodIndex));
                idx = true;
            }
        }
        // The tab strip is rebuilt from tabTitles only after the whole list is ready, so its tab
        // count matches periodEvents.size().
        com.flyco.tablayout.SlidingTabLayoutFork.setTitles(tabLayout, tabTitles);
    }

    private void observeEvents() {
        // Scopes the push channel to this match id before the observers below start taking events.
        ImConfig.setRange(5, matchItem.getMatchId());
        // Every observer is bound to the fragment's lifecycle, and handleMatchStatus filters by
        // match id, because these keys carry pushes for other matches too.
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class)
            .observe(this, scoreObserver);
        LiveEventBus.get("tennisStat_single", TennisStat.class)
            .observe(this, tennisStatObserver);
        LiveEventBus.get("status_tennisball_single", PsStatus.class)
            .observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
            .observe(this, dispatchObserver);
    }

    private Observer<DispatchMatchBean> dispatchObserver = bean -> onDispatchMatch(bean);

    /**
     * A dispatch push is turned into a PsStatus with the same status and match id, so both push
     * kinds go through handleMatchStatus.
     */
    private void onDispatchMatch(DispatchMatchBean bean) {
        if (bean != null) {
            PsStatus psStatus = new PsStatus();
            psStatus.setStatus(bean.getMatchStatus());
            psStatus.setMatchId(bean.getMatchId());
            handleMatchStatus(psStatus);
        }
    }

    private void handleMatchStatus(PsStatus event) {
        // Pushes for any other match id are ignored.
        if (matchItem.getMatchId() != event.getMatchId()) {
            return ;
        }
        // Only statuses 2 and 3 trigger a refetch, and none is sent while the stored match status
        // is 0. The push does not update matchItem, so that stored status is the one read from the
        // arguments.
        if (event.getStatus() == 2 || event.getStatus() == 3) {
            if (matchItem.getMatchStatus() == 0) {
                return;
            }
            requestAllData();
        }
    }

    private Observer<PsStatus> statusObserver = status -> onStatusChanged(status);

    /**
     * The match is stored both in the field and in a new arguments bundle, which replaces any
     * arguments set earlier.
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        setArguments(args);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Stays null until findViews has run.
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {

        // Pull-to-refresh refetches score, stats and events together; each response handler stops
        // the spinner.
        requestAllData();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; findViews looks up its views by the IdRes ids.
        return LayoutRes.ge8;
    }
}
