/*
 * Toolbar click handler that ignores the clicked view and opens the fixed ixrino route.
 */
package com.pririnix.cgs.ui.conflate

import android.view.View
import com.therouter.TheRouter


object IxriNoOpenListener : (View) -> Unit {
    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }

}
