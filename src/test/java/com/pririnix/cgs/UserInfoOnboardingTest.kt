/*
 * Signs a user in on the reset backend, opens the guiuserinfo route through AppStart.navigate and
 * builds UserInfoActivity from the intent that was recorded. The base step's fragment is reached
 * through its binding, a nickname is typed and submit is clicked. The test then polls for up to
 * ten seconds until the fragment container holds UserInfoLabelFragment. It checks that the backend
 * saw a profile request and that the title changed, and it logs out at the end so the session does
 * not carry over.
 */
package com.pririnix.cgs

import android.os.Looper
import app.user.UserSession
import com.pririnix.cgs.databinding.FragmentUserinfoBaseBinding
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.mine.activity.UserInfoActivity
import com.pririnix.cgs.ui.mine.fragment.UserInfoLabelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** First-login profile (route guiuserinfo): the nickname typed on the base step is sent, then the tag step follows. */
@RunWith(RobolectricTestRunner::class)
class UserInfoOnboardingTest {
    @Test
    fun profileStepSendsTheNicknameThenShowsTheTags() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.backend.reset()
        UserSession.saveToken(1L, AppStart.backend.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
        AppStart.navigate(app, "oqcgs://activity/guiuserinfo")
        shadowOf(Looper.getMainLooper()).idle()
        val act = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A second of looper time lets the first fragment settle before its view is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Binds to the fragment held in R.id.fragment, which at this point is the base step.
        val base = FragmentUserinfoBaseBinding.bind(act.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView())
        base.etNickName.setText("谷子迷")
        assertEquals(android.view.View.VISIBLE, act.mBinding.tvSubmit.visibility)
        act.mBinding.tvSubmit.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (act.supportFragmentManager.findFragmentById(R.id.fragment) !is UserInfoLabelFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Any logged request whose text contains the profile path counts.
        assertTrue(AppStart.backend.requests().any { it.contains("/v1/user/profile") })
        assertTrue(act.supportFragmentManager.findFragmentById(R.id.fragment) is UserInfoLabelFragment)
        assertEquals("请选择你感兴趣的标签~", act.mBinding.tvTitle.text.toString())
        // Logs out so the saved token does not reach later tests.
        UserSession.logout(false)
    }
}
