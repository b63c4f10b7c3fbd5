/*
 * Shows each RafflePrize in a grid cell. It fades the prize image into iv_cover through
 * ImageLoader and writes the prize name into tv_name.
 */
package com.pririnix.cgs.ui.raffle

import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.util.ImageLoader
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.RafflePrize
import com.chad.library.adapter4.viewholder.QuickViewHolder
class PrizeAdapter(data: List<RafflePrize>,@LayoutRes layoutResId: Int
) : CgsQuickAdapter<RafflePrize>(data, layoutResId) {

    override fun safeBindViewHolder(helper: QuickViewHolder, position: Int, item: RafflePrize) {
        with(helper) {
            // The cast expects the item layout's iv_cover to be an ImageView.
            val ivCover = getView(R.id.iv_cover) as ImageView
            ImageLoader.loadFadeImage(ivCover, item.prize_image)
            setText(R.id.tv_name, item.prize_name)
        }
    }
}
