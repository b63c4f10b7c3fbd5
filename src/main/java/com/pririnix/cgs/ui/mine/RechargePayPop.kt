/*
 * Shows a bottom popup where the user picks one of the given pay channels and confirms a recharge
 * for a fixed price. onCreate builds one PayItemBean per PayType, selects the first and submits
 * them to an inline adapter whose item clicks move the single selection. The confirm button reads
 * the selected item back from the adapter, passes its pay type and rechargePrice to the next
 * callback, then dismisses the popup.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.databinding.RechargePopLayoutBinding
import com.pririnix.cgs.entity.enumtype.PayItemBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.widget.SelectCheckView
import win.regin.base.BaseBottomPopupView

/**
 *支付方式选择
 */
class RechargePayPop(
    val contex: Context,
    val rechargeChannelList: ArrayList<PayType>,
    val rechargePrice: Long,
    val next: (PayType, Long) -> Unit
) : BaseBottomPopupView(contex) {

    private val adapter = object : CgsQuickAdapter<PayItemBean>(ArrayList(), R.layout.item_recharge_pop),
        BaseQuickAdapter.OnItemClickListener<PayItemBean> {
        override fun safeBindViewHolder(helper: QuickViewHolder, position: Int, item: PayItemBean) {
            convertItem(helper, position, item!!)
        }

        //列表
        fun convertItem(helper: QuickViewHolder, position: Int, item: PayItemBean) {
            helper.getView<ImageView>(R.id.payIcon).setImageResource(item.payIcon)
            helper.getView<SelectCheckView>(R.id.paySelectView).setChecked(item.paySelected)
            // The bottom_line view is shown only on the last row, where absoluteAdapterPosition
            // equals itemCount - 1.
            helper.setText(R.id.payName, item.payName)
                .setVisible(R.id.bottom_line, helper.absoluteAdapterPosition == itemCount - 1)
        }

        // Clicking the row that is already selected does nothing. Otherwise the clicked row
        // becomes the only selected one, and every row is rebound so the old check mark clears.
        override fun onClick(adapter: BaseQuickAdapter<PayItemBean, *>, view: View, position: Int) {
            val item = items[position]    //当前选择支付方式
            if (!item.paySelected) {
                selectedPayType = items[position].payType
                //更新当前选中支付方式
                items.forEachIndexed { index, any ->
                    any.paySelected = index == position
                    notifyItemChanged(index)
                }
            }
        }

        init {
            setOnItemClickListener(this)
        }
    }

    private var selectedPayType: PayType? = null
    private lateinit var mPopBinding: RechargePopLayoutBinding

    override fun getImplLayoutId(): Int = R.layout.recharge_pop_layout

    override fun onCreate() {
        super.onCreate()
        mPopBinding = RechargePopLayoutBinding.bind(findViewById(R.id.rechargePopRoot))
        mPopBinding.popClose.clickNoRepeat { dismiss() }
        // A click handler on the content area consumes taps there, so they never reach
        // rechargePopRoot, whose click dismisses the popup.
        mPopBinding.rechargeContent.clickNoRepeat {
            //空拦截事件
        }
        mPopBinding.rechargePopRoot.clickNoRepeat {
            dismiss()
        }

        mPopBinding.paymentRecycle.layoutManager = LinearLayoutManager(contex)
        mPopBinding.paymentRecycle.adapter = adapter
        //填充列表
        val l = ArrayList<PayItemBean>()
        rechargeChannelList.forEach {
            val item = PayItemBean()
            item.payName = it.payTypeDesc
            l.add(item)

        }
        // first() throws on an empty list, so rechargeChannelList needs at least one entry.
        // Selecting the first row here also ensures the confirm lookup finds a selected row.
        l.first().paySelected = true
        selectedPayType = l.first().payType
        adapter.submitList(l)

        //确定支付
        mPopBinding.confirmPayBtn.clickNoRepeat {
            var item: PayType = adapter.items.firstOrNull { it.paySelected }!!.payType

            next(item, rechargePrice)
            dismiss()
        }
    }

    fun showPayPopup() {
        XPopup.Builder(contex)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(this)
            .show()
    }
}
