package com.pririnix.cgs.widget

import android.view.View
import app.navigation.Router
import app.route.RouteBuilder
import app.user.UserSession

/**
 * Login is checked at click time. Logged-out users go to the login guide instead of the task
 * center.
 */
val BalanceTaskCenterClick: (View) -> Unit = {
    val route = if (UserSession.isLoggedIn()) {
        RouteBuilder.build("oqcgs://activity/mine/mine_task_center")
    } else {
        RouteBuilder.build("oqcgs://activity/login_guide")
    }
    Router.navigate(route)
}
