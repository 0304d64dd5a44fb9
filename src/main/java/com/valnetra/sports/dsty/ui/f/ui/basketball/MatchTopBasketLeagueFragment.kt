/*
 * Hosts a two-page pager for basketball scores, where page 0 is a BasketballIndexFragment and page
 * 1 is a BasketballNotHotIndexFragment, and a league tab strip built from LeagueTabManager's tabs
 * switches between them. Tab 0 returns to page 0 and refreshes it. Any other tab stores the
 * matching league as LeagueTabManager's selected league, moves to page 1 and reloads it in filter
 * mode. onResume rebuilds the tab titles when LeagueTabManager flags a change, then resets to the
 * first tab and page. buildPageTitle and isNotHotTabSelected read the current tab and page for
 * callers.
 */
package com.valnetra.sports.dsty.ui.f.ui.basketball

import android.view.View
import androidx.fragment.app.Fragment
import app.callback.ClickTracker
import com.valnetra.sports.baselib.utils.ListUtils
import com.valnetra.sports.common.api.bean.ScoreLeagueTabBean
import com.valnetra.sports.common.base.BaseFragment
import com.valnetra.sports.common.base.CommonFragmentStateAdapter
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager
import com.valnetra.sports.dsty.ui.f.ui.BaseIndexFragment
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment
import com.flyco.tablayout.SlidingTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import leaguetab.LeagueTabManager
import resources.IdRes
import resources.LayoutRes
import y8.LoadMode
import com.flyco.tablayout.listener.OnTabSelectListener
import util.StringUtils

class MatchTopBasketLeagueFragment : BaseFragment() {

    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: NoScrollViewPager? = null

