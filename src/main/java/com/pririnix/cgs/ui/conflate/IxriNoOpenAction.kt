package com.pririnix.cgs.ui.conflate
import com.therouter.TheRouter


/**
 * Same route as IxriNoOpenListener, but as a no-argument callback for popup buttons.
 */
object IxriNoOpenAction : () -> Unit {
    override fun invoke() {
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }
}
