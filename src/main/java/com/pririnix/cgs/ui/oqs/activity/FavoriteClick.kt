/*
 * Handles the favorite button: a logged-in user toggles the favorite state of the activity's
 * current box, and a guest is sent to the login guide instead. The toggle goes through the
 * activity's model, and analytics events are sent only when a favorite is added.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import app.user.UserSession
import analytics.MtaReporter
import app.ui.ActivityUtils
import com.therouter.TheRouter

class FavoriteClick(
    private val activity: AlroFenActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (UserSession.isLoggedIn()) {
            // If currentBox is null, the click does nothing at all.
            activity.currentBox?.let {
                // favoriteId is reset to -1 on every toggle, before either the add or the delete
                // request is made.
                activity.favoriteId = -1
                // The state is read once, so the branch follows the box's state at click time,
                // whatever the request later changes.
                val isFavorite = it.isFavorite
                val model = activity.mModel()
                if (isFavorite) {
                    model.deleteYiFanFavorite(it.id)
                } else {
                    model.addYiFanFavorite(it.id)
                    // Two events are sent for an add: a page event tied to the top activity and a
                    // named event that carries the box id as a string.
                    MtaReporter.getInstance().reportPageEvent(ActivityUtils.getTopActivity(), "addFavorite")
                    MtaReporter.getInstance().reportEvent("favorite_add", mapOf("id" to it.id.toString()))
                }
            }
        } else {
            TheRouter.build("oqcgs://activity/login_guide").navigation()
        }
    }
}
