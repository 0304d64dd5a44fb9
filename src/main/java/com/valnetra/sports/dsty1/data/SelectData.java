package com.valnetra.sports.dsty1.data;

/**
 * One option of a choice list: its text and whether it is selected.
 */
public class SelectData {
    public String text;
    public boolean selected;

    public SelectData(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
