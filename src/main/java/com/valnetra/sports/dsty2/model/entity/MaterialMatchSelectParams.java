package com.valnetra.sports.dsty2.model.entity;

import java.io.Serializable;

/**
 * MaterialMatchSelectParams: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialMatchSelectParams implements Serializable {
    private boolean publish;

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}
