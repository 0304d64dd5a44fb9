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

    public MaterialOddViewModel() {
    }

    /** A shown, selectable option of the publish form (MaterialPublishMatchView). */
    public MaterialOddViewModel(String title, String value, String ptResult) {
        this.title = title;
        this.value = value;
        this.ptResult = ptResult;
        this.show = true;
        this.canSelect = value != null && !value.isEmpty();
    }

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
