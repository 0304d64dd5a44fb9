package com.valnetra.sports.baselib.data.match;

import java.io.Serializable;
import java.util.List;

/**
 * The chat text colours a user may pick.
 */
public class ChatTxtColor {
    private List<ColorList> list;

    public List<ColorList> getList() {
        return list;
    }

    /** One colour entry (available when status is "1"; nobility names the tier that unlocks it). */
    public static class ColorList implements java.io.Serializable {
        private String value;
        private String nobility;
        private String status;
        private int groupKey;
        private boolean click;

        public String getValue() {
            return value;
        }

        public String getNobility() {
            return nobility;
        }

        public String getStatus() {
            return status;
        }

        public int getGroupKey() {
            return groupKey;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
