/*
 * Handles the reply to a request that removes a post from the collection, which
 * PostIndexCollectionFragment starts after disabling the tapped view. Either outcome re-enables
 * that view. A failure shows the returned message as a toast.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import callback.ApiCallback;

class CollectRemoveCallback extends ApiCallback<String> {
    final PostIndexCollectionFragment fragment;
    final View view;
    final String postId;

    @Override
    public void onSuccess(String result) {
        view.setEnabled(true);
        // The fragment listens on this channel for the id and then drops the matching row from its
        // list.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(postId);
    }

    @Override
    public void onFailed(int code, String result) {
        view.setEnabled(true);
        ToastUtils.show(result);
    }

    CollectRemoveCallback(PostIndexCollectionFragment postIndexCollectionFragment, LifecycleOwner lifecycleOwner, View view, String postId) {
        super(lifecycleOwner);
        this.fragment = postIndexCollectionFragment;
        this.view = view;
        this.postId = postId;
    }
}
