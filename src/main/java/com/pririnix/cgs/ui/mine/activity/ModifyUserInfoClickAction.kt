package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

fun SettingActivity.UserInfoActivity(view: View) {
    // The route string must match the profile editing screen's registered path.
    RouteBuilder.build("oqcgs://activity/mine/modify_user_info").navigation()
}
