package match;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.baselib.data.AchieveEnum;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.MatchAchieveData;

import java.util.ArrayList;
import java.util.List;

import app.resource.DrawableIds;

/**
 * E-sports match list helpers: the badge icons of a team's achievements in a match (first blood,
 * first tower, 5 / 10 kills, first dragon / baron, round wins ...), and the two bar colours of a
 * comparison row.
 */
public final class MatchUtils {

    private static final Gson GSON = new Gson();

    private MatchUtils() {
    }

    /** One badge per achievement code the game has an icon for, in the given order. */
    public static List<MatchAchieveData> buildAchieveList(int matchType, List<Integer> achieveCodes) {
        List<MatchAchieveData> list = new ArrayList<>();
        if (achieveCodes == null) {
            return list;
        }
        for (Integer code : achieveCodes) {
            int res = code == null ? 0 : iconOf(matchType, AchieveEnum.typeOfValue(code));
            if (res != 0) {
                JsonObject json = new JsonObject();
                json.addProperty("resId", res);
                list.add(GSON.fromJson(json, MatchAchieveData.class));
            }
        }
        return list;
    }

    private static int iconOf(int matchType, AchieveEnum achieve) {
        boolean dota = matchType == MatchEnum.DOTA.code;
        switch (achieve) {
            case FIRST_BLOOD:
                return DrawableIds.icon_match_dota_firstblood;
            case FIRST_TOWER:
                return dota ? DrawableIds.icon_match_dota_mofirsttower : DrawableIds.icon_match_lol_mofirsttower;
            case FIVE_KILL:
                return dota ? DrawableIds.icon_match_dota_squad5 : DrawableIds.icon_match_lol_squad5;
            case TEN_KILL:
                return dota ? DrawableIds.icon_match_dota_squad10 : DrawableIds.icon_match_lol_squad10;
            case FIRST_SMALL_DRAGON:
                return DrawableIds.icon_match_lol_firstbigsnake;
            case FIRST_NASHOR:
                return DrawableIds.icon_match_lol_firstbaron;
            case FIRST_TYRANT:
                return DrawableIds.icon_match_kog_firstbaby;
            case FIRST_DOMINATE:
                return DrawableIds.icon_match_kog_firstzhuzai;
            case FIRST_ROUND_WIN:
                return DrawableIds.icon_match_cs_oneround;
            case SIXTEEN_ROUND_WIN:
                return DrawableIds.icon_match_cs_tworound;
            case FIRST_FIVE_ROUND:
                return DrawableIds.icon_match_cs_fiveround;
            case FIRST_TEN_ROUND:
                return DrawableIds.icon_match_cs_tenround;
            default:
                return 0;
        }
    }

    /** Colour of the first side's bar. */
    public static int getColorA(int colorA, int colorB) {
        return colorA;
    }

    /** Colour of the second side's bar. */
    public static int getColorB(int colorA, int colorB) {
        return colorB;
    }
}
