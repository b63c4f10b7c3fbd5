/*
 * Opens the debug screen through its route from SettingActivity's developer-test row.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.DebugActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/debug_activity").navigation()
}
