/*
 * Shows prizes in groups, one group per row. Each row hosts its own RecyclerView, driven by an
 * InnerPrizeAdapter over that group.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BaseBeanNoData
import com.chad.library.adapter4.viewholder.QuickViewHolder

class NestedPrizeAdapter :
    BaseQuickAdapter<ArrayList<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX>, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_achi, parent, false)
        return QuickViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: ArrayList<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX>?
    ) {
        // A null group leaves the row's inner list as it was.
        item?.let {
            // 处理嵌套RecyclerView
            item.forEach { _ ->
                val recyclerView = holder.getView<RecyclerView>(R.id.muiltRecy)
                // The inner adapter shares the group list itself, so its width rule reads the same
                // size that picks the layout manager here.
                val innerAdapter = InnerPrizeAdapter(item)

                // Exactly three prizes go in a three-column grid. GridLayoutManager extends
                // LinearLayoutManager, so both fit this declared type. Any other count, such as
                // one or two, scrolls horizontally.
                val layoutManager : LinearLayoutManager = if (item.size == 3){
                    GridLayoutManager(holder.itemView.context,3)
                }else{
                    LinearLayoutManager(holder.itemView.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                }

                recyclerView.layoutManager = layoutManager

                recyclerView.adapter = innerAdapter
            }

        }
    }
}
