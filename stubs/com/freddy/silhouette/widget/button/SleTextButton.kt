// Stand-in for Silhouette's SleTextButton (com.github.FreddyChen:Silhouette, not served here):
// a TextView whose background is a StateListDrawable of rounded GradientDrawables (normal, pressed).
package com.freddy.silhouette.widget.button

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SleTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val normal = GradientDrawable()
    private val pressed = GradientDrawable()

    init {
        val radius = 6 * resources.displayMetrics.density
        normal.cornerRadius = radius
        pressed.cornerRadius = radius
        normal.setColor(0)
        pressed.setColor(0)
        background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_pressed), normal)
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
        }
    }

    /** Fills the button's shape (every state) with [color]. */
    fun setColor(color: Int) {
        normal.setColor(color)
        pressed.setColor(color)
        invalidate()
    }
}
