/*
 * Lists the products of the selected package, one row per Detail, using only the first nested
 * product for image, name and quantity.
 */
package com.pririnix.cgs.ui.mine.activity

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.LogisticResponseBean
import app.util.ImageLoader
import com.chad.library.adapter4.viewholder.QuickViewHolder
class ProductAdapter(list: ArrayList<LogisticResponseBean.Detail>, @LayoutRes layoutResId: Int) : CgsQuickAdapter<LogisticResponseBean.Detail>(
    list,
    layoutResId
) {

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: LogisticResponseBean.Detail) {
        // This calls first() on the nested list, so every Detail passed in must hold at least one
        // product.
        holder.getView<ImageView>(R.id.itemImg).run { ImageLoader.loadFadeImage(this, item.detail.first().images) }
        holder.setText(R.id.itemName, item.detail.first().name)
            .setText(R.id.itemCount, "X${item.detail.first().count}")
    }
}
