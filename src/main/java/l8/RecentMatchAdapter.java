/*
 * Shows a team's recent matches. Each row has the date, league, score, half-time score, the
 * over/under and handicap lines with their results, and corner counts. setHistory hands the
 * history's matches to setItems of ListAdapterBase, and bindItem fills each row from one
 * MatchTeamInfo. The constructor's teamId sets the viewpoint for the score color and the name
 * colors, so it must be non-null because equals is called on it.
 */
package l8;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.entity.MatchTeamInfo;
import com.valnetra.sports.baselib.api.entity.RecentHistory;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;

import skin.ResourceHelper;
import span.SpanUtils;

/**
 * 赛事近期赛事
 */

public class RecentMatchAdapter extends ListAdapterBase<MatchTeamInfo> {

    /**
     * Team whose viewpoint the rows take. It is matched against each match's host and guest ids.
     */
    private String teamId;

    public RecentMatchAdapter(String teamId) {
        this.teamId = teamId;
    }

    public void setHistory(RecentHistory history){
        // A null history becomes an empty RecentHistory, so getMatches is never called on null.
        if (history == null){
            history = new RecentHistory();
        }

        setItems(history.getMatches());

    }

    @Override
    public int getCount() {
        // Every match is shown, with no cap, and a null list gives no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.item_recent_match;
    }

    @Override
    protected int getHeadLayoutId() {
        return LayoutRes.item_recent_match_head;
    }

    @Override
    protected void bindHeader(View convertView, ViewGroup parent) {
        // In the header, column_3 holds the corner title. The row layout reuses that id for the
        // corner pair.
        TextView dxHead = convertView.findViewById(IdRes.column_3);
        dxHead.setText(ApiConstants.CORNERS_TITLE);
    }

    @Override
    protected void bindItem(int position, View convertView, ViewGroup parent, MatchTeamInfo bean) {
        if (bean == null) {
            return;
        }

        RelativeLayout itemLayout = convertView.findViewById(IdRes.item_layout);
        TextView date = convertView.findViewById(IdRes.column_1);
        TextView leagueName = convertView.findViewById(IdRes.column_2);
        TextView dxSize = convertView.findViewById(IdRes.column_4);
        dxSize.setText(ApiConstants.DX_DEFAULT_TEXT);

        TextView len = convertView.findViewById(IdRes.column_5);
        TextView hostTeamName = convertView.findViewById(IdRes.column_7);
        TextView score = convertView.findViewById(IdRes.score);
        TextView halfScore = convertView.findViewById(IdRes.half_score);
        TextView guestTeamName = convertView.findViewById(IdRes.guest_team);
        // In the row, column_3 is a LinearLayout whose first two children must be TextViews. The
        // first shows getCorners; the second shows the host and guest corner strings joined by
        // "-".
        LinearLayout llCorners = convertView.findViewById(IdRes.column_3);

        // These parsed scores only decide the score color; the score text uses the normal-score
        // fields.
        int hostScore = NumberUtils.toInt(bean.getHostTeamScore());
        int guestScore = NumberUtils.toInt(bean.getGuestTeamScore());

        //以当前球队的视角比较比分
        if (teamId.equals(bean.getGuestTeamId())){
            hostScore = NumberUtils.toInt(bean.getGuestTeamScore());
            guestScore = NumberUtils.toInt(bean.getHostTeamScore());
        }

        date.setText(formatDate(bean.getMatchTime()));
        leagueName.setText(bean.getLeagueName());
        hostTeamName.setText(bean.getHostTeamNameLen4());
        score.setText(bean.getHostTeamNormalScore() + "-" +bean.getGuestTeamNormalScore());
        // After the swap, hostScore holds teamId's own goals. As guest, with host "1" and guest
        // "2", hostScore is 2 and guestScore is 1, so the first color, for a win, is used. A draw
        // takes 0xFF009900 and a loss 0xFF4185FF.
        score.setTextColor(hostScore > guestScore ? 0xFFFF0505 : hostScore == guestScore ? 0xFF009900 : 0xFF4185FF);
        halfScore.setText(bean.getHostTeamHalfScore() + "-" + bean.getGuestTeamHalfScore());
        guestTeamName.setText(bean.getGuestTeamNameLen4());

        // Only the opposing team's name gets skin_505B71. When teamId matches neither side, both
        // names use skin_74829B.
        if (teamId.equals(bean.getGuestTeamId())){
            hostTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }else {
            hostTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        }

        if (teamId.equals(bean.getHostTeamId())){
            guestTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }else {
            guestTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        }

        if (bean.getRateDetail() == null){
            dxSize.setText("-");
            len.setText("-");
        }else{

            //大小球
            MatchTeamInfo.WfBean dxRate = bean.getRateDetail().get_$3();
            if (dxRate != null){
                // The line value is shown above the result, on two lines. An empty value or the
                // literal text "null" shows "-" in its place. getDxResult must be non-null here.
                String ov = dxRate.getOvalue0Num() + "\n" + bean.getDxResult();

                if (TextUtils.isEmpty(dxRate.getOvalue0Num()) || dxRate.getOvalue0Num().equals("null")) {
                    ov = "-\n" + bean.getDxResult();
                }
                // Over takes 0xFFFF0505, under takes 0xFF4185FF, and any other result takes
                // 0xFFB6BFCE. The result is compared with the localized dx_result strings.
                int dxColor = bean.getDxResult().equals(ResourceUtils.getString(StringIds.dx_result_over)) ? 0xFFFF0505
                        : bean.getDxResult().equals(ResourceUtils.getString(StringIds.dx_result_under)) ? 0xFF4185FF : 0xFFB6BFCE;
                dxSize.setText(SpanUtils.getColorText(ov, dxColor));
            }else{
                dxSize.setText("-");
            }


            MatchTeamInfo.WfBean asiaRate = bean.getRateDetail().get_$1();
            if (asiaRate != null){
                String lenNum = asiaRate.getOvalue0Slash() + "\n" + bean.getAsiaResult();

                if (TextUtils.isEmpty(asiaRate.getOvalue0Slash()) || asiaRate.getOvalue0Slash().equals("null")) {
                    lenNum = "-\n" + bean.getAsiaResult();
                }
                // ASIA_RESULT_WIN gives 0xFFFF0505, ASIA_RESULT_LOSE keeps 0xFF4185FF, and
                // anything else gives 0xFFB6BFCE. getAsiaResult must be non-null.
                int lenColor = 0xFF4185FF;
                if (bean.getAsiaResult().equals(ApiConstants.ASIA_RESULT_WIN)){
                    lenColor = 0xFFFF0505;
                }else if(!bean.getAsiaResult().equals(ApiConstants.ASIA_RESULT_LOSE)){
                    lenColor = 0xFFB6BFCE;
                }
                len.setText(SpanUtils.getColorText(lenNum, lenColor));
            }else{
                len.setText("-");
            }
        }

        // Even rows use the skin_ffffff background with skin_74829B league text, and odd rows use
        // skin_F6F7F9 with skin_505B71, so the league name color alternates too.
        if (position % 2 == 0){
            leagueName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99FFFFFF));
            itemLayout.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_0affffff));
        }else{
            leagueName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
            itemLayout.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_05ffffff));
        }

        ((TextView)llCorners.getChildAt(0)).setText(bean.getCorners());
        ((TextView)llCorners.getChildAt(1)).setText(bean.getHostCornerStr() + "-" + bean.getGuestCornerStr());
    }
}
