/*
 * Binds each bottom menu row by passing its item and isSelected flag to the row's
 * AppBottomMenuView.
 */
package com.pririnix.cgs.widget

import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.AppBottomMenuRes
import com.chad.library.adapter4.viewholder.QuickViewHolder
/**
 * 底部菜单适配器，把菜单条目数据交给 AppBottomMenuView 展示。
 */
class AppBottomMenuAdapter(data: List<AppBottomMenuRes.AppBottomMenuItem>, layoutResId: Int) : CgsQuickAdapter<AppBottomMenuRes.AppBottomMenuItem>(data, layoutResId) {

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: AppBottomMenuRes.AppBottomMenuItem) {
        val appMenuItem = holder.getView<AppBottomMenuView>(R.id.appMenuItem)
        appMenuItem.bindItem(item)
        // Selection is reapplied on every bind, so a recycled row shows this item's state.
        appMenuItem.setSelectedStatus(item.isSelected)

    }

}
