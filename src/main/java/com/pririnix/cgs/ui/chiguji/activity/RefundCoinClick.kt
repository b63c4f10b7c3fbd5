/*
 * On click, shows a bubble anchored to ivHx with 2 saying a discounted coin refund is allowed.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class RefundCoinClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val ivHx = binding.ivHx
        activity.showBubbleFromView(ivHx, 2, "允许折价退币")
    }
}
