/*
 * Click handler that applies popup tab 3 unless checkMachineUnavailableFor returns true.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View

class ModeThreeClick(
    private val activity: CgjActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (activity.checkMachineUnavailableFor()) return
        activity.applyPopupTab(3)
    }
}
