/*
 * Decides which server domain the app's URLs are built from. saveDomain caches a domain in the
 * singleton and persists it as JSON in shared preferences. The URL getters prefer that stored
 * domain; otherwise they fall back to an ApiConfig domain chosen by environment, formatted with a
 * scheme, API suffix, https or live-product path. getUpdateUrl reads only the in-memory field, so
 * it sees a persisted domain only after saveDomain or another getter has loaded it.
 */
package com.valnetra.sports.common.api;

import android.text.TextUtils;

import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.dsty4.bean.DomainBean;

import domain.DefaultDomains;

import util.JsonUtils2;
import util.SharedPrefs;

public class DomainManager {
    private static DomainManager instance;

    /**
     * Creates the singleton lazily. The second null check inside the lock stops two first callers
     * from each building an instance.
     */
    public static DomainManager getInstance() {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the saved domain in memory. saveDomain and each getter that calls getStoredDomain
     * overwrite it, possibly with null.
     */
    private DomainBean domainBean = null;

    public void saveDomain(DomainBean domain) {
        // A null bean, or one whose domain is empty, is ignored, leaving the previous domain in
        // place.
        if (domain == null || TextUtils.isEmpty(domain.getDomain())) return;
        domainBean = domain;
        SharedPrefs.putString("NEW_DOMAIN", JsonUtils2.toJson(domain));
    }

    public String getApiBaseUrl() {
        DomainBean storedDomain = getStoredDomain();
        // Writing the result back caches a domain read from preferences, so later calls skip the
        // JSON parse. The check uses getDomain, but the URL is built from getDomainNoProtocol.
        domainBean = storedDomain;
        if (storedDomain != null && !TextUtils.isEmpty(storedDomain.getDomain())) {
            return ApiConfig.withScheme(storedDomain.getDomainNoProtocol());
        }
        // Environments are tested in the order dev, pre, prod, and the first match wins; if none
        // matches, the fallback domain is used. The getters below follow the same steps.
        if (EnvironmentChecker.isDev()) {
            return ApiConfig.withScheme(ApiConfig.primaryDomain);
        } else if (EnvironmentChecker.isPre()) {
            return ApiConfig.withScheme(ApiConfig.secondaryDomain);
        } else if (EnvironmentChecker.isProd()) {
            return ApiConfig.withScheme(ApiConfig.tertiaryDomain);
        }
        return ApiConfig.withScheme(ApiConfig.fallbackDomain);
    }

    public String getLiveDomainUrl() {
        DomainBean storedDomain = getStoredDomain();
        domainBean = storedDomain;
        if (storedDomain != null && !TextUtils.isEmpty(storedDomain.getDomain())) {
            return ApiConfig.getLiveProductUrl(storedDomain.getDomainNoProtocol());
        }
        if (EnvironmentChecker.isDev()) {
            return ApiConfig.getLiveProductUrl(ApiConfig.primaryDomain);
        } else if (EnvironmentChecker.isPre()) {
            return ApiConfig.getLiveProductUrl(ApiConfig.secondaryDomain);
        } else if (EnvironmentChecker.isProd()) {
            return ApiConfig.getLiveProductUrl(ApiConfig.tertiaryDomain);
        }
        return ApiConfig.getLiveProductUrl(ApiConfig.fallbackDomain);
    }

    public String getUpBaseUrl() {
        DomainBean storedDomain = getStoredDomain();
        domainBean = storedDomain;
        if (storedDomain != null && !TextUtils.isEmpty(storedDomain.getDomain())) {
            return ApiConfig.withApiSuffix(storedDomain.getDomainNoProtocol());
        }
        if (EnvironmentChecker.isDev()) {
            return ApiConfig.withApiSuffix(ApiConfig.primaryDomain);
        } else if (EnvironmentChecker.isPre()) {
            return ApiConfig.withApiSuffix(ApiConfig.secondaryDomain);
        } else if (EnvironmentChecker.isProd()) {
            return ApiConfig.withApiSuffix(ApiConfig.tertiaryDomain);
        }
        return ApiConfig.withApiSuffix(ApiConfig.fallbackDomain);
    }

    public String getShareRoomUrl() {
        DomainBean storedDomain = getStoredDomain();
        domainBean = storedDomain;
        if (storedDomain != null && !TextUtils.isEmpty(storedDomain.getDomain())) {
            return ApiConfig.withHttpsScheme(storedDomain.getDomainNoProtocol());
        }
        if (EnvironmentChecker.isDev()) {
            return ApiConfig.withHttpsScheme(ApiConfig.primaryDomain);
        } else if (EnvironmentChecker.isPre()) {
            return ApiConfig.withHttpsScheme(ApiConfig.secondaryDomain);
        } else if (EnvironmentChecker.isProd()) {
            return ApiConfig.withHttpsScheme(ApiConfig.tertiaryDomain);
        }
        return ApiConfig.withHttpsScheme(ApiConfig.fallbackDomain);
    }

    /**
     * The H5 and log upload URLs come straight from ApiConfig and ignore the stored domain.
     */
    public String getH5Url() {
        return ApiConfig.getBaseUrl();
    }

    public String getLogUpUrl() {
        return ApiConfig.getHttpStaticUrl();
    }

    public DomainBean selectDomainBean() {
        if (EnvironmentChecker.isDev()) {
            return DefaultDomains.getDevDomain();
        } else if (EnvironmentChecker.isPre()) {
            return DefaultDomains.getPreDomain();
        } else if (EnvironmentChecker.isProd()) {
            return DefaultDomains.getProdDomain();
        }
        // pick one of the two default domains at random
        double randomPercent = Math.random() * 100;
        int wholePercent = (int) randomPercent;
        // Casting a value in [0, 100) to int yields 0 to 99, half even and half odd, so each
        // domain is picked about half the time. For example, 42.7 becomes 42 and selects the
        // release domain, while 37.2 becomes 37 and selects the backup.
        if (wholePercent % 2 == 0) {
            return DefaultDomains.getReleaseDomain();
        } else {
            return DefaultDomains.getBackupReleaseDomain();
        }
    }

    /**
     * Returns the cached bean if its domain is non-empty; otherwise it parses the saved JSON, or
     * returns null when nothing is saved. It never updates the cache itself.
     */
    public DomainBean getStoredDomain() {
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain())) {
            return domainBean;
        }
        String storedJson = SharedPrefs.getString("NEW_DOMAIN", "");
        DomainBean bean = null;
        if (!TextUtils.isEmpty(storedJson)) {
            bean = JsonUtils2.fromJson(storedJson, DomainBean.class);
        }
        return bean;
    }

    public String getUpdateUrl() {
        DomainBean storedDomain = domainBean;
        if (storedDomain != null && !TextUtils.isEmpty(storedDomain.getDomain())) {
            return ApiConfig.withScheme(storedDomain.getDomainNoProtocol());
        }
        if (EnvironmentChecker.isDev()) {
            return ApiConfig.withScheme(ApiConfig.primaryDomain);
        } else if (EnvironmentChecker.isPre()) {
            return ApiConfig.withScheme(ApiConfig.secondaryDomain);
        } else if (EnvironmentChecker.isProd()) {
            return ApiConfig.withScheme(ApiConfig.tertiaryDomain);
        }
        return ApiConfig.withScheme(ApiConfig.fallbackDomain);
    }

    public String getSecondaryDomain() {
        return ApiConfig.getVideoReferer();
    }
}
