/*
 * Opens the address-management screen through its route from SettingActivity's address row.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.AddressActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/mine_address").navigation()
}
