/*
 * On click, shows a bubble anchored to ivCh with 4 and a notice that the item must be unboxed for
 * sale.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class OpenBoxSaleClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val ivCh = binding.ivCh
        activity.showBubbleFromView(ivCh, 4, "需拆盒售卖，介意勿买")
    }
}
