/*
 * Stateless click handler that ignores the view and opens the ixrino route through TheRouter.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.therouter.TheRouter

object IxriNoClick : (View) -> Unit {
    override fun invoke(it: View) {
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }
}
