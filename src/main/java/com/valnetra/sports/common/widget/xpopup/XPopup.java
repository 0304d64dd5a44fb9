package com.valnetra.sports.common.widget.xpopup;

import android.content.Context;

import com.valnetra.sports.common.widget.xpopup.core.BasePopupView;
import com.valnetra.sports.common.widget.xpopup.core.PopupInfo;

/**
 * Entry point of the popups: {@code new XPopup.Builder(ctx).dismissOnTouchOutside(true)
 * .asCustom(popup).show()}.
 */
public final class XPopup {

    private XPopup() {
    }

    /** Collects the popup settings and hands them to a popup. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Gives the settings to the popup and returns it, ready to show. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(info);
            return popupView;
        }
    }
}
