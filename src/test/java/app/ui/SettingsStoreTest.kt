/*
 * Checks that SettingsStore gives back boolean, int, string and long values unchanged on repeated
 * reads, and that a removed or absent key reads as the type's default.
 */
package app.ui

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsStoreTest {

    @Test
    fun keepsValuesAcrossReads() {
        // MMKV must be initialised against the test application before any SettingsStore call
        // touches it.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SettingsStore.putValue("privacy_show", true)
        SettingsStore.putValue("sell_switch_level", 7)
        SettingsStore.putValue("cur_user_token", "t-1")
        SettingsStore.putValue("cur_user_expires", 1234L)

        // Reading twice shows that a read neither consumes nor alters the stored value.
        repeat(2) {
            assertTrue(SettingsStore.getBoolean("privacy_show"))
            assertEquals(7, SettingsStore.getInt("sell_switch_level"))
            assertEquals("t-1", SettingsStore.getString("cur_user_token"))
            assertEquals(1234L, SettingsStore.getLong("cur_user_expires"))
        }

        SettingsStore.remove("cur_user_token")
        // After remove, a string read falls back to the empty default rather than the old token.
        assertEquals("", SettingsStore.getString("cur_user_token"))
        assertFalse(SettingsStore.getBoolean("missing_key"))
    }
}
