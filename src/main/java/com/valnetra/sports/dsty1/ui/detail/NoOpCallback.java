package com.valnetra.sports.dsty1.ui.detail;

import callback.ResultCallback;

/**
 * Callback handed to the comment fetch in NewsVideoDetailVM: both success and failure are ignored,
 * so the fetched string is dropped.
 */
class NoOpCallback implements ResultCallback<String> {

    final NewsVideoDetailVM viewModel;

    NoOpCallback(NewsVideoDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String response) {
        // do-nothing
    }

    @Override
    public void onFailed(int errCode, String message) {
        // do-nothing
    }
}
