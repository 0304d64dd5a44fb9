package com.valnetra.sports.dsty4.bean;

/**
 * DomainBean: data bean (Gson) with the fields its callers read and write.
 */
public class DomainBean {
    private String domain;
    private String domainNoProtocol;

    public String getDomain() {
        return domain;
    }

    public String getDomainNoProtocol() {
        return domainNoProtocol;
    }
}
