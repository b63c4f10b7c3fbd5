/*
 * No-argument callback that calls CgjActivity.setTipsShown with true for the held activity.
 */
package com.pririnix.cgs.ui.chiguji.activity

class AnimationFinishedAction(
    @JvmField val activity: CgjActivity
) : () -> Unit {
    override fun invoke() {
        CgjActivity.setTipsShown(activity, true)
    }
}
