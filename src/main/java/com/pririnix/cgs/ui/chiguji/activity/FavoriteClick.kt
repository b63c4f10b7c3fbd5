/*
 * Click handler for the favorite toggle. Logged-out users are sent to the login guide with the
 * toggle reset; otherwise the current machine's favorite state is added or removed through the
 * activity's view model.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.user.UserSession
import com.pririnix.cgs.databinding.ActivityCgjBinding
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel
import com.therouter.TheRouter

class FavoriteClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!UserSession.isLoggedIn()) {
            // Resets rbSc to unchecked because nothing is saved while logged out.
            binding.rbSc.isChecked = false
            TheRouter.build("oqcgs://activity/login_guide").navigation()
            return
        }
        // Only an explicit false adds; true, or a null machine or flag, deletes.
        if (activity.getMachine()?.machine?.is_favorite == false) {
            activity.mModel().addFavorite(activity.machineId)
        } else {
            activity.mModel().deleteFavorite(activity.machineId)
        }
    }
}
