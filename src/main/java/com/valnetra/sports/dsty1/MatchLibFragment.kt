/*
 * A match-library screen: a header inside a sticky expandable list holds the followed-tournament
 * grid, a nearby-matches grid, sport tabs and sub-tabs, and the list below shows tournament groups
 * that can be followed or unfollowed. Data enters through MatchLibVM LiveData observers registered
 * in initListeners, which fill the adapters; clicks on groups and children edit the followed grid
 * directly. Edit mode is shared by the followed grid and the group list, and leaving it asks to
 * save only when the view model reports changes; a successful save is written to MatchLibCache.
 * findViews needs the view model created in prepareData, and initListeners needs the views and
 * adapters built in findViews.
 */
package com.valnetra.sports.dsty1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import skin.ResourceHelper
import screen.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams
import com.valnetra.sports.baselib.api.MatchLibSubTabAdapter
import com.valnetra.sports.baselib.api.MatchLibTabAdapter
import com.valnetra.sports.baselib.api.MatchLibVM
import com.valnetra.sports.baselib.api.data.LeagueAttentionEvent
import com.valnetra.sports.baselib.data.MatchEnum
import com.valnetra.sports.baselib.data.UserInfo
import com.valnetra.sports.baselib.entity.LogoutEvent
import com.valnetra.sports.baselib.entity.MatchLib
import com.valnetra.sports.baselib.entity.MatchLibGroup
import com.valnetra.sports.baselib.widget.StickyExpandListview
import com.valnetra.sports.baselib.widget.drag.ItemDragHelperCallback
import com.valnetra.sports.baselib.widget.drag.MatchDragAdapter
import com.valnetra.sports.baselib.widget.drag.MatchLibExpandAdapter
import com.valnetra.sports.baselib.widget.drag.NearMatchAdapter
import com.valnetra.sports.baselib.widget.drag.OnDragAdapterListener
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView
import com.valnetra.sports.common.base.BaseRefreshFragment
import com.valnetra.sports.common.manager.UserManager
import com.valnetra.sports.common.widget.CommonTitleBar
import com.valnetra.sports.common.widget.TabSelector
import com.valnetra.sports.common.widget.dialog.ChoiceDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import app.callback.ClickTracker
import app.callback.RouterHelper
import app.navigation.TemplateNavigator
import cache.MatchLibCache
import async.AsyncRunner
import task.BackgroundTask
import navigation.MatchNavigator
import app.resources3.R
import utils.LayoutManagers
import router.ARouterHelper
import util.DensityUtils
import x7.FeatureFlags

/**
 * Every view and adapter field is nullable and assigned in findViews and its two helpers; later
 * code dereferences many of them with !!, so those members must not run before findViews.
 */
class MatchLibFragment : BaseRefreshFragment() {

    /**
     * Header buttons that open other screens; the three NFC buttons differ only in the int "type"
     * extra (2 for this one, 1 and 3 for the type buttons).
     */
    private var nfcButton: ViewGroup? = null
    private var footballScanButton: ViewGroup? = null
    private var basketballScanButton: ViewGroup? = null
    private var nfcType1Button: ViewGroup? = null
    private var nfcType3Button: ViewGroup? = null
    private var scoreFinderButton: ViewGroup? = null

    /**
     * Created in prepareData and dereferenced with !! in findViews, the observers and the dialog
     * handlers.
     */
    private var viewModel: MatchLibVM? = null
    private var tabSelector: TabSelector<MatchLibSubTabAdapter.SelectorBean>? = null
    private var tabAdapter: MatchLibTabAdapter? = null
    private var subTabRecycler: RecyclerView? = null
    private var subTabAdapter: MatchLibSubTabAdapter? = null
    private var leftTab: TextView? = null
    private var rightTab: TextView? = null
    private var nearRecycler: RecyclerView? = null
    private var nearAdapter: NearMatchAdapter? = null
    private var dragRecycler: RecyclerView? = null
    private var dragAdapter: MatchDragAdapter? = null
    private var expandButtonLayout: FrameLayout? = null
    private var headerView: View? = null
    private var dragHint: View? = null
    private var loginHintLayout: RelativeLayout? = null
    private var loggedInLayout: RelativeLayout? = null
    private var headerLayout: RelativeLayout? = null
    private var leftTabBackground: View? = null
    private var followTab: TextView? = null
    private var eventTab: TextView? = null
    private var expandListView: StickyExpandListview? = null
    private var expandAdapter: MatchLibExpandAdapter? = null
    private var nearArrow: ImageView? = null
    private var allArrow: ImageView? = null
    private var titleBar: CommonTitleBar? = null
    private var editImage: ImageView? = null
    private var doneText: TextView? = null
    private var errorPlaceholder: PlaceholderView? = null
    private var placeholder: PlaceholderView? = null

    private var nearExpanded = false
    /**
     * True shows the first nine nearby entries, false the first three; flipped by the ll_up_down
     * click.
     */
    private var nearFullyShown = true
    /**
     * True shows the whole followed list and a 154dp followed block; false shows the first three
     * entries and a 54dp block; flipped by btn_more_teams.
     */
    private var allFullyShown = true
    /**
     * Flipped by the edit and done clicks and set by a long press on a followed tile; loadData
     * resets only this flag.
     */
    private var editMode = false
    /**
     * Set when sport tab index 2 is picked; it sends sub-tab clicks to loadSportTab and makes
     * group clicks open a league detail instead of expanding.
     */
    private var esportMode = false
    private var touchHelper: ItemTouchHelper? = null
    private var saveDialog: ChoiceDialog? = null

