/*
 * On click, shows a bubble anchored to ivYs with 6 and a prepayment notice that conversion timing
 * follows actual arrival.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class PrepaymentClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val ivYs = binding.ivYs
        activity.showBubbleFromView(ivYs, 6, "预付款，转现时间以实际到货为准")
    }
}
