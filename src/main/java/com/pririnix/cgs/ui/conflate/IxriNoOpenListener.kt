package com.pririnix.cgs.ui.conflate

import android.view.View

import router.navigate
import routing.RouteBuilder

/**
 * Stateless singleton that ignores the clicked view. Any view can share it as its click action.
 */
object IxriNoOpenListener : (View) -> Unit {
    override fun invoke(view: View) {
        RouteBuilder.build("oqcgs://activity/ixrino").navigate()
    }

}
