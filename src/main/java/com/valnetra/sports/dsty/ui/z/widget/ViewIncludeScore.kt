/*
 * A RelativeLayout that inflates view_include_score into itself from both the code and XML
 * constructors, so the layout's views become direct children of this view.
 */
package com.valnetra.sports.dsty.ui.z.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import resources.LayoutRes

class ViewIncludeScore : RelativeLayout {
    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_include_score, this, true)
    }
}
