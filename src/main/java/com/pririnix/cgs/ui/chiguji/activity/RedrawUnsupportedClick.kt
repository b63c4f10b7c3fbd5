/*
 * On click, shows a bubble anchored to ivCc with 3 saying this machine does not support redraw
 * cards.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.databinding.ActivityCgjBinding

class RedrawUnsupportedClick(
    private val activity: CgjActivity,
    private val binding: ActivityCgjBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val ivCc = binding.ivCc
        activity.showBubbleFromView(ivCc, 3, "本机不支持使用重抽卡")
    }
}
