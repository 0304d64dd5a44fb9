/*
 * Mutable holder for a CDN domain and an OSS domain string; both start null, and the setters store
 * any value, null included, unchecked.
 */
package com.valnetra.sports.baselib.entity;

public class DomainEntity {
    private String cdnDomain;
    private String ossDomain;

    public void setCdnDomain(String cdnDomain){
        this.cdnDomain = cdnDomain;
    }

    public String getCdnDomain(){
        return this.cdnDomain;
    }

    public void setOssDomain(String ossDomain){
        this.ossDomain = ossDomain;
    }

    public String getOssDomain(){
        return this.ossDomain;
    }
}
