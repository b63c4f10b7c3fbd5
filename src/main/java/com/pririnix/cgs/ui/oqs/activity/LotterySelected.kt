package com.pririnix.cgs.ui.oqs.activity

import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import nf.RouteBuilder
import app.user.UserSession

class LotterySelected(
    private val activity: AlroFenActivity
) : (AlroFenLotteryType) -> Unit {
    override fun invoke(lotteryType: AlroFenLotteryType) = onLotteryTypeSelected(lotteryType)

    fun onLotteryTypeSelected(lotteryType: AlroFenLotteryType) {
        // The lottery click is only forwarded when logged in. Otherwise the user goes to the login
        // guide.
        if (UserSession.isLoggedIn()) {
            activity.onLotteryClick(lotteryType)
        } else {
            RouteBuilder.create("oqcgs://activity/login_guide").navigate()
        }
    }
}
