package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialPublishSuccessEvent: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishSuccessEvent {
}
