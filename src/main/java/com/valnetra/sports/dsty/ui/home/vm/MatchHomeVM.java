/*
 * Adds no state or behaviour of its own to BaseViewModel; its only constructor passes the
 * Application straight up.
 */
package com.valnetra.sports.dsty.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.base.BaseViewModel;

public class MatchHomeVM extends BaseViewModel {

    public MatchHomeVM(@NonNull Application application) {
        super(application);
    }
}