    private var pagerAdapter: CommonFragmentStateAdapter? = null
    private var notHotIndexFragment: BasketballNotHotIndexFragment? = null
    /**
     * The order must match the pager pages: index 0 is the index fragment and index 1 the not-hot
     * fragment, because buildPageTitle and isNotHotTabSelected index this list by
     * viewPager.currentItem.
     */
    private val fragments = mutableListOf<Fragment>()
    private var scoreLeagueTabs: List<ScoreLeagueTabBean>? = null
    private var separator = "-"

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_match_top_basket_league
    }

    override fun findViews() {
        tabLayout = findViewById(IdRes.tab_layout)
        viewPager = findViewById(IdRes.view_pager)

        // The tab listener reads fragments and notHotIndexFragment only when a tab is selected, so
        // they need not exist yet here.
        setupTabs()
    }

    private fun setupTabs() {
        scoreLeagueTabs = loadLeagueTabs()
        // With no league tabs the strip is hidden, and since selectSecondPage is reached only from
        // the tab listener, page 1 cannot be shown.
        if (ListUtils.isEmpty(scoreLeagueTabs)) {
            tabLayout?.visibility = View.GONE
        } else {
            tabLayout?.visibility = View.VISIBLE
            tabLayout?.let { com.flyco.tablayout.SlidingTabLayoutFork.setTitles(it, LeagueTabManager.getTabTitles(scoreLeagueTabs)) }
        }
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position 0 never reads scoreLeagueTabs, while other positions index it directly,
                // which assumes the titles line up one-to-one with the list; e.g. with tabs [A, B,
                // C], tapping position 2 selects C.
                if (position == 0) {
                    selectFirstPage()
                    val fragment =
                        ListUtils.getOrNull(fragments, 0)
                    if (fragment is BaseIndexFragment) {
                        (fragment as BaseIndexFragment).refreshData()
                    }
                } else {
                    // Only league tabs post false on this key; the first-tab branch does not post
                    // it.
                    LiveEventBus.get<Boolean>("key_hide_filter_button")
                        .post(false)
                    scoreLeagueTabs ?: return
                    val leagueTabBean = scoreLeagueTabs!![position] ?: return

                    // The selected league is stored before the page switch and the refresh below.
                    LeagueTabManager.getSelectedLeague().setValue(leagueTabBean)
                    selectSecondPage()

                    // If the not-hot page's current child is a score list, it is put into
                    // FILTER_LOADING before refreshData runs.
                    val fragment = notHotIndexFragment?.getCurrentFragment()
                    if (fragment is BaseScoreListFragment) {
                        (fragment as BaseScoreListFragment).onRefreshTypeChanged(
                            LoadMode.FILTER_LOADING
                        )
                    }

                    notHotIndexFragment?.refreshData()
                }
                // Posted after either branch, on every tab selection.
                LiveEventBus.get<Boolean>("KEY_SCORE_FOOT_BASKET_TOAST").post(true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initListeners() {
    }

    override fun loadData() {
        fragments.add(BasketballIndexFragment.newInstance())
        notHotIndexFragment = BasketballNotHotIndexFragment.newInstance()
        fragments.add(notHotIndexFragment!!)

        pagerAdapter = CommonFragmentStateAdapter(childFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter

        selectFirstPage()
    }

    private fun selectSecondPage() {
        // Page 1 is selected only when the pager has child views; otherwise the call is skipped
        // and the pager stays on its current page.
        if (viewPager!!.childCount > 0) {
            viewPager?.currentItem = 1
        }
    }

    private fun selectFirstPage() {
        viewPager?.currentItem = 0
    }

    private fun loadLeagueTabs(): List<ScoreLeagueTabBean>? {
        return LeagueTabManager.getLeagueTabs()
    }

    fun getNotHotIndexFragment(): BasketballNotHotIndexFragment? {
        return notHotIndexFragment
    }

    fun getFragments(): MutableList<Fragment> {
        return fragments
    }

    fun getScoreLeagueTabs(): List<ScoreLeagueTabBean>? {
        return scoreLeagueTabs
    }

    /**
     * Joins the sport name, the selected league tab (when the tabs are shown)
     * and the current index page's tab text with the separator.
     */
    fun buildPageTitle(): String? {
        // Returns an empty string while the tab view is unbound; otherwise the title always starts
        // with the sport name.
        if (tabLayout == null) return ""
        val strings = mutableListOf<String>()
        strings.add("篮球")
        // With tabs visible, a tab titled "NBA" and an index page on "Today" give
        // "<sport>-NBA-Today"; with tabs hidden the result is "<sport>-Today". The tab name is
        // skipped when it is null or the page is not a BaseIndexFragment.
        return if (tabLayout != null && tabLayout!!.visibility == View.VISIBLE) {
            val position: Int = tabLayout!!.currentTab
            val sb: CharSequence?
            sb = tabLayout?.getTitleView(position)?.text
            strings.add(sb.toString())
            // currentItem indexes fragments, and the !! throws if viewPager is unbound.
            val mode: Int = viewPager?.currentItem!!
            val fragment: Fragment? = fragments[mode]
            if (fragment is BaseIndexFragment) {
                if (fragment.currentTabName != null) {
                    strings.add(fragment.currentTabName)
                }
            }
            StringUtils.join(separator, strings)
        } else {
            val mode: Int = viewPager?.currentItem!!
            val fragment = fragments[mode]
            if (fragment is BaseIndexFragment) {
                if (fragment.currentTabName != null) {
                    strings.add(fragment.currentTabName)
                }
            }
            StringUtils.join(separator, strings)
        }
    }

    fun isNotHotTabSelected(): Boolean {
        // True only while the tabs are visible and the pager is on the not-hot page.
        return tabLayout != null && tabLayout!!.visibility == View.VISIBLE && fragments[viewPager!!.currentItem] is BasketballNotHotIndexFragment
    }

    companion object Companion {
        fun createInstance(): MatchTopBasketLeagueFragment {
            return MatchTopBasketLeagueFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        ClickTracker.TrackerHolder.track(tabLayout)
        // The flag is cleared right away, so later resumes skip the rebuild until LeagueTabManager
        // sets it again.
        if (LeagueTabManager.isTabsChanged()) {
            LeagueTabManager.setTabsChanged(false)
            // A non-null adapter means the pages exist; before that the rebuild is skipped, even
            // though the flag is already cleared.
            if (pagerAdapter != null) {
                scoreLeagueTabs = loadLeagueTabs()
                if (ListUtils.isEmpty(scoreLeagueTabs)) {
                    tabLayout?.visibility = View.GONE
                } else {
                    tabLayout?.visibility = View.VISIBLE
                    tabLayout?.let { com.flyco.tablayout.SlidingTabLayoutFork.setTitles(it, LeagueTabManager.getTabTitles(scoreLeagueTabs)) }
                    // The tab and the page are both reset to the first entry, so the strip and the
                    // pager agree after the titles change.
                    tabLayout!!.setCurrentTab(0)
                }
                viewPager?.currentItem = 0
            }
        }
    }
}
