/*
 * Click handler that ignores the view and opens, through TheRouter, the page
 * NoticeUrls.getNotice642Url returns.
 */
package com.pririnix.cgs.ui.conflate

import android.view.View

import app.helper.NoticeUrls
import com.therouter.TheRouter

object RuleOpenListener : (View) -> Unit {
    override fun invoke(view: View) {
        TheRouter.build(
            NoticeUrls.getNotice642Url(
            )
        ).navigation()

    }

}
