/*
 * Opens the system app-details settings screen for the top activity's package, as a no-argument
 * function object so it can serve as a popup callback.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.ActivityUtils

object OpenSettingsAction : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:${ActivityUtils.getTopActivity().packageName}")
        ActivityUtils.getTopActivity().startActivity(intent)
    }
}
