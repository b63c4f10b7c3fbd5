/*
 * Click handler for the balance chip: it sends logged-in users to the recharge page and everyone
 * else to the login guide.
 */
package com.pririnix.cgs.widget

import android.view.View
import app.user.UserSession
import com.therouter.TheRouter

val BalanceRechargeClick: (View) -> Unit = {
    val route = if (UserSession.isLoggedIn()) {
        TheRouter.build("oqcgs://activity/mine/mine_recharge")
    } else {
        TheRouter.build("oqcgs://activity/login_guide")
    }
    route.navigation()
}
