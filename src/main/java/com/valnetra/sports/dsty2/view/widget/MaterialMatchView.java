/*
 * A FrameLayout that inflates a match list in a RecyclerView together with a prophecy icon.
 * setMatchData stores the page source, replaces the adapter rows and decides whether the icon
 * shows. A tap on a row parses that row's match id and the stored page source to ints and opens
 * match detail through MatchNavigator. MatchAdapter binds each row with the league and team names,
 * the formatted match time, and either the score or "vs" depending on match status.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.dsty2.model.entity.MaterialConfigUtil;
import com.valnetra.sports.dsty2.model.entity.MaterialData;

import java.util.ArrayList;
import java.util.List;

import navigation.MatchNavigator;

import res.R;

public class MaterialMatchView extends FrameLayout {

    private MatchAdapter adapter;
    /**
     * Default source used when a row is tapped before setMatchData has run; it is parsed to an int
     * at click time.
     */
    private String pageSource = "1";
    private boolean showProphecy;
    private String prophecyResult;
    private ImageView prophecyIcon;

    public MaterialMatchView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.p_item_father_plate_view, this, true);
        RecyclerView recyclerView = findViewById(R.id.id_recyclerview);
        prophecyIcon = findViewById(R.id.id_iv_prophecy);
        // With nested scrolling off, the list does not run its own nested scroll inside a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MatchAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
                MaterialData.MaterialMatchData model = null;
                try {
                    // A bad position or an item of another type is caught here, leaving model null
                    // so the tap is ignored.
                    model = (MaterialData.MaterialMatchData) baseQuickAdapter.getData().get(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (null != model) {
                    // The match id and pageSource strings go through NumberUtils.parseInt, and a
                    // fixed label string is passed along with them.
                    MatchNavigator.openMatchDetail(getContext(), NumberUtils.parseInt(model.getMatchId()), NumberUtils.parseInt(pageSource), "有料");
                }
            }
        });

    }

    public void setMatchData(List<MaterialData.MaterialMatchData> list, String source, String result, boolean show) {
        if (null != adapter) {
            if (null == list) {
                // A null list becomes empty, so setNewData clears the rows instead of keeping old
                // data.
                list = new ArrayList<>();
            }

            showProphecy = show;
            prophecyResult = result;
            pageSource = source;
            adapter.setNewData(list);

            // The icon is a candidate unless result is exactly "0"; a null result also counts as a
            // candidate, and the drawable lookup then decides.
            boolean showIcon = !"0".equals(result);
            if (null != prophecyIcon) {
                if (showIcon) {
                    prophecyIcon.setVisibility(View.VISIBLE);

                    int drawable = MaterialConfigUtil.getProphecyResultIcon(result);
                    // A non-positive id from MaterialConfigUtil means no icon for this result, so
                    // the view is hidden rather than left with a stale background.
                    if (drawable > 0) {
                        prophecyIcon.setBackgroundResource(drawable);
                    } else {
                        prophecyIcon.setVisibility(View.GONE);
                    }
                } else {
                    prophecyIcon.setVisibility(View.GONE);
                }

                // show=false overrides the checks above; for example, result "1" with show=false
                // still ends GONE.
                if (!show) {
                    prophecyIcon.setVisibility(View.GONE);
                }

            }

        }
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialMatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private class MatchAdapter extends BaseQuickAdapter<MaterialData.MaterialMatchData, BaseViewHolder> {

        public MatchAdapter() {
            super(R.layout.p_item_paidpage_match);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialData.MaterialMatchData item, int position) {
            if (null == item) {
                return;
            }
            String leagueName = item.getLeagueName();
            // The league name is passed through StringUtils.truncate with a limit of 4, and the
            // team names below with a limit of 5.
            helper.setText(R.id.id_tv_game_title, StringUtils.truncate(leagueName, 4));
            helper.setText(R.id.id_tv_hometeamname, StringUtils.truncate(item.getHostTeamName(), 5));
            helper.setText(R.id.id_tv_awayteamname, StringUtils.truncate(item.getGuestTeamName(), 5));

            // The match time string is parsed to a long before formatting as "MM-dd HH:mm".
            long time = NumberUtils.parseLong(item.getMatchTime());
            helper.setText(R.id.id_tv_time_gamedate, DateUtils.format(time, "MM-dd HH:mm"));

            // Status 2 or 3 shows the score built from the parsed ints; for example, host "2" and
            // guest "1" give "2-1", and the "vs" view is hidden.
            if (3 == item.getMatchStatus()
                    || 2 == item.getMatchStatus()) {
                helper.setText(R.id.id_tv_gamescore, NumberUtils.parseInt(item.getHostTeamScore()) + "-" + NumberUtils.parseInt(item.getGuestTeamScore()));
                helper.setVisibleGone(R.id.id_tv_gamescore, true);
                helper.setVisibleGone(R.id.id_tv_games_gamevs, false);

            } else {
                // 显示赛程
                helper.setText(R.id.id_tv_games_gamevs, "vs");
                // Any other status hides the score and shows "vs", so a recycled row never keeps
                // the previous score visible.
                helper.setVisibleGone(R.id.id_tv_gamescore, false);
                helper.setVisibleGone(R.id.id_tv_games_gamevs, true);
            }
        }
    }
}
