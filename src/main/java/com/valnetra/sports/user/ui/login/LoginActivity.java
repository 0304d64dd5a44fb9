package com.valnetra.sports.user.ui.login;

/**
 * Sign-in screen as opened by name from the account pages: the login/register screen
 * {@link LoginRegisterActivity}.
 */
public class LoginActivity extends LoginRegisterActivity {
}
