package settings;

import storage.SpHelper;

/**
 * The current basketball match reminder type as the lists read it. The setting dialog stores a
 * new value and then updates it here.
 */
public final class BasketballCallback {

    public static final BasketballCallback INSTANCE = new BasketballCallback();

    private volatile Integer matchRemind;

    private BasketballCallback() {
    }

    public void updateMatchRemind(int remindType) {
        this.matchRemind = remindType;
    }

    public int getMatchRemind() {
        Integer v = matchRemind;
        return v != null ? v : SpHelper.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 3);
    }
}
