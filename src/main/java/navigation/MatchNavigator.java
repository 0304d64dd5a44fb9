package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty.ui.detail.activity.FilePreviewActivity;
import com.valnetra.sports.dsty.ui.detail.activity.MatchDetailActivity;
import com.valnetra.sports.dsty.ui.detail.fragment.MatchTipsFragment;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.PreviewActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;
import com.valnetra.sports.dsty3.ui.fragment.MatchOdsESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaDataESportsFragment;

import java.util.ArrayList;

import app.imageloader.Navigator;
import app.navigation.TemplateNavigator;

/**
 * Navigation of the match part: match and battle detail pages, the e-sports detail tabs built
 * for a match, the wallet (recharge / purchase) and login. A football, basketball or tennis match
 * opens MatchDetailActivity, a baseball one FilePreviewActivity; detail screens that are not part
 * of this build are logged and skipped; a tab page that is not part of it is an empty page.
 */
public final class MatchNavigator {

    private static final String TAG = "MatchNavigator";

    private static final String PATH_SEARCH = "/SCORE/SimpleSearchActivity";
    private static final String PATH_WALLET = "/USER/WalletActivity";
    private static final String PATH_CS_LEAGUE = "/E_MATCH/CSGO_LEAGUE_FRAGMENT";
    private static final String PATH_DOTA_LEAGUE = "/E_MATCH/DOTA_LEAGUE_FRAGMENT";
    private static final String PATH_ESPORTS_LEAGUE = "/E_MATCH/ROUTER_GAME_DETAIL";
    private static final String PATH_LOL_LEAGUE = "/E_MATCH/LOL_LEAGUE_FRAGMENT";
    private static final String PATH_KOG_LEAGUE = "/E_MATCH/KOG_LEAGUE_FRAGMENT";
    private static final String ARG_MATCH_INFO = "MATCH_INFO";

    private MatchNavigator() {
    }

    // ---- match detail ----

    public static void openMatchDetail(Context context, Object matchId, Object sportType) {
        openMatchDetail(context, matchId, sportType, "");
    }

