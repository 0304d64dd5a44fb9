package com.valnetra.sports.dsty.data;

/**
 * One odds value of the odds filter: value, match count, selection.
 */
public class FilterOdsBean {
    private String selectKey;
    private boolean selected;
    private String size;
    private String oValue;

    public String getSelectKey() {
        return selectKey;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSize() {
        return size;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getoValue() {
        return oValue;
    }
}
