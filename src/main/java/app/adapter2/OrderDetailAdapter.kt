/*
 * Binds one flattened order line: the count with an x prefix, the image, the name, and under it
 * the title that OrderAdapter copied from the line's group.
 */
package app.adapter2

import android.widget.ImageView
import app.util.ImageLoader
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.chad.library.adapter4.viewholder.QuickViewHolder
class OrderDetailAdapter : CgsQuickAdapter<MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean>(
    arrayListOf(),
    R.layout.item_inner_order
) {
    override fun safeBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean
    ) {
        holder.setText(R.id.tv_count, "x" + item.count)
        ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.iv_content), item.images)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_sub_title, item.title_local)
            .setGone(R.id.line, holder.layoutPosition != itemCount - 1)


    }

}
