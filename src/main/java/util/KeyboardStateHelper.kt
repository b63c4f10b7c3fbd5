/*
 * Decides whether the soft keyboard is up by comparing the window's visible frame with the root
 * view height on every global layout pass. It calls the listener only when that state flips.
 */
package util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Reports the soft keyboard showing/hiding (and its height) of an activity's window. */
class KeyboardStateHelper(private val activity: Activity?) {
    private var shown = false

    fun setOnKeyboardChangeListener(listener: (isShow: Boolean, height: Int) -> Unit) {
        // With no activity or window, no listener is installed.
        val decor = activity?.window?.decorView ?: return
        decor.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            decor.getWindowVisibleDisplayFrame(r)
            val height = decor.rootView.height - r.bottom
            // Counts as a keyboard only when over 15% of the root is covered. For example, with a
            // root of 2000 and a visible bottom of 1600, 400 > 300, so the keyboard is shown.
            val isShow = height > decor.rootView.height * 0.15
            if (isShow != shown) {
                shown = isShow
                listener(isShow, if (isShow) height else 0)
            }
        })
    }
}
