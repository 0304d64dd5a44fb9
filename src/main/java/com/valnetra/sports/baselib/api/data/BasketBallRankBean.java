package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write: basketball standings split by
 * category (conference or group).
 */
public class BasketBallRankBean implements Serializable {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** One category ("东部联盟", "西部联盟", a group) and its team rows. */
    public static class ListDTO implements Serializable {
        private String categoryName;
        private List<IntegralBasketballUseData.IntegralBean> stat;

        public String getCategoryName() {
            return categoryName;
        }

        public List<IntegralBasketballUseData.IntegralBean> getStat() {
            return stat;
        }

        /**
         * The rows of {@code list} as table rows of the given item type (a new list; empty when
         * the category has none).
         */
        public List<IntegralBasketballUseData.IntegralBean> replaceIntegralBean(ListDTO list, int itemType) {
            List<IntegralBasketballUseData.IntegralBean> rows = new ArrayList<>();
            if (list == null || list.stat == null) {
                return rows;
            }
            for (IntegralBasketballUseData.IntegralBean bean : list.stat) {
                if (bean != null) {
                    bean.setItemType(itemType);
                    rows.add(bean);
                }
            }
            return rows;
        }
    }
}
