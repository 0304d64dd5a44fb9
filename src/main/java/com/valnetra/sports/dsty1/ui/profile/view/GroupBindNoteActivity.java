/*
 * Shows a club or team profile: a header with logo, name and three label/value rows, above four
 * tabs built by ProfileBaseActivity. Intent extras set teamId, seasonId and sourceType, and
 * loadData then asks ProfileClubVM for club info or team info. Two LiveData observers react to the
 * results. When basics data arrives, the alias is stored and the tabs are built from the current
 * teamId, seasonId and alias. The header is then filled, and the bean is re-posted on
 * LiveEventBus.
 */
package com.valnetra.sports.dsty1.ui.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.personal.view.InfoDynamicFragment;
import com.valnetra.sports.dsty1.ui.profile.data.ClubBasicsInfoBean;
import com.valnetra.sports.dsty1.ui.profile.data.ClubTeamSeasonIdBean;
import com.valnetra.sports.dsty1.ui.profile.presenter.ProfileClubVM;
import com.valnetra.sports.dsty1.ui.profile.view.fragments.ClubDatumFragment;
import com.valnetra.sports.dsty1.ui.profile.view.fragments.PlayerFragment;
import com.valnetra.sports.dsty1.ui.profile.view.fragments.RaceFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import util.ImageLoader;

public class GroupBindNoteActivity extends ProfileBaseActivity {
    private ImageView teamLogo;
    private TextView teamName;
    private MultTextView infoTexts;
    private MultTextView rankTexts;
    private ProfileClubVM clubVm;
    private String teamId;
    private String seasonId;
    private String teamAlias;
    /**
     * A value of 2 selects requestClubInfo in loadData, and any other value selects
     * requestTeamInfo. It stays 2 when there is no intent, and the "type" extra also defaults to
     * 2.
     */
    private int sourceType = 2;


    @Override
    protected void initViews() {
        // The base call inflates layout_club_header into the header container, so the header views
        // below can only be found after it.
        super.initViews();
        teamLogo = findViewById(IdRes.iv_team_logo);
        teamName = findViewById(IdRes.tv_team_name);
        infoTexts = findViewById(IdRes.mtv_labels);
        rankTexts = findViewById(IdRes.mtv_team_values);
    }

    @Override
    protected void loadData() {
        showPageLoading();
        if (2 == sourceType) {
            clubVm.requestClubInfo(teamId);
        } else {
            clubVm.requestTeamInfo(teamId);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        // These IDs replace the ones taken from the intent. Nothing here rebuilds the tabs, so the
        // new values reach PlayerFragment and RaceFragment only when setupTabs next runs.
        clubVm.teamSeasonIdData.observe(this, new LiveDataObserver<ClubTeamSeasonIdBean>() {
            @Override
            public void onError(int code, String error) {
                hidePageLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(ClubTeamSeasonIdBean data) {
                hidePageLoading();
                if (data != null) {
                    GroupBindNoteActivity.this.teamId = data.getTeamId();
                    GroupBindNoteActivity.this.seasonId = data.getSeasonId();
                } else {
                    GroupBindNoteActivity.this.showPageEmpty("");
                }
            }
        });
        clubVm.clubBasicsInfoData.observe(this, new LiveDataObserver<ClubBasicsInfoBean>() {
            @Override
            public void onError(int code, String error) {
                hidePageLoading();
                showPageError("");
            }

            @Override
            public void onSuccess(ClubBasicsInfoBean data) {
                hidePageLoading();
                if (data != null) {
                    ClubBasicsInfoBean.TeamBean teamBean = data.getTeam();
                    if (teamBean != null) {
                        // Set before showClubBasics because setupTabs calls createFragments, which
                        // reads teamAlias for the news tab. A missing team leaves any earlier
                        // alias in place.
                        GroupBindNoteActivity.this.teamAlias = teamBean.getCnAlias();
                    }
                    GroupBindNoteActivity.this.hidePageLoading();
                    showClubBasics(data);
                    // Posts the same bean under this key, so every LiveEventBus subscriber to that
                    // key and type receives it.
                    LiveEventBus
                            .get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class)
                            .post(data);
                } else {
                    GroupBindNoteActivity.this.showPageEmpty("");
                }
            }
        });
    }





    private void showClubBasics(ClubBasicsInfoBean basicsInfoBean) {
        // The tabs are rebuilt on every basics result. The labels are fixed, and the values below
        // fill only the parts whose beans are present.
        setupTabs();
        infoTexts.setTexts(getString(StringRes.club_rank_label),
                getString(StringRes.club_record_label),
                getString(StringRes.club_recent_label));
        ClubBasicsInfoBean.TeamBean team = basicsInfoBean.getTeam();
        ClubBasicsInfoBean.TeamRankBean teamRank = basicsInfoBean.getTeamRank();
        if (team != null) {
            teamName.setText(team.getCnName());
        }
        if (teamRank != null) {
            ImageLoader.loadLogo(context, teamRank.getLogo(), teamLogo);
            int win = teamRank.getWin(), draw = teamRank.getDraw(), lost = teamRank.getLost();
            // The three values line up with the rank, record and recent labels set above. For
            // example, win 5, draw 2 and lost 1 give "5" + WIN_SUFFIX + "2" + DRAW_SUFFIX + "1" +
            // LOSS_SUFFIX. The int rank becomes a string through + "".
            rankTexts.setTexts(teamRank.getTeamRank() + "", win + ApiConstants.WIN_SUFFIX + draw + ApiConstants.DRAW_SUFFIX + lost + ApiConstants.LOSS_SUFFIX,
                    basicsInfoBean.getRecentRecords());
        }
    }


    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // loadData, which runs after this, sends teamId and chooses the request by sourceType.
            teamId = intent.getStringExtra("teamId");
            seasonId = intent.getStringExtra("seasonId");
            sourceType = intent.getIntExtra("type", 2);
        }
        super.initParams();
    }

    @Override
    protected List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The order must match getTabTitles: news, players, races, data. A null or empty alias
        // becomes "" before it is passed on.
        fragments.add(InfoDynamicFragment.newInstance(TextUtils.isEmpty(teamAlias) ? "" : teamAlias));
        fragments.add(PlayerFragment.newInstance(teamId, seasonId));
        fragments.add(RaceFragment.newInstance(teamId, seasonId));
        fragments.add(new ClubDatumFragment());
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.layout_club_header;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{ResourceUtils.getString(StringRes.tab_club_news), ResourceUtils.getString(StringRes.tab_club_players), ResourceUtils.getString(StringRes.tab_club_races), ResourceUtils.getString(StringRes.tab_club_data)};
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // loadData and observeData use clubVm with no null check, so this assignment has to happen
        // before either of them runs.
        clubVm = getViewModel(ProfileClubVM.class);
    }
}
