package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.helper.NoticeUrls
import router.RouteBuilder
import navigation.Router

object WebActivityClick : (View) -> Unit {
    override fun invoke(it: View) {
        // Opens the web activity screen with the notice URL from NoticeUrls.
        Router.navigate(
            RouteBuilder.build("oqcgs://activity/web_activity")
                .putParam("url", NoticeUrls.getNotice463AppUrl())
        )
    }
}
