/*
 * Builds a round button as a FrameLayout that wraps an inflated TextView. The constructor reads
 * styled attributes into the text's content, pixel size, color and typeface, then resolves the
 * integer type attribute to an OqsCommonBtnType. Every color change goes through setCommonBtnType,
 * which sets the enabled flag and paints the TextView's background; setEnable, applyCurrentType
 * and applyGrayType are thin wrappers around it. The stored commonBtnType is overwritten only by
 * non-gray types, so graying out and then re-enabling brings back the last real color.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.applyAppFont
import com.pririnix.cgs.R

open class OqsCommonButtonRoundView : FrameLayout  {
    @JvmField
    var contentView: TextView? = null
    @JvmField
    var commonBtnType: OqsCommonBtnType? = null
    /**
     * The constructor reads this from round_btn_big and uses it to choose a bold or default
     * typeface; changing it later does not restyle an already built view.
     */
    var mIsUseBigIcon = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout is attached to this view before findViewById runs. If tv_content is missing,
        // contentView stays null and every later text or background call does nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_oqs_common_task, this, true)
        contentView = findViewById(R.id.tv_content)

        // region 读属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OqsCommonButtonRoundView)
        val typeAttrVal = typedArray.getInt(R.styleable.OqsCommonButtonRoundView_round_button_type, OqsCommonBtnType.TYPE_ORANGE.type)
        val contentAttrVal = typedArray.getString(R.styleable.OqsCommonButtonRoundView_round_btn_msg)
        // getDimension returns pixels, so the size is applied later with COMPLEX_UNIT_PX rather
        // than as sp.
        val textSize = typedArray.getDimension(R.styleable.OqsCommonButtonRoundView_round_text_size, context.resources.getDimension(R.dimen.sp14))
        val textColor = typedArray.getColor(R.styleable.OqsCommonButtonRoundView_round_text_color, -0x1)
        val useCustomFont = typedArray.getBoolean(R.styleable.OqsCommonButtonRoundView_round_use_cusfont, false)
        mIsUseBigIcon = typedArray.getBoolean(R.styleable.OqsCommonButtonRoundView_round_btn_big, false)
        typedArray.recycle()
        // endregion

        contentView?.text = contentAttrVal
        contentView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        contentView?.setTextColor(textColor)
        if (useCustomFont) {
            contentView?.applyAppFont()
        }
        contentView?.typeface = if (mIsUseBigIcon) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        // fromType can return null for an unrecognized attribute value; then no background is set,
        // commonBtnType stays null and the layout's own background remains.
        val buttonType = OqsCommonBtnType.fromType(typeAttrVal)
        if (buttonType != null) {
            setCommonBtnType(buttonType)
        }
    }

    val textView: TextView?
        get() = contentView

    /**
     * Re-applies the last non-gray type, or orange if none was ever stored, for example when the
     * XML type was not recognized.
     */
    fun applyCurrentType() {
        var currentType = commonBtnType
        if (currentType == null) {
            currentType = OqsCommonBtnType.TYPE_ORANGE
        }
        setCommonBtnType(currentType)
    }

    fun applyGrayType() {
        setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
    }

    /**
     * Gray disables the view but leaves commonBtnType untouched. After setCommonBtnType(TYPE_RED)
     * and then applyGrayType(), applyCurrentType() repaints the button red.
     */
    fun setCommonBtnType(type: OqsCommonBtnType) {
        if (type !== OqsCommonBtnType.TYPE_GRAY) {
            this.isEnabled = true
            commonBtnType = type
        } else {
            this.isEnabled = false
        }

        // For a type with no entry here, the enabled flag and stored type have already been
        // updated, but the early return leaves the background unchanged.
        val resId: Int = when (type) {
            OqsCommonBtnType.TYPE_YELLOW -> R.drawable.oqs_common_btn_bg_yellow
            OqsCommonBtnType.TYPE_ORANGE -> R.drawable.oqs_common_btn_bg_orange
            OqsCommonBtnType.TYPE_RED -> R.drawable.oqs_common_btn_bg_red
            OqsCommonBtnType.TYPE_PINK -> R.drawable.oqs_common_btn_bg_pink
            OqsCommonBtnType.TYPE_BLUE -> R.drawable.oqs_common_btn_bg_blue
            OqsCommonBtnType.TYPE_GREEN -> R.drawable.oqs_common_btn_bg_green
            OqsCommonBtnType.TYPE_GRAY -> R.drawable.oqs_common_btn_bg_gray
            OqsCommonBtnType.TYPE_WHITE -> R.drawable.oqs_common_btn_bg_white
            OqsCommonBtnType.TYPE_BROWN -> R.drawable.oqs_common_btn_bg_brown
            else -> return
        }
        // The background goes on the inner TextView, not on this FrameLayout.
        val view = contentView
        view?.setBackgroundResource(resId)
    }

    /**
     * false grays and disables the view; true restores the remembered color and re-enables it.
     */
    fun setEnable(isEnable: Boolean) {
        if (isEnable) {
            applyCurrentType()
        } else {
            applyGrayType()
        }
    }

    fun setText(text: String) {
        contentView?.text = text
    }

    /**
     * The size is in raw pixels, matching the constructor; the Int overload only widens to Float.
     */
    fun setTextSize(textSize: Float) {
        contentView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTextSize(textSize: Int) = setTextSize(textSize.toFloat())

    /** The inner TextView's text, as callers read and write it. */
    var text: CharSequence?
        get() = contentView?.text
        set(value) { contentView?.text = value }
}
