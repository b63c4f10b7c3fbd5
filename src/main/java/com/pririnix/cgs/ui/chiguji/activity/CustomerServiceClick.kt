/*
 * Stateless click handler that ignores the clicked view and navigates through TheRouter to the
 * customer service route.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.therouter.TheRouter

object CustomerServiceClick : (View) -> Unit {
    override fun invoke(it: View) {
        TheRouter.build("oqcgs://activity/mine/mine_customer_service").navigation()
    }
}
