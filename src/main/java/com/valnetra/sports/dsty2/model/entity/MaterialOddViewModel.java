package com.valnetra.sports.dsty2.model.entity;

/**
 * One odds option of a match on the material publish form: title, value, whether it can be chosen, shown and chosen.
 */
public class MaterialOddViewModel {
    private boolean canSelect;
    private boolean selected;
    private boolean show;
    private String title;
    private String value;
    private String ptResult;

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /** The result code this option stands for; the same for every sport type. */
    public String getPtsResult(int sportType) {
        return ptResult;
    }
}
