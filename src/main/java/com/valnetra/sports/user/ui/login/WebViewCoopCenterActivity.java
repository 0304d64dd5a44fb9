package com.valnetra.sports.user.ui.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * WebViewCoopCenterActivity: screen.
 */
public class WebViewCoopCenterActivity extends AppCompatActivity {
}
