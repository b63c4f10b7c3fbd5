package com.pririnix.cgs.widget

import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.AppBottomMenuRes
import r6.a_2

/**
 * 底部菜单适配器，把菜单条目数据交给 AppBottomMenuView 展示。
 */
class AppBottomMenuAdapter(data: MutableList<AppBottomMenuRes.AppBottomMenuItem>?, layoutResId: Int) : CgsQuickAdapter<AppBottomMenuRes.AppBottomMenuItem>(data, layoutResId) {

    /**
     * Selection state is applied on every bind, so changing isSelected only shows after the item
     * is rebound.
     */
    override fun safeBindViewHolder(holder: a_2, position: Int, item: AppBottomMenuRes.AppBottomMenuItem) {
        val appMenuItem = holder.b<AppBottomMenuView>(R.id.appMenuItem)
        appMenuItem.bindItem(item)
        appMenuItem.setSelectedStatus(item.isSelected)

    }

}
