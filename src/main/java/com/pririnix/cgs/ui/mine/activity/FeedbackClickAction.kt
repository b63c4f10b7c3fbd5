/*
 * Opens the feedback screen through its route from SettingActivity's complaint-feedback row.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.FeedbackActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/feed_back").navigation()
}
