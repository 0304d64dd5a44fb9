package chat;

import helper.NobleUtils;

/**
 * Badge images of the noble (VIP) tiers, for chat rows.
 */
public final class NobleResources {

    private NobleResources() {
    }

    /** Drawable id of the level's badge, or 0 when the level is not a noble tier. */
    public static int getNobleIconRes(int level) {
        return NobleUtils.getNobleIcon(level);
    }
}
