/*
 * Handles the two buttons of the owning activity's delete dialog. Confirm dismisses it and asks
 * the activity to delete the message at the captured list position. Cancel only dismisses it. Both
 * do nothing while the activity has no dialog.
 */
package com.valnetra.sports.user.ui.account.activity;

import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.user.data.UserMessageListBeen;

class DeleteConfirmListener implements CommonDialog.ButtonListener {
    final int position;
    final MessageTabSearchMoreActivity owner;

    @Override
    public void confirm() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
            owner.deleteMessage(owner.messages.get(position).getId(), position);
        };
    }

    @Override
    public void cancel() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }

    DeleteConfirmListener(MessageTabSearchMoreActivity messageTabSearchMoreActivity, int position) {
        this.owner = messageTabSearchMoreActivity;
        this.position = position;
    }
}
