/*
 * Fills a football player's general-info page, where one transfer-record list carries a header
 * view holding the profile fields, a nested career-stats list, an ability radar and ability texts.
 * findViews inflates that header and attaches it to the transfer adapter. loadData fires three
 * independent requests for career stats, ability and transfers, and initListeners paints each
 * LiveData result into its part of the header. Basic profile data arrives from outside through
 * showPlayerInfo and may come before the views exist, so pendingInfo holds it until findViews
 * replays it. Career stats are capped at six rows, with a toggle that expands or collapses the
 * full list.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerInfo;
import com.valnetra.sports.baselib.api.data.FootballPlayerAbility;
import com.valnetra.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.RadarView;
import com.valnetra.sports.dsty.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.valnetra.sports.dsty.ui.detail.adapter.FootballPlayerTransferRecordAdapter;
import com.valnetra.sports.dsty.ui.player.presenter.BasketBallPlayerDetailVM;

import java.util.List;

import util.ImageLoader;

import router.ARouterHelper;

public class FootballPlayerGernalFragment extends BaseRefreshFragment {
    private RecyclerView transferRecyclerView;
    private RecyclerView careerRecyclerView;
    private TextView tacticsText;
    private TextView defenseText;
    private TextView creativityText;
    private BasketBallPlayerDetailVM viewModel;
    private BasketBallPlayerCareerStatAadapter careerStatAdapter;
    private FootballPlayerTransferRecordAdapter transferAdapter;
    private RadarView radarView;
    private String playerId;
    /**
     * Full career list as last received, including the extra entry inserted at index 0; the toggle
     * either slices it or restores all of it.
     */
    private List<BasketBallPlayerCareerStat> careerStats;
    /**
     * True only when the list, counting the inserted entry, has more than six items; the toggle
     * does nothing otherwise.
     */
    private boolean hasMoreStats;
    /**
     * Page number sent with the career-stats request in loadData.
     */
    private int pageNum = 1;

    /**
     * Set from the arguments in onPreInit and parsed to an int when a team entry is clicked.
     */
    private String teamId;

    private ImageView teamLogo;
    private ImageView countryLogo;
    private TextView birthdateText;
    private TextView heightWeightText;
    /**
     * Player info received before the header was inflated; cleared as soon as it is applied.
     */
    private BasketBallPlayerInfo pendingInfo;
    private TextView salaryText;
    private TextView transferFeeText;
    private TextView advantagesText;
    private TextView weaknessesText;
    private TextView positionsText;
    private TextView expandButton;
    private TextView attackText;
    private TextView techText;

    /**
     * Inflates the header with no parent so the transfer adapter can own it. Because the header is
     * added to the transfer list, the profile, radar and career rows scroll together with the
     * transfer records.
     */
    private void initHeaderViews() {
        View headerView = LayoutInflater.from(getContext()).inflate(LayoutRes.header_football_player_general, null);
        teamLogo = headerView.findViewById(IdRes.iv_team_logo);
        countryLogo = headerView.findViewById(IdRes.iv_country_logo);
        birthdateText = headerView.findViewById(IdRes.tv_birthdate);
        heightWeightText = headerView.findViewById(IdRes.tv_height_weight);
        salaryText = headerView.findViewById(IdRes.tv_salary);
        careerRecyclerView = headerView.findViewById(IdRes.rv_career);
        radarView = headerView.findViewById(IdRes.radar_view);
        attackText = headerView.findViewById(IdRes.tv_attack);
        techText = headerView.findViewById(IdRes.tv_technique);
        tacticsText = headerView.findViewById(IdRes.tv_tactics);
        defenseText = headerView.findViewById(IdRes.tv_defense);
        creativityText = headerView.findViewById(IdRes.tv_creativity);
        advantagesText = headerView.findViewById(IdRes.tv_advantages);
        weaknessesText = headerView.findViewById(IdRes.tv_weaknesses);
        positionsText = headerView.findViewById(IdRes.tv_positions);
        expandButton = headerView.findViewById(IdRes.tv_expand);
        transferFeeText = headerView.findViewById(IdRes.tv_transfer_fee);

        // transferRecyclerView must already have been found by findViews, since its layout manager
        // is set here.
        transferRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        careerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        transferAdapter = new FootballPlayerTransferRecordAdapter();
        transferAdapter.addHeaderView(headerView);
        transferRecyclerView.setAdapter(transferAdapter);
        // The career list lives inside the header, so it gets its own adapter and layout manager,
        // separate from the transfer list.
        careerStatAdapter = new BasketBallPlayerCareerStatAadapter(false);
        careerRecyclerView.setAdapter(careerStatAdapter);
        expandButton.setOnClickListener(this::onToggleStatsClicked);
        // The team info block and the team detail entry open the same team page, passing sport id
        // 1 and the team id from the arguments as an integer.
        headerView.findViewById(IdRes.team_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(context);
            }
        });
        headerView.findViewById(IdRes.team_detail_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(context);
            }
        });
    }

    /**
     * Decides by what the adapter now shows. More than six rows means expanded, so it collapses to
     * careerStats.subList(0, 6); otherwise it shows the whole list and switches to the expanded
     * colour and background. With ten seasons from the server the list holds eleven entries, so
     * clicks alternate between six and eleven rows. When hasMoreStats is false the click is
     * ignored.
     */
    private void onToggleStatsClicked(View v) {
        if (hasMoreStats) {
            if (careerStatAdapter.getData().size() > 6) {
                expandButton.setTextColor(getResources().getColor(ColorRes.skin_959db0_66ffffff));
                expandButton.setBackgroundResource(DrawableIds.bg_stat_collapsed);
                careerStatAdapter.setNewData(careerStats.subList(0, 6));
            } else {
                expandButton.setTextColor(getResources().getColor(ColorRes.color_67B6FF));
                expandButton.setBackgroundResource(DrawableIds.bg_stat_expanded);
                careerStatAdapter.setNewData(careerStats);
            }
        }

    }

    /**
     * The arguments are read back into playerId and teamId in onPreInit.
     */
    public static FootballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        FootballPlayerGernalFragment fragment = new FootballPlayerGernalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {
        // The error path clears the career list and dismisses the loading dialog, so the dialog
        // does not outlive a failed request.
        this.viewModel.careerStatsData.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                FootballPlayerGernalFragment.this.dismissLoadingDialog();
                FootballPlayerGernalFragment.this.careerStatAdapter.setNewData(null);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> seasonContestList) {
                FootballPlayerGernalFragment.this.dismissLoadingDialog();
                // Reset on every success, so a later list of six or fewer entries disables the
                // toggle.
                hasMoreStats = false;
                if (seasonContestList != null && seasonContestList.size() > 0) {
                    // An extra entry with itemType 1 is inserted at index 0 of the received list
                    // itself. It counts toward the six-row limit, so a collapsed view shows it
                    // plus five seasons.
                    BasketBallPlayerCareerStat item = new BasketBallPlayerCareerStat();
                    item.itemType = 1;
                    seasonContestList.add(0, item);
                    careerStats = seasonContestList;
                    if (seasonContestList.size() > 6) {
                        hasMoreStats = true;
                        // The page starts collapsed: only the first six entries go to the adapter,
                        // while careerStats keeps all of them for expanding.
                        FootballPlayerGernalFragment.this.careerStatAdapter.setNewData(careerStats.subList(0, 6));
                    } else {
                        FootballPlayerGernalFragment.this.careerStatAdapter.setNewData(seasonContestList);
                    }
                } else {
                    // A null or empty result clears the list, and with hasMoreStats already false
                    // the toggle stays inert.
                    FootballPlayerGernalFragment.this.careerStatAdapter.setNewData(null);
                }

            }
        });
        viewModel.abilityData.observe(this, new LiveDataObserver<FootballPlayerAbility>() {
            @Override
            public void onSuccess(FootballPlayerAbility footballPlayerAbility) {
                // A null ability leaves the radar and all ability texts as they were.
                if (footballPlayerAbility != null) {
                    // The five values reach the radar in the order att, tec, tac, def, cre, the
                    // same order as the five score text views filled below.
                    Double[] ability = new Double[]{
                            footballPlayerAbility.getDoubleData(footballPlayerAbility.att),
                            footballPlayerAbility.getDoubleData(footballPlayerAbility.tec),
                            footballPlayerAbility.getDoubleData(footballPlayerAbility.tac),
                            footballPlayerAbility.getDoubleData(footballPlayerAbility.def),
                            footballPlayerAbility.getDoubleData(footballPlayerAbility.cre)
                    };
                    radarView.setRegionData(ability);
                    Log.i("LDF", " ablility = " + footballPlayerAbility.toString());
                    // Each descriptive line is a coloured HTML label followed by the value, or by
                    // a dash when the value is empty, rendered through Html.fromHtml.
                    String advantages = "<font color=#ff3939> 优点: </font>" + (TextUtils.isEmpty(footballPlayerAbility.advantages) ? "-" : footballPlayerAbility.advantages);
                    advantagesText.setText(Html.fromHtml(advantages));
                    String weaknesses = "<font color=#4fce4f> 弱点: </font>" + (TextUtils.isEmpty(footballPlayerAbility.weaknesses) ? "-" : footballPlayerAbility.weaknesses);
                    weaknessesText.setText(Html.fromHtml(weaknesses));
                    String positions = "<font color=" + "#52a2ff" + "> 位置: </font>" + (!TextUtils.isEmpty(footballPlayerAbility.positions) ? footballPlayerAbility.positions : "-");
                    positionsText.setText(Html.fromHtml(positions));
                    // The score lines put the getDefaultData value in green brackets after the
                    // label, while the radar above takes getDoubleData of the same fields.
                    String attack = "进攻<font color=#08B803>[" + footballPlayerAbility.getDefaultData(footballPlayerAbility.att) + "]</font>";
                    attackText.setText(Html.fromHtml(attack));
                    String tech = "技术<font color=#08B803>[" + footballPlayerAbility.getDefaultData(footballPlayerAbility.tec) + "]</font>";
                    techText.setText(Html.fromHtml(tech));
                    String tactics = "战术<font color=#08B803>[" + footballPlayerAbility.getDefaultData(footballPlayerAbility.tac) + "]</font>";
                    tacticsText.setText(Html.fromHtml(tactics));
                    String defense = "防守<font color=#08B803>[" + footballPlayerAbility.getDefaultData(footballPlayerAbility.def) + "]</font>";
                    defenseText.setText(Html.fromHtml(defense));
                    String creative = "创造力<font color=#08B803>[" + footballPlayerAbility.getDefaultData(footballPlayerAbility.cre) + "]</font>";
                    creativityText.setText(Html.fromHtml(creative));

                }

            }
        });
        // On error only the loading dialog is dismissed; the transfer list keeps its previous
        // rows.
        viewModel.transferRecordData.observe(this, new LiveDataObserver<FootballPlayerTransferRecord>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                FootballPlayerGernalFragment.this.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord footballPlayerTransferRecord) {
                dismissLoadingDialog();
                // Rows are shown only when the record and its list are non-empty, and then the
                // total-fee line is composed from the fee in red followed by its unit. An empty
                // result clears the rows but leaves the fee text unchanged.
                if (footballPlayerTransferRecord != null &&
                        footballPlayerTransferRecord.list != null &&
                        footballPlayerTransferRecord.list.size() > 0) {
                    transferAdapter.setNewData(footballPlayerTransferRecord.list);
                    String feeStr = "累计<font color=#f26161>" + footballPlayerTransferRecord.transferFee + "</font>" + footballPlayerTransferRecord.transferFeeUnit;
                    transferFeeText.setText(Html.fromHtml(feeStr));
                } else {
                    FootballPlayerGernalFragment.this.transferAdapter.setNewData(null);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_football_player_general;
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Reads the arguments set by newInstance; without arguments playerId and teamId stay null.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (this.getArguments() != null) {
            this.playerId = this.getArguments().getString("playerId");
            this.teamId = this.getArguments().getString("teamId");
        }
    }

    @Override
    protected void loadData() {
        // The three requests are independent, and each result reaches its own observer from
        // initListeners in whatever order it arrives.
        this.viewModel.loadCareerStats(this.playerId, false, pageNum);
        this.viewModel.loadAbility(this.playerId);
        this.viewModel.loadTransferRecord(this.playerId);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        this.viewModel = this.getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void findViews() {
        // The list must be found before initHeaderViews, which sets its layout manager and
        // attaches the header and adapter.
        this.transferRecyclerView = this.findViewById(IdRes.rv_transfer);
        initHeaderViews();
        // Replays info that showPlayerInfo received before the header existed.
        if (pendingInfo != null) {
            showPlayerInfo(pendingInfo);
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * heightWeightText stays null until initHeaderViews runs, so it marks whether the header is
     * ready. Before that, the record is stored in pendingInfo and nothing is drawn. Afterwards
     * pendingInfo is cleared, and a non-null record fills the team logo, country icon, birthdate
     * (a dash when empty), height or weight, and salary. A null record with the views ready clears
     * pendingInfo and changes nothing else.
     */
    public void showPlayerInfo(BasketBallPlayerInfo record) {
        // The page gets the record as soon as its pager is built, before its views exist.
        pendingInfo = heightWeightText == null ? record : null;
        if (record != null && pendingInfo == null) {
            ImageLoader.loadImage(getContext(), record.teamLogo, teamLogo);
            ImageLoader.loadIcon(getContext(), record.countryLogo, countryLogo);
            birthdateText.setText(TextUtils.isEmpty(record.birthdate) ? "-" : record.birthdate);
            heightWeightText.setText(record.getBodyHeightOrBodyWeight());
            salaryText.setText(record.getSalary());
        }
    }
}
