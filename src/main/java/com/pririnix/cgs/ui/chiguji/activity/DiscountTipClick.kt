/*
 * Click handler that asks CgjActivity.showBubbleFromView to show a fixed discount-time tip for the
 * held activity.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class DiscountTipClick(
    @JvmField val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The bubble is anchored on binding.ivC, not on the clicked view, so the tip appears at
        // that icon whichever view triggers it.
        CgjActivity.showBubbleFromView(
            activity,
            binding.ivC,
            1,
            "指定时间内享受折扣价"
        )
    }
}
