package com.pririnix.cgs.ui.chiguji

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.pririnix.cgs.R
import com.pririnix.cgs.popup.LottieAnimationPopup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The machine's draw animation (assets cgjanim/) plays once, then hands over to the result and closes. */
@RunWith(RobolectricTestRunner::class)
class DrawAnimationTest {

    @Test
    fun animationStartsEndsThenCloses() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        act.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val seen = mutableListOf<String>()
        val popup = LottieAnimationPopup(
            act, false, intArrayOf(R.raw.cgj_open_anim), intArrayOf(R.raw.gacha_buy_result),
            "cgjanim/images", "cgjanim/data.json", { seen += "start" }, { seen += "end" }
        )
        XPopup.Builder(act).asCustom(popup).show()
        assertTrue(popup.isShow)
        var frames = 0
        while (seen.size < 2 && frames++ < 60) { // up to 6 s of the main clock; the animation takes 1.5 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(listOf("start", "end"), seen)
        assertFalse(popup.isShow)
    }
}
