/*
 * Describes one group of the match library: a named list of leagues, or for e-sports one league
 * held directly in the group's own fields. isESport tells which form is in use. The follow state
 * lives in the public int isFollow, and the boolean method of the same name reads it.
 */
package com.valnetra.sports.baselib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of leagues of the match library (group name and its leagues).
 */
public class MatchLibGroup implements Serializable {
    private String name;
    /**
     * Null until set or filled, so callers must check it before iterating.
     */
    private List<MatchLib> list;
    /** E-sport groups are one league each: its id, sport, names, logo and type. */
    private int id;
    private int sportId;
    private String cnAlias;
    private String cnName;
    private String logoUrl;
    private String type;
    /**
     * Defaults to false and changes only through setESport.
     */
    private boolean isESport;
    /** 1 when the (e-sport) group's league is followed, else 0. */
    public int isFollow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MatchLib> getList() {
        return list;
    }

    public void setList(List<MatchLib> list) {
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isESport() {
        return isESport;
    }

    public void setESport(boolean eSport) {
        isESport = eSport;
    }

    public boolean isFollow() {
        // True only when the field is exactly 1, so any other value reads as not followed.
        return isFollow == 1;
    }
}
