/*
 * Lists anchors with their avatar and nickname. The avatar is loaded with placeholder
 * ResourceIds.gtk and a 32 dp size converted to pixels. Tapping a row opens that anchor's live
 * room through LiveRouter, using the adapter's context.
 */
package com.valnetra.sports.main.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.valnetra.sports.anchor.Anchor
import com.valnetra.sports.launcher.entity.LiveParams
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import live.LiveRouter
import util.CountFormatter
import util.ImageLoader

class OnlineAnchorAdapter :
        BaseQuickAdapter<Anchor, BaseViewHolder>(LayoutIds.ab) {
    private fun openLiveRoom(item: Anchor, onlineAnchorAdapter: OnlineAnchorAdapter, view: View) {
        val liveParams = LiveParams()
        liveParams.anchorId = item!!.anchorId.toString()
        liveParams.flag = 131072
        LiveRouter.open(onlineAnchorAdapter.context,
                liveParams)
    }

    override fun convert(holder: BaseViewHolder, item: Anchor) {
        val view = holder.getView<ImageView>(ViewIds.gqq)
        ImageLoader.loadWithOptions(context, item!!.headImageUrl, view, ResourceIds.gtk, CountFormatter.dpToPx(32f), false)
        holder.setText(ViewIds.p3, item!!.nickname)
        // Set again on every bind, so a recycled row always opens the anchor it currently shows.
        holder.itemView.setOnClickListener {
            openLiveRoom(item, this@OnlineAnchorAdapter, it)
        }
    }
}
