package com.pririnix.cgs.ui.chiguji.activity

import com.lxj.xpopup.interfaces.SimpleCallback
import app.ui.SettingsStore
import com.lxj.xpopup.core.BasePopupView

class PopupShownMarker(
    private val tag: String
) : SimpleCallback() {
    // Remembers under the given key that this popup has been shown
    override fun onCreated(view: BasePopupView?) = super.onCreated(view).also {
        // Written after the base onCreated returns, so a throw there leaves the flag unset.
        SettingsStore.putValue(tag, true)
    }
}
