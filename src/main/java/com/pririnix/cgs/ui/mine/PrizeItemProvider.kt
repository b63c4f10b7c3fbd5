/*
 * Renders a plain, non-coupon prize row in the reward popup. The row has an image, a name that
 * falls back to the title, and a second line that shows either the description or an expiry date.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BaseBeanNoData
import app.util.ImageLoader
import app.util.TimeFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class PrizeItemProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseBeanNoData.ReceiveBean.ItemBean, QuickViewHolder> {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: BaseBeanNoData.ReceiveBean.ItemBean?
    ) {
        val prize = item?.value
        ImageLoader.loadFadeImage(
            holder.getView<ImageView>(R.id.prizeImg),
            prize?.image
        )
        holder.setText(R.id.prizeName, prize?.name ?: prize?.title)
        // Item types 2, 3, 4 and 13 show the description. Any other type shows the expiry, which
        // is stored in seconds and multiplied by 1000 to get milliseconds; a missing expiry is
        // formatted as time zero.
        if (item?.type == 2|| item?.type==3|| item?.type==4|| item?.type==13){
            holder.setText(R.id.prizeDesc, prize?.description)
        }else{
            holder.setText(
                R.id.prizeDesc,
                "有效期至：" + TimeFormatter.format((prize?.expires ?: 0L) * 1000, TimeFormatter.DATE_PATTERN)
            )
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
      return  QuickViewHolder(R.layout.item_common_prize, parent)
    }
}
