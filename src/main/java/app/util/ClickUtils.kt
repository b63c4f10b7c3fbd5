package app.util

import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

/**
 * The app's one click helper: a click listener that drops repeats within an interval (also reached
 * as v.clickNoRepeat {}), a global throttle, text size in sp and a larger touch area.
 */
object ClickUtils {
    const val DEFAULT_INTERVAL = 500L
    private var lastGlobalClick = 0L

    /** True, and the time is taken, when no click passed this check within the interval. */
    @JvmStatic
    @JvmOverloads
    fun checkThrottle(interval: Long = DEFAULT_INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastGlobalClick < interval) return false
        lastGlobalClick = now
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun debounceClick(view: View, interval: Long = DEFAULT_INTERVAL, onClick: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                onClick(it)
            }
        }
    }

    @JvmStatic
    fun setTextSize(view: TextView, sp: Number) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
    }

    /** Grows the view's touch area by px on every side, through a TouchDelegate on its parent. */
    @JvmStatic
    fun expandClickArea(view: View, px: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.inset(-px, -px)
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}

fun View.clickNoRepeat(interval: Long = ClickUtils.DEFAULT_INTERVAL, block: (View) -> Unit) =
    ClickUtils.debounceClick(this, interval, block)