    /**
     * Latest followed list, from the allLibs observer or the cache callback; the drag grid shows
     * all of it or a prefix of it.
     */
    private var allLibs: List<MatchLib>? = null
    /**
     * Kept after the observer pads it to at least nine entries, so the up/down toggle can re-slice
     * it without padding again.
     */
    private var nearMatches: List<MatchLib>? = null
    /**
     * Tournament ids of followed entries flagged isEdit, rebuilt on each successful allLibs
     * result; associateBy keeps the last entry for a duplicate id. Read only when group results
     * arrive.
     */
    private var followedMap: Map<Int, MatchLib>? = null
    /**
     * Sub-tab index passed to loadTab; set to 1 or 3 on a sport-tab change, 0 for esports, or the
     * clicked position.
     */
    private var subTabIndex = 0

    /**
     * With value 1 the when in initDragViews takes its else branch, so the first sport tab starts
     * selected.
     */
    private val defaultTab = 1
    /**
     * Passed to setSportType once in findViews; the follow and event tabs later set "1" and "2"
     * directly.
     */
    private val sportType = "1"

    override fun getLayoutId(): Int = R.layout.jc_fragment_match_library

    /**
     * Must run before findViews, which calls viewModel!!.
     */
    override fun prepareData() {
        viewModel = getViewModel(MatchLibVM::class.java)
    }

    /**
     * The header is inflated against the list only for layout params (attachToRoot false) and then
     * added with addHeaderView; a second layout becomes the sticky group header.
     */
    override fun findViews() {
        titleBar = findView(R.id.title_bar) as CommonTitleBar?
        expandListView = findView(R.id.lv_group) as StickyExpandListview?
        val inflater = LayoutInflater.from(context)
        headerView = inflater.inflate(R.layout.jc_layout_match_library_header, expandListView, false)
        dragHint = headerView?.findViewById(R.id.drag_prompt)
        errorPlaceholder = findView(R.id.error_placeholder) as PlaceholderView?

        val padPx = resources.getDimension(R.dimen.dp_14).toInt()
        // The right padding is 80% of the others, truncated: if dp_14 resolves to 42px the sides
        // are 42, 42, 33, 42.
        titleBar?.rightImageButton?.setPadding(padPx, padPx, (padPx * 0.8f).toInt(), padPx)

        // Runs before expandAdapter exists, so its setAllGroupsExpanded(false) finds zero groups
        // and only sets the edit and done icons.
        initDragViews()
        expandListView?.addHeaderView(headerView)
        expandListView?.setHeaderView(inflater.inflate(R.layout.jc_layout_match_library_group_header, expandListView, false))
        expandAdapter = MatchLibExpandAdapter(expandListView)
        expandListView?.setAdapter(expandAdapter)
        initNearViews()
        viewModel!!.setSportType(sportType)
        // leftTab and rightTab are found in initNearViews just above, so these !! calls depend on
        // that order.
        ClickTracker.INSTANCE.bind(leftTab!!)
        ClickTracker.INSTANCE.bind(rightTab!!)
    }

    private fun initDragViews() {
        editImage = headerView?.findViewById(R.id.iv_rightIB)
        doneText = headerView?.findViewById(R.id.tv_done)
        placeholder = headerView?.findViewById(R.id.placeholder)
        val params = placeholder?.layoutParams
        // Sized to two thirds of the screen height, e.g. 1600px on a 2400px screen.
        params?.height = ScreenUtils.getScreenHeight(context) * 2 / 3
        placeholder?.layoutParams = params
        setAllGroupsExpanded(false)
        dragRecycler = headerView!!.findViewById(R.id.gv_first)
        loggedInLayout = headerView!!.findViewById(R.id.rl_user)
        loginHintLayout = headerView?.findViewById(R.id.rl_login_prompt)
        headerView?.findViewById<View>(R.id.login_image)?.setOnClickListener(this)
        subTabRecycler = headerView!!.findViewById(R.id.secondary_tab)
        tabSelector = headerView!!.findViewById(R.id.tab_selector)
        nfcButton = headerView!!.findViewById(R.id.btn_import_footbal_replay)
        footballScanButton = headerView!!.findViewById(R.id.btn_scanner)
        basketballScanButton = headerView!!.findViewById(R.id.btn_scanner_basketball)
        nfcType1Button = headerView!!.findViewById(R.id.btn_nfc_type1)
        nfcType3Button = headerView!!.findViewById(R.id.btn_nfc_type3)
        headerView?.findViewById<View>(R.id.add_passport)?.setOnClickListener(this)
        scoreFinderButton = headerView!!.findViewById(R.id.btn_score_finder)

        // Three-column grid; the ItemTouchHelper attached here is what startDrag in the listener
        // below drives.
        dragRecycler?.layoutManager = GridLayoutManager(context, 3)
        touchHelper = ItemTouchHelper(ItemDragHelperCallback())
        touchHelper!!.attachToRecyclerView(dragRecycler)

        dragAdapter = MatchDragAdapter(context)
        dragAdapter?.setEditMode(editMode)
        // A press starts a drag at once; a long press also turns edit mode on in both adapters,
        // sets the flag and expands every group.
        dragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {
            override fun onPress(vh: BaseViewHolder, position: Int) {
                touchHelper?.startDrag(vh)
            }

            override fun onLongPress(vh: BaseViewHolder, position: Int) {
                setEditMode2(true)
                touchHelper?.startDrag(vh)
                editMode = true
                setAllGroupsExpanded(editMode)
            }
        })
        dragRecycler?.adapter = dragAdapter

