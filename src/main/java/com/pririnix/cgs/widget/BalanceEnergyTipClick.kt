/*
 * Click handler for the energy chip: it opens a notice popup on the top activity that explains
 * energy, with no cancel button.
 */
package com.pririnix.cgs.widget

import android.view.View
import app.ui.ActivityUtils
import com.pririnix.cgs.popup.NoticePopup

val BalanceEnergyTipClick: (View) -> Unit = {
    val topActivity = ActivityUtils.getTopActivity()
    NoticePopup(
        topActivity,
        content = "通过活动可获得能量值，能量值可用来兑换道具、实物等奖励。",
        cancelBtn = null
    )
        .showNotice()
}
