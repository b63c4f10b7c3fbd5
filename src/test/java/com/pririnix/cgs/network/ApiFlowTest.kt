package com.pririnix.cgs.network

import android.os.Looper
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CommentDialogFragment
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import win.regin.base.exception.AppException

/** A bare screen on the app's BaseVmActivity, so its "http_exception" handling runs as in every screen. */
class NetProbeActivity : BaseVmActivity<LoginViewModel, ViewBinding>() {
    override fun getLayoutId() = R.layout.toast_loading
    override fun createObserver() {}
}

/**
 * A view model's request goes through ApiClient (its three interceptors) to the backend stand-in
 * and back into the view model's LiveData; an HTTP 400 body (ErrorResponseInterceptor) and an HTTP
 * 401 come back as errors with their codes, and BaseVmActivity shows the 400's message and logs out
 * on the 401.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFlowTest {

    private val backend = AppStart.backend
    private val broadcast = mutableListOf<AppException>()
    private val codeLogin = "/v1/authenticate/mobile/code/new"

    @Before
    fun setUp() {
        backend.reset()
        LiveEventBus.get<AppException>("http_exception").observeForever { broadcast += it }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the request has left Loading (the call runs on OkHttp's threads). */
    private fun <T> awaitResult(read: () -> ResultState<T>?): ResultState<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            val state = read()
            if (state != null && state !is ResultState.Loading) return state.also { idle() }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the backend stand-in")
    }

    private fun probe(): NetProbeActivity {
        val controller = Robolectric.buildActivity(NetProbeActivity::class.java)
        controller.get().setTheme(R.style.NormalActivityTheme)
        return controller.setup().get()
    }

    @Test
    fun smsCodeLoginComesBackIntoTheLiveData() {
        val vm = LoginViewModel()
        vm.verifyCodeModel("13900000001", backend.smsCode())
        val state = awaitResult { vm.verifyCodeModel.value }
        assertTrue("$state", state is ResultState.Success)
        assertTrue((state as ResultState.Success).data!!.access_token.isNotBlank())
        assertTrue(backend.requests().any { it.startsWith("POST $codeLogin") })
    }

    @Test
    fun http400BodyBecomesAnErrorWithTheServersMessage() {
        backend.failNext(codeLogin, 400, 400, "验证码错误")
        val vm = LoginViewModel()
        vm.verifyCodeModel("13900000001", "0000")
        // ErrorResponseInterceptor turned the 400 into a 200 whose body says code 400.
        val error = (awaitResult { vm.verifyCodeModel.value } as ResultState.Error).error
        assertEquals(400, error.errorCode)
        assertEquals("验证码错误", error.errorMsg)
        assertTrue(broadcast.any { it.errorCode == 400 && it.errorMsg == "验证码错误" })
    }

    @Test
    fun http400MessageIsShownByTheScreensErrorDialog() {
        val screen = probe()
        backend.failNext(codeLogin, 400, 400, "验证码错误")
        screen.mModel().verifyCodeModel("13900000001", "0000")
        awaitResult { screen.mModel().verifyCodeModel.value }
        val dialog = screen.supportFragmentManager.findFragmentByTag("comment") as CommentDialogFragment
        assertEquals("验证码错误", dialog.requireView().findViewById<TextView>(R.id.tv_center_msg).text.toString())
    }

    @Test
    fun http401LogsTheSessionOutThroughTheScreen() {
        val screen = probe()
        UserSession.saveToken(7L, "stale-token", System.currentTimeMillis() / 1000 + 3600)
        assertTrue(UserSession.isLoggedIn())
        backend.setStrictAuth(true)
        screen.mModel().getAccounts()
        val error = (awaitResult { screen.mModel().getAccountsModel.value } as ResultState.Error).error
        assertEquals(401, error.errorCode)
        assertTrue(broadcast.any { it.errorCode == 401 })
        assertFalse(UserSession.isLoggedIn())
    }
}
