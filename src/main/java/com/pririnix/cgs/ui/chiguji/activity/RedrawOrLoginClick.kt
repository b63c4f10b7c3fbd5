/*
 * Navigates with TheRouter to the redraw-card page for logged-in users, or to the login guide
 * otherwise.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.therouter.TheRouter

class RedrawOrLoginClick(
    private val activity: CgjActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Login state is read at click time, not when the handler is created.
        val uri = if (activity.isLogin()) {
            "oqcgs://activity/mine/redraw_card"
        } else {
            "oqcgs://activity/login_guide"
        }
        TheRouter.build(uri).navigation()
    }
}