        tabAdapter = MatchLibTabAdapter()
        tabAdapter?.setItems(buildSportTabs())
        tabSelector?.adapter = tabAdapter
        // Maps the default tab to a selector index: 2 gives index 1, -2 gives index 2, anything
        // else index 0.
        when (defaultTab) {
            2 -> tabSelector?.setSelectItem(1)
            -2 -> tabSelector?.setSelectItem(2)
            else -> tabSelector?.setSelectItem(0)
        }

        subTabAdapter = MatchLibSubTabAdapter()
        subTabRecycler?.layoutManager = LayoutManagers.linear(context)
        subTabRecycler?.adapter = subTabAdapter
        // Sub-tabs start as the seven region tabs with the first one selected.
        subTabAdapter?.setNewData(buildRegionTabs())
    }

    /**
     * The nearby grid starts empty and is filled by the nearMatches observer; the tab, follow,
     * event, up/down and more-teams views are routed to onClick.
     */
    private fun initNearViews() {
        nearRecycler = headerView?.findViewById(R.id.gv_second)
        nearAdapter = NearMatchAdapter(ArrayList())
        nearRecycler?.layoutManager = LayoutManagers.grid(context, 3)
        leftTab = headerView?.findViewById(R.id.tcare_mode)
        rightTab = headerView?.findViewById(R.id.tab_normal_mode)
        headerLayout = headerView?.findViewById(R.id.player_setting)
        expandButtonLayout = headerView?.findViewById(R.id.btn_more_teams)
        leftTab?.setOnClickListener(this)
        rightTab?.setOnClickListener(this)
        leftTabBackground = headerView?.findViewById(R.id.layout_follow_match)
        nearArrow = headerView?.findViewById(R.id.upBtn)
        allArrow = headerView?.findViewById(R.id.upBtn2)
        nearRecycler?.adapter = nearAdapter
        followTab = headerView?.findViewById(R.id.follow)
        followTab?.setOnClickListener(this)
        eventTab = headerView?.findViewById(R.id.event)
        eventTab?.setOnClickListener(this)
        headerView?.findViewById<View>(R.id.ll_up_down)?.setOnClickListener(this)
        expandButtonLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // super runs first, then the id decides the action; ids not listed fall through with no
        // effect here.
        super.onClick(v)
        when (v.id) {
            R.id.add_passport -> {
                // Toggles the drag hint; any state other than GONE, including INVISIBLE, becomes
                // GONE.
                if (dragHint?.visibility == View.GONE) {
                    dragHint?.visibility = View.VISIBLE
                } else {
                    dragHint?.visibility = View.GONE
                }
            }
            // The right tab shows the followed section and refreshes the login layout; the left
            // tab shows the nearby section.
            R.id.tab_normal_mode -> {
                nearExpanded = true
                switchTab(false)
            }
            R.id.tcare_mode -> {
                switchTab(true)
                nearExpanded = false
            }
            // Follow and event switch the view model between sport types "1" and "2" and swap
            // which tab gets the highlight colour; the shared background uses the selected
            // drawable for follow and the unselected one for event.
            R.id.follow -> {
                ClickTracker.INSTANCE.track()
                viewModel?.setSportType("1")
                leftTabBackground?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_library_selected)
                followTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_67B6FF_0238E0))
                eventTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_9BA7BD_67B6FF))
            }
            R.id.event -> {
                ClickTracker.INSTANCE.track()
                viewModel?.setSportType("2")
                eventTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_67B6FF_0238E0))
                followTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_9BA7BD_67B6FF))
                leftTabBackground?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_library_unselected)
            }
            // Only a logged-out user is sent to the login route; a logged-in tap does nothing.
            R.id.login_image -> if (!UserManager.isLogin()) {
                ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
            }
            // Re-slices the stored nearby list: expanded shows the first nine (or all if fewer),
            // collapsed the first three. With 12 entries that is 9 or 3; a null list counts as
            // size 0 and is passed through as null.
            R.id.ll_up_down -> {
                nearFullyShown = !nearFullyShown
                if (nearFullyShown) {
                    if ((nearMatches?.size ?: 0) >= 9) {
                        nearAdapter?.setNewData(nearMatches?.subList(0, 9))
                    } else {
                        nearAdapter?.setNewData(nearMatches)
                    }
                    nearArrow?.setImageResource(R.drawable.jc_ic_expand_up)
                } else {
                    if ((nearMatches?.size ?: 0) >= 3) {
                        nearAdapter?.setNewData(nearMatches?.subList(0, 3))
                    } else {
                        nearAdapter?.setNewData(nearMatches)
                    }
                    nearArrow?.setImageResource(R.drawable.jc_ic_expand_down)
                }
            }
            // Expanding sets the followed block to 154dp and shows the full list; collapsing sets
            // 54dp and shows the first three, or all when fewer than three exist.
            R.id.btn_more_teams -> {
                allFullyShown = !allFullyShown
                if (allFullyShown) {
                    loggedInLayout?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 154f))
                    dragAdapter?.setNewData(allLibs)
                    allArrow?.setImageResource(R.drawable.jc_ic_expand_up)
                } else {
                    loggedInLayout?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 54f))
                    if ((allLibs?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(allLibs?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(allLibs)
                    }
                    allArrow?.setImageResource(R.drawable.jc_ic_expand_down)
                }
            }
        }
    }

    /**
     * Runs when SCORE_HOT_SCHEDULE_CHANGE fires. load reads the cached list. save syncs follow flags
     * into the expandable groups, then pushes that list into the view model, the followed list
     * (allLibs) and the drag list and redraws the groups. It holds a direct reference to the fragment.
     */
    private class SelectCacheCallback(private val fragment: MatchLibFragment) : BackgroundTask<String, List<MatchLib>>("") {
        override fun load(param: String?): List<MatchLib> {
            return MatchLibCache.getList()
        }

        /**
         * Follow flags are synced into the group data first, then the list becomes the view
         * model's followed list, allLibs and the drag data whole (allFullyShown is not consulted),
         * and the group list is redrawn last.
         */
        override fun save(result: List<MatchLib>) {
            fragment.viewModel?.syncFollowed(fragment.expandAdapter?.data, result)
            fragment.viewModel!!.saveFollowed(result)
            fragment.allLibs = result
            fragment.dragAdapter!!.setNewData(result)
            fragment.expandAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The chosen tab gets white text and the icon drawable, the other the skin colour and the
     * column drawable; the left side shows the nearby section, the right side shows the followed
     * section and notice and refreshes login views.
     */
    private fun switchTab(isLeft: Boolean) {
        if (isLeft) {
            headerView?.findViewById<View>(R.id.library_notice)?.visibility = View.GONE
            leftTab?.setTextColor(ResourceHelper.getColor(context, R.color.white))
            rightTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_748298_99ffffff))
            headerView?.findViewById<View>(R.id.near)?.visibility = View.VISIBLE
            headerView?.findViewById<View>(R.id.my_recycler)?.visibility = View.GONE
            leftTab?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_error_icon)
            rightTab?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_error_column)
        } else {
            headerView?.findViewById<View>(R.id.library_notice)?.visibility = View.VISIBLE
            rightTab?.setTextColor(ResourceHelper.getColor(context, R.color.white))
            leftTab?.setTextColor(ResourceHelper.getColor(context, R.color.skin_748298_99ffffff))
            headerView?.findViewById<View>(R.id.near)?.visibility = View.GONE
            headerView?.findViewById<View>(R.id.my_recycler)?.visibility = View.VISIBLE
            updateLoginState()
            rightTab?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_error_icon)
            leftTab?.background = ResourceHelper.getDrawable(context, R.drawable.jc_bg_match_error_column)
        }
    }

    /**
     * Decided by getUserInfo being non-null: with a user the followed block and more-teams button
     * show over the header background, without one the login prompt and empty-state background
     * show.
     */
    private fun updateLoginState() {
        if (UserManager.getUserInfo() != null) {
            loggedInLayout?.visibility = View.VISIBLE
            loginHintLayout?.visibility = View.GONE
            headerLayout?.setBackgroundResource(R.drawable.jc_bg_match_library_header)
            expandButtonLayout?.visibility = View.VISIBLE
        } else {
            loggedInLayout?.visibility = View.GONE
            loginHintLayout?.visibility = View.VISIBLE
            headerLayout?.setBackgroundResource(R.drawable.jc_bg_match_empty_state)
            expandButtonLayout?.visibility = View.GONE
        }
    }

    /**
     * Swaps the edit icon for the done text when expanding (and back otherwise), then expands or
     * collapses each group index from 0 to the data size minus one; no data means only the icons
     * change.
     */
    private fun setAllGroupsExpanded(expand: Boolean) {
        if (expand) {
            editImage?.visibility = View.GONE
            doneText?.visibility = View.VISIBLE
        } else {
            editImage?.visibility = View.VISIBLE
            doneText?.visibility = View.GONE
        }
        for (i in 0 until (expandAdapter?.data?.size ?: 0)) {
            if (expand) {
                expandListView?.expandGroup(i)
            } else {
                expandListView?.collapseGroup(i)
            }
        }
    }

    /**
     * Reload and the tab query use the current sport index (0 when no adapter) and stored sub-tab.
     * A logged-out user gets neither edit icon nor done text; a logged-in user gets the edit icon.
     */
    override fun loadData() {
        showLoading()
        viewModel!!.reload()
        viewModel!!.loadTab(tabAdapter?.selectedIndex ?: 0, subTabIndex)
        editMode = false
        if (!UserManager.isLogin()) {
            editImage?.visibility = View.GONE
            doneText?.visibility = View.GONE
        } else {
            editImage?.visibility = View.VISIBLE
        }
        updateLoginState()
    }

    /**
     * Every listener and observer is registered here; the !! uses require findViews to have run.
     */
    override fun initListeners() {
        errorPlaceholder!!.setPageErrorRetryListener {
            loadData()
        }
        titleBar!!.setListener { _, _, _ -> }

        // The edit icon and done text share one toggle: entering edit mode expands all groups,
        // leaving it collapses them and calls confirmSaveEdit.
        editImage!!.setOnClickListener {
            editMode = !editMode
            setAllGroupsExpanded(editMode)
            setEditMode2(editMode)
            if (!editMode) {
                confirmSaveEdit()
            }
        }

        doneText?.setOnClickListener {
            editMode = !editMode
            setAllGroupsExpanded(editMode)
            setEditMode2(editMode)
            if (!editMode) {
                confirmSaveEdit()
            }
        }

        nfcButton!!.setOnClickListener {
            ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity").withInt("type", 2).navigation(context)
        }

        // Both scanner buttons open the same route and differ only in the sport_type string in the
        // bundle.
        footballScanButton!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "football")
            RouterHelper.navigate(activity, bundle, "/SCORE/ScanQrCodeResultActivity")
        }

        basketballScanButton!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("sport_type", "basekball")
            RouterHelper.navigate(activity, bundle, "/SCORE/ScanQrCodeResultActivity")
        }

        nfcType1Button!!.setOnClickListener {
            ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity").withInt("type", 1).navigation(context)
        }

        nfcType3Button!!.setOnClickListener {
            ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity").withInt("type", 3).navigation(context)
        }

        scoreFinderButton!!.setOnClickListener {
            MatchNavigator.openScoreFinder(activity)
        }

        // On success the list is stored, followedMap rebuilt and the drag grid filled to match
        // allFullyShown (e.g. five entries while collapsed show the first three); on failure
        // showEmpty gets the message.
        viewModel!!.allLibs.observe(this) { result: resource.Resource<List<MatchLib>>? ->
            showPlaceholderContent()
            if (result?.isSuccess == true) {
                allLibs = result.data
                // If entries with isEdit true have tournament ids 7 and 9, the map holds keys 7
                // and 9 and later group results mark only those as followed.
                followedMap = result.data?.filter { it.isEdit }?.associateBy { it.tournamentId }
                if (allFullyShown) {
                    dragAdapter?.setNewData(allLibs)
                } else if ((allLibs?.size ?: 0) >= 3) {
                    dragAdapter?.setNewData(allLibs?.subList(0, 3))
                } else {
                    dragAdapter?.setNewData(allLibs)
                }
            } else {
                showEmpty(result?.message)
            }
        }

        // The received list itself is padded, e.g. four matches get five empty entries to reach
        // nine. After padding the size is at least nine, so subList(0, 9) cannot overflow and the
        // collapsed branch always takes the first three.
        viewModel!!.nearMatches.observe(this) { matches: MutableList<MatchLib>? ->
            if (nearAdapter == null || matches == null) return@observe
            // Pad with empty entries so the grid always has nine cells
            if (matches.size < 9) {
                for (i in 1..(9 - matches.size)) {
                    val empty = MatchLib()
                    empty.isEmpty = true
                    matches.add(empty)
                }
            }
            nearMatches = matches
            if (nearFullyShown) {
                nearAdapter?.setNewData(matches.subList(0, 9))
            } else {
                if (matches.size >= 3) {
                    nearAdapter?.setNewData(matches.subList(0, 3))
                } else {
                    nearAdapter?.setNewData(matches.subList(0, 9))
                }
            }
            nearAdapter?.notifyDataSetChanged()
        }

        // Answers saveEdit: success leaves edit mode and stores the drag data both in the view
        // model and in MatchLibCache; failure only shows a toast and leaves edit mode on.
        viewModel!!.operationResult.observe(this) { result: resource.Resource<Boolean>? ->
            dismissLoadingDialog()
            if (result?.isSuccess == true) {
                setEditMode2(false)
                showShortToast("操作成功")
                viewModel!!.saveFollowed(dragAdapter!!.data)
                MatchLibCache.save(dragAdapter!!.data)
            } else {
                showShortToast("操作失败")
            }
        }

        // Tab index 2 loads the esports sub-tabs and queries the first one with the current
        // followed data. Other tabs restore the region sub-tabs and preselect sub-tab 1 for index
        // 0 and 3 otherwise, e.g. the second tab loads sub-tab 3.
        tabSelector!!.setOnItemClickListener(object : TabSelector.TabSelectListener<MatchLibSubTabAdapter.SelectorBean> {
            override fun onTabSelected(bean: MatchLibSubTabAdapter.SelectorBean, position: Int) {
                ClickTracker.INSTANCE.track()
                showDefaultLoadingDialog()
                (tabAdapter as MatchLibTabAdapter).selectItem(position)
                if (position == 2) {
                    esportMode = true
                    subTabAdapter?.setNewData(buildEsportTabs())
                    subTabIndex = 0
                    // When no esports title is enabled the name resolves to an empty string, which
                    // sportCodeOf maps to the KOG code.
                    viewModel!!.loadSportTab(sportCodeOf(subTabAdapter?.getItem(0)?.name ?: ""), dragAdapter!!.data)
                    return
                }
                esportMode = false
                subTabAdapter!!.setNewData(buildRegionTabs())
                subTabAdapter?.selectPosition(if (position == 0) 1 else 3)
                subTabIndex = if (position == 0) 1 else 3
                viewModel?.loadTab(position, subTabIndex)
            }
        })

        // In esports mode the clicked title's code is queried; otherwise every expanded group is
        // collapsed before the region for the current sport tab is loaded.
        subTabAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                ClickTracker.INSTANCE.track()
                showDefaultLoadingDialog()
                subTabAdapter?.selectPosition(position)
                if (esportMode) {
                    val item = adapter?.getItem(position) as MatchLibSubTabAdapter.SelectorBean
                    viewModel!!.loadSportTab(sportCodeOf(item.name ?: ""), dragAdapter!!.data)
                    return
                }
                val groupCount = expandAdapter!!.groupCount
                for (i in 0 until groupCount) {
                    if (expandListView!!.isGroupExpanded(i)) {
                        expandListView!!.collapseGroup(i)
                    }
                }
                subTabIndex = position
                viewModel!!.loadTab((tabAdapter as MatchLibTabAdapter).selectedIndex, subTabIndex)
            }
        })

        // Success with data copies follow state from followedMap: esports groups get an int flag 1
        // or 0 by group id, other groups get a boolean on each match by tournament id. Success
        // with no data shows the no-data placeholder; failure shows the error image and server
        // message.
        viewModel!!.groupsResult.observe(this) { result: resource.Resource<MutableList<MatchLibGroup>> ->
            dismissLoadingDialog()
            placeholder!!.reset()
            if (result.isSuccess && result.data?.isNotEmpty() == true) {
                placeholder!!.visibility = View.GONE
                val groups = result.data
                if (groups != null) {
                    for (group in groups) {
                        if (group != null && group.isESport) {
                            group.isFollow = if (followedMap?.containsKey(group.id) == true) 1 else 0
                        } else if (group != null) {
                            group.list?.forEach { match ->
                                match.isFollow = followedMap?.containsKey(match.tournamentId) == true
                            }
                        }
                    }
                }
                expandAdapter!!.setNewData(result.data)
            } else if (result.isSuccess) {
                expandAdapter!!.setNewData(ArrayList())
                placeholder!!.visibility = View.VISIBLE
                placeholder!!.setEmptyImage(R.drawable.jc_ic_error)
                placeholder!!.setEmptyText("暂无数据")
            } else {
                expandAdapter!!.setNewData(ArrayList())
                placeholder!!.visibility = View.VISIBLE
                placeholder!!.setEmptyImage(R.drawable.jc_bg_air_plane)
                placeholder!!.setEmptyText(result.message)
            }
        }

        // The four esports codes open a league detail with the whole nearby list; any other sport
        // opens the template detail with sport id, id and current season id.
        nearAdapter!!.setOnItemClickListener { _, view, position ->
            val item = nearAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (item.sportType == MatchEnum.DOTA.code || item.sportType == MatchEnum.CS.code ||
                item.sportType == MatchEnum.LOL.code || item.sportType == MatchEnum.KOG.code) {
                MatchNavigator.openLeagueDetail(activity, item.id, item.sportId, true, ArrayList<MatchLib?>(nearAdapter!!.data))
            } else {
                TemplateNavigator.openTemplateDetail(activity, MatchLibDetailParams(item.sportId, item.id.toString(), item.currentSeasonId.toString()))
            }
        }

        // Followed tiles are keyed by tournamentId, sportType and seasonId, the fields set when a
        // follow copy is built, and esports details receive allLibs.
        dragAdapter!!.setOnItemClickListener { _, view, position ->
            val item = dragAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (item.sportType == MatchEnum.DOTA.code || item.sportType == MatchEnum.CS.code ||
                item.sportType == MatchEnum.LOL.code || item.sportType == MatchEnum.KOG.code) {
                MatchNavigator.openLeagueDetail(activity, item.tournamentId, item.sportType, true, ArrayList<MatchLib?>(allLibs ?: emptyList()))
            } else {
                TemplateNavigator.openTemplateDetail(activity, MatchLibDetailParams(item.sportType, item.tournamentId.toString(), item.seasonId.toString()))
            }
        }

        // The follow flag is cleared and synced into the groups while the tile is still in the
        // drag data; the group list is redrawn only when the sync returns true, and the tile is
        // removed afterwards.
        dragAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_right_top) {
                val item = dragAdapter!!.getItem(position)
                if (item != null) {
                    item.isFollow = false
                    if (viewModel!!.syncFollowed(expandAdapter!!.data, dragAdapter!!.data)) {
                        expandAdapter!!.notifyDataSetChanged()
                    }
                    dragAdapter!!.remove(position)
                }
            }
        }

        // Returning true in both branches stops the list's own expand handling. In esports mode a
        // group opens its league detail, with the followed flag taken from whether its id is found
        // in allLibs.
        expandListView!!.setOnGroupClickListener { parent, groupView, groupPosition, _ ->
            if (esportMode) {
                if (groupPosition >= 0 && groupPosition <= expandAdapter!!.data.size) {
                    val group = expandAdapter!!.data[groupPosition] ?: return@setOnGroupClickListener true
                    // Opened with the user's whole followed list (as the 关注 tiles are; folded, they show only three), which the page saves with it added or removed.
                    MatchNavigator.openLeagueDetail(activity, group.id, group.sportId,
                        viewModel!!.indexOfTournament(allLibs, group.id) >= 0, ArrayList<MatchLib?>(allLibs ?: emptyList()))
                }
                return@setOnGroupClickListener true
            }
            val arrow = groupView?.findViewById<View>(R.id.iv_expand)
            // Non-esports groups toggle by hand: the arrow turns 180 degrees when open and back to
            // 0 when closed, and an opened group is scrolled to with setSelectedGroup.
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
                arrow?.setRotation(0f)
            } else {
                parent.expandGroup(groupPosition)
                arrow?.setRotation(180f)
                parent.setSelectedGroup(groupPosition)
            }
            true
        }

        // A child position of -1 is the group's own follow button; any other position is a
        // tournament row.
        expandAdapter!!.setOnChildSelectClickListener { _, anchorView, groupPosition, childPosition, _ ->
            if (childPosition == -1) {
                toggleGroupFollow(anchorView, groupPosition)
                return@setOnChildSelectClickListener
            }
            val item = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            // Position of this tournament in the followed grid, or negative when absent; it
            // decides add, duplicate toast or removal below.
            val insertIndex = viewModel!!.indexOfTournament(dragAdapter!!.data, item.tournamentId)
            if (!item.isFollow) {
                if (insertIndex < 0) {
                    // The grid holds at most 30 entries: with 30 already present the toast shows
                    // and nothing is added.
                    if (dragAdapter!!.itemCount > 29) {
                        showShortToast("已达可添加上限（30）")
                    } else {
                        item.isFollow = !item.isFollow
                        anchorView?.findViewById<View>(R.id.lib_follow)?.setSelected(item.isFollow)
                        // The followed tile is a new MatchLib copying the row's fields, so later
                        // edits to the row do not touch it.
                        val follow = MatchLib()
                        follow.tournamentId = item.tournamentId
                        follow.cnAlias = item.cnAlias
                        follow.cnName = item.cnName
                        follow.logo = item.logo
                        follow.isFollow = item.isFollow
                        follow.seasonId = item.seasonId
                        follow.sportType = item.sportType
                        follow.logoUrl = item.logoUrl
                        follow.type = item.type
                        // For sport type 1 the tile is editable (1) unless the view model reports
                        // its alias as locked (0); other sports are always 1.
                        if (1 == item.sportType) {
                            follow.setIsEdit(if (!viewModel!!.isLocked(item.cnAlias)) 1 else 0)
                        } else {
                            follow.setIsEdit(1)
                        }
                        dragAdapter!!.addData(follow)
                    }
                } else {
                    item.isFollow = !item.isFollow
                    showShortToast("该赛事已关注")
                }
            } else {
                // A locked sport-type-1 tournament cannot be unfollowed from here; otherwise it is
                // removed only when found in the grid.
                if (1 == item.sportType && viewModel!!.isLocked(item.cnAlias)) {
                    return@setOnChildSelectClickListener
                }
                if (insertIndex >= 0) {
                    item.isFollow = !item.isFollow
                    anchorView?.findViewById<View>(R.id.lib_follow)?.setSelected(item.isFollow)
                    dragAdapter!!.remove(insertIndex)
                }
            }
        }

        // A row tap opens the template detail and returns false.
        expandListView!!.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val item = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            TemplateNavigator.openTemplateDetail(activity, MatchLibDetailParams(item.sportType, item.tournamentId.toString(), item.seasonId.toString()))
            false
        }

        // Sub-tabs are redrawn on a skin change so their skin colours refresh.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) {
            subTabAdapter?.notifyDataSetChanged()
        }

        // Login, logout and league-attention events all leave edit mode and reload; loadData
        // already refreshes the login layout.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) {
            setEditMode2(false)
            loadData()
            updateLoginState()
        }

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java).observe(this) {
            setEditMode2(false)
            loadData()
        }

        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java).observe(this) {
            setEditMode2(false)
            loadData()
        }

        // A schedule change rereads the cached followed list through SelectCacheCallback on the
        // AsyncRunner.
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java).observe(this) {
            AsyncRunner.execute(SelectCacheCallback(this@MatchLibFragment))
        }
    }

    /**
     * Group-level follow toggle, using the group's int flag and isFollow(). A followed, locked
     * group stays followed; a followed group found in the grid is cleared and removed. An
     * unfollowed group already in the grid only toasts, a full grid of 30 toasts the limit,
     * otherwise it is marked and a copy appended.
     */
    private fun toggleGroupFollow(view: View?, groupPosition: Int) {
        val group = expandAdapter?.data?.get(groupPosition)
        val existingIndex = viewModel?.indexOfTournament(dragAdapter?.data, group?.id!!)
        if (group != null && group.isFollow()) {
            if (viewModel!!.isLocked(group.cnAlias)) return
            if ((existingIndex ?: -1) >= 0) {
                group.isFollow = 0
                view?.findViewById<View>(R.id.lib_follow)?.isSelected = group.isFollow()
                dragAdapter?.remove(existingIndex!!)
            }
        } else {
            if ((existingIndex ?: -1) >= 0) {
                showShortToast("该赛事已关注")
            } else if (dragAdapter!!.itemCount > 29) {
                showShortToast("已达可添加上限（30）")
            } else {
                if (group != null) {
                    group.isFollow = 1
                }
                view?.findViewById<View>(R.id.lib_follow)?.isSelected = group != null && group.isFollow()
                val follow = MatchLib()
                follow.tournamentId = group?.id!!
                follow.cnAlias = group.cnAlias
                follow.cnAlias = group.cnAlias
                follow.cnName = group.cnName
                follow.logo = group.logoUrl
                follow.isFollow = group.isFollow()
                // Group copies take sportType from sportId and logo from logoUrl, and are always
                // editable (1).
                follow.sportType = group.sportId
                follow.type = group.type
                follow.setIsEdit(1)
                dragAdapter!!.addData(follow)
            }
        }
    }

    /**
     * Seven region tabs with the first selected; onTabSelected preselects index 1 or 3 from this
     * list.
     */
    private fun buildRegionTabs(): ArrayList<MatchLibSubTabAdapter.SelectorBean> {
        val tabs = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        tabs.add(MatchLibSubTabAdapter.SelectorBean("洲际", true))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("欧洲", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("亚洲", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("南美", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("北美", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("非洲", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("大洋", false))
        return tabs
    }

    /**
     * Only titles whose feature flag is on are added; only the DOTA entry starts selected, so none
     * is preselected when DOTA is off.
     */
    private fun buildEsportTabs(): List<MatchLibSubTabAdapter.SelectorBean> {
        val tabs = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        if (FeatureFlags.isDotaEnabled()) {
            tabs.add(MatchLibSubTabAdapter.SelectorBean(MatchEnum.DOTA.desc, true))
        }
        if (FeatureFlags.isCsEnabled()) {
            tabs.add(MatchLibSubTabAdapter.SelectorBean(MatchEnum.CS.desc, false))
        }
        if (FeatureFlags.isLolEnabled()) {
            tabs.add(MatchLibSubTabAdapter.SelectorBean(MatchEnum.LOL.desc, false))
        }
        if (FeatureFlags.isKogEnabled()) {
            tabs.add(MatchLibSubTabAdapter.SelectorBean(MatchEnum.KOG.desc, false))
        }
        return tabs
    }

    /**
     * Three sport tabs; index 2 is the one onTabSelected treats as esports.
     */
    private fun buildSportTabs(): List<MatchLibSubTabAdapter.SelectorBean> {
        val tabs = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        tabs.add(MatchLibSubTabAdapter.SelectorBean("足球", true))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("篮球", false))
        tabs.add(MatchLibSubTabAdapter.SelectorBean("电竞", false))
        return tabs
    }

    /**
     * Maps a tab's description back to its sport code; any unmatched name, including an empty one,
     * yields the KOG code.
     */
    private fun sportCodeOf(name: String): Int {
        if (MatchEnum.DOTA.desc == name) {
            return MatchEnum.DOTA.code
        } else if (MatchEnum.CS.desc == name) {
            return MatchEnum.CS.code
        } else if (MatchEnum.LOL.desc == name) {
            return MatchEnum.LOL.code
        } else {
            return MatchEnum.KOG.code
        }
    }

    /**
     * Hides the drag hint while editing and shows it otherwise, and pushes the flag to both
     * adapters; it does not change editMode or the edit and done icons.
     */
    private fun setEditMode2(enabled: Boolean) {
        if (enabled) {
            dragHint?.visibility = View.GONE
        } else {
            dragHint?.visibility = View.VISIBLE
        }
        dragAdapter!!.setEditMode(enabled)
        expandAdapter!!.setEditMode(enabled)
    }

    /**
     * Without changes edit mode ends with no dialog. The dialog is created once and reused, and a
     * second call while it shows returns early. Confirm shows loading and calls saveEdit, whose
     * result arrives in the operationResult observer; cancel ends edit mode and calls discardEdit.
     */
    private fun confirmSaveEdit() {
        if (!viewModel!!.hasChanges(dragAdapter!!.data)) {
            setEditMode2(false)
            return
        }
        if (saveDialog == null) {
            saveDialog = ChoiceDialog(requireContext(), "是否保存此次编辑内容？")
        }
        if (saveDialog!!.isShowing) return
        saveDialog!!.setListener(object : ChoiceDialog.ChoiceDialogListener {
            override fun onConfirm() {
                saveDialog!!.dismiss()
                showDefaultLoadingDialog()
                viewModel?.saveEdit(dragAdapter!!.data)
            }

            override fun cancel() {
                saveDialog!!.dismiss()
                setEditMode2(false)
                viewModel?.discardEdit()
            }
        })
        saveDialog?.show()
    }

    /**
     * The base class gets the error placeholder, the one whose retry runs loadData.
     */
    override fun getPlaceholderView(): PlaceholderView = errorPlaceholder!!

    override fun onResume() {
        super.onResume()
    }

    override fun onViewClick(v: View) {}

    /**
     * Factory for a new fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): MatchLibFragment = MatchLibFragment()
    }
}
