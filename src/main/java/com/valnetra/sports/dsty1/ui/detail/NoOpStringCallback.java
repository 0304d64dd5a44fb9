/*
 * Callback that ignores both success and failure, used for the timed signed comments request whose
 * reply is never read.
 */
package com.valnetra.sports.dsty1.ui.detail;

import callback.ResultCallback;

class NoOpStringCallback implements ResultCallback<String> {
    final NewsTextDetailVM viewModel;

    NoOpStringCallback(NewsTextDetailVM vm) {
        this.viewModel = vm;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailed(int errCode, String errMsg) {

    }
}
