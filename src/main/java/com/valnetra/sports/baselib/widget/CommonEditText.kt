/*
 * Provides an EditText with one right-side icon that acts either as a clear button or as a
 * password show/hide toggle, set by XML attributes or by setters. readAttributes fills the flags
 * and an optional icon before initViews picks the drawable: the eye icon in password mode,
 * otherwise the XML or an existing right drawable, otherwise the delete icon. Focus and text
 * callbacks show the icon only while the field is focused and holds text. onTouchEvent treats an
 * ACTION_UP over the right drawable as a click. Password mode turns delete off, and toggling swaps
 * both the icon and the transformation method.
 */
package com.valnetra.sports.baselib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import com.github.skin.supportappcompat.widget.SkinCompatEditText
import app.dialog.DrawableRes2
import app.dialog.ResourceIds2
import skin.ResourceHelper

open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {

    protected var hasFocus = false

    /**
     * Text color applied on each text change while focused. 0 means the color is left unchanged.
     */
    protected var color: Int = 0
    // 控件可用状态时右边删除按钮图标
    protected var mRightIconDrawable: Drawable? = null

    // 是否需要右边删除按钮图标
    protected var isDelete = true

    /**
     * In password mode a tap on the icon toggles txtVisible instead of clearing the text.
     */
    protected var isPasswordVisible = false

    // 文本是否可见
    private var txtVisible = true

    //是否验证手机号，以3-8分割，
    protected var needDividePhone = false

    /**
     * This constructor skips readAttributes, so every flag keeps its default value.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        initViews()
    }

    private var rightIconClickListener: OnRightIconClickListener? = null

    protected fun isTxtVisible(): Boolean {
        return txtVisible
    }

    protected fun setVisible(visible: Boolean) {
        txtVisible = visible
    }

    protected open fun initViews() {
        // In layout preview the method returns early, so no icon or listener is set up.
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initGroupCoords()
        }

        updateRightIcon()

        //创建密码对应的按钮图标
        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable = ResourceHelper.getDrawable(context, DrawableRes2.eye2)
        }

        if (mRightIconDrawable == null) {
            mRightIconDrawable = compoundDrawables[2]
        }

        //创建右边删除对应的按钮图标
        if (mRightIconDrawable == null && isDelete) {
            // The bounds are set here because setCompoundDrawables draws a drawable with the
            // bounds it already has.
            mRightIconDrawable = ResourceHelper.getDrawable(context, DrawableRes2.delete2)
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )

        }
        // 默认不显示删除按钮
        setClearIconVisible(false)
        //设置焦点改变的监听

        setOnFocusChangeListener(this)
        //设置文本改变的监听
        addTextChangedListener(this)
    }

    /**
     * 获取属性
     * @param attrs 属性
     */
    protected open fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, ResourceIds2.CommonEditText)
        mRightIconDrawable = a.getDrawable(ResourceIds2.CommonEditText_ce_right_icon)
        isDelete = a.getBoolean(ResourceIds2.CommonEditText_ce_right_isDelete, true)
        isPasswordVisible = a.getBoolean(ResourceIds2.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone = a.getBoolean(ResourceIds2.CommonEditText_ce_right_needDividePhone, false)

        // Password mode forces delete off, so a tap toggles visibility without also clearing the
        // text.
        if (isPasswordVisible) {
            isDelete = false
        }
        a.recycle()
    }

    protected val defaultDivideSymbol = "-"
    protected var mDivide = defaultDivideSymbol
    protected val groupCoords: ArrayList<Int> = ArrayList()

    /**
     * Appends the boundary positions 3 and 8 to groupCoords. initViews calls this once when
     * needDividePhone is set, so a subclass override can supply other positions.
     */
    protected open fun initGroupCoords() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    /**
     * A tap clears the text in delete mode, flips visibility in password mode, and then notifies
     * any listener.
     */
    protected fun onRightIconClicked() {
        if (isDelete) {
            setText("")
        }
        if (isPasswordVisible) {
            txtVisible = !txtVisible
            updateRightIcon()
        }

        if (rightIconClickListener != null) {
            rightIconClickListener?.onRightIconClick()
        }
    }

    fun setOnRightIconClickListener(onRightIconClick: OnRightIconClickListener) {
        this.rightIconClickListener = onRightIconClick
    }

    /**
     * 更新右侧icon
     */
    open fun updateRightIcon() {
        // Acts only in password mode. Visible text gets the open-eye icon and
        // HideReturnsTransformationMethod, and hidden text gets the closed eye and
        // PasswordTransformationMethod. The new drawable needs bounds before it can be shown.
        if (isPasswordVisible) {
            if (txtVisible) {
                mRightIconDrawable = ResourceHelper.getDrawable(context, DrawableRes2.eye2)
                //显示可以看见的密码框
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = ResourceHelper.getDrawable(context, DrawableRes2.eye_close2)
                //隐藏密码框内容
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }

    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            // Gaining focus shows the icon only if there is text. Losing focus hides it, including
            // in password mode.
            setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes made while the field is unfocused leave the icon and the color alone.
        if (hasFocus) {
            if (color != 0) {
                setTextColor(color)
            }
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The hit area runs from where the right drawable starts to the inner edge of the
            // right padding. For example, width 500, paddingRight 20 and a 48 px icon with no
            // drawable padding give totalPaddingRight 68, so x between 432 and 480 counts.
            val touchable =
                event.x > width - totalPaddingRight && event.x < width - paddingRight
            // The right drawable is null while the icon is hidden, so taps there are ignored. The
            // event still goes to super so normal editing continues.
            if (compoundDrawables[2] != null && touchable) {
                onRightIconClicked()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置清楚按钮是否显示
     * @param isVisible 清除按钮是否可见
     */
    protected fun setClearIconVisible(isVisible: Boolean) {
        // The other three compound drawables are kept, and only the right one is swapped.
        val right = if (isVisible) mRightIconDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }


     /**
     * 设置是否可以输入密码形式
     * @param isPasswordVisible 应用于设置密码框
     */
     open fun setIsPasswordVisible(isPasswordVisible: Boolean) {
        this.isPasswordVisible = isPasswordVisible
        // Turning password mode on disables delete and re-applies the current txtVisible so the
        // icon and transformation match it. Turning it off leaves isDelete and the icon as they
        // were.
        if (this.isPasswordVisible) {
            isDelete = false
            setTxtVisible(txtVisible)
        }
    }

    /**
     * 设置按钮图片
     * @param id 资源id
     */
    open fun setRightIcon(id: Int) {
        try {
            // If the drawable cannot be loaded, the exception is swallowed before any field
            // changes.
            mRightIconDrawable = resources.getDrawable(id)
            // In delete mode the new icon stays hidden until focus and text show it. Otherwise it
            // is shown at once.
            if (isDelete) {
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            addTextChangedListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * 设置文本显示隐藏
     * @param visible 文本是否显示
     */
    open fun setTxtVisible(visible: Boolean) {
        txtVisible = visible
        updateRightIcon()
    }

    interface OnRightIconClickListener {
        /**
         * 监听点击事件
         */
        fun onRightIconClick()
    }
}
