/*
 * Reads launch phases from LaunchPhase, a process-wide registry, so each test clears it before
 * driving it. The first test relies on the application's onCreate having already recorded the init
 * phase, then starts SplashActivity from the package's launch intent and checks the activity-load
 * phase is collected exactly once. The second calls phaseStart, phaseEnd and launchEnd directly
 * with fixed timestamps.
 */
package com.pririnix.cgs

import android.os.Looper
import com.pririnix.cgs.tools.AppStart
import com.pririnix.cgs.ui.splash.SplashActivity
import com.tencent.qapmsdk.launch.LaunchPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QAPM stand-in's life-cycle probes mark the tree's own launch phases (LaunchPhase). */
@RunWith(RobolectricTestRunner::class)
class RestTest {
    @Test
    fun appStartAndTheLauncherScreenMarkTheirLaunchPhases() {
        // The Application's onCreate (run before the test) went through the probes.
        val init = LaunchPhase.getPhase("LAUNCH_APPLICATION_INIT") ?: error("application init not marked")
        // exitTime >= entryTime still holds when both marks fall in the same millisecond.
        assertTrue(init.isEnded && init.exitTime >= init.entryTime)

        LaunchPhase.clear()
        // Read only for its side effect, so the backend exists before SplashActivity starts.
        AppStart.backend
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val finished = LaunchPhase.collectFinished().map { it.phaseName }
        assertTrue(finished.toString(), "LAUNCH_ACTIVITY_LOAD" in finished)
        // An ended phase is handed out once.
        assertTrue(LaunchPhase.collectFinished().none { it.phaseName == "LAUNCH_ACTIVITY_LOAD" })
    }

    @Test
    fun theFirstStartWinsAndTheUsersEndTakesTheLaunchTypesStart() {
        LaunchPhase.clear()
        LaunchPhase.phaseStart("COLD_LAUNCH", 1000)
        // The second start, at 2000, is ignored and the entry time stays at 1000.
        LaunchPhase.phaseStart("COLD_LAUNCH", 2000)
        assertEquals(1000L, LaunchPhase.getPhase("COLD_LAUNCH")!!.entryTime)
        LaunchPhase.phaseEnd("WARM_LAUNCH", 3000) // never started: nothing recorded
        assertEquals(null, LaunchPhase.getPhase("WARM_LAUNCH"))

        // launchEnd records LAUNCH_END_BY_USER with the cold launch's entry time, 1000, and marks
        // it ended.
        LaunchPhase.launchEnd()
        val end = LaunchPhase.getPhase("LAUNCH_END_BY_USER")!!
        assertEquals(1000L, end.entryTime)
        assertTrue(end.isEnded)
        // Clears again so these phases are not seen by later tests.
        LaunchPhase.clear()
    }
}
