/*
 * One price choice on the publish form: price and type strings, enable and selected flags, and the
 * QzEntity rule it is tied to. Every field has a setter, so a list of these can be updated in
 * place.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialPublishPrice: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishPrice {
    /**
     * enable and selected are independent flags; nothing here stops an entry from being selected
     * while not enabled.
     */
    private boolean enable;
    private String price;
    private boolean selected;
    private String type;
    /**
     * QzEntity carries the integer qzLimit, platformLabel and levelLabel; null until setEntity is
     * called.
     */
    private MaterialPublishRule.QzEntity entity;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MaterialPublishRule.QzEntity getEntity() {
        return entity;
    }

    public void setEntity(MaterialPublishRule.QzEntity entity) {
        this.entity = entity;
    }
}
