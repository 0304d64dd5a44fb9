/*
 * Dialog listener bound to one grid position: confirm dismisses the dialog and asks the activity
 * to remove that image from both photo lists; cancel only dismisses. The position is fixed when
 * the dialog opens.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog;

class RemoveImageCallback implements DeleteImgDialog.DeleteImgListener {
    final BbsPostTopicActivity activity;
    final DeleteImgDialog dialog;
    final BaseQuickAdapter adapter;
    final int position;

    RemoveImageCallback(BbsPostTopicActivity activity, DeleteImgDialog dialog, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        activity.removeImage(adapter, position);
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
