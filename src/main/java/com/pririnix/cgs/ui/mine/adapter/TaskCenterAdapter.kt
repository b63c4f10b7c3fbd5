/*
 * Binds each task into a list row, showing its prize image, name, prize label, progress count and
 * an action button whose text, enabled and selected state come from the task's status. The button
 * is registered as a child-click view so the adapter's owner gets the taps. TaskCenterEvent is a
 * LiveEvent that carries a task id.
 */
package com.pririnix.cgs.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.TaskCenterResponse
import com.jeremyliao.liveeventbus.core.LiveEvent

class TaskCenterAdapter : CgsQuickAdapter<TaskCenterResponse.Task>(
    ArrayList(), R.layout.item_layout_task_center
) {

    init {
        // Button taps reach listeners added through addOnItemChildClickListener on this adapter.
        addOnItemChildClickListener(R.id.taskBtn)
    }

    public fun bindTask(holder: QuickViewHolder, position: Int, item: TaskCenterResponse.Task) {

        val imgView = holder.getView(R.id.taskImg) as ImageView
        ImageLoader.loadFadeImage(imgView, item?.prize?.image)

        holder.setText(R.id.taskName, item.name)
            .setText(R.id.taskPrize, "+${item?.prize?.name}")
        // Counts are cut to Int, with 0 when a count is null; for example, current_times 3 and
        // total_times 5 fill the placeholders with 3 and 5.
        holder.setText(R.id.taskFinish, String.format(holder.itemView.context.getString(R.string.finish_placeholder), item.current_times?.toInt() ?: 0, item.total_times?.toInt() ?: 0))


        val stView = holder.getView(R.id.taskBtn) as SleTextButton
        val status = item.status
        // Status 1 makes the button enabled and selected, status 2 disables it, and any other
        // value, null included, leaves it enabled but not selected.
        if (status == 1) {
            stView.setText("立即领取")
            stView.setEnabled(true)
            stView.setSelected(true)
        } else if (status == 2) {
            stView.setText("已领取")
            stView.setEnabled(false)
            stView.setSelected(false)
        } else {
            stView.setText("去完成")
            stView.setEnabled(true)
            stView.setSelected(false)
        }

    }

    override fun safeBindViewHolder(helper: QuickViewHolder, position: Int, item: TaskCenterResponse.Task) {
        // The item is asserted non-null before all binding is handed to bindTask.
        bindTask(helper, position, item!!)
    }

    class TaskCenterEvent(val taskId: Int) : LiveEvent
}
