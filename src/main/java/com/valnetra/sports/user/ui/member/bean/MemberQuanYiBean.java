/*
 * The member's level standing together with privileges by level, published by
 * MemberVM.requestPrivilege on privilegeData. The top level holds the current level and its values
 * as ints. privilegeDetails holds entries that each carry a level, its minimum value and a list of
 * privilege name and value pairs.
 */
package com.valnetra.sports.user.ui.member.bean;

import java.util.List;

/**
 * MemberQuanYiBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberQuanYiBean {
    private int currentLevel;
    private int currentLevelMinValue;
    private int currentLevelValue;
    private int nextLevelMinValue;
    /**
     * Null when the data has no list, since no initializer sets it.
     */
    private List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails;
    private int remainValue;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public int getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public List<MemberQuanYiBean.PrivilegeDetailsBean> getPrivilegeDetails() {
        return privilegeDetails;
    }

    public int getRemainValue() {
        return remainValue;
    }

    /**
     * PrivilegeDetailsBean entry of MemberQuanYiBean.
     */
    public static class PrivilegeDetailsBean {
        private int level;
        /**
         * A String here, while currentLevelMinValue and nextLevelMinValue above are ints, so
         * comparing them needs a parse.
         */
        private String levelMinValue;
        private List<PrivilegeNameToValuesBean> privilegeNameToValues;

        public int getLevel() {
            return level;
        }

        public String getLevelMinValue() {
            return levelMinValue;
        }

        public List<PrivilegeNameToValuesBean> getPrivilegeNameToValues() {
            return privilegeNameToValues;
        }

        /**
         * PrivilegeNameToValuesBean entry of PrivilegeDetailsBean.
         */
        public static class PrivilegeNameToValuesBean {
            /**
             * The id is the only numeric field of a pair; name and value are both Strings.
             */
            private int privilegeId;
            private String privilegeName;
            private String privilegeValue;

            public int getPrivilegeId() {
                return privilegeId;
            }

            public String getPrivilegeName() {
                return privilegeName;
            }

            public String getPrivilegeValue() {
                return privilegeValue;
            }
        }
    }
}
