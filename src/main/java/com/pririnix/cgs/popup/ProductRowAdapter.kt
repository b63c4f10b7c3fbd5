/*
 * Renders each ProductRow of the five-plus layout as an item holding its own nested RecyclerView,
 * which convertRow configures through the popup's configureList.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R

import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.SpaceItemDecoration

class ProductRowAdapter(list:
                        List<CgjResultPopup.ProductRow>, private val popup:
                        CgjResultPopup
       ) : BaseQuickAdapter<CgjResultPopup.ProductRow, QuickViewHolder>(list) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):
           QuickViewHolder {
        return QuickViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_yifan_buy_result_item_muilt, parent, false))
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CgjResultPopup.ProductRow?) {
        convertRow(holder, position, item)
    }

    /**
     * Columns equal the row's product count, so a short last row such as 3 of 4 gets 3 columns. A
     * new decoration is built on every bind, but configureList adds it only when the recycled list
     * has none. Products are copied with toList before being handed to the nested adapter.
     */
    fun convertRow(holder: QuickViewHolder, i: Int, row: CgjResultPopup.ProductRow?) {
        popup.configureList(
            listView = holder.getView(R.id.muiltRecy),
            itemDecor = SpaceItemDecoration.Builder(ActivityUtils.getTopActivity())
                .setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(ActivityUtils.getTopActivity(), 4f))
                .setCenterLastItem(true).build()!!,
            count = row?.products?.size ?: 0,
            R.layout.layout_yifan_buy_result_item_45orn,
            result = row?.products?.toList() ?: arrayListOf()
        )

    }
}
