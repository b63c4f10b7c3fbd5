/*
 * Opens the modify-user-info screen through its route from SettingActivity's modify-data row.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.UserInfoActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/modify_user_info").navigation()
}
