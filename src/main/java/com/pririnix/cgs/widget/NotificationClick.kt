/*
 * A click callback that opens the notification route, whatever view was clicked.
 */
package com.pririnix.cgs.widget

import android.view.View
import com.therouter.TheRouter

object NotificationClick : (View) -> Unit {
    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/mine/notification").navigation()
    }

}
