package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.ui.SettingsStore
import java.util.UUID

/**
 * Device values the request headers (X-Mid, X-Info, X-Device-Id) and the login muid carry. Every
 * value that goes into a header is Base64 (no wrap), so it is always a legal header value.
 */
object DeviceInfoHelper {

    /** Android 6+ no longer exposes the MAC address; apps read this fixed value. */
    fun getEncodedMac(): String = encodeBase64("02:00:00:00:00:00")

    fun getModel(): String = Build.MODEL ?: ""

    fun getDeviceInfoEncoded(): String =
        encodeBase64("${Build.BRAND}/${Build.MODEL}/Android ${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}")

    /** The per-install id SdkInitializer stores under "UUID-Device"; made here if still missing. */
    fun generateUuid(): String {
        var uuid = SettingsStore.getString("UUID-Device", "")
        if (uuid.isBlank()) {
            uuid = UUID.randomUUID().toString()
            SettingsStore.putValue("UUID-Device", uuid)
        }
        return uuid
    }

    /** Apps can't read the IMEI any more; the ANDROID_ID stands in for it ("" without a context). */
    @SuppressLint("HardwareIds")
    fun getImei(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    fun encodeBase64(value: String?): String =
        Base64.encodeToString((value ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
