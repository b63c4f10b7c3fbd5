/*
 * Shows a bottom popup listing the consumption records of one recharge card, loaded page by page
 * through the shared RechargeViewModel. onCreate binds the views, connects pull-to-refresh and
 * load-more to getRechargeCardDetailsList, and observes rechargeCardDetailListRes. Each successful
 * result goes to CardDetailAdapter, which formats the amount, balance, title and time for each
 * row. The page counter is shared by the listeners and the observer: a refresh resets it, and only
 * a successful response advances it. The popup appears only after showCardPopup is called.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.view.View
import android.graphics.Color
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import app.ui.DensityUtils
import app.ui.SpaceItemDecoration
import app.ui.ActivityUtils
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRechargeCardDetailPopBinding
import com.pririnix.cgs.entity.RechargeCardDetailList.RechargeCardDetailListItem
import com.pririnix.cgs.ui.mine.viewmodel.RechargeViewModel
import win.regin.base.BaseBottomPopupView

/**
 * 充值卡消费明细
 */
class RechargeCardDetailPop(
    val contex: Context,
    val cardid: Long,
    val preCard: String,
) : BaseBottomPopupView(contex) {
    /**
     * Index of the next page to request; when it is 0, the next result replaces the list instead
     * of being appended.
     */
    private var page = 0
    private lateinit var detailPop: LayoutRechargeCardDetailPopBinding

    /**
     * The delegate expression runs when the popup is constructed, so the top activity at that
     * moment must be a ComponentActivity or the cast throws. The ViewModel itself is fetched
     * lazily from that activity's store, so the popup shares its state with the activity.
     */
    private val mModel: RechargeViewModel by (ActivityUtils.getTopActivity() as androidx.activity.ComponentActivity).viewModels()
    private val adapter = CardDetailAdapter(emptyList(), R.layout.item_recharge_card_detail_pop)

    override fun getImplLayoutId(): Int = R.layout.layout_recharge_card_detail_pop

    override fun onCreate() {
        super.onCreate()
        page = 0
        detailPop = LayoutRechargeCardDetailPopBinding.bind(findViewById<View>(R.id.detailCradPopRoot))
        detailPop.tv2.text = "卡号：" + preCard

        detailPop.detailCradPopRoot.clickNoRepeat { dismiss() }
        detailPop.confirmButton.clickNoRepeat { dismiss() }

        detailPop.cardDetailRefresh.setOnRefreshListener {
            page = 0
            mModel.getRechargeCardDetailsList(page, cardid)
        }

        // Load-more sends the current page unchanged, because the observer has already moved it
        // past the last loaded page.
        detailPop.cardDetailRefresh.setOnLoadMoreListener {
            mModel.getRechargeCardDetailsList(page, cardid)
        }

        detailPop.cardDetailRecy.layoutManager = LinearLayoutManager(contex)
        detailPop.cardDetailRecy.adapter = adapter
        adapter.setDefEmptyView()
        detailPop.cardDetailRecy.addItemDecoration(
            SpaceItemDecoration.Builder(contex)
                .setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(contex, 6f))
                .setHorizontalDividerEnabled(true)
                .setCenterLastItem(true)
                .setSpaceAroundEnabled(true)
                .build()
        )

        //充值卡消费明细列表
        mModel.rechargeCardDetailListRes.vmObserver(this) {
            onSuccess {
                val c: ArrayList<RechargeCardDetailListItem> = it?.pay_card_consumes ?: ArrayList()
                // page == 0 picks replace over append. The first load requests page 0, replaces
                // the list and moves page to 1. Load-more then requests 1, appends and moves page
                // to 2. A refresh resets page to 0 and replaces again. A null body is treated as
                // an empty list.
                adapter.setDataWithRefreshLayout(c, detailPop.cardDetailRefresh, page == 0)
                page++
            }
        }
        mModel.getRechargeCardDetailsList(page, cardid)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showCardPopup() {
        XPopup.Builder(contex)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(this)

            .show()
    }

    class CardDetailAdapter(list: List<RechargeCardDetailListItem>, layoutId: Int) :
        CgsQuickAdapter<RechargeCardDetailListItem>(list, layoutId) {
        override fun safeBindViewHolder(
            helper: QuickViewHolder,
            position: Int,
            item: RechargeCardDetailListItem
        ) {
            convertItem(helper, position, item!!)
        }

        //列表
        fun convertItem(helper: QuickViewHolder, position: Int, item: RechargeCardDetailListItem) {
            var xiao = "-￥" + MoneyFormatter.formatYuan(item.pay_gold)
            var yu = "余额：￥" + MoneyFormatter.formatYuan(item.gold)

            // Pads to two decimals by checking the text after the first dot. "-￥12" has no dot and
            // gets ".00". "-￥12.5" has a one-digit fraction and gets "0". "-￥12.50" stays as it
            // is. The balance below is padded the same way.
            if (xiao.split(".").size == 1) {
                xiao += ".00"
            } else if (xiao.split(".")[1].length == 1) {
                xiao += "0"
            }

            if (yu.split(".").size == 1) {
                yu += ".00"
            } else if (yu.split(".")[1].length == 1) {
                yu += "0"
            }

            // create_at is multiplied by 1000 before formatting, e.g. 1700 becomes 1700000.
            helper.setText(R.id.detailType, item.title)
                .setText(R.id.detailTime, TimeFormatter.format(item.create_at * 1000))
                .setText(R.id.detailXiao, xiao)
                .setText(R.id.detailYu, yu)
        }
    }
}
