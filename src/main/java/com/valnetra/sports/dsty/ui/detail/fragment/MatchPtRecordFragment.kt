/*
 * Shows match records in two tabs, football and basketball, and sets the screen title. Each tab
 * holds a MatchPtHistoryFragment built with sport code 1 or 2. The tab that opens first is taken
 * from the "sportType" argument passed in by newInstance.
 */
package com.valnetra.sports.dsty.ui.detail.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.IdRes
import app.resources.LayoutRes
import com.valnetra.sports.common.api.ApiConstants
import com.valnetra.sports.common.base.BaseFragment
import com.valnetra.sports.common.base.CommonFragmentStateAdapter
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout

class MatchPtRecordFragment : BaseFragment() {

    companion object {
        fun newInstance(
            sportType: Int
        ) =
            MatchPtRecordFragment().apply {
                val bundle = Bundle()
                bundle.putInt("sportType", sportType)
                arguments = bundle
            }
    }

    override fun findViews() {
        tabLayout = findViewById(IdRes.match_tpv_indicator)
        viewPager = findViewById(IdRes.match_tpv_view_pager)

        val tabStrings = ArrayList<String>()
        tabStrings.add("足球")
        tabStrings.add("篮球")
        val fragments = ArrayList<Fragment>()
        // Sport codes 1 and 2 sit at page indexes 0 and 1, which is the mapping that the
        // setCurrentTab call below relies on.
        fragments.add(MatchPtHistoryFragment.newInstance(1))
        fragments.add(MatchPtHistoryFragment.newInstance(2))
        val adapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        viewPager!!.setOffscreenPageLimit(2)
        viewPager!!.adapter = adapter
        // Titles and pages are paired by position, so the football label must stay first to match
        // the page built with code 1.
        tabLayout?.setViewPager(viewPager, tabStrings.toTypedArray())
        // Converts the 1-based sport code to a tab index. For example, sportType 2 selects index
        // 1, the basketball tab. Null arguments fall back to 1 and select the first tab.
        tabLayout?.setCurrentTab((arguments?.getInt("sportType") ?: 1 ) - 1)

        findViewById<TextView>(IdRes.title_center).text = ApiConstants.RECORD_TITLE_PREFIX+"记录"
    }

    override fun initListeners() {

    }

    override fun getLayoutId(): Int {
        return LayoutRes.frag_match_ai_record
    }

    override fun loadData() {

    }

    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: NoScrollViewPager? = null
}
