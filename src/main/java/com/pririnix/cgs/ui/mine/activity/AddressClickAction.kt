package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

fun SettingActivity.AddressActivity(view: View) {
    // The route string must match the address screen's registered path exactly.
    RouteBuilder.build("oqcgs://activity/mine/mine_address").navigation()
}
