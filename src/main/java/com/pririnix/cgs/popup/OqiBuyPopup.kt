/*
 * Bottom purchase sheet for a draw box that shows the draw count, purchase limit, payment method,
 * coupon and total, and passes the confirmed choice to mYiFanCommitListener. onCreate binds the
 * coupon views and starts the tips and settlement observers, then initViews wires the controls and
 * sends the first settlement query. Each settlement response goes to renderSettlement, which fills
 * the coupon row and the totals. A coupon picked on the coupon screen comes back through the
 * LiveEventBus "result" channel, replaces couponId and triggers a new settlement query. The
 * agreement checkbox state is kept per day in SettingsStore under a date-prefixed key.
 */
package com.pririnix.cgs.popup

import com.lxj.xpopup.XPopup

import app.ui.ActivityUtils
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.MachinePayData
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.pay.PayConfigType
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel
import com.pririnix.cgs.widget.BuyAgreementView
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.pririnix.cgs.widget.PayLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible
import app.util.MoneyFormatter
import app.util.TimeFormatter
import app.util.ToastManager
import app.util.WeChatShare
import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

/**
 * isEnergyPlay and isCookiePlay choose which total fields renderSettlement fills; when both are
 * false, the total is the server's real_cost and the coupon rows are shown. The listener receives
 * the type, the selected pay type, and the coupon id, or -1 when there is none.
 */
