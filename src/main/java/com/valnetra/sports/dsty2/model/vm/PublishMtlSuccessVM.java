/*
 * Holds the state of the screen shown after a post is published: it reads the post id passed in
 * the Intent and keeps a published flag that the screen sets and reads.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.base.BaseViewModel;

public class PublishMtlSuccessVM extends BaseViewModel {

    private boolean published;  //发布了帖子则为true

    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns "" only when the intent is null; a missing MTL_ID extra gives null, as
     * getStringExtra returns null for an absent key.
     */
    public String getMtlId(Intent intent) {
        String mtlId = "";

        if(intent != null){
            mtlId = intent.getStringExtra("MTL_ID");
        }
        return mtlId;
    }

    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
