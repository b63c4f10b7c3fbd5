/*
 * Logs the user out via UserSession when SettingActivity's exit-login button is clicked.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import app.user.UserSession

fun SettingActivity.LogoutClickAction(view: View) {
    UserSession.logout(true)
}
