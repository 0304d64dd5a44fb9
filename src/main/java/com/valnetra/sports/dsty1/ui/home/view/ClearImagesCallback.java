/*
 * Dialog listener whose confirm dismisses the dialog and then calls clearImages on the activity,
 * dropping the attached video; cancel only dismisses.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog;

class ClearImagesCallback implements DeleteImgDialog.DeleteImgListener {
    final BbsPostTopicActivity activity;
    final DeleteImgDialog dialog;

    ClearImagesCallback(BbsPostTopicActivity activity, DeleteImgDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.clearImages();
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
