package com.valnetra.sports.baselib.utils;

/**
 * Which server environment the app talks to ("dev", "test", "beta", "pre" or "prod") and which
 * of the configured API domains is in use. SplashActivity sets {@link #environment} at start-up.
 */
public class EnvironmentChecker {

    public static final String DEV = "dev";
    public static final String TEST = "test";
    public static final String BETA = "beta";
    public static final String PRE = "pre";
    public static final String PROD = "prod";

    /** Current environment name; unknown values count as production. */
    public static String environment = PROD;

    /** 0 = primary domain, 1 = secondary, 2 = tertiary, 3 = fallback. */
    public static int domainIndex = 0;

    /** Normalises {@link #environment} (null or unknown becomes "prod") and returns it. */
    public static String check() {
        String env = environment;
        if (!DEV.equals(env) && !TEST.equals(env) && !BETA.equals(env) && !PRE.equals(env)) {
            environment = PROD;
        }
        return environment;
    }

    public static boolean isDev() {
        return DEV.equals(environment);
    }

    public static boolean isTest() {
        return TEST.equals(environment);
    }

    public static boolean isTestEnv() {
        return isTest() || isDev();
    }

    public static boolean isBeta() {
        return BETA.equals(environment);
    }

    public static boolean isPre() {
        return PRE.equals(environment);
    }

    public static boolean isPreProduction() {
        return isPre();
    }

    public static boolean isProd() {
        return !isDev() && !isTest() && !isBeta() && !isPre();
    }

    public static boolean isRelease() {
        return isProd();
    }

    public static boolean isDebug() {
        return isDev() || isTest();
    }

    public static boolean isHttpsEnabled() {
        return isProd() || isBeta();
    }

    public static boolean useSecondaryDomain() {
        return domainIndex == 1;
    }

    public static boolean useTertiaryDomain() {
        return domainIndex == 2;
    }

    public static boolean useFallbackDomain() {
        return domainIndex == 3;
    }
}
