/*
 * Opens the customer-service screen through its route from SettingActivity's security-complaint
 * row.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import com.therouter.TheRouter

fun SettingActivity.CustomerServiceActivity(view: View) {
    TheRouter.build("oqcgs://activity/mine/mine_customer_service").navigation()
}
