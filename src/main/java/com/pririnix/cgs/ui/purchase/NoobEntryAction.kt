/*
 * When invoked, routes through TheRouter: to the mine/noob route if the activity reports a login,
 * and to the login guide route otherwise.
 */
package com.pririnix.cgs.ui.purchase
import com.therouter.TheRouter


class NoobEntryAction(
    private val activity: PurchaseActivity
) : () -> Unit {
    override fun invoke() {
        val uri = if (activity.isLogin())
            "oqcgs://activity/mine/noob"
        else
            "oqcgs://activity/login_guide"

        TheRouter.build(uri).navigation()
    }
}
