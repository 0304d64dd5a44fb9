/*
 * Shows a series of drawables, one per tap, chosen by the "type" intent extra, and closes the
 * screen after the last one. initData picks the array and shows its first image. The ImageView's
 * tag holds the current index as a string, which onIconClicked reads and advances.
 */
package com.valnetra.sports.dsty1

import android.view.View
import android.widget.ImageView
import com.valnetra.sports.common.base.SystemBarActivity
import skin.ResourceHelper
import resources3.IdRes2
import resources3.LayoutRes
import app.resources3.ResourceIds

class OrderDetailActivity : SystemBarActivity() {

    private var iconIds = arrayOf(
        ResourceIds.order_detail_icon_1,
        ResourceIds.order_detail_icon_2,
        ResourceIds.order_detail_icon_3
    )

    private var basicIconIds = arrayOf(
        ResourceIds.order_detail_basic_icon_1,
        ResourceIds.order_detail_basic_icon_2
    )

    private var alternateIconIds = arrayOf(
        ResourceIds.order_detail_alternate_icon_1,
        ResourceIds.order_detail_alternate_icon_2,
        ResourceIds.order_detail_alternate_icon_3
    )

    override fun getLayoutId(): Int {
        return LayoutRes.activity_order_detail
    }

    companion object Companion {}

    override fun initViews() {

    }

    override fun setListeners() {
    }

    // Each tap shows the next icon; a tap on the last one closes the screen.
    private fun onIconClicked(ivImg: ImageView, view: View) {
        // With three icons, taps at tags 0 and 1 move to icons 1 and 2, and a tap at tag 2
        // finishes; with basicIconIds the second tap finishes.
        if (view.tag.toString().toInt() < iconIds.size - 1) {
            view.tag = view.tag.toString().toInt() + 1
            ivImg.setImageDrawable(
                ResourceHelper.getDrawable(
                    getActivityContext(),
                    iconIds[view.tag.toString().toInt()]
                )
            )
        } else {
            finish()
        }
    }

    override fun initData() {
        // If extras exist without "type", the default 1 keeps iconIds. If extras are null, the
        // safe call yields null, which matches neither 1 nor 3, so basicIconIds is used; 3 picks
        // alternateIconIds.
        iconIds = if (intent?.extras?.getInt("type", 1) == 1) iconIds else {
            if (intent?.extras?.getInt("type", 1) == 3) alternateIconIds else basicIconIds
        }
        val ivImg = findViewById<ImageView>(IdRes2.iv_img)
        // The tag starts as the string "0" because onIconClicked parses it back with
        // toString().toInt().
        ivImg.tag = "0"
        ivImg.setImageDrawable(ResourceHelper.getDrawable(getActivityContext(), iconIds[0]))

        ivImg.setOnClickListener { view -> onIconClicked(ivImg, view) }
    }
}
