/*
 * Navigates to the fixed noob page route; it takes no input and returns nothing.
 */
package com.pririnix.cgs.ui.oqs.activity
import com.therouter.TheRouter


object OpenNoobPage : () -> Unit {
    override fun invoke() {
        TheRouter.build("oqcgs://activity/mine/noob").navigation()
    }
}
