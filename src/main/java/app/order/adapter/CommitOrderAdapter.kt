/*
 * Binds order-confirmation rows of products into an item layout inflated per row, filling the
 * title, price, image and a count text, then picking each row's background from its position.
 * onBindViewHolder hands every item to bindProductItem. Its background logic depends on
 * useSimpleBackground, which callers set through setUseSimpleBackground before the list binds;
 * changing it later only affects rows bound afterwards.
 */
package app.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util.MoneyFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.Product

class CommitOrderAdapter : BaseQuickAdapter<Any, QuickViewHolder>() {

    /**
     * Defaults to true. In this mode only the first row gets rounded top corners, every other row
     * gets a plain color, and the divider is left as it is.
     */
    private var useSimpleBackground = true

    fun bindProductItem(helper: QuickViewHolder, position: Int, product: Product?) {
        // Yifan products set the title and leave tv_price empty. tv_price is filled just for other
        // products, from payment.cost.
        if (product?.isYifan == true) {
            helper.setText(R.id.tv_title, product.title)
                .setText(R.id.tv_price, "")
        } else {
            helper.setText(R.id.tv_title, product?.title)
                .setText(R.id.tv_price, product?.payment?.let { MoneyFormatter.formatYuan(it.cost) })
        }
        ImageLoader.loadCenterCropImage(helper.getView<ImageView>(R.id.iv_content), product?.image)
        val textView = helper.getView<TextView>(R.id.ccpv_paw_number)
        textView.text = product?.free_shipping_quantity.toString()
        if (this.useSimpleBackground) {
            // In simple mode position 0 gets the rounded-top drawable and every later row gets the
            // plain color, whatever the list size.
            val res = if(position == 0) R.drawable.gacha_shap_round_white_top else R.color.colorFFFFFF
            helper.itemView.setBackgroundResource(res)
        } else {


            // In framed mode the rows together form one rounded card. A single row is rounded all
            // round; otherwise the first row takes the top corners, the last takes the bottom, and
            // any middle row is plain. With three items, positions 0, 1 and 2 get top, plain and
            // bottom.
            if (items.size == 1) {
                helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white)
            } else if (items.size == 2) {
                // With two items the last position is 1, so both rows always get a background
                // here.
                if (position == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_top)
                } else if (position == items.size - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.gacha_shap_round_white_bottom)
                }
            } else {
                val res = if (position == 0) {
                    R.drawable.gacha_shap_round_white_top
                } else if (position == items.size - 1) {
                    R.drawable.gacha_shap_round_white_bottom
                } else {
                    R.color.colorFFFFFF
                }
                helper.itemView.setBackgroundResource(res)
            }
            // The divider is shown only under the last row, and only in framed mode.
            helper.setVisible(R.id.line, position == items.size - 1)
        }
    }
    fun setUseSimpleBackground(useSimpleBackground: Boolean) {
        this.useSimpleBackground = useSimpleBackground
    }

    private var orderType: String? = null

    fun setOrderType(type: String) {
        orderType = type
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {
        // The adapter's list is typed Any, so each item must be a Product or null; any other type
        // makes this cast throw.
        bindProductItem(holder, position, item as Product?)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_commit_order, parent, false)
        return QuickViewHolder(view)
    }
}
