package com.pririnix.cgs.widget

import android.view.View
import nf.i_2

/**
 * Usable directly as a click lambda. It opens the notification route.
 */
object NotificationClick : (View) -> Unit {
    override fun invoke(view: View) {
        i_2.d("oqcgs://activity/mine/notification").r()
    }

}
