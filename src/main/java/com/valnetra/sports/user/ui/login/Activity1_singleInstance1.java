package com.valnetra.sports.user.ui.login;

/**
 * The login/register screen {@link LoginRegisterActivity} under the name the account pages open
 * it by; registered with launchMode singleInstance.
 */
public class Activity1_singleInstance1 extends LoginRegisterActivity {
}
