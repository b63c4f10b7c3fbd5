/*
 * Uses the manifest's application, since no @Config overrides it. Checks that
 * OQiApplication.application points to the running instance and that MMKV has a default instance.
 * Then it round-trips a user row through the Room-backed userInfoRepository.
 */
package com.pririnix.cgs

import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts as on a device: onCreate runs through, MMKV is up, the Room database opens. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsAndOpensTheDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is OQiApplication)
        // The static reference must be the very object Robolectric created, not a second instance.
        assertSame(app, OQiApplication.application)
        assertNotNull(MMKV.defaultMMKV())

        val repo = OQiApplication.application.userInfoRepository
        runBlocking {
            // updateOrInsertUser writes the row; it is read back meanwhile.
            val write = launch(Dispatchers.IO) { repo.updateOrInsertUser(UserInfo(user_id = 7, user_nickName = "start")) }
            // Collects the flow for user 7 until a non-null row appears, which waits for the write
            // to land; it gives up after 10 seconds.
            val row = withTimeout(10_000) { repo.getUserById(7).first { it != null } }
            // runBlocking waits for its children, so cancelling the writer lets the block return
            // even if the write is still running.
            write.cancel()
            assertEquals("start", row!!.user_nickName)
        }
        // Two reads give the same instance, so the database is opened only once.
        assertSame(OQiApplication.application.database, OQiApplication.application.database)
    }
}
