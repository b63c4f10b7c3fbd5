/*
 * Callback for choosing a lottery type on the activity screen. A logged-in user's choice is passed
 * on to the activity, and a guest is sent to the login guide without the choice being kept.
 */
package com.pririnix.cgs.ui.oqs.activity

import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import app.user.UserSession
import com.therouter.TheRouter

class LotterySelected(
    private val activity: AlroFenActivity
) : (AlroFenLotteryType) -> Unit {
    /**
     * invoke only forwards, so the callback and a direct call to onLotteryTypeSelected behave the
     * same.
     */
    override fun invoke(lotteryType: AlroFenLotteryType) = onLotteryTypeSelected(lotteryType)

    fun onLotteryTypeSelected(lotteryType: AlroFenLotteryType) {
        if (UserSession.isLoggedIn()) {
            activity.onLotteryClick(lotteryType)
        } else {
            TheRouter.build("oqcgs://activity/login_guide").navigation()
        }
    }
}
