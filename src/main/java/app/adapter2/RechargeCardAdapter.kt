/*
 * Lists recharge cards, showing each card's face value from pay_gold and its gold amount padded to
 * two decimals. Taps on the two registered child views either open a detail popup for the tapped
 * card or navigate to a notice page.
 */
package app.adapter2

import android.view.View
import app.helper.NoticeUrls
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.RechargeCardList
import com.pririnix.cgs.ui.mine.RechargeCardDetailPop
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.therouter.TheRouter

class RechargeCardAdapter : CgsQuickAdapter<RechargeCardList.RechargeCardListItem>(
    mutableListOf(),
    R.layout.item_recharge_card_list
) {

    init {
        // Only these two children produce child-click callbacks, which is what lets
        // onItemChildClick treat every non-detail view as the tip.
        addOnItemChildClickListener(R.id.rechargeCardDetail)
        addOnItemChildClickListener(R.id.rechargeCardTip)
    }

    fun bindItem(
        holder: QuickViewHolder,
        position: Int,
        item: RechargeCardList.RechargeCardListItem
    ) {
        val total = MoneyFormatter.formatYuan(item.gold)
        // Pads the formatted gold to two decimals: "12.5" becomes "12.50", "12" becomes "12.00",
        // and "12.34" is left as is.
        val arr = total.split(".")
        var result = total
        if (arr.size > 1) {
            if (arr[1].length == 1) result += "0"
        }else{
            result+=".00"
        }
        holder.setText(
            R.id.cardMoney,
            "面值￥" + MoneyFormatter.formatYuan(item.pay_gold)
        ).setText(R.id.tv3, result)
    }


    override fun safeBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: RechargeCardList.RechargeCardListItem
    ) {
        bindItem(holder, position, item!!)
    }

    override fun onItemChildClick(v: View, position: Int) {
        // The base handling runs before this adapter's own routing.
        super.onItemChildClick(v, position)
        if (v.id == R.id.rechargeCardDetail) {
            val context = v.context
            // The card id and pre_card of the tapped row are passed to the popup, so it opens for
            // that specific card.
            val cardId = items[position].id
            val preCard = items[position].pre_card
            RechargeCardDetailPop(context, cardId, preCard).showCardPopup()
        } else {
            TheRouter.build(NoticeUrls.getNotice547AppUrl())
                .navigation()
        }
    }
}
