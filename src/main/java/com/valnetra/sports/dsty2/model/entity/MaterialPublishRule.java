package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialPublishRule: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishRule {
    private String qpLimit;
    private String qzLimit;
    private String platformLabel;
    private String levelLabel;
    private List<QzEntity> appProphecyRuleDTOList;

    public String getQpLimit() {
        return qpLimit;
    }

    public String getQzLimit() {
        return qzLimit;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    /**
     * One prophecy price rule: the price limit allowed at a platform label and level label.
     */
    public static class QzEntity {
        private int qzLimit;
        private int platformLabel;
        private int levelLabel;

        public int getQzLimit() {
            return qzLimit;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getLevelLabel() {
            return levelLabel;
        }
    }
}
