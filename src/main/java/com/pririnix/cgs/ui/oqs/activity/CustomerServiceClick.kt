/*
 * Opens the customer service page from a click by navigating to a fixed route; the clicked view is
 * not used.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import com.therouter.TheRouter

object CustomerServiceClick : (View) -> Unit {
    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/mine/mine_customer_service").navigation()
    }
}
