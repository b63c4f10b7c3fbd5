package com.pririnix.cgs.ui.chiguji.activity

import router.RouteBuilder
import navigation.Router

class LoginGuideNavigator(
    private val activity: CgjActivity
) : () -> Unit {
    override fun invoke() {
        // Logged-in users go to the mine/noob route, others to the login guide.
        if (activity.isLogin())
            Router.navigate(RouteBuilder.build("oqcgs://activity/mine/noob"))
        else
            Router.navigate(RouteBuilder.build("oqcgs://activity/login_guide"))
    }
}
