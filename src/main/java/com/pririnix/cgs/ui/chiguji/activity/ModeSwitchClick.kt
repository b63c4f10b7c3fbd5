/*
 * Click handler that passes index 1 to CgjActivity.applyDragIndex for the held activity.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View

class ModeSwitchClick(
    @JvmField val activity: CgjActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        CgjActivity.applyDragIndex(activity, 1)
    }
}
