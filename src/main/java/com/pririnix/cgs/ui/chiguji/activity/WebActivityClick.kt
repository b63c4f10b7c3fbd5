/*
 * Click handler that opens the web activity route, passing NoticeUrls.getNotice463AppUrl() as the
 * "url" string extra.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.helper.NoticeUrls
import com.therouter.TheRouter

object WebActivityClick : (View) -> Unit {
    override fun invoke(it: View) {
        TheRouter.build("oqcgs://activity/web_activity")
                .withString("url", NoticeUrls.getNotice463AppUrl()).navigation()
    }
}
