/*
 * Opens the notice web page in the web activity. If the activity has no URL yet, it fetches the
 * default notice URL once and stores it back on the activity, so later clicks reuse the stored
 * value.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import app.helper.NoticeUrls
import com.therouter.TheRouter

class WebActivityClick(
    private val activity: AlroFenActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // isBlank treats an empty or whitespace-only URL as missing, so both are replaced.
        if (activity.jumpNoticeUrl.isBlank()) {
            activity.jumpNoticeUrl = NoticeUrls.getNotice463AppUrl()
        }
        TheRouter.build("oqcgs://activity/web_activity")
            .withString("url", activity.jumpNoticeUrl)
            .navigation()
    }
}
