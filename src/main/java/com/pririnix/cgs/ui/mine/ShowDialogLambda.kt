package com.pririnix.cgs.ui.mine

import util.DialogHolder
import app.util.LoadingManager

/**
 * Does nothing when DialogHolder reports no top activity.
 */
object ShowDialogLambda : () -> Unit {
    override fun invoke() {
        DialogHolder.topActivity()?.let { LoadingManager.show(it) }
    }
}
