package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * A match on the material publish form with its play type, odds and the chosen odds.
 */
public class MaterialPublishMatchViewModel {
    private MatchInfoBean match;
    private OddInfoBean playOdd;
    private String playType;
    private List<MaterialOddViewModel> selectOdd;

    public MatchInfoBean getMatch() {
        return match;
    }

    public OddInfoBean getPlayOdd() {
        return playOdd;
    }

    public String getPlayType() {
        return playType;
    }

    public List<MaterialOddViewModel> getSelectOdd() {
        return selectOdd;
    }

    public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
        this.selectOdd = selectOdd;
    }
}
