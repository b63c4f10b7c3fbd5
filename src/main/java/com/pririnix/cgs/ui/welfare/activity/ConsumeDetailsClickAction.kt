/*
 * Click handler that opens the consume-details route on its first tab, with the energy-play flag
 * set to true.
 */
package com.pririnix.cgs.ui.welfare.activity

import android.view.View
import com.therouter.TheRouter

object ConsumeDetailsClickAction : (View) -> Unit {
    override fun invoke(p1: View) {
        TheRouter.build("oqcgs://activity/mine/mine_consume_details").withInt("showTab", 0)
            .withBoolean("isEnergyPlay", true)
            .navigation()
    }
}
