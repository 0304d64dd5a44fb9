package com.valnetra.sports1.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valnetra.sports1.app.ui.main.MineFollowFeedPageActivity;

/**
 * First-run guide step of the splash flow. The app defines no guide pages, so it goes straight
 * on to the main screen.
 */
public class RegisterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MineFollowFeedPageActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
