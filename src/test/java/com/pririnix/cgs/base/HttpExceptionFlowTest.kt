/*
 * Runs a minimal BaseVmActivity under the plain Application, so AppUtils and MMKV are set up by
 * hand before each test. post builds the screen first and only then sends an AppException on
 * http_exception, so the screen is already listening when the event arrives, and then idles the
 * looper so it can react. A 401 is expected to log the saved session out, and a 500 to add a
 * dialog fragment tagged comment.
 */
package com.pririnix.cgs.base

import android.app.Application
import android.os.Looper
import app.ui.AppUtils
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ActivitySplashBinding
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import win.regin.base.exception.AppException

/** A screen hears "http_exception": 401 ends the session, any other error shows the message dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpExceptionFlowTest {

    /**
     * Supplies only a layout and no observers, so any reaction to the event comes from
     * BaseVmActivity itself.
     */
    class PlainScreen : BaseVmActivity<BaseViewModel, ActivitySplashBinding>() {
        override fun getLayoutId() = R.layout.activity_splash
        override fun createObserver() {}
    }

    @Before
    fun setUp() {
        // The plain Application sets nothing up, so the app reference and MMKV storage are
        // initialised here.
        AppUtils.setApp(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    private fun post(e: AppException): PlainScreen {
        val screen = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        LiveEventBus.get<AppException>("http_exception").post(e)
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun unauthorizedLogsOut() {
        UserSession.saveToken(7L, "token-7", System.currentTimeMillis() / 1000 + 3600)
        assertTrue(UserSession.isLoggedIn())
        post(AppException("登录已失效，请重新登录", 401))
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun otherErrorsShowTheDialog() {
        val screen = post(AppException("商品未找到", 500))
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("comment"))
    }
}
