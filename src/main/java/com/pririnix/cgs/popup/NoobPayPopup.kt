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

import mc.Popups
import nf.RouteBuilder
import r6.BaseViewHolder
import rf.navigate
import rl.debounceClick
import app.ui.ActivityUtils
import app.ui.findViewTyped

import win.regin.base.BaseBottomPopupView

/**
 * 新人礼包地支付方式选择弹窗View
 */
@SuppressLint("ViewConstructor")
class NoobPayPopup(
    context: Context,
    payitems: ArrayList<PayItemBean>,
    toPayNoob: (PayType) -> Unit
) : BaseBottomPopupView(context) {

    var payitems: ArrayList<PayItemBean> = payitems
    var toPayNoob: (PayType) -> Unit = toPayNoob

    private var payType: PayType = PayType.defaultPayType

    private val adapter = PayItemAdapter()

    // 微信小程序配置信息
    var miniPath: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_noob_pay
    }

    override fun E() {
        super.E()
        findViewById<View>(R.id.iv_pay_close).debounceClick {
            q()
        }
        findViewById<View>(R.id.tv_pay).debounceClick {
            val isLogged = UserSession.isLoggedIn()
            if (!isLogged) {
                RouteBuilder.build("oqcgs://activity/login_guide").navigate()
            } else {
                val isWeChat = payType == PayType.Wechat
                if (isWeChat && !WeChatShare.instance().isWeChatInstalled(context)) {
                    ToastManager.showToast("请先安装微信！")
                    return@debounceClick
                }
            }
            if (payitems.isNotEmpty()) {
                payitems.firstOrNull { it.paySelected }!!.let {
                    payType = PayType.buildPayTypeWithName(it.payName)
                    toPayNoob.invoke(payType)
                }
            }
            q()
        }

        if (payitems.isNotEmpty()) {
            payitems.firstOrNull { it.paySelected }!!.let { payItem ->
                payType = PayType.buildPayTypeWithName(payItem.payName)
            }
        }

        val helper = QuickAdapterHelper.Builder(adapter).a()
        val recyView = findViewTyped<RecyclerView>(R.id.payRecyView)
        recyView.layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
        recyView.adapter = helper.d()

        if (!miniPath.isNullOrBlank()) {
            LayoutInflater.from(ActivityUtils.getTopActivity())
                .inflate(R.layout.layout_wechat_mini_pay, null).setOnClickListener {
                    val wechatShareManager = WeChatShare.instance()
                    wechatShareManager.openMiniProgram(miniPath ?: "")
                }
            helper.a(adapter)
        }

        adapter.submitList(payitems)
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
        Popups.PopupBuilder(context)
            .setDismissOnTouchOutside(true)
            .setBackgroundColor(R.color.color333333)
            .setHasShadow(true)
            .setPopupView(this)
            .show()
    }

    class PayItemAdapter : BaseQuickAdapter<PayItemBean, BaseViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            return BaseViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_pay_layout_recy, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, item: PayItemBean?) {
            bindItem(holder, position, item)
        }

        fun bindItem(holder: BaseViewHolder, position: Int, item: PayItemBean?) {
            holder.getView<ImageView>(R.id.payIcon).setImageResource(item?.payIcon ?: 0)
            holder.getView<TextView>(R.id.payName).text = item?.payName
            holder.getView<SelectCheckView>(R.id.paySelectView).isChecked = item?.paySelected ?: false
        }

    }
}
