/*
 * Builds a general button as a FrameLayout around an inflated layout that holds a ConstraintLayout
 * background container and a message TextView. The constructor reads styled attributes for the
 * text, pixel size, custom font and bold style, then maps the integer type attribute through
 * OqsCommonBtnType.fromType. All color and enabled changes pass through setCommonBtnType, with
 * setEnable, applyCurrentType and applyGrayType as thin entry points. The stored commonBtnType
 * keeps the last non-gray type, so re-enabling restores it.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.applyAppFont
import app.ui.setTextStyle
import com.pririnix.cgs.R

/**
 * 公共按钮UI
 */
open class OqsCommonButtonView : FrameLayout {

    @JvmField
    var commonBtnType: OqsCommonBtnType? = null
    /**
     * Both lateinit fields are assigned in the constructor right after inflation, and the setters
     * below use them directly without null checks.
     */
    lateinit var msgTextView: TextView
    lateinit var contentLayout: ConstraintLayout

    // region 构造
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.layout_oqs_commit, this, true)
        msgTextView = findViewById(R.id.tv_oqs_btn_msg)
        contentLayout = findViewById(R.id.common_btn_content)

        // region 读属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OqsCommonButtonView)
        val typeAttrVal = typedArray.getInt(R.styleable.OqsCommonButtonView_oqs_button_type, OqsCommonBtnType.TYPE_ORANGE.type)
        val contentAttrVal = typedArray.getString(R.styleable.OqsCommonButtonView_oqs_btn_msg)
        // getDimensionPixelOffset truncates the attribute to whole pixels, while the sp16 fallback
        // is read with getDimensionPixelSize, which rounds instead.
        val textSize = typedArray.getDimensionPixelOffset(
            R.styleable.OqsCommonButtonView_oqs_text_size,
            resources.getDimensionPixelSize(R.dimen.sp16)
        )
        val useCustomFont = typedArray.getBoolean(R.styleable.OqsCommonButtonView_oqs_set_cust_font, false)
        val isBoldFont = typedArray.getBoolean(R.styleable.OqsCommonButtonView_oqs_set_bold_font, false)
        typedArray.recycle()
        // endregion

        // region set
        if (useCustomFont) {
            msgTextView.applyAppFont()
        }

        msgTextView.setTextStyle(isBoldFont)

        msgTextView.text = contentAttrVal
        msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // An unrecognized type value yields null, which leaves commonBtnType null and keeps the
        // container's layout background until a setter runs.
        val buttonType = OqsCommonBtnType.fromType(typeAttrVal)
        if (buttonType != null) {
            setCommonBtnType(buttonType)
        }
        // endregion
    }
    // endregion

    // region DEF
    fun applyCurrentType() {
        // With no stored type, enabling falls back to orange, like the round view.
        setCommonBtnType(commonBtnType ?: OqsCommonBtnType.TYPE_ORANGE)
    }

    fun applyGrayType() {
        setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
    }

    /**
     * Gray only disables the view and does not overwrite commonBtnType. After
     * setCommonBtnType(TYPE_BLUE) and setEnable(false), setEnable(true) brings blue back.
     */
    fun setCommonBtnType(type: OqsCommonBtnType) {
        if (type !== OqsCommonBtnType.TYPE_GRAY) {
            this.isEnabled = true
            commonBtnType = type
        } else {
            this.isEnabled = false
        }

        // TYPE_BROWN has no shape_bg drawable and takes the round view's brown background.
        val resId = when (type) {
            OqsCommonBtnType.TYPE_GRAY -> R.drawable.shape_bg_common_btn_gray
            OqsCommonBtnType.TYPE_WHITE -> R.drawable.shape_bg_common_btn_white
            OqsCommonBtnType.TYPE_ORANGE -> R.drawable.shape_bg_common_btn_orange
            OqsCommonBtnType.TYPE_PINK -> R.drawable.shape_bg_common_btn_pink
            OqsCommonBtnType.TYPE_YELLOW -> R.drawable.shape_bg_common_btn_yellow
            OqsCommonBtnType.TYPE_BLUE -> R.drawable.shape_bg_common_btn_blue
            OqsCommonBtnType.TYPE_RED -> R.drawable.shape_bg_common_btn_red
            OqsCommonBtnType.TYPE_GREEN -> R.drawable.shape_bg_common_btn_green
            OqsCommonBtnType.TYPE_BROWN -> R.drawable.oqs_common_btn_bg_brown
            else -> return
        }
        // Types missing from the when have already returned, after the enabled flag and stored
        // type changed. The color goes on the ConstraintLayout container, not on this FrameLayout
        // or the text.
        contentLayout.setBackgroundResource(resId)
    }

    fun setEnable(isEnable: Boolean) {
        if (isEnable) {
            this.applyCurrentType()
        } else {
            this.applyGrayType()
        }
    }

    fun setText(content: String) {
        msgTextView.text = content
    }

    /**
     * The constructor reads no color attribute, so the layout's text color holds until this is
     * called.
     */
    fun setTextColor(color: Int) {
        msgTextView.setTextColor(color)
    }

    /**
     * The size is in pixels, matching the constructor; the Int overload widens to Float.
     */
    fun setTextSize(textSize: Float) {
        msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTextSize(textSize: Int) = setTextSize(textSize.toFloat())
    // endregion
}
