package com.pririnix.cgs.ui.mine.activity

import android.view.View
import route.RouteBuilder

/**
 * Reachable only while viewDevTest is visible, which SettingActivity hides in initView.
 */
fun SettingActivity.DebugActivity(view: View) {
    RouteBuilder.build("oqcgs://activity/mine/debug_activity").navigation()
}
