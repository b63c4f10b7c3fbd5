/*
 * Callback that dismisses the popup returned by getPlayEggPopup, when there is one, and then
 * applies the stored pay selection.
 */
package com.pririnix.cgs.ui.chiguji.activity

import com.pririnix.cgs.entity.MachinePaySelectInfo

class ConfirmPayAction(
    private val activity: CgjActivity,
    private val selection: MachinePaySelectInfo
) : () -> Unit {

    override fun invoke() {
        activity.getPlayEggPopup()?.dismiss()
        activity.applyPaySelection(selection)
    }
}
