/*
 * Binds one tracking-history entry per row as a vertical timeline; the row at layout position 0 is
 * styled as the current step, and the last row closes the line.
 */
package com.pririnix.cgs.ui.mine.activity

import android.view.View
import androidx.annotation.LayoutRes
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.LogisticResponseBean
import app.ui.setVisibleOrInvisible
import com.chad.library.adapter4.viewholder.QuickViewHolder
class HistoryAdapter(list: ArrayList<LogisticResponseBean.HistoryBean>, @LayoutRes layoutResId: Int) : CgsQuickAdapter<LogisticResponseBean.HistoryBean>(
    list,
    layoutResId
) {

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: LogisticResponseBean.HistoryBean) {
        // Styling keys off layout position: row 0 gets the green dot, dark text and no top
        // connector, while every later row gets the orange dot and gray text.
        val pos = holder.layoutPosition
        holder.getView<View>(R.id.iv_orange).setVisibleOrInvisible(pos != 0)
        holder.getView<View>(R.id.iv_green).setVisibleOrInvisible(pos == 0)
        holder.setText(R.id.tv_address_msg, item.context)
        // The bottom connector is gone only on the last row, so with 4 items it disappears at
        // position 3.
        holder.setText(R.id.tv_time, item.ftime)
            .setGone(R.id.view_left_bottom_line, holder.layoutPosition == (itemCount - 1))
            .setVisible(R.id.view_left_top_line, pos != 0)
            .setTextColorRes(R.id.tv_address_msg, if (holder.layoutPosition == 0) R.color.color333333 else R.color.cgs_textcolor_gray)
            .setTextColorRes(R.id.tv_time, if (holder.layoutPosition == 0) R.color.color333333 else R.color.cgs_textcolor_gray)
    }
}
