package com.valnetra.sports.common.widget.xpopup.core;

/**
 * Settings of a popup: whether it dims the screen behind it and whether a tap outside closes it.
 */
public class PopupInfo {
    public boolean hasShadowBackground = true;
    public boolean dismissOnTouchOutside = true;
    /** Whether the popup closes itself after the user made a choice in it. */
    public boolean autoDismiss = true;
}
