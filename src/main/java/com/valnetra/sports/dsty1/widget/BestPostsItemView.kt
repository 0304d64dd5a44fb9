/*
 * Shows posts as swipeable banner pages of eight, with each page laid out as a two-column grid.
 * showPosts splits the list with groupIntoPages and gives the pages to the banner along with a
 * factory for PostPageBinder. Each binder keeps the mListener value it was built with, so a
 * listener set later is not seen by binders that already exist.
 */
package com.valnetra.sports.dsty1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import post.PostBean
import dstyres.IdRes
import app.resources3.LayoutRes
import com.valnetra.sports.baselib.utils.ListUtils
import com.valnetra.sports.dsty1.ui.community.adapter.CommunityBestPostAdapter
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout
import com.pingerx.banner.BannerView
import bannerholder.ItemBinder

class BestPostsItemView : SkinCompatFrameLayout {
    var bannerViewBest: BannerView<List<PostBean>>? = null
    var mListener: ItemClickListener? = null
    /**
     * Number of posts per banner page. It is set after initView, which does not read it.
     */
    val onePageSize: Int


    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        onePageSize = 8
    }

    fun showPosts(list: List<PostBean>) {
        bannerViewBest?.v(groupIntoPages(list)) { PostPageBinder(mListener) }
    }

    fun initView() {
        LayoutInflater.from(context).inflate(LayoutRes.gk1, this, true)
        bannerViewBest = findViewById(IdRes.rmg)
    }

    // Splits the list into pages of onePageSize posts each
    fun groupIntoPages(list: List<PostBean>): List<List<PostBean>> {
        val groups: MutableList<List<PostBean>> = ArrayList()
        // An empty list gives no pages at all rather than one empty page.
        if (ListUtils.isEmpty(list)) {
            return emptyList()
        }
        // Rounds the page count up, so 17 posts give 17 / 8 = 2 with remainder 1, which makes 3
        // pages of 8, 8 and 1.
        val pageCount = if (list.size % onePageSize == 0) {
            list.size / onePageSize
        } else {
            list.size / onePageSize + 1
        }
        for (j in 0 until pageCount) {
            val aPage: MutableList<PostBean> = ArrayList()
            for (i in 0 until onePageSize) {
                // Stops the last page from reading past the end of the list, so that page may hold
                // fewer than onePageSize posts.
                if (onePageSize * j + i < list.size) {
                    aPage.add(list[onePageSize * j + i])
                }
            }
            groups.add(aPage)
        }
        return groups
    }

    fun setOnItemClickListener(mListener: ItemClickListener) {
        this.mListener = mListener
    }

    class PostPageBinder(private var listener: ItemClickListener?) : ItemBinder<List<PostBean>> {
        override fun layoutId(): Int {
            return LayoutRes.hd
        }

        override fun bindView(itemView: View, listBean: List<PostBean>) {
            val rvBanner = itemView.findViewById<RecyclerView>(IdRes.pj)
            rvBanner.layoutManager = GridLayoutManager(itemView.context, 2)
            val adapter = CommunityBestPostAdapter(listBean)
            rvBanner.adapter = adapter
            // position is the index within this page only, so the listener gets the post from this
            // page and its page-local index, not its index in the full list.
            adapter.setOnItemChildClickListener { adapter1, _, position ->
                listener?.onItemClick(listBean[position], position)
            }
        }

        override fun onItemBound(view: View, position: Int, bean: List<PostBean>) {

        }
    }
}
