/*
 * Binds each WalletAction into an item_wallet_actions row. The row shows the action's title in
 * tv_txt and marks the view selected when isSelect is true.
 */
package app.bradelia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.WalletAction

/**
 * description ：钱包操作
 */
class WalletActionAdapter : BaseQuickAdapter<WalletAction, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WalletAction?
    ) {
        val wa = item
        val txtView = holder.getView(R.id.tv_txt) as TextView
        // A null item, or an isSelect that is null or false, leaves the text unselected, so a
        // recycled view does not keep an earlier highlight.
        txtView.isSelected = wa?.isSelect == true
        holder.setText(R.id.tv_txt, wa?.title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_wallet_actions, parent, false)
        return QuickViewHolder(v)
    }
}
