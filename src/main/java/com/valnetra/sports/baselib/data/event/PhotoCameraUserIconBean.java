/*
 * Same three public fields and constructor as PhotoCameraUserAuthenticationBean, stored as given
 * with no checks; the two are separate types.
 */
package com.valnetra.sports.baselib.data.event;

import android.net.Uri;

public class PhotoCameraUserIconBean {
    public int photo_or_camera;
    public Uri imgUri;
    public String pathStr;
    public PhotoCameraUserIconBean(int photo_or_camera, Uri imgUri, String pathStr) {
        this.photo_or_camera =photo_or_camera;
        this.imgUri =imgUri;
        this.pathStr =pathStr;
    }
}
