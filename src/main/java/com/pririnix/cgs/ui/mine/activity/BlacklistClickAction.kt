/*
 * Opens the blacklist screen through its route when SettingActivity's blacklist row is clicked.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.BlacklistActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/black_list").navigation()
}
