package com.pririnix.cgs.ui.chiguji.activity

import e9.MachinePaySelectInfo

class ConfirmPayAction(
    private val activity: CgjActivity,
    private val selection: MachinePaySelectInfo
) : () -> Unit {

    /**
     * q() runs only if the popup exists; the selection is applied either way.
     */
    override fun invoke() {
        activity.getPlayEggPopup()?.q()
        activity.applyPaySelection(selection)
    }
}
