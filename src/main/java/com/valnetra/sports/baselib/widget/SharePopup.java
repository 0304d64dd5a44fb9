package com.valnetra.sports.baselib.widget;

import android.app.Activity;

/** The editor's publish menu as the news zone of the user's space shows it (its editor icon). */
public class SharePopup extends EditorPopup {

    public SharePopup(Activity activity, String uid) {
        super(activity, uid);
    }
}
