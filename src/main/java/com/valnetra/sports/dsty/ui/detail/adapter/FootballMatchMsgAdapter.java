/*
 * Binds a football match detail feed that mixes row types keyed by item type. Type 0 is a text
 * commentary phrase, 1 a statistics comparison, 3 a timeline event, 4 the two teams and 8 a row
 * holding a Lottie animation; types 11, 12 and 13 get layouts but have no branch in convert.
 * convert casts each item to the class its type implies and hands it to convertPhrase, bindEvent,
 * bindTeams or inline code. bindEvent uses getEventIcon, getEventTitle and the text and icon
 * helpers. The period and mode fields decide whether the animation row is visible, and setStatus
 * changes them and rebinds every row. The animation view is kept in a field so that later event
 * rows of type 13 or 3 can stop it.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DrawableIds;
import resources.IconIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootballMatchStatistics;
import com.valnetra.sports.baselib.api.data.MatchPhraseBean;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.MatchCompareView;
import com.valnetra.sports.common.im.entity.EventPhraseBean;

import java.util.List;

import util.ImageLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootballMatchMsgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Together with mode, this decides whether the type 8 row's animation container is visible; it
     * is set by the constructor and by setStatus.
     */
    public int period;

    public int mode;

    /**
     * Holds the Lottie view from the most recently bound type 8 row. It stays null until such a
     * row binds, and bindEvent cancels it for event types 13 and 3.
     */
    private LottieAnimationView animationView;

    public FootballMatchMsgAdapter(List<MultiItemEntity> data,int period,int mode) {
        super(data);
        this.period = period;
        this.mode = mode;
        // Each item type is tied to one layout here, and convert only casts items of the types
        // that have a case.
        addItemType(8, LayoutRes.item_match_live);
        addItemType(3, LayoutRes.item_match_event);
        addItemType(4, LayoutRes.item_match_teams);
        addItemType(1, LayoutRes.item_match_stats);
        addItemType(0, LayoutRes.item_match_phrase);
        addItemType(11, LayoutRes.item_match_lineup);
        addItemType(13, LayoutRes.item_match_var);
        addItemType(12, LayoutRes.item_match_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Each cast assumes that items of a type are built as the matching class. For example, a
        // type 4 item must be an EventPhraseBean, or the cast throws ClassCastException.
        switch (item.getItemType()) {
            case 3: {
                bindEvent(helper, (EventPhraseBean) item, position);
            }
            break;
            case 0:{
                MatchPhraseBean matchPhraseBean = (MatchPhraseBean) item;
                convertPhrase(helper,matchPhraseBean,position);
            }
             break;
            case 4:{
                EventPhraseBean eventPhraseBean = (EventPhraseBean) item;
                bindTeams(helper,eventPhraseBean);
            }
            break;
            case 1:{
                 FootballMatchStatistics footballMatchStatistics = (FootballMatchStatistics) item;
                 MatchCompareView matchCompareView = helper.getView(IdRes.compare_view);
                 matchCompareView.setData(footballMatchStatistics.getData());

                 // The bottom view is shown only at position getItemCount() - 3. For example, with
                 // 10 rows only position 7 shows it, and every other stats row hides it so
                 // recycled holders don't keep it.
                 helper.getView(IdRes.view_stats_bottom).setVisibility(position == getItemCount() - 3 ? View.VISIBLE : View.GONE );
            }
            break;
            case 8:{
                animationView = helper.getView(IdRes.lottie_live);
                // The animation is started before the check below, and the field is updated on
                // every bind, so bindEvent always cancels the most recently bound view.
                animationView.playAnimation();

                // The parent must be a FrameLayout. The container is visible only when mode is 2
                // and period is not 31, so mode 2 with period 31 hides it, and so does any other
                // mode.
                if(mode == 2&&period != 31){
                    ((FrameLayout)animationView.getParent()).setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                }else{
                    ((FrameLayout)animationView.getParent()).setVisibility(View.GONE);
                }
            }
            break;

        }


    }



    /**
     * Colours the team strip, picks the icon and background from the event type, then writes the
     * time and the text.
     */
    private void convertPhrase(BaseViewHolder baseViewHolder, MatchPhraseBean matchPhraseBean, int position) {
        ImageView iconImg = baseViewHolder.getView(IdRes.iv_phrase_icon);
        LinearLayout itemGroup= baseViewHolder.getView(IdRes.ll_item);
        View rj7= baseViewHolder.getView(IdRes.view_phrase_team);
        int team = matchPhraseBean.getTeam();
        // A team value of 1 gives the host strip, 2 gives the guest strip, and any other value
        // gives the neutral strip.
        if(1==team){
            rj7.setBackgroundResource(DrawableIds.bg_team_host);
        }else if(2==team){
            rj7.setBackgroundResource(DrawableIds.bg_team_guest);
        }else{
            rj7.setBackgroundResource(DrawableIds.bg_team_neutral);
        }
        // The type id arrives as a string and is parsed before the icon lookup. If the lookup
        // returns the default icon, the row gets the plain background; otherwise type "9" gets the
        // goal background and every other known type gets the normal one.
        int iconId = getEventIcon(NumberUtils.parseInt(matchPhraseBean.getTypeId()),matchPhraseBean.getGoalType());
        if (iconId == DrawableIds.ic_event_default){
            itemGroup.setBackgroundResource(DrawableIds.bg_phrase_plain);
        } else {
            if(matchPhraseBean.getTypeId().equals("9")){
                itemGroup.setBackgroundResource(DrawableIds.bg_phrase_goal);
            }else{
                itemGroup.setBackgroundResource(DrawableIds.bg_phrase_normal);

            }
        }
        iconImg.setImageResource(iconId);
        // Minutes get a prime mark, and added time is appended only when it is non-zero. For
        // example, time 45 with overtime 2 gives "45'+2'".
        String timeText = matchPhraseBean.getTime() + "'";
        if (matchPhraseBean.getOverTime() != 0) {
            timeText += "+" + matchPhraseBean.getOverTime() + "'";
        }
        baseViewHolder.setText(IdRes.tv_phrase_time, timeText);
        // Type "9" rows are rendered as HTML with a red "Goal!" line above the text; all other
        // rows show the text as plain text.
        if(matchPhraseBean.getTypeId().equals("9")){
            //进球
            String content = "<font size=18px color=#f26161>Goal!</font><br>" + "<font>"+matchPhraseBean.getCnText()+"</font?";
            baseViewHolder.setText(IdRes.tv_phrase_content, Html.fromHtml(content));
        }else{
            baseViewHolder.setText(IdRes.tv_phrase_content, matchPhraseBean.getCnText());
        }
    }

    /**
     * Loads both logos through ImageLoader and sets both names without any empty-name fallback.
     */
    private void bindTeams(BaseViewHolder baseViewHolder,EventPhraseBean eventPhraseBean){
        ImageView hostLogoImg = baseViewHolder.getView(IdRes.iv_host_team_logo);
        TextView hostNameTv = baseViewHolder.getView(IdRes.tv_host_team_name);
        ImageView guestLogoImg = baseViewHolder.getView(IdRes.iv_guest_team_logo);
        TextView awayNameTv = baseViewHolder.getView(IdRes.tv_guest_team_name);
        String hostName = eventPhraseBean.getHostTeamName();
        String hostLogo = eventPhraseBean.getHostTeamLogo();
        String guestName = eventPhraseBean.getGuestTeamName();
        String guestLogo = eventPhraseBean.getGuestTeamLogo();

        ImageLoader.loadLogo(mContext, hostLogo, hostLogoImg);
        ImageLoader.loadLogo(mContext, guestLogo, guestLogoImg);
        hostNameTv.setText(hostName);
        awayNameTv.setText(guestName);
    }


    /**
     * Fills a two-sided timeline row: which side's layout shows, four text lines chosen by event
     * type, optional icons beside them, the event icon, the connector lines, and either a title or
     * a minute label.
     */
    private void bindEvent(BaseViewHolder ph, EventPhraseBean item, int position) {
        int typeId = item.getTypeId();
        int occurTime = item.getOccurTime();
        int team = item.getTeam();
        String goalType = item.getGoalType();

        TextView tvPlayerHomeText1 = ph.getView(IdRes.tv_player_home_1);
        TextView tvPlayerHomeText2 = ph.getView(IdRes.tv_player_home_2);
        TextView tvPlayerGuestText1 = ph.getView(IdRes.tv_player_guest_1);
        TextView tvPlayerGuestText2 = ph.getView(IdRes.tv_player_guest_2);
        TextView tvTeamHomeText1 = ph.getView(IdRes.tv_team_home_1);
        TextView tvTeamHomeText2 = ph.getView(IdRes.tv_team_home_2);
        TextView tvTeamGuestText1 = ph.getView(IdRes.tv_team_guest_1);
        TextView tvTeamGuestText2 = ph.getView(IdRes.tv_team_guest_2);

        ImageView eventWhiteIcon = ph.getView(IdRes.iv_event_white);
        ImageView eventGreyIcon = ph.getView(IdRes.iv_event_grey);


        TextView tvEventTitle = ph.getView(IdRes.tv_event_title);

        // Both layouts are made visible first because holders are recycled. Then team 1 hides the
        // first layout, team 2 hides the second, and any other team value hides both.
        ph.setVisible(IdRes.layout_event_first, true);
        ph.setVisible(IdRes.layout_event_second, true);
        if (team == 1) {
            ph.setVisible(IdRes.layout_event_first, false);
        } else if (team == 2) {
            ph.setVisible(IdRes.layout_event_second, false);
        } else {
            ph.setVisible(IdRes.layout_event_first, false);
            ph.setVisible(IdRes.layout_event_second, false);
        }

        // The texts routed to the four lines depend on the event type. Type 30 uses content and
        // content2 on the home lines. Types 18, 21 and 22 use the player name and content. Type 9
        // is a goal. Every other type fills all four lines. Each bindTextPair call first hides the
        // icons, so any icon must be set after the texts.
        if (item.getTypeId() == 30) {
            bindTextPair(tvPlayerHomeText2, tvPlayerHomeText1, item.getContent());
            bindTextPair(tvTeamHomeText2, tvTeamHomeText1, item.getContent2());
            bindTextPair(tvPlayerGuestText2, tvPlayerGuestText1, null);
            bindTextPair(tvTeamGuestText2, tvTeamGuestText1, null);
        } else if (item.getTypeId() == 18 || item.getTypeId() == 21 || item.getTypeId() == 22) {
            bindTextPair(tvPlayerHomeText2, tvPlayerHomeText1, item.getPlayerName());
            bindTextPair(tvTeamHomeText2, tvTeamHomeText1, item.getContent());
            bindTextPair(tvPlayerGuestText2, tvPlayerGuestText1, null);
            bindTextPair(tvTeamGuestText2, tvTeamGuestText1, null);
        } else if (item.getTypeId() == 9) {
            bindTextPair(tvPlayerHomeText2, tvPlayerHomeText1, item.getPlayerName());
            bindTextPair(tvTeamHomeText2, tvTeamHomeText1, item.getPlayerName2());
            bindTextPair(tvPlayerGuestText2, tvPlayerGuestText1, item.getContent2());
            bindTextPair(tvTeamGuestText2, tvTeamGuestText1, null);

            // For goal type "1" with a second name, strips hyphens and the literal marker text
            // from it, shows the result on the second home line and puts the assist icon beside
            // it.
            if (!TextUtils.isEmpty(item.getPlayerName2()) && "1".equals(goalType)) {
                String text = item.getPlayerName2().replace("-", "").replace("助攻", "");
                bindTextPair(tvTeamHomeText2, tvTeamHomeText1, text);
                setPlayerIcons(tvTeamHomeText2,tvTeamHomeText1, DrawableIds.ic_assist);
            }
            // Goal type "2" overwrites the second home line with the penalty label, and types "4"
            // and "5" overwrite it with the other-goal label.
            if ("2".equals(goalType)) {
                bindTextPair(tvTeamHomeText2, tvTeamHomeText1, ResourceUtils.getString(StringIds.goal_penalty));
            } else if ("4".equals(goalType) || "5".equals(goalType)) {
                bindTextPair(tvTeamHomeText2, tvTeamHomeText1, ResourceUtils.getString(StringIds.goal_other));
            }
        }else {
            bindTextPair(tvPlayerHomeText2, tvPlayerHomeText1, item.getContent());
            bindTextPair(tvTeamHomeText2, tvTeamHomeText1, item.getPlayerName());
            bindTextPair(tvPlayerGuestText2, tvPlayerGuestText1, item.getContent2());
            bindTextPair(tvTeamGuestText2, tvTeamGuestText1, item.getPlayerName2());
        }

        // Type 23 marks both home team texts as selected and puts the in icon on the home team
        // line and the out icon on the guest team line. Every other type clears the selected state
        // so that recycled rows don't keep it.
        if (item.getTypeId() == 23) {
            ph.getView(IdRes.tv_team_home_1).setSelected(true);
            ph.getView(IdRes.tv_team_home_2).setSelected(true);
            setPlayerIcons(tvTeamHomeText2,tvTeamHomeText1, DrawableIds.ic_sub_in);
            setPlayerIcons(tvTeamGuestText2,tvTeamGuestText1, DrawableIds.ic_sub_out);
        } else {
            ph.getView(IdRes.tv_team_home_1).setSelected(false);
            ph.getView(IdRes.tv_team_home_2).setSelected(false);
        }


        // The same icon goes into both the white and the grey image views; the layout decides
        // which of them shows.
        int iconId = getEventIcon(typeId, goalType);

        eventWhiteIcon.setImageResource(iconId);
        eventGreyIcon.setImageResource(iconId);

        ph.setVisible(IdRes.line_bottom, true);
        ph.setVisible(IdRes.line_top, true);

        // Position 1 hides the top connector and the last three positions hide the bottom one. For
        // example, with 10 rows, positions 7, 8 and 9 lose the bottom line. Position 1 is tested
        // first, so it never also loses its bottom line here.
        if (position == 1) {
            ph.setVisible(IdRes.line_top, false);
        } else if (position >= getItemCount() - 3) {
            ph.setVisible(IdRes.line_bottom, false);
        }

        // Types with a title (1, 3, 6, 13, 41 and 139) show the title instead of a minute. Only
        // types 1, 13 and 3 set a background and white text, and types 13 and 3 also stop the
        // stored animation.
        String eventTitle = getEventTitle(typeId);
        if (!TextUtils.isEmpty(eventTitle)) {
            tvEventTitle.setVisibility(View.VISIBLE);
            tvEventTitle.setText(eventTitle);
            if (typeId == 1) {
                tvEventTitle.setBackgroundResource(DrawableIds.bg_event_title);
                tvEventTitle.setTextColor(Color.parseColor("#ffffff"));
                tvEventTitle.setVisibility(View.VISIBLE);
            }else if( typeId == 13){
                tvEventTitle.setBackgroundResource(DrawableIds.bg_event_title);
                tvEventTitle.setTextColor(Color.parseColor("#ffffff"));
                if(animationView!=null){
                    animationView.cancelAnimation();
                }
                tvEventTitle.setVisibility(View.VISIBLE);
            } else if(typeId == 3 ){
                tvEventTitle.setBackgroundResource(DrawableIds.bg_event_title_alt);
                tvEventTitle.setTextColor(Color.parseColor("#ffffff"));
                if(animationView!=null){
                    animationView.cancelAnimation();
                }
                tvEventTitle.setVisibility(View.VISIBLE);
            }
        } else {
            tvEventTitle.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            // The occurrence time is treated as seconds and rounded up to whole minutes, with a
            // leading zero below 10. For example, 125 s gives ceil(2.08) = 3, shown as "03'". With
            // 600 s and overtime 3 the label is "10'+3'".
            double time = occurTime * 1.0f / 60;
            int tTime = (int) Math.ceil(time);
            if (tTime < 10) {
                builder.append("0").append(tTime).append("\'");
            } else {
                builder.append("").append(tTime).append("\'");
            }
            if (item.getOverTime() != 0) {
                builder.append("+" + item.getOverTime() + "\'");
            }
            ph.setText(IdRes.tv_event_time_first, builder.toString());
            ph.setText(IdRes.tv_event_time_second, builder.toString());
        }
        // The minute label shows on the side that matches the team: team 2 uses the second label,
        // team 1 uses the first, and any other team value hides both.
        if (team == 2) {
            ph.setVisible(IdRes.tv_event_time_first, false);
            ph.setVisible(IdRes.tv_event_time_second, true);
        } else if (team == 1) {
            ph.setVisible(IdRes.tv_event_time_first, true);
            ph.setVisible(IdRes.tv_event_time_second, false);
        } else {
            ph.setVisible(IdRes.tv_event_time_first, false);
            ph.setVisible(IdRes.tv_event_time_second, false);
        }
    }

    /**
     * Maps an event type to an icon id. For type 9, the category refines the goal icon: "2" gives
     * the penalty icon, "4" or "5" give the other-goal icon, and anything else keeps the plain
     * goal icon.
     */
    private int getEventIcon(int type, String categoryId) {
        int icon;
        switch (type) {
            case 21:{
                icon = IconIds.ic_red_card;
            }
            break;
            case 22: {
                icon = IconIds.ic_yellow_card;
            }
            break;
            case 9: {
                icon = IconIds.ic_goal;
                if ("1".equals(categoryId)) {
                    icon = IconIds.ic_goal;
                } else if ("2".equals(categoryId)) {
                    icon = IconIds.ic_goal_penalty;
                } else if ("4".equals(categoryId)) {
                    icon = IconIds.ic_goal_other;
                } else if ("5".equals(categoryId)) {
                    icon = IconIds.ic_goal_other;
                }
            }
            break;
            case 18: {
                icon = IconIds.ic_own_goal;
            }
            break;
            case 23: {
                icon = IconIds.ic_substitution;
            }
            break;
            case 30: {
                icon = IconIds.ic_var;
            }
            break;
            // Types 156 through 162 all share the media icon.
            case 156 :
            case 157 :
            case 158 :
            case 159 :
            case 160 :
            case 161 :
            case 162 :
                {
                    icon = DrawableIds.ic_event_media;
                }
                break;

            // The default case matches only types without a case label, wherever it sits in the
            // switch. convertPhrase relies on this default icon to pick its plain background.
            default: {
                icon = DrawableIds.ic_event_default;
            }
            break;
            case 1 :
            case 3 : {
                icon = IconIds.ic_whistle;
            }
            break;

            case 40: {
                icon = IconIds.ic_corner;
            }
            break;
        }
        return icon;
    }

    /**
     * Returns null for any type without a title, and bindEvent reads that null as a cue to show
     * the minute label instead.
     */
    private String getEventTitle(int type) {
        switch (type) {
            case 1: {
                return ResourceUtils.getString(StringIds.event_kick_off);
            }
            case 13: {
                return ResourceUtils.getString(StringIds.event_half_time);
            }
            case 41: {
                return ResourceUtils.getString(StringIds.event_extra_time);
            }
            case 3: {
                return ResourceUtils.getString(StringIds.event_second_half);
            }
            case 6:
            case 139: {
                return ResourceUtils.getString(StringIds.event_full_time);
            }

            default: {
                return null;
            }
        }
    }

    /**
     * Walks the parent LinearLayout of each of the two texts, shows every ImageView child in it
     * and gives each one the same drawable.
     */
    void setPlayerIcons(TextView tv, TextView tv1, int drawableResId) {

        LinearLayout linearLayout = ((LinearLayout) tv.getParent());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof ImageView) {
                ((ImageView) linearLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) linearLayout.getChildAt(i)).setImageResource(drawableResId);
            }
        }
        LinearLayout linearLayout1 = ((LinearLayout) tv1.getParent());
        for (int i = 0; i < linearLayout1.getChildCount(); i++) {
            if (linearLayout1.getChildAt(i) instanceof ImageView) {
                ((ImageView) linearLayout1.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) linearLayout1.getChildAt(i)).setImageResource(drawableResId);
            }
        }
    }

    /**
     * Hides every ImageView sibling of both texts. bindTextPair calls this first, so icons from a
     * recycled row don't stay on screen.
     */
    void hideIcons(TextView tv, TextView tv1) {

        LinearLayout linearLayout = ((LinearLayout) tv.getParent());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof ImageView) {
                ((ImageView) linearLayout.getChildAt(i)).setVisibility(View.GONE);
            }
        }
        LinearLayout linearLayout1 = ((LinearLayout) tv1.getParent());
        for (int i = 0; i < linearLayout1.getChildCount(); i++) {
            if (linearLayout1.getChildAt(i) instanceof ImageView) {
                ((ImageView) linearLayout1.getChildAt(i)).setVisibility(View.GONE);
            }
        }


    }

    /**
     * Writes the same text into both views. Null or empty text hides each view together with its
     * parent row as GONE, and any icons beside them are hidden as well.
     */
    void bindTextPair(TextView tv, TextView tv1, String text) {
        hideIcons(tv, tv1);
        if (!TextUtils.isEmpty(text)) {
            ((LinearLayout) tv.getParent()).setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        } else {
            ((LinearLayout) tv.getParent()).setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            ((LinearLayout) tv1.getParent()).setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(text);
        } else {
            ((LinearLayout) tv1.getParent()).setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }


    }


    /**
     * Only the first item is changed, and only when it is a MatchPhraseBean; if so, the whole list
     * is rebound.
     */
    public void setLive2(boolean isLive) {
        if (getItemCount() > 0) {
            MultiItemEntity item = getItem(0);
            if (item instanceof MatchPhraseBean) {
                ((MatchPhraseBean) item).setLive(isLive);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the new period and mode, then rebinds every row so the type 8 row re-checks whether
     * it should be visible.
     */
    public   void setStatus(int period,int mode){
        this.period = period;
        this.mode = mode;
        notifyDataSetChanged();
    }
}
