/*
 * Renders one coupon-type prize row in the reward popup's multi-item list. onCreate inflates the
 * coupon prize layout. onBind copies the item's value into a coupon bean so the existing coupon
 * binding logic can fill the row, then forces the usage tip, button and label to be visible.
 */
package com.pririnix.cgs.ui.mine

import app.adapter2.CouponAdapter
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.CouponResponseBean
import com.chad.library.adapter4.viewholder.QuickViewHolder

class CouponItemProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<BaseBeanNoData.ReceiveBean.ItemBean, QuickViewHolder> {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: BaseBeanNoData.ReceiveBean.ItemBean?
    ) {
        // Rows with no item or no value keep the layout as inflated, with nothing bound.
        if (item == null) return
        val prize = item.value
        if (prize == null) return
        val coupon = CouponResponseBean.CouponsBean()
        // Nullable numeric fields fall back to zero, so a prize with no expiry gives expires = 0L
        // rather than null.
        coupon.id = prize.id ?: 0
        coupon.title = prize.title
        coupon.image = prize.image
        coupon.type = prize.type ?: 0
        coupon.expires = prize.expires ?: 0L
        coupon.kind = prize.kind
        coupon.discount = prize.discount.toString()
        coupon.condition = prize.condition ?: 0
        coupon.deduct = prize.deduct ?: 0L
        coupon.create_at = prize.create_at
        coupon.description = prize.description
        coupon.target_uri = prize.target_uri

        // 使用 CouponAdapter 绑定优惠券数据
        CouponAdapter().bindCouponInfo(holder, coupon, true)

        // 显示使用提示、使用按钮和标签
        holder.setVisible(R.id.couponUseTip, true)
                .setVisible(R.id.couponUseBtn, true)
                .setVisible(R.id.couponLable, true)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
      return  QuickViewHolder(R.layout.item_prize_coupon, parent)
    }
}
