/*
 * Exercises the session layer through the real OQiApplication: SdkInitializer with consent given,
 * WXEntryActivity's response handler, and UserSession logout. The first test calls initSdks twice
 * and expects the WeChat API instance and the stored device UUID to stay the same. The second
 * observes LiveEventBus key 1000 before building the entry activity, then feeds it a successful
 * and a cancelled SendAuth response. The third saves a token an hour ahead, logs out, and checks
 * storage, the toast and the recorded event.
 */
package com.pririnix.cgs

import android.os.Looper
import app.ui.SettingsStore
import app.user.UserSession
import app.util.EnvironmentConfig
import app.util.SdkInitializer
import app.util.SolarEngineHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import event.AuthCodeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.statistics.StatisticsSdk

/** After consent the SDKs start (stand-ins), the WeChat auth code reaches the app, logout clears the session. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    private val app get() = OQiApplication.application

    @Test
    fun consentStartsTheSdksOnceAndKeepsADeviceId() {
        SdkInitializer.initSdks(app, true)
        assertNotNull(SdkInitializer.getWxApi())
        assertNotNull(EnvironmentConfig.application)
        assertEquals("YOUR_STATS_APP_KEY", StatisticsSdk.getInstance().config.appKey)
        // Reads the device id from SettingsStore under UUID-Device; a blank value means no id was
        // stored.
        val uuid = SettingsStore.getString("UUID-Device", "")
        assertTrue(uuid.isNotBlank())
        val api = SdkInitializer.getWxApi()
        // The second call has to reuse the existing API object and leave the stored id untouched.
        SdkInitializer.initSdks(app, true)
        assertSame(api, SdkInitializer.getWxApi())
        assertEquals(uuid, SettingsStore.getString("UUID-Device", ""))
    }

    @Test
    fun wechatAuthCodeIsPostedOnKey1000AndCancelToastsLoginFailed() {
        var code: String? = null
        // observeForever needs no lifecycle owner, so the observer is live before the entry
        // activity posts the code.
        LiveEventBus.get<AuthCodeEvent>("1000").observeForever { code = it.code }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = "wx-code" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wx-code", code)
        // After passing on the code, the entry activity finishes itself.
        assertTrue(entry.isFinishing)

        val other = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        other.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // The cancelled response is checked only through the text of the latest toast.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheSessionAndSaysSo() {
        // Expiry is in epoch seconds, one hour ahead, so the session counts as logged in.
        UserSession.saveToken(42L, "tok", System.currentTimeMillis() / 1000 + 3600)
        assertTrue(UserSession.isLoggedIn())
        // With true, logout is expected to show the toast checked below and to record a logout
        // event last.
        UserSession.logout(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserSession.isLoggedIn())
        // The token key reads back as empty after logout.
        assertEquals("", SettingsStore.getString(UserSession.TOKEN_KEY, ""))
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast())
        assertEquals("logout", SolarEngineHelper.events.last())
    }
}
