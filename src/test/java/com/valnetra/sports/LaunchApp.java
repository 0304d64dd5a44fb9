package com.valnetra.sports;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs {@link AppSession} (the app under Robolectric, started the way Android starts
 * it) outside Surefire and exits with its result.
 */
public final class LaunchApp {
    private LaunchApp() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
