package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.user.UserSession
import com.pririnix.cgs.databinding.ActivityCgjBinding
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel
import router.RouteBuilder
import navigation.Router

class FavoriteClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Guests have the box reset to unchecked and are sent to the login guide.
        if (!UserSession.isLoggedIn()) {
            binding.rbSc.isChecked = false
            Router.navigate(RouteBuilder.build("oqcgs://activity/login_guide"))
            return
        }
        // Only an explicit false adds; true or null deletes.
        if (activity.getMachine()?.machine?.is_favorite == false) {
            (activity.mModel() as CgjViewModel).addFavorite(activity.machineId)
        } else {
            (activity.mModel() as CgjViewModel).deleteFavorite(activity.machineId)
        }
    }
}
