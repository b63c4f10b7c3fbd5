/*
 * Opens the about-app screen through its route when SettingActivity's about row is clicked.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.AboutActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/about_app").navigation()
}
