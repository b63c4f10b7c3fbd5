package com.pririnix.cgs.ui.conflate

import router.navigate
import routing.RouteBuilder

/**
 * Same route as IxriNoOpenListener, but as a no-argument callback for popup buttons.
 */
object IxriNoOpenAction : () -> Unit {
    override fun invoke() {
        RouteBuilder.build("oqcgs://activity/ixrino").navigate()
    }
}
