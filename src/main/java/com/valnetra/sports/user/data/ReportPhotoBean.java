package com.valnetra.sports.user.data;

import android.net.Uri;

/**
 * ReportPhotoBean: data bean (Gson) with the fields its callers read and write.
 */
public class ReportPhotoBean {
    private String reportPhotoPaths;
    private Uri reportPhotoUri;
    private boolean add;

    public ReportPhotoBean(String reportPhotoPaths, Uri reportPhotoUri, boolean add) {
        this.reportPhotoPaths = reportPhotoPaths;
        this.reportPhotoUri = reportPhotoUri;
        this.add = add;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }
}
