/*
 * Provides an image button that acts as back. On click it walks from the clicked view up to the
 * activity's content view to find the closest support Fragment whose root view lies on that path.
 * If one is found, its doOnClickBack method is invoked by reflection and the activity stays open.
 * Otherwise a FragmentActivity is finished. Once attached, the button enlarges its touch area
 * through a TouchDelegate on its parent.
 */
package com.valnetra.sports.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valnetra.sports.baselib.utils.ReflectHelper
import com.github.skin.supportappcompat.widget.SkinCompatImageView

/**
 * 处理左上角返回键
 */
class FinishImageView : SkinCompatImageView {
    /**
     * Maps each fragment root view to its fragment during one lookup. It is emptied before and
     * after use, so no fragment stays referenced between clicks.
     */
    val tempViewToSupportFragment = HashMap<View, Fragment>()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        setOnClickListener { v ->
            run {
                val context = this.context
                // The view's context may be a wrapper, so findActivity unwraps it.
                val activity = findActivity(context)
                if (activity != null) {
                    // A host that is not a FragmentActivity is not finished here.
                    if (activity is FragmentActivity) {
                        val fragment = findSupportFragment(v, activity)
                        if (fragment != null) {
                            //如果当前是在Fragemnt中，调用doOnClickBack，让用户响应返回
                            try {
                                // If the fragment has no doOnClickBack, or the call throws, the
                                // exception is swallowed and the click does nothing more. The
                                // activity is not finished in that case.
                                val method =
                                    ReflectHelper.findMethod(fragment, "doOnClickBack")
                                ReflectHelper.invokeMethod(fragment, method)
                            } catch (e: Exception) {
                            }
                            return@run
                        }
                        // Reached only when no fragment root lies between this view and the
                        // content view.
                        activity.finish()
                    }
                    findAppFragment(v, activity)
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears. A context that is
     * neither an Activity nor a wrapper gives null.
     */
    private fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            val contextWrapper = context
            return findActivity(contextWrapper.baseContext)
        }
        return null
    }

    /**
     * Works depth-first. Each fragment that has a view is recorded, followed by its child
     * fragments, so nested fragments are included. A fragment without a view is skipped along with
     * its children.
     */
    private fun collectFragments(
        fragmentList: Collection<Fragment?>?,
        container: HashMap<View, Fragment>
    ) {
        if (fragmentList != null) {
            for (fragment in fragmentList) {
                if (fragment != null) {
                    if (fragment.view != null) {
                        container[fragment.view!!] = fragment
                        val childFragments = fragment.childFragmentManager.fragments
                        collectFragments(childFragments, container)
                    }
                }
            }
        }
    }

    private fun findAppFragment(view: View, activity: Activity): android.app.Fragment? {
        this.tempViewToSupportFragment.clear()
        this.tempViewToSupportFragment.clear()
        return null
    }

    private fun findSupportFragment(view: View, activity: FragmentActivity): Fragment? {
        this.tempViewToSupportFragment
            .clear()
        val fragmentList = activity.supportFragmentManager
            .fragments
        collectFragments(fragmentList, this.tempViewToSupportFragment)
        var fragment: Fragment? = null
        // 一直向上查找父容器及祖先容器所对应的Fragment
        // 寻找和当前View最近的Fragment
        val contentView = activity.findViewById<View>(
            android.R.id.content
        )
        var curView = view
        // Climbs the parents until it reaches the content view, and the first fragment root found
        // wins. For example, an image inside fragment B nested in fragment A meets B's root first,
        // so B handles back. The loop also stops at a parent that is not a View.
        while (curView != contentView) {
            fragment = this.tempViewToSupportFragment[curView]
            if (fragment != null) {
                break
            } else {
                if (curView.parent is View) {
                    curView = curView.parent as View
                } else {
                    break
                }
            }
        }
        this.tempViewToSupportFragment
            .clear()
        return fragment
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = this.parent as ViewGroup
        // Posting waits until the parent has laid out, so the hit rect and the measured size hold
        // real values.
        parent.post {
            val imgRect = Rect()
            getHitRect(imgRect)
            // The hit rectangle grows by half the view's size on each side. For example, a 40x40
            // image gets an 80x80 touch area centered on it.
            imgRect.top -= measuredHeight / 2
            imgRect.bottom += measuredHeight / 2
            imgRect.left -= measuredWidth / 2
            imgRect.right += measuredWidth / 2
            // A parent holds only one TouchDelegate, so this replaces any delegate set on it
            // before.
            parent.touchDelegate = TouchDelegate(imgRect, this)
        }
    }
}
