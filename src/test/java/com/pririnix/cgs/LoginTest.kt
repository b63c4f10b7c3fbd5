/*
 * Drives the login screens through their routes against AppStart.backend. It checks both what the
 * screen shows (toasts, enabled state, started activities) and which endpoints were called. Each
 * test starts from a reset backend and a logged-out UserSession. open() routes, checks which
 * activity resolved, builds it and moves the clock past the click debounce. settle() pumps the
 * main looper until a condition holds or 10 seconds pass. startedRoutes() drains the started
 * intents.
 */
package com.pririnix.cgs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.login.activity.ForgetPwdActivity
import com.pririnix.cgs.ui.login.activity.GuideLoginActivity
import com.pririnix.cgs.ui.login.activity.LoginActivity
import com.pririnix.cgs.ui.login.activity.PasswordLoginActivity
import com.pririnix.cgs.ui.login.activity.VerifyLoginActivity
import event.AuthCodeEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screens through their routes against the backend stand-in (seeded 13800000000 / 123456, SMS code 123456). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A getter, so each test reads the application Robolectric set up for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so no test inherits a session or request log.
     */
    @Before
    fun reset() { AppStart.backend.reset(); UserSession.logout(false) }

    private fun <T : Activity> open(route: String, cls: Class<T>): T {
        AppStart.navigate(app, route)
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is built from the intent the route produced, so its extras match a real
        // start.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        }
    }

    /** Lets the backend calls come back and their results reach the main thread. */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more pass after the condition holds, so callbacks posted during the last pass also
        // run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call consumes the queued intents, so callers that poll repeatedly add them to their own
     * list.
     */
    private fun startedRoutes(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    @Test
    fun forgotPasswordResetsBySmsThenPasswordLoginWorks() {
        // Resets the seeded password by SMS, then logs in with the new one.
        val reset = open("oqcgs://activity/FORGET_PASS", ForgetPwdActivity::class.java)
        reset.mBinding.etInputPhoneNumber.setText("13800000000")
        // The SMS code comes from the backend rather than being typed as a literal.
        reset.mBinding.etInputVerifyCode.setText(AppStart.backend.smsCode())
        reset.mBinding.etInputPassword.setText("abc12345")
        // scvPayBalance acts as the agreement tick: without it, login only shows the privacy
        // toast, as the next test shows.
        reset.mBinding.scvPayBalance.performClick()
        reset.mBinding.tvLogin.performClick()
        // signed in, it reads and checks the profile, then opens the main screen
        val started = mutableListOf<String>()
        // Results are added up across passes, because startedRoutes empties the queue each time.
        settle { started += startedRoutes(); MainActivity::class.java.name in started }
        assertTrue(AppStart.backend.requests().toString(), UserSession.isLoggedIn() && MainActivity::class.java.name in started)
        // Logs out so that the password login below starts signed out.
        UserSession.logout(false)

        val act = open("oqcgs://activity/PASS_LOGIN", PasswordLoginActivity::class.java)
        act.mBinding.etInputPhoneNumber.setText("13800000000")
        act.mBinding.etInputPassword.setText("abc12345")
        // The button is enabled once both the phone and password fields are filled.
        assertTrue(act.mBinding.tvLogin.isEnabled)
        act.mBinding.scvPayBalance.performClick()
        act.mBinding.tvLogin.performClick()
        // The toast, the session and the user profile arrive separately, so all three are awaited
        // together.
        settle { UserSession.isLoggedIn() && ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_success) &&
            UserSession.liveUserInfo().value?.user_mobile == "13800000000" }
        assertTrue(AppStart.backend.requests().toString(), UserSession.isLoggedIn())
        assertTrue(AppStart.backend.requests().any { it.contains("/v1/authenticate/password") })
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        // The stored mobile is compared with the text form of the number.
        assertEquals(13800000000L.toString(), UserSession.liveUserInfo().value?.user_mobile)
    }

    @Test
    fun passwordLoginNeedsTheAgreementTickAndAValidPhone() {
        val act = open("oqcgs://activity/PASS_LOGIN", PasswordLoginActivity::class.java)
        act.mBinding.etInputPhoneNumber.setText("13800000000")
        act.mBinding.etInputPassword.setText("123456")
        // Clicked before ticking the agreement: only the privacy toast appears.
        act.mBinding.tvLogin.performClick()
        assertEquals(app.getString(R.string.please_check_privicy_policy), ShadowToast.getTextOfLatestToast())
        act.mBinding.scvPayBalance.performClick()
        act.mBinding.etInputPhoneNumber.setText("123")
        // Moves past the debounce so the second click is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        act.mBinding.tvLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserSession.isLoggedIn())
        // A three-digit phone is rejected on the device, so no password request reaches the
        // backend.
        assertFalse(AppStart.backend.requests().any { it.contains("/v1/authenticate/password") })
    }

    @Test
    fun smsCodeLoginSendsTheCodeAndLogsIn() {
        // The phone number travels as a query parameter of the route and is shown in tvNumber.
        val act = open("oqcgs://activity/VERIFY_LOGIN?phoneNumber=13800000000", VerifyLoginActivity::class.java)
        assertEquals("13800000000", act.mBinding.tvNumber.text.toString())
        act.mBinding.etInputVerifyCode.setText("123456")
        act.mBinding.tvOk.performClick()
        settle { UserSession.isLoggedIn() }
        assertTrue(UserSession.isLoggedIn())
        // SMS login goes through /v1/authenticate/mobile/code/new.
        assertTrue(AppStart.backend.requests().any { it.contains("/v1/authenticate/mobile/code/new") })
        UserSession.logout(false)
    }

    @Test
    fun wechatLoginWithoutWechatSaysSoAndAnAuthCodeSignsIn() {
        val act = open("oqcgs://activity/login_guide", GuideLoginActivity::class.java)
        act.mBinding.scvPayBalance.performClick()
        // WeChat is not installed under Robolectric, so WxLoginHelper shows its install toast and
        // sends nothing.
        act.mBinding.tvWechatLogin.performClick()
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast())
        // WeChat answers through WXEntryActivity with the code on key "1000".
        LiveEventBus.get<AuthCodeEvent>("1000").post(AuthCodeEvent("wx-new"))
        // A WeChat account without a phone goes on to bind one, carrying the auth code.
        val seen = ArrayList<String>()
        settle { seen += startedRoutes(); seen.any { it.endsWith("WxLoginBindPhoneActivity") } }
        // The posted code is exchanged at /v2/authenticate/wechat.
        assertTrue(AppStart.backend.requests().any { it.contains("/v2/authenticate/wechat") })
        assertTrue(seen.toString(), seen.any { it.endsWith("WxLoginBindPhoneActivity") })
        // The session stays logged out until the phone binding step completes.
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun phoneLoginOffersPasswordLoginAtTheToolbarsRight() {
        val act = open("oqcgs://activity/login", LoginActivity::class.java)
        // The right-hand toolbar title offers password login.
        val right = act.findViewById<android.widget.TextView>(R.id.toolbarRightTitle)
        assertEquals("密码登录", right.text.toString())
        right.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap starts PasswordLoginActivity directly rather than through a route.
        assertEquals(PasswordLoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
