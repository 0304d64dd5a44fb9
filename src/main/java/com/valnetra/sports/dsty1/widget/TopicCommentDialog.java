package com.valnetra.sports.dsty1.widget;

import android.content.Context;

import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * Report dialog for a comment or reply: the reasons of {@link TipOffDialog}, filled with setData.
 */
public class TopicCommentDialog extends TipOffDialog {

    public TopicCommentDialog(Context context) {
        super(context);
    }

    public void setData(List<ReportAuthorReason> reasons) {
        setReasons(reasons);
    }
}
