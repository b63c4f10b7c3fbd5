package com.pririnix.cgs.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pririnix.cgs.entity.MachinePaySelectInfo
import app.ui.SettingsStore
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.MoneyFormatter
import app.util.TimeFormatter
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.MachinePayData
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.therouter.TheRouter

/**
 * 用于扭蛋机 1，3,5抽的购买
 */

class MachinePayView2 : FrameLayout {

    var mMachinePayData: MachinePayData? = null
    var mListener: OnResultListener? = null
    // Data
    var mIsLoginCanSelectedCoupon = true // 只有开启了推荐优惠券才进行加载最佳优惠券

    var mCurPlayCount = 1 // 用户购买的次数
    var mCurSeletedCouponId: Int? = null // 用户选中的id
    var mCurDiscountDesc = ""  // 用于展示优惠券情况
    var mCurDiscount: Long? = null // 用于判断优惠券是否可用
    var onDataInit: ((selectedId: Int?, playCount: Int) -> Unit)? = null  // 选中的优惠券或购买次数变化时回调

    var tv_lottery_one: TextView? = null
    var tv_lottery_three: TextView? = null
    var tv_lottery_five: TextView? = null
    var commit_btn_view: OqsCommonButtonRoundView? = null
    var gachaAgree: BuyAgreementView? = null


    var con_select_coupon: ConstraintLayout? = null
    var tv_pay_desc: TextView? = null
    var psv_view: PayLayout? = null

