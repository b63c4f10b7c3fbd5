/*
 * Handles the "next box" click. If the activity has no current box, or its next_box_id is zero or
 * negative, a notice popup with a fixed message and no cancel button is shown. Otherwise it
 * navigates to the box page and passes the next id as the extra alroFenId.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import com.pririnix.cgs.popup.NoticePopup
import com.therouter.TheRouter

class NextBoxClick(
    private val activity: AlroFenActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The right side runs only when currentBox is non-null, so a box with a next_box_id of 0
        // shows the notice instead of navigating.
        if (activity.currentBox == null || activity.currentBox?.next_box_id!! <= 0L) {
            NoticePopup(
                activity,
                content = "抱歉，暂时没有新场次，去看看其他场次吧！",
                cancelBtn = null
            ).showNotice()
        } else {
            TheRouter.build("oqcgs://activity/mine/o_qi")
                .withLong("alroFenId", activity.currentBox!!.next_box_id)
                .navigation()
        }
    }
}
