package app.ui

import android.content.Context
import android.content.res.Resources

/**
 * The app's dp and screen-size helpers (one home; the ext forms n.dp2px(), n.dpToPx, dp(n) ... of
 * older code all became n.dp).
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

/** dp to px with the display density, rounded to the nearest pixel. */
val Number.dp: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
