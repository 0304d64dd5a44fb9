/*
 * Shows the phone area codes as a plain system list dialog, one row per area. The area list is
 * loaded once when the picker is built, and every row label is formed from that same list. Tapping
 * a row passes the matching area to the listener, and the system dialog then closes. Builder
 * collects the title, message, cancel flag and other settings, build() creates the picker, and
 * show() may be called on it any number of times.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.valnetra.sports.baselib.data.UserAreaNo;

import java.util.List;

import area.AreaCodeUtils;

/**
 * Picker of the phone area code: a list of the areas ({@link AreaCodeUtils}); tapping one
 * closes it and reports the area.
 */
public class AreaPickerDialog {

    /** Receives the chosen area. */
    public interface OnAreaSelectedListener {
        void onAreaSelected(UserAreaNo areaNo);
    }

    private final Context context;
    private final OnAreaSelectedListener listener;
    private final List<UserAreaNo> areas;
    private final String title;
    private final String message;
    private final boolean cancelable;

    private AreaPickerDialog(Builder b) {
        this.context = b.context;
        this.listener = b.listener;
        // The areas are loaded once, here, so getAreaList() and show() work on the same list and a
        // row index in show() is also an index into this list.
        this.areas = AreaCodeUtils.loadAreaNos(b.context);
        this.title = b.title;
        this.message = b.message;
        this.cancelable = b.cancelable;
    }

    /** The areas offered. */
    public List<UserAreaNo> getAreaList() {
        return areas;
    }

    public void show() {
        // Labels run parallel to areas: an area whose state code is 86 gets the row "<its Chinese
        // name> +86" at the same index.
        String[] labels = new String[areas.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = areas.get(i).getZhName() + " +" + areas.get(i).getStateCode();
        }
        AlertDialog.Builder db = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(labels, (d, which) -> {
                    // The listener may be null; the tap still closes the dialog, it just reports
                    // nothing.
                    if (listener != null) {
                        listener.onAreaSelected(areas.get(which));
                    }
                });
        // The message is only shown after a non-empty title, on a second line of the title; a
        // message without a title is not shown at all.
        if (!TextUtils.isEmpty(title)) {
            db.setTitle(TextUtils.isEmpty(message) ? title : title + "\n" + message);
        }
        db.show();
    }

    /** Sets the picker up. Colours are those of the picker's texts and buttons. */
    public static class Builder {
        private final Context context;
        private final OnAreaSelectedListener listener;
        private String title;
        private String message;
        private String confirmText;
        /**
         * Defaults to true, so the back key can close the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        private int normalColor;
        private int selectedColor;
        private int titleColor;
        private int confirmColor;
        private int negativeColor;

        public Builder(Context context, OnAreaSelectedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Same field as setMessage, so whichever of the two is called last wins.
         */
        public Builder setSubTitle(String subTitle) {
            return setMessage(subTitle);
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        /**
         * Both this method and setTextColor write the same field as setNormalColor; the last call
         * wins.
         */
        public Builder setNormalTextColor(int color) {
            return setNormalColor(color);
        }

        public Builder setTextColor(int color) {
            return setNormalColor(color);
        }

        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            return setSelectedColor(color);
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }

        /**
         * Same field as setConfirmColor.
         */
        public Builder setPositiveColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setNegativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        /**
         * The constructor loads the area list from this builder's context at this point, so the
         * context must be usable when build() is called.
         */
        public AreaPickerDialog build() {
            return new AreaPickerDialog(this);
        }
    }
}
