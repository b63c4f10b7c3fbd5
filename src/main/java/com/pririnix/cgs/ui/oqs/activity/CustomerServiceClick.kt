package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import nf.RouteBuilder

object CustomerServiceClick : (View) -> Unit {
    /**
     * Ignores the view and always navigates to the customer service route.
     */
    override fun invoke(view: View) {
        RouteBuilder.create("oqcgs://activity/mine/mine_customer_service").navigate()
    }
}
