/*
 * Banner adapter where each page shows a match's league and team names plus the avatar of one
 * anchor from that match; tapping the avatar opens that anchor's live room through LiveRouter. The
 * anchor comes from the item's countIndex modulo the list size, and the choice is stored back in
 * currentAnchor. Team and league names longer than five characters are cut to five plus "...". The
 * team names are also rewritten on the item itself.
 */
package com.valnetra.sports.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.valnetra.sports.anchor.Anchor
import com.valnetra.sports.anchor.AnchorHotInfoItem
import com.valnetra.sports.common.widget.STCircleImageView
import com.valnetra.sports.launcher.entity.LiveParams
import com.youth.banner.adapter.BannerAdapter
import live.LiveRouter
import rxhttp.wrapper.utils.LogUtil
import util.ImageLoader

class AnchorLiveFlipperAdapter(datas: List<AnchorHotInfoItem>)
    : BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(datas) {

    /**
     * Looks up its child views once, when the holder is created.
     */
    class BannerViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var leagueNameView: TextView = convertView.findViewById<TextView>(ViewIds.g4j)
            private set
        var avatarView: STCircleImageView = convertView.findViewById<STCircleImageView>(ViewIds.g4s)
            private set
        var matchTitleView: TextView = convertView.findViewById<TextView>(ViewIds.an)
            private set
        private var containerLayout: RelativeLayout = convertView.findViewById(ViewIds.g33)
    }
    /**
     * finalIndex must already be within anchorList. onBindView ensures this before it sets the
     * click listener.
     */
    private fun openAnchorLive(anchorList: List<Anchor>, finalIndex: Int, v : View) {
        val liveParams = LiveParams()
        liveParams.anchorId = anchorList[finalIndex].anchorId.toString()
        liveParams.flag = 131072
        LiveRouter.open(v.context,
                liveParams)
    }

    override fun onBindView(holder: BannerViewHolder?, data: AnchorHotInfoItem?, position: Int, size: Int) {
        // A null holder or item leaves the view as it was, without binding.
        if (holder == null || data == null) {
            return
        }

        // When anchorList is null, neither branch runs, so the avatar and its click listener keep
        // what they had before.
        data.anchorList?.run {
            if (isNotEmpty()) {
                val curleng = this.size
                // Anchor shown for this round, kept within the list bounds
                val finalIndex =
                        if (data.countIndex % curleng < 0) {
                            0
                        } else if (data.countIndex % curleng > curleng - 1) {
                            curleng - 1
                        } else {
                            (data.countIndex % curleng).toInt()
                        }
                LogUtil.log("======onBindView===index=" + finalIndex
                        + "==countIndex=" + data.countIndex + "==size=" + curleng + "==postion=" +
                        position)
                ImageLoader.load(
                        holder.avatarView.context, this[finalIndex].headImageUrl,
                        holder.avatarView)
                // Records on the item which anchor this page is showing.
                data.currentAnchor = this[finalIndex]
                holder.avatarView.setOnClickListener {
                    openAnchorLive(this, finalIndex, it)
                }
            } else {
                holder.avatarView.setImageResource(ResourceIds.gtk)
                holder.avatarView.setOnClickListener(null)
            }
        }
        data.run {
            val hostName = hostTeamName
            if (hostName != null && hostName.length > 5) {
                // Writes back to the item, so "Manchester" becomes "Manch...". On a later bind,
                // "Manch..." (8 characters) is cut to the same string again.
                hostTeamName = hostName.substring(startIndex = 0, endIndex = 5) + "..."
            }

            val guestName = guestTeamName
            if (guestName != null && guestName.length > 5) {
                guestTeamName = guestName.substring(startIndex = 0, endIndex =
                5) + "..."
            }

            // Null names show as "null", because string concatenation turns null into that text.
            holder.matchTitleView.setText(hostTeamName + " vs " + guestTeamName)

            // A null leagueName shows as "null". Only the displayed text is shortened; the item's
            // leagueName is not changed.
            leagueName.toString().run {
                if (leagueName.toString().length > 5) {
                    holder.leagueNameView.text = this.substring(startIndex = 0, endIndex = 5) + "..."
                } else {
                    holder.leagueNameView.text = this
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the banner's RecyclerView attaches the holder view itself.
        val inflated = LayoutInflater.from(parent?.context).inflate(LayoutIds.a5, parent,
                false)
        return BannerViewHolder(inflated)
    }

}
