package com.pririnix.cgs.tools

import android.os.Looper
import app.user.UserSession
import com.therouter.router.initedRouteMap
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run (and the backend stand-in answer) until cond holds, for up to 30 s (a busy machine is slow). */
fun idleUntil(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what; requests: ${AppStart.backend.requests()}", cond())
}

/** Requests ("METHOD /path?query") that reached the backend stand-in, starting with prefix. */
fun sent(prefix: String) = AppStart.backend.requests().filter { it.startsWith(prefix) }

/** A fresh backend stand-in (without the main screen's offers) once the route map is loaded, with the seeded user (13800000000) signed in as id. */
fun freshBackendSignedIn(id: Long = 1) {
    AppStart.backend.reset()
    AppStart.backend.clearOffers()
    val end = System.currentTimeMillis() + 5000
    while (!initedRouteMap && System.currentTimeMillis() < end) Thread.sleep(10)
    UserSession.saveToken(id, AppStart.backend.tokenFor("13800000000"), System.currentTimeMillis() / 1000 + 3600)
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
}
