/*
 * Hides the loading indicator on the top activity, if any, when a like request completes.
 */
package com.pririnix.cgs.ui.mine

import app.ui.ActivityUtils
import app.util.LoadingManager

object DismissLikeLoading : () -> Unit {
    override fun invoke() {
        ActivityUtils.getTopActivity()?.let { LoadingManager.dismiss(it) }
    }
}
