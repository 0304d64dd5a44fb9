package com.valnetra.sports.dsty.data;

/**
 * CompanyWheel: data bean (Gson) with the fields its callers read and write.
 */
public class CompanyWheel {
    private String bookId;

    public String getBookId() {
        return bookId;
    }
}
