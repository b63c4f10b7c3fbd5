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
import r6.a_2

class CircleShopAdapter : CgsQuickAdapter<Machine>(
    arrayListOf(),
    R.layout.item_circle_search_shop
) {

    private var editable: Boolean = false

    fun bindItem(holder: a_2, position: Int, item: Machine) {
        ImageLoader.loadFadeImage(
            holder.b<ImageView>(R.id.shopImg),
            item.head,
        )
        // The flags depend on row position. The first row gets topBg, the last gets bottomBg, and
        // the rows between get middleBg. Every row except the last gets the line flag. A single
        // row gets both top and bottom.
        holder
            .e(R.id.shopTitle, item.title)
            .e(R.id.shopPrice, "¥" + MoneyFormatter.formatYuan(item.price))
            .h(R.id.topBg, holder.layoutPosition == 0)
            .h(R.id.bottomBg, holder.layoutPosition == itemCount - 1)
            .h(R.id.middleBg, holder.layoutPosition != itemCount - 1 && holder.layoutPosition != 0)
            .h(R.id.line, holder.layoutPosition != itemCount - 1)
        val titleView = holder.b<View>(R.id.title)
        // In editable mode only the first row's title can show.
        if (editable) {
            titleView.setVisibleOrGone(holder.layoutPosition == 0)
        } else {
            titleView.hide()
        }


    }

    /**
     * The new value is read on the next bind only.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }


    override fun safeBindViewHolder(holder: a_2, position: Int, item: Machine?) {
        bindItem(holder, position, item!!)
    }
}
