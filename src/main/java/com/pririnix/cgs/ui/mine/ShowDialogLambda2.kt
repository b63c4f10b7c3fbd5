package com.pririnix.cgs.ui.mine

import util.DialogHolder
import app.util.LoadingManager

/**
 * Shown while an unlike request is running; no-op without a top activity.
 */
object ShowDialogLambda2 : () -> Unit {
    override fun invoke() {
        DialogHolder.topActivity()?.let { LoadingManager.show(it) }
    }
}
