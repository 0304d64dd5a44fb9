package com.valnetra.sports.common.data.bean;

/** Content-inspection scene names sent with text checks (which kind of content is checked). */
public class InspectionType {
    public static final String CMS_POST = "CMS_POST";
    public static final String HEADLINE_POST = "HEADLINE_POST";
    public static final String MATERIAL_COMMENT = "MATERIAL_COMMENT";
    public static final String MICROVIDEO_COMMENT = "MICROVIDEO_COMMENT";
}
