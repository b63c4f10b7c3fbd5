/*
 * Binds one wallet record per row. The amount is coloured by record type and signed, and the row
 * also shows the cover image, the time scaled from create_at, and a description taken from the
 * title or, when that is null, from the action's text. The divider below the last row is removed.
 */
package app.adapter2

import android.widget.ImageView
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.Wallet
import com.chad.library.adapter4.viewholder.QuickViewHolder
class WalletAdapter : CgsQuickAdapter<Wallet>(
    arrayListOf(),
    R.layout.item_wallet
) {

    fun bindItem(holder: QuickViewHolder, position: Int, item: Wallet) {
        holder.setTextColor(
            R.id.tv_money_value, context.resources.getColor(
                when (item.type) {
                    0 -> R.color.colorFF264F
                    else -> R.color.colora1c42f
                }
            )
        )
        item.amount?.apply {
            holder.setText(
                R.id.tv_money_value,
                if (this > 0) {
                    "+" + MoneyFormatter.formatYuan(this)
                } else {
                    MoneyFormatter.formatYuan(this)
                }
            )
        }
        ImageLoader.loadFadeImage(
            holder.getView<ImageView>(R.id.iv_cover),
            item.image
        )
        // create_at is multiplied by 1000 before formatting, so it is treated as seconds and
        // passed on as milliseconds.
        item.create_at?.apply { holder.setText(R.id.tv_time, TimeFormatter.format(this*1000L)) }
        // The title wins when present; the action text is used only when the title is null.
        item.title?.let {
            holder.setText(R.id.tv_cost_type_desc, it)
        } ?: run {
            item.action?.apply { holder.setText(R.id.tv_cost_type_desc, this.getText()) }
        }
        // The divider under the last row is gone so the list ends without a trailing line.
        holder.setGone(R.id.view2,(holder.layoutPosition == (itemCount - 1)))
    }


    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Wallet) {
        bindItem(holder, position, item!!)
    }
}
