/*
 * Adapts an optional no-argument callback into a View click handler, ignoring the view and doing
 * nothing when the callback is null.
 */
package win.regin.base

import android.view.View

class ViewClickAction(private val onClick:(()-> Unit)?) :(View) -> Unit{
    override fun invoke(p1: View) {
        onClick?.invoke()
    }

}
