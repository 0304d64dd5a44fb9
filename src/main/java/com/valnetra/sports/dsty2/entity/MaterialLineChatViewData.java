/*
 * Holds the data of a line chart: three string lists for dates, wins and responses, and a type
 * string, each with a getter and a setter so callers can fill it themselves or let Gson do it.
 */
package com.valnetra.sports.dsty2.entity;

import java.util.List;

/**
 * MaterialLineChatViewData: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialLineChatViewData {
    /**
     * Nothing here keeps the three lists the same length; code that walks them together must check
     * each size.
     */
    private List<String> dateList;
    private List<String> responseList;
    private String type;
    private List<String> winList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getResponseList() {
        return responseList;
    }

    public String getType() {
        return type;
    }

    public List<String> getWinList() {
        return winList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setResponseList(List<String> responseList) {
        this.responseList = responseList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWinList(List<String> winList) {
        this.winList = winList;
    }
}
