/*
 * Builds a NoticePopup by hand, with counters as its callbacks, and shows it through XPopup with
 * dragging, outside touches and Back dismissal turned off. After one main-looper idle the popup
 * should sit in the decor view with the inflated privacy layout inside its inner content. A Back
 * down-up pair leaves it open, and a confirm click bumps only the confirm counter and detaches the
 * popup.
 */
package com.pririnix.cgs

import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.pririnix.cgs.popup.NoticePopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The privacy notice as SplashActivity builds it (XPopup stand-in + NoticePopup): it attaches to the
 * activity's decor view, shows its title, buttons and content view, ignores Back, and on confirm calls
 * back once and goes away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticePopupTest {

    @Test
    fun privacyNoticeShowsAndConfirms() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Inflated without a parent so NoticePopup can add it to its own inner container.
        val tipsView = LayoutInflater.from(activity).inflate(R.layout.popup_privacy_contract_tips, null)
        var confirmed = 0
        var cancelled = 0
        val popup = NoticePopup(
            mContext = activity,
            title = "用户隐私保护提示",
            cancelBtn = "不同意",
            submitBtn = "同意",
            viewChild = tipsView,
            cancelCallback = { cancelled++ },
            submitCallback = { confirmed++ }
        )
        // dismissOnBackPressed(false) is what the Back check below depends on;
        // isDestroyOnDismiss(false) keeps the popup from being destroyed when it closes, so its
        // binding can still be read afterwards.
        XPopup.Builder(activity).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .isDestroyOnDismiss(false).asCustom(popup).show()
        // The show completes on the main looper, so isShow is only true after this idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(popup.isShow)
        assertSame(activity.window.decorView, popup.parent)
        assertEquals("用户隐私保护提示", popup.binding.tvTip.text.toString())
        assertEquals(View.VISIBLE, popup.binding.tvTip.visibility)
        assertEquals("不同意", popup.binding.cancelBtnView.contentView!!.text.toString())
        assertEquals("同意", popup.binding.confirmBtnView.contentView!!.text.toString())
        // The content view's parent is the binding's inner container, so viewChild was placed
        // there.
        assertSame(popup.binding.viewInnerContent, tipsView.parent as ViewGroup)

        // Back does not close the notice: one of the buttons has to be pressed.
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(popup.isShow)

        // performClick returns true only when a click listener actually ran.
        assertTrue(popup.binding.confirmBtnView.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertEquals(0, cancelled)
        // Once the dismiss has run, isShow is false and the popup is no longer attached to the
        // decor view.
        assertFalse(popup.isShow)
        assertNull(popup.parent)
    }
}
