package com.valnetra.sports.dsty1.ui.detail;

/**
 * OnShareOrLikeClickListener: callback interface.
 */
public interface OnShareOrLikeClickListener {
}
