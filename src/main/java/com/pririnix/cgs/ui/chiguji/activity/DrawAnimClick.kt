/*
 * Click handler that plays the machine's opening Lottie animation in an XPopup and gives it
 * AnimationFinishedAction and RandomRewardAction as its two callbacks. Nothing happens when the
 * machine is unknown or has no products.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.util.SoundManager
import com.pririnix.cgs.R
import com.pririnix.cgs.popup.LottieAnimationPopup
import com.lxj.xpopup.XPopup

class DrawAnimClick(
    @JvmField val activity: CgjActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null machine or a null or empty product list stops here. RandomRewardAction picks an
        // index with Random.nextInt of the product count, which throws for zero.
        if (activity.getMachine()?.products.isNullOrEmpty()) {
            return
        }
        // Clears the tip text before the animation popup opens.
        CgjActivity.assignTipText(activity, "")
        XPopup.Builder(activity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(true)
            .asCustom(LottieAnimationPopup(
                activity,
                SoundManager.isSoundEnabled(),
                intArrayOf(R.raw.cgj_open_anim),
                intArrayOf(R.raw.gacha_buy_result),
                "cgjanim/images",
                "cgjanim/data.json",
                AnimationFinishedAction(activity),
                RandomRewardAction(activity)
            ))
            .show()
    }
}
