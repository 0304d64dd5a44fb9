/*
 * Builds the hosts and URLs the app talks to, picking each by the build environment that
 * EnvironmentChecker reports (dev, test, beta or prod). Most getters test the flags in a fixed
 * chain and fall back to the production value when none matches. Some values come from outside: a
 * host override in AppConfig, and H5 and referer values stored through SpHelper. getDomainList
 * fills one shared list once, while getOosDomainUrls builds a fresh set on each call.
 */
package com.valnetra.sports.common.api;

import android.text.TextUtils;

import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.dsty4.bean.OOSDomainUrl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import urls.UrlConstants;

import manager.AppConfig;

import storage.SpHelper;

import hosts.HostUtils;

import logging.Logger;

import constants.Strings;

public class ApiConfig {

    public static final String primaryDomain = UrlConstants.PRIMARY_DOMAIN;
    public static final String secondaryDomain = UrlConstants.SECONDARY_DOMAIN;
    public static final String tertiaryDomain = UrlConstants.TERTIARY_DOMAIN;
    public static final String fallbackDomain = UrlConstants.FALLBACK_DOMAIN;
    public static final String backupDomain = UrlConstants.BACKUP_DOMAIN;

    public static String withScheme(String domain) {
        return (EnvironmentChecker.isProd() || EnvironmentChecker.isBeta()) ? "https://" + domain : "http://" + domain;
    }

    private static final List<String> domainList = new CopyOnWriteArrayList<>();

