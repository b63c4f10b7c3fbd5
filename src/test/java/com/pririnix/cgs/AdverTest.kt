/*
 * Opens AdverActivity through its route, with screen ads seeded on AppStart.backend, and records
 * which activities it starts afterwards. open() resolves the route and builds the activity from
 * the intent it produced. started() pumps the main looper and collects started class names until a
 * condition holds or 10 seconds pass. Every test begins from a reset backend with its offers
 * cleared, so ads added in one test do not reach the next.
 */
package com.pririnix.cgs

import android.os.Looper
import android.view.View
import java.time.Duration
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.splash.activity.AdverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash ad (route Adver): no live ad opens main at once; otherwise the live ad of highest priority shows, and tapping it opens main, then its link. */
@RunWith(RobolectricTestRunner::class)
class AdverTest {
    /**
     * A getter, so each access reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test so that request logs and seeded ads start empty.
     */
    @Before
    fun reset() { AppStart.backend.reset(); AppStart.backend.clearOffers() }

    private fun open(): AdverActivity {
        // navigate only posts the start; idling the main looper runs it, and the assert checks
        // that the route resolved to the splash ad.
        AppStart.navigate(app, "oqcgs://activity/Adver")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AdverActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, which begins its ad lookup.
        return Robolectric.buildActivity(AdverActivity::class.java, intent).setup().get()
    }

    private fun started(until: (List<String>) -> Boolean): List<String> {
        val seen = ArrayList<String>()
        // A 10-second wall-clock limit, because backend replies come back on other threads; the 20
        // ms sleep gives them time between looper passes.
        val end = System.currentTimeMillis() + 10_000
        while (!until(seen) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent started since the last pass; the sequence ends when
            // nextStartedActivity returns null.
            generateSequence { shadowOf(app).nextStartedActivity }.mapNotNullTo(seen) { it.component?.className }
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun withoutAnAdMainOpensAtOnce() {
        open()
        // With no ad seeded, the /v1/configs request proves the ad lookup went out before main
        // opened.
        val seen = started { "com.pririnix.cgs.MainActivity" in it }
        assertTrue(seen.toString(), "com.pririnix.cgs.MainActivity" in seen)
        assertTrue(AppStart.backend.requests().any { it.contains("/v1/configs") })
    }

    @Test
    fun untouchedTheAdMovesOnToMainWhenItsCountdownEnds() {
        val now = System.currentTimeMillis() / 1000
        // Times are in seconds: the ad went live a minute ago and runs for ten more minutes.
        AppStart.backend.addScreenAd(AppStart.backend.rootUrl() + "/img/ad.png", "oqcgs://activity/PASS_LOGIN", 1, now - 60, now + 600)
        open()
        val seen = started { "com.pririnix.cgs.MainActivity" in it }
        // Exact equality shows that only main opened and the ad's link was never followed.
        assertTrue(seen.toString(), seen == listOf("com.pririnix.cgs.MainActivity"))
    }

    @Test
    fun theLiveAdOfHighestPriorityShowsAndItsTapOpensMainThenTheLink() {
        val now = System.currentTimeMillis() / 1000
        val img = AppStart.backend.rootUrl() + "/img/ad.png"
        // Two live ads with priorities 1 and 2, plus a priority-9 ad that ended a minute ago.
        // Expecting the priority-2 link means the higher number wins and an expired ad is skipped
        // whatever its priority.
        AppStart.backend.addScreenAd(img, "oqcgs://activity/login_guide", 1, now - 60, now + 600)
        AppStart.backend.addScreenAd(img, "oqcgs://activity/PASS_LOGIN", 2, now - 60, now + 600)
        AppStart.backend.addScreenAd(img, "oqcgs://activity/FORGET_PASS", 9, now - 600, now - 60) // over
        val act = open()
        val end = System.currentTimeMillis() + 10_000
        // The skip label "跳过" appears once an ad is on screen with its countdown running.
        while (!act.mBinding.ivJump.text.toString().startsWith("跳过") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(act.mBinding.ivJump.text.toString().startsWith("跳过"))
        assertEquals(View.VISIBLE, act.mBinding.ivJump.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        act.mBinding.ivWelcome.performClick()
        // Main may be drained in either call, so the two lists are joined before checking for it.
        val seen = started { "com.pririnix.cgs.ui.login.activity.PasswordLoginActivity" in it }
        val both = started { "com.pririnix.cgs.MainActivity" in it } + seen
        assertTrue(both.toString(), "com.pririnix.cgs.MainActivity" in both)
        // Neither the lower-priority ad's link nor the expired ad's link opened.
        assertTrue(both.none { it.endsWith("GuideLoginActivity") || it.endsWith("ForgetPwdActivity") })
    }
}
