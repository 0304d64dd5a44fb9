package helper;

import com.valnetra.sports.R;

/**
 * Noble (VIP) tiers by level: 1 knight, 2 viscount, 3 marquis, 4 duke, 5 emperor. Any other level
 * is not a noble (rank 0, no name, no badge).
 */
public final class NobleUtils {

    private static final String[] NAMES = {"骑士", "子爵", "侯爵", "公爵", "皇帝"};
    private static final int[] ICONS = {
            R.drawable.vipKnight, R.drawable.vipViscount, R.drawable.vipMarquis, R.drawable.vipDuke,
            R.drawable.vipEmperor
    };

    private NobleUtils() {
    }

    private static boolean isTier(int level) {
        return level >= 1 && level <= NAMES.length;
    }

    /** The tier's rank (1 lowest to 5 highest), or 0 for no tier. */
    public static int getLevelRank(int level) {
        return isTier(level) ? level : 0;
    }

    public static String getLevelName(int level) {
        return isTier(level) ? NAMES[level - 1] : "";
    }

    /** Drawable id of the tier's badge, or 0 for no tier. */
    public static int getNobleIcon(int level) {
        return isTier(level) ? ICONS[level - 1] : 0;
    }
}
