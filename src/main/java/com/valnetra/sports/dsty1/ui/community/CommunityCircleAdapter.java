/*
 * Reuses the hot feed adapter for a circle's post list. Post rows drop the circle tag and add a
 * click target of their own.
 */
package com.valnetra.sports.dsty1.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.widget.CircleTag;

import app.resources3.IdRes;

public class CommunityCircleAdapter extends CommunityHotAdapter {

    /**
     * Starts with no data; posts are added later through the base adapter.
     */
    protected CommunityCircleAdapter() {
        super(null);
    }

    @Override
    protected void bindPost(BaseViewHolder helper, CommunityPost item, int position) {
        // The full post binding runs first, so the change below only takes away the tag and adds
        // the iz child click.
        super.bindPost(helper, item, position);
        CircleTag circleTag = helper.getView(IdRes.o9);
        // o9 is registered as a child click by the parent, but once hidden it can't be tapped.
        circleTag.setVisibility(View.GONE);
        helper.addOnClickListener(IdRes.iz);
    }


}