    /**
     * The shared list is filled only while it is empty, so its seven entries reflect the
     * environment at the first call. An exception midway is printed and the partly filled list is
     * returned. Callers get the live list, so any change they make is seen by every later caller.
     */
    public static List<String> getDomainList() {
        try {
            List<String> list = domainList;
            if (list.size() == 0) {
                list.add(HostUtils.getHost(""));
                list.add(getApiDomain());
                list.add(getStaticDomain());
                list.add("");
                list.add("pic-bucket.obs.example");
                list.add("");
                list.add("static-beta.example");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domainList;
    }

    /**
     * Dev maps to "test" and an unmatched environment maps to "prod"; the result is used as the
     * name suffix in getOosDomainUrls.
     */
    private static String getEnvName() {
        if (EnvironmentChecker.isProd()) {
            return "prod";
        } else if (EnvironmentChecker.isBeta()) {
            return "beta";
        } else if (EnvironmentChecker.isTest()) {
            return "test";
        } else if (EnvironmentChecker.isDev()) {
            return "test";
        }
        return "prod";
    }

    /**
     * A non-empty AppConfig host wins over the per-environment constant.
     */
    private static String getApiDomain() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getApiHost())) {
            return AppConfig.getInstance().getApiHost();
        }
        if (EnvironmentChecker.isDev()) {
            return Strings.API_DOMAIN_DEV;
        } else if (EnvironmentChecker.isTest()) {
            return Strings.API_DOMAIN_TEST;
        } else if (EnvironmentChecker.isBeta()) {
            return Strings.API_DOMAIN_BETA;
        } else {
            return Strings.API_DOMAIN_PROD;
        }
    }

    public static String getH5StaticDomain() {
        // Logs and returns the normalized form of the stored value, or of the default when nothing
        // is stored.
        String domain = SpHelper.getString("KEY_H5_STATIC_DOMAIN", Strings.H5_STATIC_DOMAIN_DEFAULT);
        Logger.i("0xH5Domain", "get/domain=" + ListUtils.normalizeDomain(domain));
        return ListUtils.normalizeDomain(domain);
    }

    public static String getBaseUrl() {
        if (EnvironmentChecker.isDev()) {
            return "http://" + getApiDomain();
        } else if (EnvironmentChecker.isTest()) {
            return "http://" + getApiDomain();
        } else if (EnvironmentChecker.isBeta()) {
            return "http://" + getApiDomain();
        } else {
            return "https://" + getApiDomain();
        }
    }

    public static String getLiveProductUrl(String domain) {
        return (EnvironmentChecker.isProd() || EnvironmentChecker.isBeta()) ? "https://" + domain + "/live-product" : "http://" + domain + "/live-product";
    }

    /**
     * Dev yields an empty string rather than a domain; an unmatched environment gets the
     * production domain.
     */
    public static String getOosDomain() {
        if (EnvironmentChecker.isProd()) {
            return UrlConstants.OOS_DOMAIN_PROD;
        } else if (EnvironmentChecker.isBeta()) {
            return UrlConstants.OOS_DOMAIN_BETA;
        } else if (EnvironmentChecker.isTest()) {
            return UrlConstants.OOS_DOMAIN_TEST;
        } else if (EnvironmentChecker.isDev()) {
            return "";
        }
        return UrlConstants.OOS_DOMAIN_PROD;
    }

    /**
     * The HashSet does not keep insertion order. The environment's own domain goes in with 1, then
     * five prefixed names go in with 2; in beta these are OOS_PREFIX_1 to OOS_PREFIX_5, each
     * followed by "beta". When no flag matches, only the five entries ending in "prod" are added.
     */
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        Set<OOSDomainUrl> urls = new HashSet<>();
        if (EnvironmentChecker.isProd()) {
            urls.add(new OOSDomainUrl(UrlConstants.OOS_DOMAIN_PROD, 1));
        } else if (EnvironmentChecker.isBeta()) {
            urls.add(new OOSDomainUrl(UrlConstants.OOS_DOMAIN_BETA, 1));
        } else if (EnvironmentChecker.isTest()) {
            urls.add(new OOSDomainUrl(UrlConstants.OOS_DOMAIN_TEST, 1));
        } else if (EnvironmentChecker.isDev()) {
            urls.add(new OOSDomainUrl(UrlConstants.OOS_DOMAIN_DEV, 1));
        }
        urls.add(new OOSDomainUrl(UrlConstants.OOS_PREFIX_1 + getEnvName(), 2));
        urls.add(new OOSDomainUrl(UrlConstants.OOS_PREFIX_2 + getEnvName(), 2));
        urls.add(new OOSDomainUrl(UrlConstants.OOS_PREFIX_3 + getEnvName(), 2));
        urls.add(new OOSDomainUrl(UrlConstants.OOS_PREFIX_4 + getEnvName(), 2));
        urls.add(new OOSDomainUrl(UrlConstants.OOS_PREFIX_5 + getEnvName(), 2));
        return urls;
    }


    public static String getStaticDomain() {
        if (EnvironmentChecker.isDev()) {
            return Strings.STATIC_DOMAIN_DEV;
        } else if (EnvironmentChecker.isTest()) {
            return Strings.STATIC_DOMAIN_TEST;
        } else if (EnvironmentChecker.isBeta()) {
            return Strings.STATIC_DOMAIN_BETA;
        } else {
            return Strings.STATIC_DOMAIN_PROD;
        }
    }

    public static String withApiSuffix(String domain) {
        return (EnvironmentChecker.isProd() || EnvironmentChecker.isBeta()) ? "https://" + domain + Strings.API_SUFFIX : "http://" + domain + Strings.API_SUFFIX;
    }

    /**
     * Falls back to the environment default when the stored value is empty or is the literal text
     * "null".
     */
    public static String getVideoReferer() {
        String referer = SpHelper.getString("KEY_VIDEO_LIVE_REFERER_", getDefaultReferer());
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getDefaultReferer();
        }
        Logger.i("0xVideoReferer", "referer=" + ListUtils.normalizeDomain(referer));
        return ListUtils.normalizeDomain(referer);
    }

    /**
     * Http for dev and test, https for beta and any other environment.
     */
    private static String getDefaultReferer() {
        if (EnvironmentChecker.isDev()) {
            return "http://" + HostUtils.getHost("");
        } else if (EnvironmentChecker.isTest()) {
            return "http://" + HostUtils.getHost("");
        } else if (EnvironmentChecker.isBeta()) {
            return "https://" + HostUtils.getHost("");
        } else {
            return "https://" + HostUtils.getHost("");
        }
    }

    /**
     * Gives http outside prod and beta, the same result as withScheme.
     */
    public static String withHttpsScheme(String domain) {
        return (EnvironmentChecker.isProd() || EnvironmentChecker.isBeta()) ? "https://" + domain + "" : "http://" + domain + "";
    }

    /**
     * Http in every environment.
     */
    public static String getHttpStaticUrl() {
        return "http://" + ApiConfig.getStaticDomain();
    }
}
