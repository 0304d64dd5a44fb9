/*
 * Lists the available skins, marks the one in use and switches skin when another row is tapped.
 * loadData clears the placeholder and asks the view model to load the list. Results arrive through
 * the skin manager's observed skinListData, which ends the refresh and fills the adapter with
 * non-"黑夜" rows only. A tap moves the single selected flag to the tapped row, and applySkin
 * resolves the night or day variant of that name for the current theme mode.
 */
package com.valnetra.sports.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView
import com.valnetra.sports.common.base.SystemBarActivity
import com.valnetra.sports.common.widget.CommonTitleBar
import com.valnetra.sports.user.ui.account.activity.vm.SkinManagerVm
import com.valnetra.sports.user.ui.account.adapter.SkinListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.drawables.IdRes
import app.drawables.LayoutRes
import skin.SkinInfo
import skin.ThemeMode
import skin.SkinManager

class BaSpDeActivity : SystemBarActivity() {

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, BaSpDeActivity::class.java))
        }
    }

    private var titleBar: CommonTitleBar? = null

    val adapter: SkinListAdapter by lazy { SkinListAdapter() }

    /**
     * The lazy view model is created on first use, by loadData or a pull-to-refresh, and the
     * result of createViewModel is cast.
     */
    private val viewModel: SkinManagerVm by lazy { createViewModel(SkinManagerVm::class.java) as SkinManagerVm }

    override fun getLayoutId(): Int {
        return LayoutRes.activitySkinManager
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {

        titleBar = findView<CommonTitleBar>(IdRes.titleBar)?.also {
            // Only action 2 closes the screen; every other action is ignored.
            it.setListener { _, action, _ ->
                when (action) {
                    2 -> {
                        finish()
                    }
                    else -> {}
                }
            }
        }

        findViewById<SmartRefreshLayout>(IdRes.refreshLayout)
            .setOnRefreshListener { viewModel.loadSkinList() }

        findViewById<RecyclerView>(IdRes.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(this@BaSpDeActivity)
                adapter = this@BaSpDeActivity.adapter
            }

        adapter.setOnItemClickListener { baseAdapter, _, i ->
            val item = baseAdapter.data[i] as? SkinInfo
            // Tapping the row that is already selected returns early, so the same skin is not
            // applied again.
            if (item?.selected == true) return@setOnItemClickListener

            // All flags are cleared before the tapped row is set, so at most one SkinInfo row
            // stays selected.
            baseAdapter.data.forEach {
                (it as? SkinInfo)?.selected = false
            }
            item?.selected = true
            item?.let { applySkin(item) }
            // A full redraw is used because both the old and the new selected rows change.
            baseAdapter.notifyDataSetChanged()
        }
    }

    override fun getTitleBar(): CommonTitleBar = titleBar ?: findViewById(IdRes.titleBar)

    override fun getPlaceholderView(): PlaceholderView = findViewById(IdRes.placeholderView)

    override fun initListener() {
        SkinManager.getInstance().skinListData.observe(this@BaSpDeActivity) { b ->
            findViewById<SmartRefreshLayout>(IdRes.refreshLayout).finishRefresh()
            hideLoadingView()

            // A null or failed result goes to the error placeholder instead of the list.
            if (b != null && b.isSuccess()) {
                val exists = arrayListOf<SkinInfo>()

                // "黑夜" is stripped from the current name so that a night skin still matches its
                // day row; with no current skin, a fixed name is matched instead.
                val currentSkinName =
                    if (SkinManager.getInstance().skinInfo == null) "高贵-典雅蓝"
                    else SkinManager.getInstance().skinInfo.showName.replace(Regex("黑夜"), "")
                b.data.forEach {
                    // Rows with a null showName are skipped. For example, with current "X黑夜" the
                    // search name is "X": row "X" is selected and kept, while row "X黑夜" is dropped
                    // from the list.
                    it.showName?.let {
                        it.contains(currentSkinName)
                    }?.let { isSelect ->
                        it.selected = isSelect
                        if (!it.showName.contains("黑夜")) exists.add(it)
                    }
                }
                adapter.setNewData(exists)
            } else {
                showPlaceholderError(b!!.message)
            }

        }
    }

    override fun loadData() {
        hidePlaceholder()
        viewModel.loadSkinList()
    }

    private fun applySkin(skinInfo: SkinInfo) {
        // prepareSkinChange runs before the target skin is resolved and changed.
        SkinManager.getInstance().prepareSkinChange()
        val skin = when (SkinManager.getInstance().themeMode) {
            ThemeMode.NIGHT -> {
                 findNightSkin(skinInfo)
            }
            ThemeMode.DAY -> {
                 findDaySkin(skinInfo)
            }
            // SYSTEM mode follows the manager's night check for this activity; any other mode
            // passes null to changeSkin.
            ThemeMode.SYSTEM -> {
                if (SkinManager.getInstance().isNightMode(
                        activityContext
                    )
                ) {
                     findNightSkin(skinInfo)
                } else {
                     findDaySkin(skinInfo)
                }
            }
            else -> null
        }
        SkinManager.getInstance().changeSkin(skin, true)
    }

    /**
     * Returns the first listed skin whose name contains the base name and also contains "黑夜". It
     * falls back to defaultNightSkin when none matches or the list is null.
     */
    private fun findNightSkin(skinInfo: SkinInfo): SkinInfo? {
        val skinListInfo = SkinManager.getInstance().skinListData.skinList
        val que = skinInfo.showName.replace(Regex("黑夜"),"")
        return skinListInfo?.firstOrNull { skinListInfoData -> skinListInfoData.showName?.contains(que) == true
                && skinListInfoData.showName.contains("黑夜") }
            ?:SkinManager.getInstance().defaultNightSkin// 根据皮肤的名字获取相似换肤的皮肤
    }

    /**
     * Mirrors findNightSkin but requires the name to lack "黑夜", and falls back to defaultDaySkin.
     */
    private fun findDaySkin(skinInfo: SkinInfo): SkinInfo? {
        val skinListInfo = SkinManager.getInstance().skinListData.skinList
        val que = skinInfo.showName.replace(Regex("黑夜"),"")
        return skinListInfo?.firstOrNull { skinListInfoData -> skinListInfoData.showName?.contains(que) == true
                && !skinListInfoData.showName.contains("黑夜") }
            ?:SkinManager.getInstance().defaultDaySkin
    }

}
