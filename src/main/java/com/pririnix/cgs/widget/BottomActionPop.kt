/*
 * Shows a list of action strings as a bottom sheet and reports the tapped one. The adapter shows
 * actions.size + 1 rows, the extra last row being the cancel entry, and each tap first dismisses
 * the sheet; only non-cancel rows reach the listener, which may be null. Call showPopup to display
 * it; the rows are built in onCreate.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.setVisibleOrGone
import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemBottomActionPopBinding
import com.pririnix.cgs.databinding.PopBottomActionBinding

/**
 * Bottom action sheet (pop_bottom_action): one row per action, the last row (取消) closes it.
 * A tap dismisses the sheet and reports the action's text and index to the listener.
 */
class BottomActionPop(context: Context, private val actions: List<String>) : BottomPopupView(context) {

    /**
     * Both methods have empty bodies, so a listener overrides just the one it needs; each tap
     * calls onAction and then onActionSelected with the same text and index.
     */
    interface ActionListener {
        fun onAction(action: String, index: Int) {}
        fun onActionSelected(action: String, index: Int) {}
    }

    private var listener: ActionListener? = null

    fun setActionListener(l: ActionListener): BottomActionPop = apply { listener = l }

    fun setOnActionListener(l: ActionListener): BottomActionPop = setActionListener(l)

    fun showPopup() {
        XPopup.Builder(context).hasNavigationBar(true).navigationBarColor(resources.getColor(R.color.color333333)).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_bottom_action

    override fun onCreate() {
        super.onCreate()
        val binding = PopBottomActionBinding.bind(popupImplView)
        binding.actionRecycle.layoutManager = LinearLayoutManager(context)
        binding.actionRecycle.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val b = ItemBottomActionPopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The row binding rides in the item view's tag so onBindViewHolder can get it back
                // without a holder subclass.
                return object : RecyclerView.ViewHolder(b.root) {}.also { it.itemView.tag = b }
            }

            override fun getItemCount() = actions.size + 1

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val b = holder.itemView.tag as ItemBottomActionPopBinding
                val isCancel = position == actions.size
                b.actionItem.setVisibleOrGone(!isCancel)
                b.actionLastItem.setVisibleOrGone(isCancel)
                // A divider sits under each action but the last: with 3 actions, rows 0 and 1 show
                // it, while row 2 and the cancel row do not. With no actions only the cancel row
                // appears.
                b.line.setVisibleOrGone(position < actions.size - 1)
                b.actionItem.text = if (isCancel) "" else actions[position]
                b.actionLastItem.text = "取消"
                b.root.clickNoRepeat {
                    dismiss()
                    if (!isCancel) {
                        listener?.onAction(actions[position], position)
                        listener?.onActionSelected(actions[position], position)
                    }
                }
            }
        }
    }
}