class OqiBuyPopup(context: Context,
     var purchase_limit_number: Int,
     var mType: AlroFenLotteryType,
     var mTargetMiniPay: String?,
     var count: Int, var yifanId: Long, var isEnergyPlay: Boolean = false,
     var isCookiePlay: Boolean = false, var totalPrice: Long, var totalCookiePrice: Int,
     var isVipPlay: Boolean = false,
     var mMachinePayData: MachinePayData? = null, var mYiFanCommitListener: ((type: AlroFenLotteryType, payType: PayType?, couponId: Int) -> Unit)? = null) : BaseBottomPopupView(context) {
    /** The box screen's form: price = draw count, boxId = yifan id, luck play pays in energy, point play in cookies. */
    constructor(activity: android.app.Activity, purchaseLimitNumber: Int, lotteryType: AlroFenLotteryType, targetMiniPay: String?, price: Int, boxId: Long,
                canDecomposedInPoint: Boolean, showExchangeEnterance: Boolean, priceInPoint: Long, priceInCoin: Int, showTagVip: Boolean, data: MachinePayData?,
                listener: ((type: AlroFenLotteryType, payType: PayType?, couponId: Int) -> Unit)?) : this(activity as Context, purchaseLimitNumber, lotteryType,
        targetMiniPay, price, boxId, canDecomposedInPoint, showExchangeEnterance, priceInPoint, priceInCoin, showTagVip, data, listener)
    private var payLayout: PayLayout? = null
    /**
     * Deduction from the latest settlement; null or 0 renders the coupon row as unused, otherwise
     * it is subtracted from the local energy or cookie totals.
     */
    private var deduct: Long? = null //优惠价，
    /**
     * Text for the coupon row; set from the settlement's coupon detail, or to "不使用" when the
     * coupon screen returns no coupon.
     */
    private var couponDesc: String? = null
    /**
     * Coupon sent in each settlement query and to the commit listener; it starts as the best valid
     * coupon from mMachinePayData.
     */
    private var couponId: Int? = null
    private val alroFenViewModel = AlroFenViewModel()
    private val payBehaviorViewModel = PayBehaviorViewModel()
    /**
     * Must be true for a VIP-only round to get past the notice in the commit handler.
     */
    private var vipConfirmed = false
    /**
     * Time of the last accepted commit click, used for the 3000 ms throttle.
     */
    private var lastClickTime = 0L

    override fun getImplLayoutId(): Int = R.layout.popup_oqi_buy
    private var tvSelectCoupon: TextView? = null
    private var tvCouponPrice: TextView? = null
    private var tvMaxCoupon: TextView? = null

    override fun onCreate() {
        super.onCreate()
        tvSelectCoupon = findViewById(R.id.tv_select_coupon)
        tvCouponPrice = findViewById(R.id.tv_coupon_price)
        tvMaxCoupon = findViewById(R.id.tv_max_coupon)
        // Requests the tips; the observer below puts them into tv_pay_desc with LinkMovementMethod
        // so links inside the text respond to taps.
        alroFenViewModel.getExchangeTips()
        alroFenViewModel.getTipsConfigsMode.vmObserver(this) {
            onSuccess {
                findViewById<TextView>(R.id.tv_pay_desc).apply {
                    text = it?.getIChiBanBuyDepositTip(ActivityUtils.getTopActivity(), mType.num == 1)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
        // The loading indicator is shown when a settlement request starts and dismissed when it
        // finishes.
        payBehaviorViewModel.settlementResMode.vmObserver(this) {
            onStart(ShowLoginAction)
            onSuccess {
                it?.let { renderSettlement(it) }
            }
            onFinish(ShowAgreementAction)
        }
        initViews()
    }

    /**
     * Applies one settlement result: it stores deduct, fills the coupon row, then sets the totals.
     * It runs after every successful querySettlement.
     */
    private fun renderSettlement(mData: SettlementResponse) {
        deduct = mData.deduct
        // The max-coupon hint is shown only when the second description part is non-blank; the
        // no-deduction branch below hides it again.
        mData.couponDetail?.let {
            val desc = it.getDeductDesc(it.deduct, totalPrice)
            couponDesc = desc.first
            findViewById<View>(R.id.tv_max_coupon).setVisibleOrGone(!desc.second.isNullOrBlank())
            findViewById<TextView>(R.id.tv_max_coupon).text = desc.second
        }
        // allowCouponType 0 replaces the row with the cannot-use text and skips the colour logic.
        if (mMachinePayData?.allowCouponType == 0){
            tvCouponPrice?.text = resources.getString(R.string.cannot_use_coupon)
        }else {
            // With no deduction, the text is grey and shows couponDesc, or "暂无可用" when that is
            // blank; a positive deduction shows couponDesc in red.
            if (deduct == null || deduct == 0L) {
                tvCouponPrice?.setTextColor(resources.getColor(R.color.colorAAAAAA))
                val s = couponDesc
                if (s.isNullOrBlank()){
                    tvCouponPrice?.text = "暂无可用"
                }else{
                    tvCouponPrice?.text = s
                }
                findViewById<View>(R.id.tv_max_coupon).setVisibleOrGone(false)
            }else{
                tvCouponPrice?.setTextColor(resources.getColor(R.color.colorFF5A5A))
                tvCouponPrice?.text = couponDesc
            }
        }
        val mIconSizePx = DensityUtils.dp2px(context, 20f)
        // Money payment: the amount shown is the server's real_cost, not totalPrice minus deduct.
        if (!isEnergyPlay && !isCookiePlay) {
            payLayout?.setDisplayFlags(
                mType != AlroFenLotteryType.TYPE_1, isEnergyPlay, isCookiePlay
            )
            findViewById<TextView>(R.id.tv_total_price).text =
                getResources().getString(R.string.gacha_money_label) + " " + MoneyFormatter.formatYuan(mData.real_cost)
        } else {
            val tvTarget: TextView
            val totalValue: Long
            // Both currencies: the energy field shows totalPrice minus deduct followed by "+", and
            // the cookie field carries the cookie total, so deduct is taken from both. For
            // example, totalPrice 500, totalCookiePrice 30 and deduct null give
            // formatYuan(500)+"+" and formatYuan(30).
            if (isEnergyPlay && isCookiePlay) {
                val tvEnergy = findViewById<TextView>(R.id.tv_total_energy)
                // setCompoundDrawables draws with the drawable's own bounds, so each icon is first
                // sized to a 20dp square.
                tvEnergy.setCompoundDrawables(
                    tvEnergy.context.getDrawable(R.mipmap.oqs_icon_energy)?.apply {
                        setBounds(0, 0, mIconSizePx, mIconSizePx)
                    }, null, null, null
                )
                tvEnergy.text = "${MoneyFormatter.formatYuan(totalPrice - (deduct ?: 0L))}+"
                tvTarget = findViewById<TextView>(R.id.tv_total_cookie)
                tvTarget.setCompoundDrawables(
                    tvTarget.context.getDrawable(R.mipmap.oqs_icon_cookie)?.apply {
                        setBounds(0, 0, mIconSizePx, mIconSizePx)
                    }, null, null, null
                )
                totalValue = totalCookiePrice.toLong() - (deduct ?: 0L)
            } else if (isEnergyPlay) {
                tvTarget = findViewById<TextView>(R.id.tv_total_energy)
                totalValue = totalPrice - (deduct ?: 0L)
                tvTarget.setCompoundDrawables(
                    tvTarget.context.getDrawable(R.mipmap.oqs_icon_energy)?.apply {
                        setBounds(0, 0, mIconSizePx, mIconSizePx)
                    }, null, null, null
                )
            } else {
                tvTarget = findViewById<TextView>(R.id.tv_total_cookie)
                totalValue = totalCookiePrice.toLong() - (deduct ?: 0L)
                tvTarget.setCompoundDrawables(
                    tvTarget.context.getDrawable(R.mipmap.oqs_icon_cookie)?.apply {
                        setBounds(0, 0, mIconSizePx, mIconSizePx)
                    }, null, null, null
                )
            }
            tvTarget.text = MoneyFormatter.formatYuan(totalValue)
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.xiangouTiptv).setText("(限购${purchase_limit_number}次)")
        // -1 means no limit; the hint is then made invisible but keeps its space.
        findViewById<TextView>(R.id.xiangouTiptv).setVisibleOrInvisible(purchase_limit_number != -1)
        // Tapping the backdrop container dismisses the sheet.
        findViewById<View>(R.id.con_oqi_buy_root_container).setOnClickListener { dismiss() }
        // 防止点击内容区域时关闭弹窗
        findViewById<View>(R.id.oqs_buy_content).setOnClickListener { /* 拦截点击 */ }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_count).apply {
            text = "${count}次"
            setTextColor(resources.getColor(R.color.colorFF3D36))
        }
        payLayout = findViewById<PayLayout>(R.id.pay_layout).apply {
            setPayConfigType(PayConfigType.TYPE_YIFAN)
            setDisplayFlags(
                mType != AlroFenLotteryType.TYPE_1,
                isEnergyPlay,
                isCookiePlay
            )
        }

        findViewById<OqsCommonButtonRoundView>(R.id.commit_btn_view).apply {
            setText("立即购买")
            // Only yesterday's agreement key is removed; today's flag decides the button's initial
            // look.
            SettingsStore.remove("${TimeFormatter.yesterdayDate()}yifanAgree")
            val yifanAgree = SettingsStore.getBoolean("${TimeFormatter.todayDate()}yifanAgree", false)
            // setEnable follows the agreement flag, while setEnabled(true) keeps the view
            // clickable, so taps made without agreement still reach the handler and produce a
            // toast.
            this.setEnable(yifanAgree)
            setEnabled(true)
            setOnClickListener {
                val notAgreed = !this@OqiBuyPopup.findViewById<BuyAgreementView>(R.id.yifanAgree).isAgreed()

                // A String result is shown as a toast; true means the click was handled or
                // silently dropped. The checks run in order: agreement, 3000 ms throttle, VIP
                // gate, then WeChat availability.
                val blocked = when {
                    notAgreed -> {
                        "请阅读并勾选底部协议"
                    }
                    // Only clicks that reach the else branch set lastClickTime; for example, an
                    // accepted click at 10000 ms blocks a click at 12000 but not one at 13500.
                    System.currentTimeMillis() - lastClickTime < 3000 -> {
                        true  // 限流，不执行任何操作
                    }
                    isVipPlay && !vipConfirmed -> {
                        showVipOnlyNotice()
                        true
                    }
                    else -> {
                        lastClickTime = System.currentTimeMillis()
                        if (payLayout?.selectedPayType == PayType.Wechat && !WeChatShare.getInstance().isWeChatInstalled(this@OqiBuyPopup.context)) {
                            "请先安装微信！"
                        } else {
                            // On success the sheet closes, today's agreement is remembered, and
                            // the listener gets couponId or -1.
                            dismiss()
                            SettingsStore.putValue("${TimeFormatter.todayDate()}yifanAgree", true)
                            mYiFanCommitListener?.invoke(mType, payLayout?.selectedPayType, couponId ?: -1)
                            true
                        }
                    }
                }

                if (blocked is String) {
                    ToastManager.showToast(blocked)
                }
            }
        }
        // Checking or unchecking the agreement only toggles the button's setEnable state; the
        // click handler re-reads isAgreed itself.
        findViewById<BuyAgreementView>(R.id.yifanAgree).lis = object : BuyAgreementView.OnAgreementCheckedListener {
            override fun onChecked(agree: Boolean) {
                findViewById<OqsCommonButtonRoundView>(R.id.commit_btn_view).apply {
                    setEnable(agree)
                    setEnabled(true)
                }
            }
        }
        // The buy tip appears for every type except TYPE_1, matching the first PayLayout flag.
        findViewById<View>(R.id.tv_oqs_buy_tip)
            .setVisibleOrGone(mType != AlroFenLotteryType.TYPE_1)

        val tvWechatPayToMini = findViewById<View>(R.id.layout_wechat_pay_to_mini)
        var isTargetMiniPayOk =false
        // A non-null target shows the WeChat mini-program entry and opens it on tap; otherwise the
        // entry is hidden.
        mTargetMiniPay?.let { uri ->
            tvWechatPayToMini?.apply {
                this.visibility = View.VISIBLE
            }
            tvWechatPayToMini?.setOnClickListener {
                WeChatShare.getInstance().openMiniProgram(uri)
            }
            isTargetMiniPayOk = true
        }
        if (!isTargetMiniPayOk){
            tvWechatPayToMini?.apply {
                this.visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.tv_pay_desc)

        findViewById<BuyAgreementView>(R.id.yifanAgree).setYifanText()
        // Preselects the agreement from today's stored flag, the same key the commit handler
        // writes.
        findViewById<BuyAgreementView>(R.id.yifanAgree).setArgeement(SettingsStore.getBoolean("${TimeFormatter.todayDate()}yifanAgree", false))

        // With allowCouponType 0 the tap does nothing. Otherwise the coupon condition is copied
        // with this purchase's totalPrice and the coupon page opens, and its choice returns
        // through the "result" event.
        findViewById<TextView>(R.id.tv_coupon_price).setOnClickListener {
            if ((mMachinePayData?.allowCouponType == 0)){}
            else {
                mMachinePayData?.apply {
                    couponCondition?.apply {
                        val condition = this.copy(price = this@OqiBuyPopup.totalPrice)
                        condition?.apply {
                            TheRouter.build("oqcgs://activity/mine/me_coupon")
                                    .withSerializable("condition", condition)
                                    .withBoolean("fromYifan", true).navigation()
                        }
                    }
                }
            }
        }
        // The best valid coupon for mType.num is chosen before the first settlement query, so that
        // query includes it.
        mMachinePayData?.apply {
            val coupon = mCouponValidList?.getBestCoupon(mType.num)
            couponId = coupon?.id
        }
        // Coupon rows apply only to money payment and are gone for energy or cookie play.
        tvSelectCoupon?.setVisibleOrGone(!isEnergyPlay && !isCookiePlay)
        tvCouponPrice?.setVisibleOrGone(!(isEnergyPlay || isCookiePlay))

        // A returned coupon replaces couponId; a null result clears it and sets couponDesc to
        // "不使用", which the next render overwrites if the response has coupon detail. Either way,
        // the settlement is queried again.
        LiveEventBus.get<CouponResponseBean.CouponsBean>("result").observe(this) {

            couponId = it?.id
            if (it == null) {
                couponDesc = "不使用"

            }
            payBehaviorViewModel.querySettlement(yifanId, SettlementRequest(1, count,couponId))
        }
        // First settlement query, using the preselected couponId.
        payBehaviorViewModel.querySettlement(yifanId, SettlementRequest(1, count,couponId))
    }

    /**
     * Shown over the top activity when a VIP-only round is committed before vipConfirmed is set;
     * its confirm action is NoopAction.
     */
    private fun showVipOnlyNotice() {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .hasNavigationBar(true)
            .asCustom(NoticePopup(ActivityUtils.getTopActivity(), "提示", "本场为已开通欧神卡用户的专属场次，\n点击下方“开通权益”了解欧神卡专属福利。",
                cancelText = "再想想", confirmText = "开通权益", submit = NoopAction))
            .show()
    }


}
