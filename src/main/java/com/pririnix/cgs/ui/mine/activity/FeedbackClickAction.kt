package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

fun SettingActivity.FeedbackActivity(view: View) {
    // The route string must match the feedback screen's registered path exactly.
    RouteBuilder.build("oqcgs://activity/mine/feed_back").navigation()
}
