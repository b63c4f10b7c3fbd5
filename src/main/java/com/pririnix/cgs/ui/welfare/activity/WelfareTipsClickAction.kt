/*
 * Click handler that opens the notice address from NoticeUrls through the app's URI opener.
 */
package com.pririnix.cgs.ui.welfare.activity

import android.view.View
import com.pririnix.cgs.AppGlobals
import app.helper.NoticeUrls

object WelfareTipsClickAction : (View) -> Unit {
    override fun invoke(p1: View) {
        AppGlobals.openUri(NoticeUrls.getNotice403AppUrl())
    }
}
