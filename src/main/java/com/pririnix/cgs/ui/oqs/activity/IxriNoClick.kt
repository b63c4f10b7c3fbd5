/*
 * Opens a fixed activity route when clicked; the clicked view is ignored.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import com.therouter.TheRouter

object IxriNoClick : (View) -> Unit {
    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/ixrino").navigation()
    }
}
