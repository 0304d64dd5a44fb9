/*
 * Main tabs, each with a fixed index and a display name read from string resources. The names are
 * resolved once, when the enum class is first initialized, so the application context must already
 * exist by then. Later changes to the resources are not picked up.
 */
package com.valnetra.sports.baselib.entity;

import com.valnetra.sports.common.baseapp.BaseApplication;

import app.dialog.StringRes;

public enum MainTab {
    MATCH(0, BaseApplication.getAppContext().getResources().getString(StringRes.tab_match)),
    LIVE(1, BaseApplication.getAppContext().getResources().getString(StringRes.tab_live)),
    INFO(2, BaseApplication.getAppContext().getResources().getString(StringRes.tab_info)),
    COMMU(3, BaseApplication.getAppContext().getResources().getString(StringRes.tab_commu)),
    USER(4, BaseApplication.getAppContext().getResources().getString(StringRes.tab_user));

    private int index;
    private String name;
    MainTab(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Does a linear search by index. Any value outside 0 to 4, such as 7 or -1, falls back to
     * INFO, never null.
     */
    public static MainTab getTab(int i) {
        for (MainTab tab : MainTab.values()) {
            if (tab.getIndex() == i) {
                return tab;
            }
        }
        return INFO;
    }

    public String getName() {
        return this.name;
    }

    public static String getName(int i) {
        return getTab(i).getName();
    }

    public int getIndex() {
        return index;
    }
}
