package com.valnetra.sports.dsty3.model.cs;

/**
 * CsPlayer: data bean (Gson) with the fields its callers read and write.
 */
public class CsPlayer {
    private String playerName;
    private String playerPicUrl;
    private boolean select;

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public boolean isSelect() {
        return select;
    }
}
