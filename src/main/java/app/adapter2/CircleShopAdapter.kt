/*
 * Binds each Machine into a row of a grouped shop search list, showing its image, title and yuan
 * price. Rounded top, middle or bottom backgrounds and the divider are chosen from the row's
 * layout position, so the rows read as one card. The title header depends on the editable flag,
 * which is read only while a row is bound.
 */
package app.adapter2

import android.view.View
import android.widget.ImageView
import app.ui.hide
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.Machine
import com.chad.library.adapter4.viewholder.QuickViewHolder
class CircleShopAdapter : CgsQuickAdapter<Machine>(
    arrayListOf(),
    R.layout.item_circle_search_shop
) {

    /**
     * Changing this through setEditable does not redraw anything; rows pick up the new value only
     * when they are bound again.
     */
    private var editable: Boolean = false

    fun bindItem(holder: QuickViewHolder, position: Int, item: Machine) {
        ImageLoader.loadFadeImage(
            holder.getView<ImageView>(R.id.shopImg),
            item.head,
        )
        holder
            .setText(R.id.shopTitle, item.title)
            .setText(R.id.shopPrice, "¥" + MoneyFormatter.formatYuan(item.price))
            .setVisible(R.id.topBg, holder.layoutPosition == 0)
            .setVisible(R.id.bottomBg, holder.layoutPosition == itemCount - 1)
            .setVisible(R.id.middleBg, holder.layoutPosition != itemCount - 1 && holder.layoutPosition != 0)
            .setVisible(R.id.line, holder.layoutPosition != itemCount - 1)
        val titleView = holder.getView<View>(R.id.title)
        // In edit mode the title header appears only above the first row; outside edit mode it is
        // hidden on every row.
        if (editable) {
            titleView.setVisibleOrGone(holder.layoutPosition == 0)
        } else {
            titleView.hide()
        }


    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }


    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Machine) {
        bindItem(holder, position, item!!)
    }
}
