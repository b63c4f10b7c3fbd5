package com.pririnix.cgs.ui.chiguji.activity

import callback.PopupCallback
import app.ui.SettingsStore
import com.lxj.xpopup.core.BasePopupView

class PopupShownMarker(
    private val tag: String
) : PopupCallback() {
    // Remembers under the given key that this popup has been shown
    override fun onCreated(view: BasePopupView) = super.onCreated(view).also {
        // Written after the base onCreated returns, so a throw there leaves the flag unset.
        SettingsStore.putValue(tag, true)
    }
}
