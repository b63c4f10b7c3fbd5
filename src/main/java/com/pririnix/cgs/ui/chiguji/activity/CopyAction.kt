/*
 * Hands the activity's redraw URI to AppGlobals.copyText, or an empty string when the URI is null.
 */
package com.pririnix.cgs.ui.chiguji.activity

import com.pririnix.cgs.AppGlobals

class CopyAction(
    private val activity: CgjActivity
) : () -> Unit {

    override fun invoke() {
        AppGlobals.copyText(activity.getRedrawUri().orEmpty())
    }
}
