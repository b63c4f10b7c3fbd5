package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import router.RouteBuilder
import navigation.Router

/**
 * Opens the customer service page; the clicked view is not used.
 */
object CustomerServiceClick : (View) -> Unit {
    override fun invoke(it: View) {
        Router.navigate(RouteBuilder.build("oqcgs://activity/mine/mine_customer_service"))
    }
}
