/*
 * Shows the support contact rows with values read from SharedPrefs, and closes the screen from the
 * title bar. initView assigns titleBar, and initListener then dereferences it with !!, so
 * initListener relies on initView having run first.
 */
package com.valnetra.sports.user.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valnetra.sports.common.base.SystemBarActivity
import com.valnetra.sports.common.widget.CommonTitleBar
import com.gyf.immersionbar.ImmersionBar
import app.drawables.ColorIds
import app.drawables.IdRes
import app.drawables.LayoutRes
import util.SharedPrefs
import util.StringUtils

class RecoveryActivity : SystemBarActivity() {

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, RecoveryActivity::class.java))
        }
    }

    private var titleBar: CommonTitleBar? = null

    /**
     * Uses white status and navigation bars with dark status-bar icons instead of the base class's
     * bar setup.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(ColorIds.white)
            .navigationBarColor(ColorIds.white)
            .init()
    }


    override fun getLayoutId(): Int {
        return LayoutRes.activityRecovery
    }
    override fun initView() {

        titleBar = findViewById(IdRes.titleBar)

        val qqServiceTv = findViewById<TextView>(IdRes.qqServiceText)
        val emailServiceTv = findViewById<TextView>(IdRes.emailServiceText)

        val qqServiceLayout = findViewById<FrameLayout>(IdRes.qqServiceLayout)
        val emailServiceLayout = findViewById<FrameLayout>(IdRes.emailServiceLayout)

        val qqService = SharedPrefs.getString("SP_QQ_SERVICE", "")
        val emailService = SharedPrefs.getString("SP_EMAIL_SERVICE", "")

        // Each contact row is handled on its own. An empty stored value hides the row and keeps
        // the text from the layout, and a non-empty value shows the row and replaces that text.
        qqServiceLayout.visibility = if (StringUtils.isEmpty(qqService)) View.GONE else View.VISIBLE
        emailServiceLayout.visibility = if (StringUtils.isEmpty(emailService)) View.GONE else View.VISIBLE
        qqServiceTv.text = if (StringUtils.isEmpty(qqService)) qqServiceTv.text else qqService
        emailServiceTv.text = if (StringUtils.isEmpty(emailService)) emailServiceTv.text else emailService
    }

    /**
     * Nothing to load, because all content comes from preferences in initView.
     */
    override fun loadData() {

    }

    /**
     * Falls back to a fresh view lookup if the base class asks before initView has assigned
     * titleBar.
     */
    override fun getTitleBar(): CommonTitleBar = titleBar ?: findViewById(IdRes.titleBar)


    override fun initListener() {
        titleBar!!.setListener { _, action, _ ->
            when (action) {
                // Title-bar actions 1 and 2 both close the screen, and other actions are ignored.
                2, 1 -> {
                    finish()
                }
                else -> {}
            }
        }

    }


}
