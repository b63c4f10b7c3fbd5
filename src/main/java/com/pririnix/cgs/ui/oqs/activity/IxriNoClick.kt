package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import nf.RouteBuilder

object IxriNoClick : (View) -> Unit {
    /**
     * The clicked view is ignored, and every click opens the same route.
     */
    override fun invoke(view: View) {
        RouteBuilder.create("oqcgs://activity/ixrino").navigate()
    }
}
