/*
 * Click action for the common-setting row, called from SettingActivity with the clicked view.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View

fun SettingActivity.CommonSettingActivity(view: View) {
}
