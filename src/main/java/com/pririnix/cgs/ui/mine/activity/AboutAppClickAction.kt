package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

fun SettingActivity.AboutActivity(view: View) {
    // The route string must match the about screen's registered path exactly.
    RouteBuilder.build("oqcgs://activity/mine/about_app").navigation()
}
