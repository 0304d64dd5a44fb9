/*
 * Accepts string results and failures and discards both, while holding the
 * NewsTextDetailVMLollipop it was created for.
 */
package com.valnetra.sports.dsty1.ui.detail;

import callback.ResultCallback;

class EmptyStringCallback implements ResultCallback<String> {
    final NewsTextDetailVMLollipop owner;

    EmptyStringCallback(NewsTextDetailVMLollipop owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailed(int code, String message) {

    }
}
