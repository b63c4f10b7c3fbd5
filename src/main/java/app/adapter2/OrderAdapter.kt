/*
 * Binds one order card: the order number, address, recipient, creation time, freight, item count,
 * status label and two action buttons, then a nested list of the order's goods. For that list,
 * each bind creates a fresh OrderDetailAdapter and flattens the order's detail groups into their
 * lines. Each group's title, source_type and expend are copied onto its lines, so the line adapter
 * can show the group title without seeing the group.
 */
package app.adapter2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.chad.library.adapter4.viewholder.QuickViewHolder
class OrderAdapter : CgsQuickAdapter<MineOrderResponseBean.OrdersBean>(
    dataList = arrayListOf(),
    resid = R.layout.item_mine_order
) {
    override fun safeBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MineOrderResponseBean.OrdersBean
    ) {
        holder.setText(R.id.tv_order_num, "订单号：${item.id}")
            .setText(R.id.tv_order_address, item.address)
            .setText(R.id.tv_receive_person, item.name)
            .setText(R.id.tv_receive_phone, item.phone)
            .setText(R.id.tv_date_time, TimeFormatter.format(item.create_at * 1000L))
            .setText(R.id.tv_bottom_trans_money, MoneyFormatter.formatYuan(item.freight.toInt()))
            .setText(
                R.id.tv_bottom_msg,
                "共${if (item.detail.isNullOrEmpty()) 0 else item.getDetailCount()}件商品,运费"
            )
        // The status label is hidden only when state_name is null; an empty string still shows it.
        if ((item.state_name != null)) {
            holder.setGone(R.id.state_name, false)
            holder.setText(R.id.state_name, item.state_name)
        } else {
            holder.setGone(R.id.state_name, true)
        }

        // The right button always gets the after-sale text. The left logistics button appears only
        // when express_id is non-blank.
        if (item.express_id.isNullOrBlank()) {
            holder.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_right).setText("售后服务")
            holder.setGone(R.id.oqs_btn_order_left, true)
        } else {
            holder.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_left).setText("物流信息")
            holder.getView<OqsCommonButtonRoundView>(R.id.oqs_btn_order_right).setText("售后服务")
            holder.setGone(R.id.oqs_btn_order_left, false)

        }
        val recy = holder.getView<RecyclerView>(R.id.recy_data)
        if (item.detail.isNullOrEmpty().not()) {
            recy.visibility = View.VISIBLE
            val adapter = OrderDetailAdapter()
            recy.layoutManager = LinearLayoutManager(holder.itemView.context)
            recy.adapter = adapter
            // For example, groups with 2 and 1 lines give a list of 3, and the first two carry the
            // first group's title. The lines are changed in place, so the order's own detail
            // objects keep the copied fields.
            val detailBeans = item.detail as List<MineOrderResponseBean.OrdersBean.DetailBeanX>
            val list = ArrayList<MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean>()
            for (i in detailBeans.indices) {
                val detailBeanX = detailBeans[i]
                val detailBeans =
                    detailBeanX.detail as List<MineOrderResponseBean.OrdersBean.DetailBeanX.DetailBean>
                for (j in detailBeans.indices) {
                    val detailBean = detailBeans[j]
                    detailBean.title_local = detailBeanX.title
                    detailBean.source_type_local = detailBeanX.source_type
                    detailBean.expend_local = detailBeanX.expend
                }
                list.addAll(detailBeans)
            }
            adapter.submitList(list)
        } else {
            recy.visibility = View.GONE
        }

    }
}
