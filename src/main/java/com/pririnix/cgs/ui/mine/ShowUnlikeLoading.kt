/*
 * Shows a loading indicator on the top activity, if any, while an unlike request runs.
 */
package com.pririnix.cgs.ui.mine

import app.ui.ActivityUtils
import app.util.LoadingManager

object ShowUnlikeLoading : () -> Unit {
    override fun invoke() {
        ActivityUtils.getTopActivity()?.let { LoadingManager.show(it) }
    }
}
