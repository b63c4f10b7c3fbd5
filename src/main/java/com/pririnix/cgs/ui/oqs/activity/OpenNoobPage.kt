package com.pririnix.cgs.ui.oqs.activity

import nf.RouteBuilder

/**
 * Opens the noob page route. It takes no arguments and returns nothing.
 */
object OpenNoobPage : () -> Unit {
    override fun invoke() {
        RouteBuilder.create("oqcgs://activity/mine/noob").navigate()
    }
}
