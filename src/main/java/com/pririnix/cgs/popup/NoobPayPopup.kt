/*
 * Bottom popup that lets the user pick one payment method from payitems and hands the choice to
 * toPayNoob. Each PayItemBean's paySelected flag holds the selection, and payType follows the
 * selected item. The pay button first checks login, routing to the login guide otherwise, and
 * checks that WeChat is installed when WeChat is chosen. It then invokes toPayNoob with the
 * selected type and dismisses. If miniPath is set before onCreate, an extra footer row opens a
 * WeChat mini program. showPopup displays the popup through XPopup.
 */
package com.pririnix.cgs.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.user.UserSession

import app.util.ToastManager
import app.util.WeChatShare

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.PayItemBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.widget.SelectCheckView

import com.lxj.xpopup.XPopup
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import app.ui.ActivityUtils
import app.ui.findViewTyped

import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

/**
 * 新人礼包地支付方式选择弹窗View
 */
@SuppressLint("ViewConstructor")
class NoobPayPopup(
    context: Context,
    payitems: ArrayList<PayItemBean>,
    toPayNoob: (PayType) -> Unit
) : BaseBottomPopupView(context) {

    /**
     * Item click handlers change the paySelected flags of this list in place.
     */
    var payitems: ArrayList<PayItemBean> = payitems
    var toPayNoob: (PayType) -> Unit = toPayNoob

    /**
     * Starts as the default type; onCreate replaces it with the preselected item's type.
     */
    private var payType: PayType = PayType.defaultPayType

    private val adapter = PayItemAdapter()

    // 微信小程序配置信息
    var miniPath: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_noob_pay
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_pay_close).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.tv_pay).clickNoRepeat {
            val isLogged = UserSession.isLoggedIn()
            if (!isLogged) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
                return@clickNoRepeat
            } else {
                // Uses payType, which already follows the current selection.
                val isWeChat = payType == PayType.Wechat
                if (isWeChat && !WeChatShare.getInstance().isWeChatInstalled(context)) {
                    ToastManager.showToast("请先安装微信！")
                    return@clickNoRepeat
                }
            }
            if (payitems.isNotEmpty()) {
                // A non-empty list must contain a selected item, or the !! throws. The type is
                // rebuilt from that item's name before the callback.
                payitems.firstOrNull { it.paySelected }!!.let {
                    payType = PayType.buildPayTypeWithName(it.payName)
                    toPayNoob.invoke(payType)
                }
            }
            // With an empty list the popup closes without calling toPayNoob.
            dismiss()
        }

        // Same precondition: when the popup is created, a non-empty list needs one item with
        // paySelected set.
        if (payitems.isNotEmpty()) {
            payitems.firstOrNull { it.paySelected }!!.let { payItem ->
                payType = PayType.buildPayTypeWithName(payItem.payName)
            }
        }

        // The helper wraps the item adapter so that a footer adapter can be appended after it.
        val helper = QuickAdapterHelper.Builder(adapter).build()
        val recyView = findViewTyped<RecyclerView>(R.id.payRecyView)
        recyView.layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
        recyView.adapter = helper.adapter

        // miniPath is read only here, so it has to be assigned before the popup is created.
        if (!miniPath.isNullOrBlank()) {
            val miniView = LayoutInflater.from(ActivityUtils.getTopActivity())
                .inflate(R.layout.layout_wechat_mini_pay, null).apply { setOnClickListener {
                    val wechatShareManager = WeChatShare.getInstance()
                    wechatShareManager.openMiniProgram(miniPath ?: "")
                } }
            // A one-item list of Unit yields exactly one footer row. Binding does nothing because
            // the row is a fixed, pre-inflated view.
            helper.addAfterAdapter(object : BaseQuickAdapter<Any, QuickViewHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = QuickViewHolder(miniView)
                override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {}
            }.apply { submitList(listOf(Unit)) })
        }

        adapter.submitList(payitems)
        // The old selection is cleared first, then the tapped item is set, so one item stays
        // selected. Example: A at 0 is selected and B at 1 is tapped. A is cleared and row 0
        // refreshed, then B is set and row 1 refreshed.
        adapter.setOnItemClickListener { _, view, position ->
            payitems.firstOrNull { it.paySelected }?.let {
                it.paySelected = false
                adapter.notifyItemChanged(payitems.indexOf(it))
            }
            payitems[position].paySelected = true
            payType = PayType.buildPayTypeWithName(payitems[position].payName)
            adapter.notifyItemChanged(position)
        }
    }

    fun showPopup() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .hasShadowBg(true)
            .asCustom(this)
            .show()
    }

    class PayItemAdapter : BaseQuickAdapter<PayItemBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_pay_layout_recy, parent, false)
            )
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayItemBean?) {
            bindItem(holder, position, item)
        }

        fun bindItem(holder: QuickViewHolder, position: Int, item: PayItemBean?) {
            // A null item gets resource 0, no name text and an unchecked box.
            holder.getView<ImageView>(R.id.payIcon).setImageResource(item?.payIcon ?: 0)
            holder.getView<TextView>(R.id.payName).text = item?.payName
            holder.getView<SelectCheckView>(R.id.paySelectView).isChecked = item?.paySelected ?: false
        }

    }
}
