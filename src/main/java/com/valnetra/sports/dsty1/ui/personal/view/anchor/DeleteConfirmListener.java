/*
 * Handles the two buttons of the delete confirmation for one post. Both close the dialog. Confirm
 * also asks the fragment's presenter to delete the post by id, and the fragment observes the
 * result.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

import com.valnetra.sports.common.widget.dialog.ChoiceDialog;
import com.valnetra.sports.dsty1.data.CommunityPost;

class DeleteConfirmListener implements ChoiceDialog.ChoiceDialogListener {
    final AnchorDynamicFragment fragment;
    final ChoiceDialog dialog;
    final CommunityPost post;

    DeleteConfirmListener(AnchorDynamicFragment anchorDynamicFragment, ChoiceDialog choiceDialog, CommunityPost communityPost) {
        fragment = anchorDynamicFragment;
        dialog = choiceDialog;
        post = communityPost;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        fragment.presenter.deletePost(post.getId());
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