    var tv_max_coupon: TextView? = null
    var tv_coupon_price: TextView? = null
    var tv_total_price: TextView? = null
    var tvPurchaseCount: TextView? = null


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_machine_pay_view, this)

        tv_lottery_one = view.findViewById(R.id.tv_lottery_one)
        tv_lottery_three = view.findViewById(R.id.tv_lottery_three)
        tv_lottery_five = view.findViewById(R.id.tv_lottery_five)
        commit_btn_view = view.findViewById(R.id.commit_btn_view)
        gachaAgree = view.findViewById(R.id.gachaAgree)
        con_select_coupon = view.findViewById(R.id.con_select_coupon)
        tv_pay_desc = view.findViewById(R.id.tv_pay_desc)
        psv_view = view.findViewById(R.id.psv_view)
        tv_max_coupon = view.findViewById(R.id.tv_max_coupon)
        tv_coupon_price = view.findViewById(R.id.tv_coupon_price)
        tv_total_price = view.findViewById(R.id.tv_total_price)
        tvPurchaseCount = view.findViewById(R.id.tvPurchaseCount)

        // 进行自定义属性的获取
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MachinePayView)
        // Property initializers run before this constructor body, so the value read here is not
        // overwritten by the `= 0` declared further down.
        machinePayType = obtainStyledAttributes.getInt(R.styleable.MachinePayView_machine_pay_type, 0)
        obtainStyledAttributes.recycle()

        tv_lottery_one?.isSelected = true
        tv_lottery_one?.setOnClickListener { onLotteryOneClick(it) }
        tv_lottery_three?.setOnClickListener { onLotteryThreeClick(it) }
        tv_lottery_five?.setOnClickListener { onLotteryFiveClick(it) }
        // Agreement is remembered per day under the key date + "gachaAgree". Yesterday's entry is
        // dropped, and only today's key decides the initial state.
        SettingsStore.remove(TimeFormatter.yesterdayDate() + "gachaAgree")
        commit_btn_view?.setEnable(SettingsStore.getBoolean(TimeFormatter.todayDate() + "gachaAgree"))
        commit_btn_view?.setText("立即购买")
        // setEnable only reflects the agreement. isEnabled is forced true afterwards so taps still
        // reach onCommitClick, which shows the toast when the box is unchecked.
        commit_btn_view?.isEnabled = true
        commit_btn_view?.setOnClickListener { onCommitClick(it) } // 注册点击事件

        gachaAgree?.lis = (object : BuyAgreementView.OnAgreementCheckedListener {
            override fun onChecked(checked: Boolean) {
                commit_btn_view?.setEnable(checked)
                // Kept true after every toggle for the same reason: the button must stay clickable
                // so an unchecked tap shows the toast.
                commit_btn_view?.isEnabled = true
            }
        })
        con_select_coupon?.setOnClickListener { onCouponClick(it) } // 跳转到卡券选择
        gachaAgree?.setYifanText()


        gachaAgree?.setArgeement(SettingsStore.getBoolean(TimeFormatter.todayDate() + "gachaAgree"))
    }

    // 选择购买次数1
    private fun onLotteryOneClick(it: View) {
        // Clears the "不使用" text left by an earlier coupon choice so it is not shown for the new
        // count.
        mCurDiscountDesc = ""
        selectPlayCount(1, it)
    }

    // 选择购买次数3
    private fun onLotteryThreeClick(it: View) {
        mCurDiscountDesc = ""
        selectPlayCount(3, it)
    }

    // 选择购买次数5
    private fun onLotteryFiveClick(it: View) {
        mCurDiscountDesc = ""
        selectPlayCount(5, it)
    }

    private fun onCommitClick(it: View) {
        // 进行提交

        if (gachaAgree?.isAgreed() == false) {
            ToastManager.showToast("请阅读并勾选底部协议")
            return
        }
        // Saving today's flag pre-checks the agreement the next time this view is built on the
        // same day.
        SettingsStore.putValue(TimeFormatter.todayDate() + "gachaAgree", true)
        // 回传用户的选择情况
        mListener?.onResult(MachinePaySelectInfo(mCurPlayCount, mCurSeletedCouponId, null, psv_view?.selectedPayType ?: PayType.Balance))
    }

    //选择优惠券，
    private fun onCouponClick(it: View) {
        // 带上当前购买次数对应的优惠券条件，跳转到优惠券选择界面
        if (mMachinePayData?.allowCouponType != 0) {
            mMachinePayData?.couponCondition?.let { couponCondition1 ->
                val condition =
                    couponCondition1.copy(price = mCurPlayCount.toLong() * (mMachinePayData?.unitPrice?.toLong() ?: 0L))
                condition?.let { it1 ->
                    TheRouter.build("oqcgs://activity/mine/me_coupon")
                            .withObject("condition", it1)
                            .withBoolean("fromGacha", true)
                            .navigation()
                }
            }
        }
    }

    /**
     * Order matters: the count and best coupon are updated before onDataInit, so listeners receive
     * the new values.
     */
    private fun selectPlayCount(playCount: Int, selectView: View) {
        updateSelection(selectView)
        mCurPlayCount = playCount

        // 1.更新选中的优惠券
        selectBestCoupon(playCount)

        // 通知外部刷新
        onDataInit?.invoke(mCurSeletedCouponId, mCurPlayCount)
    }

