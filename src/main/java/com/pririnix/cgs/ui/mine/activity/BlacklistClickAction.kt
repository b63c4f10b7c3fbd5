package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

fun SettingActivity.BlacklistActivity(view: View) {
    // The route string must match the blacklist screen's registered path exactly.
    RouteBuilder.build("oqcgs://activity/mine/black_list").navigation()
}
