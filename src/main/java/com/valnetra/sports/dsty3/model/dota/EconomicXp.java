package com.valnetra.sports.dsty3.model.dota;

/**
 * One point of a game's economy / experience curve: the host's gold and experience lead (negative:
 * the away side leads) at a minute of the game.
 */
public class EconomicXp {
    private int time;
    private int goldDiff;
    private int xpDiff;

    public int getTime() {
        return time;
    }

    public int getGoldDiff() {
        return goldDiff;
    }

    public int getXpDiff() {
        return xpDiff;
    }
}
