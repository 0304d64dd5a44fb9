/*
 * Builds a two-tab pager for a single match. The first page is a MatchPtResultFragment for the
 * match item passed in, and the second is a MatchPtRecordFragment. Both children get the sport
 * type from this fragment's arguments. findViews reads back the bundle that newInstance writes, so
 * the fragment has to be created through newInstance for both keys to be present.
 */
package com.valnetra.sports.dsty.ui.detail.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.resources.IdRes
import app.resources.LayoutRes
import com.valnetra.sports.common.api.ApiConstants
import com.valnetra.sports.common.base.BaseFragment
import com.valnetra.sports.common.base.CommonFragmentStateAdapter
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager
import com.valnetra.sports.dsty.data.MatchItemBean
import com.flyco.tablayout.SlidingTabLayout

class MatchPtFragment : BaseFragment() {

    companion object {
        /**
         * Stores the match item, which may be null, and the sport type under the "matchItem" and
         * "sportType" keys that findViews reads back.
         */
        fun newInstance(
            matchItem: MatchItemBean?,
            sportType: Int
        ) =
            MatchPtFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("matchItem", matchItem)
                bundle.putInt("sportType", sportType)
                arguments = bundle
            }
    }

    override fun findViews() {
        tabLayout = findViewById(IdRes.match_tpv_indicator)
        viewPager = findViewById(IdRes.match_tpv_view_pager)

        val tabStrings = ArrayList<String>()
        tabStrings.add(ApiConstants.RESULT_TITLE)
        // Tab titles are paired with pages by index, so this list must stay in the same order as
        // the fragments list below.
        tabStrings.add(ApiConstants.RECORD_TITLE_PREFIX + "记录")
        val fragments = ArrayList<Fragment>()
        // These keys must match the ones written in newInstance; a null match item is passed on
        // unchanged to the result page.
        val matchItem = arguments?.get("matchItem") as MatchItemBean?
        val sportType = arguments?.get("sportType") as Int
        fragments.add(MatchPtResultFragment.newInstance(matchItem, sportType))
        // The record page gets only the sport type, which it uses to pick its own starting tab.
        fragments.add(MatchPtRecordFragment.newInstance(arguments?.get("sportType") as Int))
        val adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild the result page and its loaded data.
        viewPager!!.setOffscreenPageLimit(2)
        viewPager!!.adapter = adapter
        tabLayout?.setViewPager(viewPager, tabStrings.toTypedArray())
    }

    override fun initListeners() {

    }

    override fun getLayoutId(): Int {
        return LayoutRes.frag_match_aip_v2
    }

    override fun loadData() {

    }

    /**
     * Both views are assigned in findViews and stay null until then.
     */
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: NoScrollViewPager? = null
}
