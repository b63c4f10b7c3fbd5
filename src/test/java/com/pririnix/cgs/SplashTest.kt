/*
 * Drives SplashActivity from the package's launch intent, where the privacy_show flag in
 * SettingsStore decides whether the notice appears. The @Before method clears the flag, so every
 * test starts as a first run unless it sets the flag again. launch starts the backend, checks that
 * the launcher entry is SplashActivity, builds the activity and idles the looper, and findNotice
 * then looks for a NoticePopup in the decor view. The agree path stores the flag, starts the SDKs
 * and opens the ad screen. The disagree path is caught by a security manager that turns
 * System.exit into an exception.
 */
package com.pririnix.cgs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.SettingsStore
import app.util.SdkInitializer
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher screen: the privacy notice on first run, agree moves on to the splash ad, disagree exits, a later start skips it. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun firstRun() { SettingsStore.putValue("privacy_show", false) }

    /**
     * Depth-first search that returns the first NoticePopup, or null when no notice is attached.
     */
    private fun findNotice(v: View): NoticePopup? = when (v) {
        is NoticePopup -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findNotice(v.getChildAt(it)) }
        else -> null
    }

    private fun launch(): SplashActivity {
        AppStart.backend
        val intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        // Fails at once if the manifest's launcher activity is not SplashActivity.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun firstRunAgreeStoresConsentStartsSdksAndOpensTheSplashAd() {
        val splash = launch()
        val notice = findNotice(splash.window.decorView) ?: error("no privacy notice")
        assertEquals("用户隐私保护提示", notice.binding.tvTip.text.toString())
        assertFalse(SettingsStore.getBoolean("privacy_show"))

        notice.binding.confirmBtnView.performClick()
        idle()
        assertTrue(SettingsStore.getBoolean("privacy_show"))
        assertNotNull(SdkInitializer.getWxApi())
        // The started intent may be recorded on the activity's shadow or on the application's, so
        // the activity is checked first and the application second.
        assertEquals("com.pririnix.cgs.ui.splash.activity.AdverActivity", shadowOf(splash).nextStartedActivity?.component?.className
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartSkipsTheNotice() {
        // With consent already stored, the screen finishes without attaching a notice.
        SettingsStore.putValue("privacy_show", true)
        val splash = launch()
        assertNull(findNotice(splash.window.decorView))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeExitsWithoutStoringConsent() {
        val splash = launch()
        val notice = findNotice(splash.window.decorView) ?: error("no privacy notice")
        // Keeps the current security manager so finally can restore it and the exit trap does not
        // outlive this test.
        val before = System.getSecurityManager()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Allows every permission check so that only exit is blocked; checkExit throws with
            // the status in its message so the test can read it.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            notice.binding.cancelBtnView.performClick()
            idle()
            // Reached only if the click returned without an attempt to exit.
            fail("disagree should end the process")
        } catch (e: SecurityException) {
            // The disagree path is expected to exit with status 0.
            assertEquals("exit 0", e.message)
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(before)
        }
        // Checked after the trap is removed: consent was never stored and the screen is finishing.
        assertFalse(SettingsStore.getBoolean("privacy_show"))
        assertTrue(splash.isFinishing)
    }
}
