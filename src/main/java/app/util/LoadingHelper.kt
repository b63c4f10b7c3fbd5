package app.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ui.ActivityUtils
import app.user.UserSession
import com.pririnix.cgs.popup.LoadingFragment
import com.therouter.TheRouter

/**
 * Runs work behind the shared loading dialog (LoadingFragment, tag "loading") and guards actions
 * that need a logged-in user.
 */
object LoadingHelper {
    val instance get() = this

    fun showLoading(activity: Activity, text: String? = null, cancelable: Boolean = true) =
        LoadingFragment.showLoading(activity as? FragmentActivity, text, cancelable)

    fun dismissLoading(activity: Activity? = null) = LoadingFragment.dismissLoading()

    /** Shows the loading dialog over the top activity while block runs, then dismisses it. */
    fun withLoading(cancellable: Boolean = true, cancel: Boolean = true, block: () -> Unit) {
        ActivityUtils.getTopActivity()?.let { showLoading(it, null, cancellable && cancel) }
        try { block() } finally { dismissLoading() }
    }

    fun runWithLoading(block: () -> Unit) = withLoading(block = block)

    /** Runs block when logged in, else opens the login gate. */
    fun requireLogin(block: () -> Unit) {
        if (UserSession.isLoggedIn()) block() else TheRouter.build("oqcgs://activity/login_guide").navigation()
    }
}
