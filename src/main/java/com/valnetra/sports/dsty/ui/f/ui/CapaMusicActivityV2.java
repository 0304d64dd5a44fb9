/*
 * Shows the results list of one sport in an activity: start puts the sport code in the intent, and
 * initViews reads it back and puts the matching list fragment, created with request type 3, into
 * the container layout. Football is used when the code is missing or not one of 2, 3 or 5. No
 * data, listeners or clicks are handled here beyond that.
 */
package com.valnetra.sports.dsty.ui.f.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.dsty.ui.f.ui.basketball.BasketballIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.football.OtherFootballFragment;
import com.valnetra.sports.dsty.ui.sport.ui.baseball.BaseballIndexFragment;
import com.valnetra.sports.dsty.ui.sport.ui.tennis.TennisIndexFragment;

/**
 * Results look-up ("回查") of one sport: the results list (request type 3) of football (1),
 * basketball (2), baseball (3) or tennis (5).
 */
public class CapaMusicActivityV2 extends BaseActivity {
    private static final String KEY_SPORT = "sportCode";

    public static void start(FragmentActivity activity, int sportCode) {
        // Without an activity there is nothing to start from, so the call is ignored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CapaMusicActivityV2.class);
        intent.putExtra(KEY_SPORT, sportCode);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pp_fragment_container;
    }

    @Override
    protected void initViews() {
        Fragment fragment;
        // The default of 1 and the default branch both lead to football, so any unknown code also
        // opens the football results.
        switch (getIntent().getIntExtra(KEY_SPORT, 1)) {
            case 2:
                fragment = BasketballIndexFragment.ListFragment.newInstance(3);
                break;
            case 3:
                fragment = BaseballIndexFragment.ListFragment.newInstance(3);
                break;
            case 5:
                fragment = TennisIndexFragment.ListFragment.newInstance(3);
                break;
            default:
                fragment = OtherFootballFragment.newFilterInstance(3, false);
                break;
        }
        // replace puts the list in place of anything already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.pp_container, fragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
