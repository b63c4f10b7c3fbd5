/*
 * On click, shows a bubble anchored to ivCd with 5 and a notice that the item must be unbagged for
 * sale.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class OpenBagSaleClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val ivCd = binding.ivCd
        activity.showBubbleFromView(ivCd, 5, "需拆袋售卖，介意勿买")
    }
}
