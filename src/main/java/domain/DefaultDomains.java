package domain;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.common.api.ApiConfig;
import com.valnetra.sports.dsty4.bean.DomainBean;

import constants.Strings;
import urls.UrlConstants;

/**
 * The API domain of each environment, used until the server hands out another one. The hosts
 * come from the app's configured domains ({@link Strings}, {@link UrlConstants}).
 */
public final class DefaultDomains {

    private DefaultDomains() {
    }

    public static DomainBean getDevDomain() {
        return bean(Strings.API_DOMAIN_DEV);
    }

    public static DomainBean getPreDomain() {
        return bean(Strings.API_DOMAIN_BETA);
    }

    public static DomainBean getProdDomain() {
        return bean(Strings.API_DOMAIN_PROD);
    }

    public static DomainBean getReleaseDomain() {
        return bean(UrlConstants.PRIMARY_DOMAIN);
    }

    public static DomainBean getBackupReleaseDomain() {
        return bean(UrlConstants.BACKUP_DOMAIN);
    }

    private static DomainBean bean(String host) {
        JsonObject json = new JsonObject();
        json.addProperty("domain", ApiConfig.withScheme(host));
        json.addProperty("domainNoProtocol", host);
        return new Gson().fromJson(json, DomainBean.class);
    }
}