// ========================== 外部接口 ==========================

    fun setBackground(resId: Int) {
        // no implementation
    }

    /**
     * 设置购买数据，并选中对应的购买次数
     */
    public fun setData(data: MachinePayData?) {
        mMachinePayData = data
        // Any payCount other than 5 or 3 highlights the single-draw button. The raw payCount is
        // still used as the count.
        val tv_lottery = when (data?.payCount) {
            5 -> tv_lottery_five
            3 -> tv_lottery_three
            else -> tv_lottery_one
        }
        // A limit of 0 or null means unlimited, so the label is hidden.
        if (data?.limit_number == 0 || data?.limit_number == null) {
            tvPurchaseCount?.hide()
        } else {
            tvPurchaseCount?.show()
            tvPurchaseCount?.text = "\t(限购${data?.limit_number}个)"
        }
        // data must not be null. A null value passes the checks above and throws here.
        selectPlayCount(data!!.payCount, tv_lottery!!)
    }

    // 根据购买次数选中最佳优惠券
    private fun selectBestCoupon(playCount: Int) {
        // With coupons disallowed, the previous selection is left untouched.
        if (mMachinePayData?.allowCouponType == 0) {
            return
        }
        // When auto-selection is off, the user's current coupon is kept. Otherwise it is replaced,
        // and it becomes null if no valid list exists.
        if (mIsLoginCanSelectedCoupon) {
            val valid = mMachinePayData?.mCouponValidList
            val couponsBean = if (mMachinePayData != null && valid != null) {
                valid.getBestCoupon(playCount)
            } else {
                null
            }
            mCurSeletedCouponId = couponsBean?.id
        }

    }

    // 通过优惠券界面点击按钮，返回的临时数据
    public fun onCouponSelected(selectedCoupon: CouponResponseBean.CouponsBean?) {
        // 更新本地数据
        mCurSeletedCouponId = selectedCoupon?.id
        // A null coupon means the user chose none. The desc shows "不使用" while no discount is
        // returned.
        if (selectedCoupon == null) mCurDiscountDesc = "不使用"
        // 刷新界面
        onDataInit?.invoke(mCurSeletedCouponId, mCurPlayCount)
    }

    private fun updateSelection(selectedView: View) {
        val views = arrayListOf(tv_lottery_one, tv_lottery_three, tv_lottery_five)
        views.forEach {
            // Buttons missing from the layout are skipped.
            if (it == null) return@forEach
            // 进行设置，如果不一样，整体设置为false，一样设置为true
            it.isSelected = it == selectedView
        }

    }

    // 更新总金额，以及优惠券
    public fun updateCouponDisplay(settlementResponse: SettlementResponse) {
        // 1.更新优惠券
        val totalPrice = settlementResponse.real_cost
        val couponFormat = settlementResponse.couponDetail
        if (couponFormat != null) {
            mCurDiscount = couponFormat.deduct
            // first is the coupon column text. second is the max-coupon hint, hidden when blank.
            val deductDesc = couponFormat.getDeductDesc(couponFormat.deduct, totalPrice = settlementResponse.due_cost)
            mCurDiscountDesc = deductDesc.first

            tv_max_coupon?.apply { setVisibleOrGone(!deductDesc.second.isNullOrBlank()) }
            tv_max_coupon?.text = deductDesc.second
        } else {
            mCurDiscount = null
            tv_max_coupon?.apply { setVisibleOrGone(false) }

        }
        if (mMachinePayData?.allowCouponType == 0) {
            // Disallowed coupons override any discount result.
            tv_coupon_price?.text = resources.getString(R.string.cannot_use_coupon)
        } else {
            if (mCurDiscount == null && mCurDiscountDesc.isNotBlank()) {
                tv_coupon_price?.text = mCurDiscountDesc
                // mCurDiscount is always null in this branch, so the gray colour is the one used.
                tv_coupon_price?.setTextColor(resources.getColor(if (mCurDiscount == null) R.color.colorAAAAAA else R.color.colorFF264F))
            } else if (mCurDiscount == null) {
                tv_coupon_price?.text = "暂无可用"
                tv_coupon_price?.setTextColor(resources.getColor(R.color.colorAAAAAA))
            } else {
                tv_coupon_price?.setTextColor(resources.getColor(R.color.colorFF264F))
                tv_coupon_price?.text = mCurDiscountDesc
            }
        }

        // 2.更新总金额
        val totalPriceText = resources.getString(R.string.gacha_money_label) + " " + MoneyFormatter.formatYuan(totalPrice)
        tv_total_price?.text = totalPriceText
    }


    // 自定义的变量，可以访问
    var machinePayType: Int = 0

    fun setTips(cgjBuyTip: SpannableStringBuilder?) {
        tv_pay_desc?.text = cgjBuyTip
        // Without LinkMovementMethod, ClickableSpans in the tip don't receive taps.
        tv_pay_desc?.movementMethod = LinkMovementMethod.getInstance() // 给定Spanner 点击能力
    }

}
