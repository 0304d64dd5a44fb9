/*
 * Shows the result view for one match. It reads the match item and sport type from its arguments,
 * then requests the match detail through PtMatchVM on the initial load, on pull-to-refresh, on
 * placeholder retry and after a login event. Two observers feed each returned PtMatchBean into
 * bindMatchBean, which fills five labelled PtTextView rows and the analysis text. Labels and
 * visible rows are chosen by sport type. findViews must run before loading, because it sets
 * matchId, and every request path does nothing while matchId is null.
 */
package com.valnetra.sports.dsty.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.callback.RouterHelper
import app.resources.IdRes
import app.resources.LayoutRes
import app.resources.StringIds
import com.valnetra.sports.baselib.api.data.PtMatchBean
import com.valnetra.sports.baselib.data.UserInfo
import com.valnetra.sports.baselib.utils.ResourceUtils
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView
import com.valnetra.sports.common.api.ApiConstants
import com.valnetra.sports.common.base.BaseRefreshFragment
import com.valnetra.sports.common.livedata.LiveDataObserver
import com.valnetra.sports.dsty.data.MatchItemBean
import com.valnetra.sports.dsty.ui.detail.vm.PtMatchVM
import com.valnetra.sports.dsty.ui.detail.widget.PtTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MatchPtResultFragment : BaseRefreshFragment() {

    companion object {
        /**
         * Uses the same argument keys as MatchPtFragment, and findViews reads them back.
         */
        fun newInstance(
            matchItem: MatchItemBean?,
            sportType: Int
        ) =
            MatchPtResultFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("matchItem", matchItem)
                bundle.putInt("sportType", sportType)
                arguments = bundle
            }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.frag_match_ai_result
    }

    /**
     * Returning true opts this page into the base class's lazy loading.
     */
    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * 刷新处理
     */
    override fun getRefreshLayout(): SmartRefreshLayout {
        // Dereferences the field with !!, so this is valid only after findViews has assigned the
        // refresh layout.
        return smartRefreshLayout!!
    }

    /**
     * Pull-to-refresh sends the same detail request as the first load.
     */
    override fun onRefresh() {
        loadData()
    }

    override fun findViews() {
        smartRefreshLayout = findViewById<SmartRefreshLayout>(IdRes.refresh_layout)
        memberButton = findViewById<TextView>(IdRes.analysis_detail_vip_free_btn)
        analysisView = findViewById<TextView>(IdRes.analysis_detail_report)
        titleView = findViewById<TextView>(IdRes.title_center)
        placeholderView = findViewById(IdRes.field_pv_place)
        cornerTextView = findViewById<PtTextView>(IdRes.analysis_detail_field_corner_text)
        adHTextView = findViewById<PtTextView>(IdRes.analysis_detail_field_adh_text)
        timeTextView = findViewById<PtTextView>(IdRes.analysis_detail_field_time_text)
        scoreTextView = findViewById<PtTextView>(IdRes.analysis_detail_field_score_text)
        totalTextView = findViewById<PtTextView>(IdRes.analysis_detail_field_total_text)
        // Called after smartRefreshLayout is assigned, because getRefreshLayout dereferences that
        // field.
        initRefreshLayout()
        arguments?.run {
            sportType = getInt("sportType")
            matchItem = getParcelable("matchItem")
            // matchId comes from the parcelled item, so a null item leaves matchId null and turns
            // loadData, retry and the login reload into no-ops.
            matchId = matchItem?.matchId
        }
        // The page only refreshes; it never pages in more data.
        smartRefreshLayout?.setEnableLoadMore(false)
        titleView?.setText(ApiConstants.RESULT_TITLE)
        findViewById<TextView>(IdRes.text_ai_data).setText(ApiConstants.DATA_SECTION_TITLE)
        findViewById<TextView>(IdRes.text_ai_analysis).setText(ApiConstants.ANALYSIS_SECTION_TITLE)
        findView<View>(IdRes.content_vip)
        // Retry shows the loading state and asks for the detail again, but only when a matchId is
        // known.
        placeholderView?.setPageErrorRetryListener { view ->
            matchId?.let {
                showLoading()
                ptMatchVM.loadMatchDetail(it.toString())
            }
        }
    }

    /**
     * 数据初始化
     */
    var matchId: Int? = null
        private set
    private var matchItem: MatchItemBean? = null
    /**
     * A value of 1 selects the football labels and shows the corner row; any other value selects
     * the alternative labels. It stays 1 when there are no arguments.
     */
    private var sportType: Int = 1

    override fun initListeners() {
        // On success this observer restores content and hides the content_vip panel before
        // binding. On error the panel is shown only for error code 133000.
        ptMatchVM.matchData.observe(this, object :
            LiveDataObserver<PtMatchBean>() {
            override fun onSuccess(data: PtMatchBean?) {
                showPlaceholderContent()
                (findView(IdRes.content_vip) as RelativeLayout).visibility = View.GONE
                smartRefreshLayout?.finishRefresh()
                bindMatchBean(data)
                // hasNoMatchData stays true only if no non-null bean has ever been bound, because
                // bindMatchBean ignores null data and keeps the earlier bean.
                if(hasNoMatchData()) {
                    clearError()
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                showPlaceholderContent()
                smartRefreshLayout?.finishRefresh()
                // Error code 133000 shows the content_vip panel; every other code hides it.
                if (errorCode == 133000) {
                    var vip = findView(IdRes.content_vip) as RelativeLayout
                    vip.visibility = View.VISIBLE
                } else {
                    var vip = findView(IdRes.content_vip) as RelativeLayout
                    vip.visibility = View.GONE
                }
            }
        })

        // Unlike matchData, this observer leaves the placeholder and the content_vip panel
        // untouched and lets the base observer handle errors through super.onError.
        ptMatchVM.detailData.observe(this, object :
            LiveDataObserver<PtMatchBean>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: PtMatchBean?) {
                smartRefreshLayout?.finishRefresh()
                bindMatchBean(data)
                if(hasNoMatchData()) {
                    clearError()
                }
            }

            override fun onError(errorCode: Int, msg: String?) {
                super.onError(errorCode, msg)
                smartRefreshLayout?.finishRefresh()
                if(hasNoMatchData()) {
                    clearError()
                }
            }
        })

        // Any successful status response posts false on the KEY_MATCH_AI_STATUS event channel; the
        // returned string is not used.
        ptMatchVM.aiStatusData.observe(this, object :
            LiveDataObserver<String>() {
                override fun onSuccess(data: String?) {
                    LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java)
                        .post(false)
                }

            })
        // Opens the member screen with the ischangeDailyTask flag set to true.
        memberButton?.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("ischangeDailyTask", true)
            RouterHelper.navigate(activity, bundle, "/USER/MyMemberActivity")
        }
        // After a successful login the detail is requested again, so the shown result matches the
        // logged-in user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this, object : Observer<UserInfo?> {
                override fun onChanged(t: UserInfo?) {
                    matchId?.let {
                        showLoading()
                        ptMatchVM.loadMatchDetail(it.toString())
                    }
                }
            })
    }

    /**
     * The ViewModel is fetched from the base class the first time ptMatchVM is accessed, not when
     * the fragment is constructed.
     */
    private val viewModelLazy = lazy { getViewModel(PtMatchVM::class.java) as PtMatchVM }
    var smartRefreshLayout: SmartRefreshLayout? = null
        private set
    private var memberButton: TextView? = null
    private var analysisView: TextView? = null
    private var titleView: TextView? = null
    private var placeholderView: PlaceholderView? = null
    private var cornerTextView: PtTextView? = null
    private var adHTextView: PtTextView? = null
    private var timeTextView: PtTextView? = null
    private var scoreTextView: PtTextView? = null
    private var totalTextView: PtTextView? = null

    /**
     * Makes loadAnalysis run only on the first onResume of this instance; later resumes skip it.
     */
    private var needsLoad = true
    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            matchId?.let { ptMatchVM.loadAnalysis(it.toString()) }
        }
    }

    val ptMatchVM by viewModelLazy

    /**
     * Holds the last non-null bean bound; hasNoMatchData reads this field.
     */
    private var matchBean : PtMatchBean? = null
    /**
     * 绑定匹配数据
     */
    private fun bindMatchBean(matchBean: PtMatchBean?) {
        // A null response returns early and leaves the previous values on screen.
        if (matchBean == null) {
            return
        }
        val times = matchBean.times
        // No toast is shown when times is empty or "-1". For example, "3" produces a toast
        // reporting 3 remaining uses this month.
        if (!TextUtils.isEmpty(times) && !TextUtils.equals("-1", times)) {
            val format = String.format("本月可查看AI" + ApiConstants.AI_FEATURE_NAME + "次数还剩 %s 次", times)
            showShortToast(format)
        }
        // Storing the bean here makes hasNoMatchData false for the observers that run after this
        // call.
        this.matchBean = matchBean;
        // Each row receives the whole bean, a label, a value string and its own index from 0 to 4.
        timeTextView?.bindData(
            matchBean,
            getString(if ((sportType == 1)) StringIds.b9 else StringIds.b4),
            "",
            0
        )
        val homeGoals = matchBean.homeTeamScore
        val awayGoals = matchBean.awayTeamScore
        scoreTextView?.bindData(
            matchBean,
            getString(StringIds.bl),
            homeGoals.toString() + " - " + awayGoals.toString(),
            1
        )
        // For example, scores of 2 and 1 display as "2 - 1", and a total of 3 is passed to
        // formatTotalScore.
        val totalScore = homeGoals + awayGoals
        adHTextView?.bindData(
            matchBean,
            if ((sportType == 1)) ApiConstants.FOOTBALL_ADH_LABEL else ApiConstants.BASKETBALL_ADH_LABEL,
            matchBean.adHText.toString(),
            2
        )

        cornerTextView?.bindData(
            matchBean,
            getString(StringIds.be),
            matchBean.homeTeamCorner.toString() + " - " + matchBean.awayTeamCorner.toString(),
            3
        )
        // The corner row is visible only when sportType is 1.
        cornerTextView?.visibility = if ((sportType == 1)) View.VISIBLE else View.GONE
        totalTextView?.bindData(
            matchBean,
            getString(if ((sportType == 1)) StringIds.b5 else StringIds.b3),
            formatTotalScore(totalScore.toString()),
            4
        )

        with(matchBean) {
            analysisView?.text = analysis
        }
    }

    /**
     * Picks one of two format strings by sport type and fills its %s with the score; for example,
     * "3" is inserted into the football or basketball template.
     */
    fun formatTotalScore(score : String): String{
        var result = "";
        if (sportType == 1) {
            result = String.format(ResourceUtils.getString(StringIds.bu),score);
        } else {
            result = String.format(ResourceUtils.getString(StringIds.bq),score);
        }
        return result;
    }

    override fun prepareData() {
        super.prepareData()
        // Binds the ViewModel to this fragment's lifecycle after the base class has prepared its
        // own state.
        ptMatchVM.bindLifecycle(this)
    }

    /**
     * Shows loading only when a request is actually made, so a null matchId does not leave the
     * loading state stuck.
     */
    override fun loadData() {
        matchId?.let {
            showLoading()
            ptMatchVM.loadMatchDetail(it.toString())
        }
    }

    override fun getPlaceholderView(): PlaceholderView {
        // Valid only after findViews has assigned the placeholder view.
        return placeholderView!!
    }

    /**
     * Returns true until the first non-null bean has been bound, because only bindMatchBean sets
     * this field.
     */
    private fun hasNoMatchData():Boolean {
        return matchBean == null
    }
}
