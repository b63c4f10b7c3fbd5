/*
 * Shows one group of prizes for a single row of the nested prize list, each as an image plus a
 * shortened name. The group list passed in backs the adapter and also sets each item's width.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BaseBeanNoData
import app.util.ImageLoader
import com.chad.library.adapter4.viewholder.QuickViewHolder

class InnerPrizeAdapter(private val list: ArrayList<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX>) : BaseQuickAdapter<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX, QuickViewHolder>(list) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
          val view = LayoutInflater.from(context).inflate(R.layout.item_common_achi_item, parent, false)
        return QuickViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX?
    ) {
        ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.ivImage),item?.image)
        // Names longer than six characters are cut to their first six plus "...", so an
        // eight-character name shows six characters and then the ellipsis. Shorter names and null
        // names are shown unchanged.
        holder.setText(R.id.ivName , if(item?.type==1){if((item.name?.length ?: 0)>6){item.name?.substring(0,6)+"..."}else{item.name}}else{if((item?.name?.length ?: 0)>6){item?.name?.substring(0,6)+"..."}else{item?.name}})
        val view = holder.getView<LinearLayout>(R.id.llItem)
        // A group of exactly three sits in grid cells, so each item matches its cell's width. A
        // group of any other size sits in a horizontal list, so each item wraps its content.
        val layoutParams = if(list.size==3){LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )}else{
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        view.layoutParams = layoutParams

    }

}
