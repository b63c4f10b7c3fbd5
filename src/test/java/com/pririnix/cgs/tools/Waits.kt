package com.pririnix.cgs.tools

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run (and the backend stand-in answer) until cond holds, for up to 10 s. */
fun idleUntil(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what; requests: ${AppStart.backend.requests()}", cond())
}

/** Requests ("METHOD /path?query") that reached the backend stand-in, starting with prefix. */
fun sent(prefix: String) = AppStart.backend.requests().filter { it.startsWith(prefix) }