    /** Opens the detail page of a match; source names the page it was opened from. */
    public static void openMatchDetail(Context context, Object matchId, Object sportType, String source) {
        int id = toInt(matchId);
        switch (toInt(sportType)) {
            case 1: // football
            case 2: // basketball
            case 5: // tennis
                MatchDetailActivity.start(context, id, toInt(sportType));
                return;
            case 3: // baseball
                context.startActivity(new Intent(context, FilePreviewActivity.class).putExtra("matchId", id)
                        .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                break;
        }
        Log.i(TAG, "match detail " + matchId + " (sport " + sportType + ", from " + source
                + "): screen not part of this build");
    }

    /** Opens the detail page of an e-sports match of a game (MatchEnum code); other sports as above. */
    public static void openMatchDetail(Context context, Object sportId, Object matchId, String source, boolean hasLive) {
        if (!openESportsDetail(context, sportId, matchId, "")) {
            openMatchDetail(context, matchId, sportId, source);
        }
    }

    public static void openMatch(Context context, Object matchId, Object sportType) {
        openMatchDetail(context, matchId, sportType, "");
    }

    public static void openMatch(Context context, Object matchId, Object sportType, String source) {
        openMatchDetail(context, matchId, sportType, source);
    }

    public static void navigateToMatch(Context context, Object matchId, Object sportType) {
        openMatchDetail(context, matchId, sportType, "");
    }

    public static void navigateToMatch(Context context, Object matchId, Object sportType, String source) {
        openMatchDetail(context, matchId, sportType, source);
    }

    private static int toInt(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens the detail of a pinned match entry; sportType is the sport its entry type stands for. */
    public static void startMatchDetail(Context context, Object matchId, int sportType) {
        openMatchDetail(context, matchId, sportType, "");
    }

    /** Opens the detail of a pinned entry of another type: an e-sports game's match (MatchEnum code). */
    public static void startMatchDetailByType(Context context, String matchId, Object sportType) {
        openMatchDetail(context, sportType, matchId, "", false);
    }

    /** Opens an e-sports match's detail page on one of its games (battleId). */
    public static void startBattleDetail(Context context, Object matchType, Object matchId, Object battleId,
                                         boolean fromLive) {
        openESportsDetail(context, matchType, matchId, battleId == null ? "" : String.valueOf(battleId));
    }

    /** The detail page of the game's match (MatchEnum code of DOTA, LOL, CS or KOG); false for any other code. */
    private static boolean openESportsDetail(Context context, Object game, Object matchId, String battleId) {
        String id = matchId == null ? "" : String.valueOf(matchId);
        switch (MatchEnum.typeOfValue(NumberUtils.toInt(game))) {
            case DOTA:
                DataAnalyticsActivity.launchWithBattle(context, id, battleId);
                return true;
            case LOL:
                StrangerMsgActivity.startWithBattle(context, id, battleId);
                return true;
            case CS:
                ComplaintsAndFeedbackActivity.start(context, id, battleId);
                return true;
            case KOG:
                PreviewActivity.startWithIds(context, id, battleId);
                return true;
            default:
                return false;
        }
    }

    // ---- e-sports detail tabs ----

    /** The info tab of an e-sports match: the match's tips (each team's strengths and weaknesses). */
    public static Fragment newInfoFragment(Object matchInfo) {
        MatchInfo info = matchInfo instanceof MatchInfo ? (MatchInfo) matchInfo : new MatchInfo();
        return MatchTipsFragment.newInstance(NumberUtils.toInt(info.getMatchId()), info.getHostName(), info.getAwayName());
    }

    public static Fragment createInfoFragment(Object matchInfo) {
        return newInfoFragment(matchInfo);
    }

    /** The data tab of an e-sports match: history between the teams and their recent games. */
    public static Fragment createDataFragment(Object matchInfo) {
        return DotaDataESportsFragment.newInstance(matchInfo instanceof MatchInfo ? (MatchInfo) matchInfo : new MatchInfo());
    }

    /** The odds tab of an e-sports match. */
    public static Fragment createOddsFragment(Object matchInfo) {
        return MatchOdsESportsFragment.newInstance(matchInfo instanceof MatchInfo ? (MatchInfo) matchInfo : new MatchInfo());
    }

    /** The league tab of a CS match. */
    public static Fragment newLeagueFragment(Object matchInfo) {
        return routed(PATH_CS_LEAGUE, matchInfo);
    }

    /** The league tab of a match: its game's league standings page. */
    public static Fragment createLeagueFragment(Object matchInfo) {
        int game = matchInfo instanceof MatchInfo ? ((MatchInfo) matchInfo).getMatchType() : 0;
        switch (MatchEnum.typeOfValue(game)) {
            case CS:
                return routed(PATH_CS_LEAGUE, matchInfo);
            case LOL:
                return routed(PATH_LOL_LEAGUE, matchInfo);
            case KOG:
                return routed(PATH_KOG_LEAGUE, matchInfo);
            default:
                return routed(PATH_DOTA_LEAGUE, matchInfo);
        }
    }

    private static Fragment routed(String path, Object matchInfo) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        if (matchInfo instanceof Parcelable) {
            postcard.withParcelable(ARG_MATCH_INFO, (Parcelable) matchInfo);
        }
        Object page = postcard.navigation();
        return page instanceof Fragment ? (Fragment) page : emptyPage(path);
    }

    private static Fragment emptyPage(String what) {
        Log.i(TAG, what + " tab: page not part of this build, showing an empty page");
        return new Fragment();
    }

    // ---- leagues and search ----

    /** Opens a league's detail page (current season). */
    public static void openLeagueDetail(Activity activity, int leagueId, int sportId, boolean isFollow) {
        TemplateNavigator.openTemplateDetail(activity,
                new MatchLibDetailParams(sportId, String.valueOf(leagueId), ""));
    }

    /**
     * Opens an e-sports league's detail page (sportId: the game); leagues is the followed list it
     * was picked from, which the page edits when the league is followed or unfollowed.
     */
    public static void openLeagueDetail(Activity activity, int leagueId, int sportId, boolean isFollow,
                                        ArrayList<MatchLib> leagues) {
        ARouter.getInstance().build(PATH_ESPORTS_LEAGUE)
                .withLong("leagueId", leagueId)
                .withInt("sportId", sportId)
                .withBoolean("isFollow", isFollow)
                .withParcelableArrayList("matchLibs", leagues)
                .navigation(activity);
    }

    /** Opens the match / team search. */
    public static void openScoreFinder(Activity activity) {
        ARouter.getInstance().build(PATH_SEARCH).navigation(activity);
    }

    // ---- account ----

    public static void toLogin(Context context) {
        Navigator.toLogin(context);
    }

    public static void openLogin(Context context) {
        Navigator.toLogin(context);
    }

    public static void openRecharge(Context context) {
        ARouter.getInstance().build(PATH_WALLET).navigation(context);
    }

    public static void openPurchase(Context context) {
        ARouter.getInstance().build(PATH_WALLET).navigation(context);
    }

    /** Leaves the current page. */
    public static void navigateBack(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

}
