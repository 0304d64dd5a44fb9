package com.valnetra.sports.dsty.ui.f.ui.football;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.ui.f.ui.ScoreMatchAdapter;

import java.util.List;
import java.util.Map;

import settings.ApiCallback;
import settings.FootballSettings;

/**
 * Score-list adapter for football matches. Item types: 1 started match, 2 match not started, 0 section header, 3 date header.
 * A match row also shows the odds of the chosen index type, the cards (红黄牌) and the teams' league ranks (排名).
 */
public class ScoreFootballAdapter extends ScoreMatchAdapter {
    private int leagueId = -1;

    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data) {
        super(tabIndex, data);
    }

    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data, Context context) {
        this(tabIndex, data);
        this.mContext = context;
    }

    /** leagueId is the league the list is filtered to, -1 for none. */
    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data, Context context, int leagueId) {
        this(tabIndex, data, context);
        this.leagueId = leagueId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        super.convert(helper, item, position);
        if (!(item instanceof MatchScheduleScoreBean) || ((MatchScheduleScoreBean) item).getMatch() == null) {
            return;
        }
        MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).getMatch();
        // index type 1 handicap (asia), 2 欧洲 (euro), 3 over/under (bigSmall)
        String type = ApiCallback.INSTANCE.getIndexType();
        String[] keys = "2".equals(type) ? new String[]{"euro", "home", "draw", "away"}
                : "3".equals(type) ? new String[]{"bigSmall", "over", "line", "under"} : new String[]{"asia", "home", "handicap", "away"};
        Map<?, ?> odds = match.odds == null ? null : (Map<?, ?>) match.odds.get(keys[0]);
        show(helper, R.id.pp_score_odds, odds == null || odds.isEmpty() ? null
                : odds.get(keys[1]) + "  " + odds.get(keys[2]) + "  " + odds.get(keys[3]));
        Map<String, Object> stats = FootballSettings.settings.isRedYellowShow() ? match.periodAndStats : null;
        show(helper, R.id.pp_score_host_yellow, count(stats, "hostYellow"));
        show(helper, R.id.pp_score_host_red, count(stats, "hostRed"));
        show(helper, R.id.pp_score_guest_yellow, count(stats, "guestYellow"));
        show(helper, R.id.pp_score_guest_red, count(stats, "guestRed"));
        Map<String, Object> info = FootballSettings.settings.isMatchRankShow() ? match.staticInfo : null;
        show(helper, R.id.pp_score_host_rank, rank(info, "hostTeamRank"));
        show(helper, R.id.pp_score_guest_rank, rank(info, "guestTeamRank"));
    }

    /** The rank under the key as "[n]", null when there is none. */
    private static String rank(Map<String, Object> info, String key) {
        Object value = info == null ? null : info.get(key);
        return value == null || "".equals(value) ? null : "[" + value + "]";
    }

    /** The count under the key, null when there is none. */
    private static String count(Map<String, Object> stats, String key) {
        Object value = stats == null ? null : stats.get(key);
        return value instanceof Number && ((Number) value).intValue() > 0 ? String.valueOf(((Number) value).intValue()) : null;
    }

    /** Shows the text, or hides the view when there is none. */
    private static void show(BaseViewHolder helper, int id, String text) {
        helper.setText(id, text);
        helper.setVisibleGone(id, !TextUtils.isEmpty(text));
    }
}
