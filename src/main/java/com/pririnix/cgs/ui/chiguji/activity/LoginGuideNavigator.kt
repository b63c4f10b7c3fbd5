/*
 * Callback that sends logged-in users to the noob page under mine and everyone else to the login
 * guide.
 */
package com.pririnix.cgs.ui.chiguji.activity
import com.therouter.TheRouter


class LoginGuideNavigator(
    private val activity: CgjActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.isLogin())
            TheRouter.build("oqcgs://activity/mine/noob").navigation()
        else
            TheRouter.build("oqcgs://activity/login_guide").navigation()
    }
}
