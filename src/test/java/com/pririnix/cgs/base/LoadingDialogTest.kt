package com.pririnix.cgs.base

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.util.LoadingManager
import com.pririnix.cgs.popup.LoadingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen's loading dialog (showProgress) goes when it is dismissed, also when the poster's own loading
 * (LoadingManager, same "loading" tag) came up after it, as after consigning from the cabinet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingDialogTest {

    @Test
    fun dismissingTheLoadingClosesEveryLoadingDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LoadingFragment.showLoading(activity, null, true)
        LoadingManager.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        LoadingFragment.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingFragment })
    }

    /** The screen is recreated (a rotation) while loading shows: the restored dialog still goes. */
    @Test
    fun aLoadingDialogRestoredInARecreatedScreenIsDismissed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LoadingFragment.showLoading(controller.get(), null, true)
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is LoadingFragment })
        LoadingFragment.dismissLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingFragment })
    }
}
