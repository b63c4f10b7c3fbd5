package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Reward level badge: the level name in white on a rounded background of the level colour
 * ("#RRGGBB"), whose alpha is the transparency rate (0..1). A colour that does not parse leaves
 * the default orange.
 */
class RewardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val padH = dp(6f)
        setPadding(padH, dp(1f), padH, dp(1f))
    }

    /** Badge for the level: text size 12sp, 10sp when isSmall. */
    fun setLevel(name: String?, color: String?, rate: Float?, isSmall: Boolean = false) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSmall) 10f else 12f)
        show(name, color, rate)
    }

    /** Same badge; the gacha variant uses the larger text. */
    fun setup(content: String?, color: String?, ts: Float?, isOQSGacha: Boolean = true) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isOQSGacha) 14f else 12f)
        show(content, color, ts)
    }

    private fun show(name: String?, color: String?, rate: Float?) {
        text = name ?: ""
        val parsed = runCatching { Color.parseColor(color) }.getOrDefault(Color.parseColor("#FCA043"))
        val alpha = ((rate ?: 1f).coerceIn(0f, 1f) * 255).toInt()
        background = GradientDrawable().apply {
            cornerRadius = dp(4f).toFloat()
            setColor(Color.argb(alpha, Color.red(parsed), Color.green(parsed), Color.blue(parsed)))
        }
    }

    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()
}
