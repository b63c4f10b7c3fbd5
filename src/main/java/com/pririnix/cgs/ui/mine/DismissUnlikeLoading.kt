/*
 * Hides the loading indicator on the top activity, if any, when an unlike request completes.
 */
package com.pririnix.cgs.ui.mine

import app.ui.ActivityUtils
import app.util.LoadingManager

object DismissUnlikeLoading : () -> Unit {
    override fun invoke() {
        ActivityUtils.getTopActivity()?.let { LoadingManager.dismiss(it) }
    }
}
