/*
 * No-argument callback that forwards to the activity's dismissProgress each time it runs.
 */
package com.pririnix.cgs.ui.chiguji.activity

class DismissProgressAction(
    private val activity: CgjActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissProgress()
    }
}
