/*
 * Shows a purchase confirmation screen for one product picked from detailResponse, then drives
 * checkout. initView resolves the product, quantity and best coupon, then asks PurchaseViewModel
 * for a settlement quote. The settlement observer fills the price lines and records dueCost. A
 * coupon picked in the chooser comes back through the "chooseCouponResult" event and triggers a
 * new quote. The pay button runs the agreement and phone checks and an optional one-time notice,
 * then pays through PayBehaviorViewModel. A successful payment triggers toGoBuyShop, whose result
 * popup closes the screen. selectedProduct, purchaseCount and couponId are shared by the quote,
 * payment and buy requests, so they must agree across all three.
 */
package com.pririnix.cgs.ui.purchase

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import androidx.activity.viewModels
import app.util.clickNoRepeat
import app.ui.SettingsStore
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.user.UserSession
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityPurchaseCommitBinding
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.PurchaseDetailResponse
import com.pririnix.cgs.entity.PurchaseShopRequest
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PurchaseBuyResultPop
import com.pririnix.cgs.widget.BuyAgreementView
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.therouter.TheRouter

/**
 * layoutId defaults to the purchase commit layout and is returned unchanged by getLayoutId.
 */
@QAPMInstrumented
class PurchaseCommitActivity(private val layoutId: Int = R.layout.activity_purchase_commit) :
    BaseVmActivity<PurchaseViewModel, ActivityPurchaseCommitBinding>() {

    /**
     * Nothing in this class assigns detailResponse, so it has to be set before initView runs.
     * Otherwise no product is selected and the screen stays empty.
     */
    @JvmField
    var detailResponse: PurchaseDetailResponse? = null
    /**
     * tradeNo is only used as the URI opened by the notice's confirm button; null opens "".
     */
    @JvmField
    var tradeNo: String? = null
    /**
     * highlighted picks the pink button style instead of brown.
     */
    @JvmField
    var highlighted = false
    /**
     * selectedProduct is null when detailResponse has no products or the position is invalid. The
     * settlement, price and notice paths then do nothing or fall back to 0.
     */
    private var selectedProduct: PurchaseDetailResponse.ProductsBean? = null
    private var purchaseCount: Int = 0
    /**
     * couponId is null when no coupon is used. Requests send it only for products that are not
     * pre-orders.
     */
    private var couponId: Int? = null
    /**
     * phoneBound starts true and is updated each time the user info live data emits. A false value
     * blocks purchases of products whose status is not 0.
     */
    private var phoneBound = true
    private val payViewModel: PayBehaviorViewModel by viewModels()
    /**
     * dueCost stays -1 until the first settlement arrives. It is passed as the price filter to the
     * coupon chooser.
     */
    private var dueCost = -1L

    /**
     * calcPrice uses getPayMoney for status 0 or 2 and getPreOrderMoney for any other status. It
     * returns 0 when no product is selected.
     */
    fun calcPrice(count: Int): Int {
        return selectedProduct?.let {
            when {
                it.status == 0 || it.status == 2 -> it.getPayMoney(count)
                else -> it.getPreOrderMoney(count)
            }
        } ?: 0
    }

    /**
     * The notice is skipped, and the purchase submitted directly, when paying by balance or while
     * UserSession is refreshing. The flag key joins the user id and "NoobTips", for example user
     * 42 gives "42NoobTips". The flag is written before the popup opens, so closing or confirming
     * also counts as seen. Confirming opens tradeNo and does not submit.
     */
    private fun checkFirstBuyNotice() {
        if (mBinding().pvcbSelectPay.getSelectPayType() != PayType.Balance && !UserSession.isRefreshing()) {
            val key = "NoobTips"
            // The notice is shown only once per user
            if (!SettingsStore.getBoolean(UserSession.userId.toString() + key, false)) {
                SettingsStore.putValue(UserSession.userId.toString() + key, true)
                NoticePopup(
                    this,
                    title = "提示",
                    content = "恭喜你获得隐藏福利！新人首充活动已开启，快来看看吧～",
                    cancelText = "继续购买",
                    confirmText = "我去看看",
                    dismissAction = {
                        dismissProgress()
                    },
                    cancelAction = {
                        submitPurchase()
                    },
                    confirmAction = {
                        AppGlobals.openUri(tradeNo ?: "")
                    }
                ).showNotice()
                // After the popup is shown, submitPurchase runs only from its 继续购买 callback,
                // so it is not submitted twice.
                return
            }
        }
        submitPurchase()
    }

    /**
     * refreshSettlement has no branch for a null product or statuses other than 0, 1 and 2, so no
     * quote is requested for them. A missing machine id becomes 0.
     */
    private fun refreshSettlement() {
        when (selectedProduct?.status) {
            // A coupon is attached only when the product is not a pre-order.
            0, 2 -> {
                selectedProduct?.let {
                    mModel().querySettlement(
                        orderId = detailResponse?.machine?.id ?: 0L,
                        SettlementRequest(
                            type = 3,
                            quantity = purchaseCount,
                            coupon_id = if (!it.isPreOrder) couponId else null,
                            product_id = it.id
                        )
                    )
                }
            }
            // Status 1 never sends a coupon.
            1 -> {
                selectedProduct?.let {
                    mModel().querySettlement(
                        orderId = detailResponse?.machine?.id ?: 0L,
                        SettlementRequest(
                            type = 3,
                            quantity = purchaseCount,
                            product_id = it.id
                        )
                    )
                }
            }
        }
    }

    /**
     * The coupon row is marked selected only when the quote carries couponDetail. Without it the
     * row text is left as it was.
     */
    private fun showCouponInfo(priceinfo: SettlementResponse) {
        mBinding().purchaseShopInfo.tvSelectCoupon.setSelected(priceinfo.couponDetail != null)
        priceinfo.couponDetail?.let { details ->
            val deductDesc = details.getDeductDesc(priceinfo.deduct, priceinfo.due_cost)
            // Discount coupons split their description over two lines: the second part goes to the
            // max-deduction line. Other coupons show one line and hide the max line.
            if (details.isDiscount()) {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = deductDesc.first
                mBinding().purchaseShopInfo.tvMaxCoupon.text = deductDesc.second
                mBinding().purchaseShopInfo.tvMaxCoupon.show()
            } else {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = deductDesc.first
                mBinding().purchaseShopInfo.tvMaxCoupon.hide()
            }
        }
    }


    /**
     * Status 1 shows the price together with the deposit from getFillingMoney (null becomes 0).
     * Other statuses outside 0 to 2 leave the description untouched.
     */
    private fun refreshPriceDesc() {
        val price = MoneyFormatter.formatYuan(calcPrice(purchaseCount))
        val deposit = selectedProduct?.getFillingMoney(purchaseCount)
        when (selectedProduct?.status) {
            0 -> mBinding().tvPriceDes.setPrice(price)
            1 -> mBinding().tvPriceDes.setPaymentPrices(
                price,
                MoneyFormatter.formatYuan(deposit ?: 0)
            )
            2 -> mBinding().tvPriceDes.setReservePrice(price)
        }
    }

    /**
     * applySettlement records due_cost first, so the coupon chooser opened later filters by the
     * latest quote.
     */
    private fun applySettlement(priceinfo: SettlementResponse) {
        dueCost = priceinfo.due_cost
        if (selectedProduct?.isPreOrder == true) {
            // finalMoney is the pre-order balance left after the deduction and the amount paid
            // now. For example, due 10000, deduct 1000 and real 3000 give 6000 before formatting.
            val finalMoney = priceinfo.due_cost - priceinfo.deduct - priceinfo.real_cost
            mBinding().purchaseShopInfo.tvFinalPayPrice.text = "¥${MoneyFormatter.formatYuan(finalMoney)}"
        } else {
            mBinding().purchaseShopInfo.tvFinalPayPriceLabel.hide()
            mBinding().purchaseShopInfo.tvFinalPayPrice.hide()
        }
        mBinding().purchaseShopInfo.tvNeedPayPrice.text =
            "¥${MoneyFormatter.formatYuan(priceinfo.real_cost)}"
        // The pay selector's gray status follows whether anything remains to pay, where real_cost
        // > 0.
        mBinding().pvcbSelectPay.setGrayStatus(priceinfo.real_cost > 0)
        // The comparison is with false, so a null product hides the tips as well.
        mBinding().resversTips.setVisibleOrGone(selectedProduct?.isNowProduct == false)
        showCouponInfo(priceinfo)
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * A null response means the chooser returned "no coupon". The quote requested at the end
     * rewrites the coupon line through showCouponInfo whenever it carries a couponDetail.
     */
    private fun onCouponChosen(response: CouponResponseBean.CouponsBean?) {
        if (response == null) {
            couponId = null
            mBinding().purchaseShopInfo.tvSelectCoupon.text = "不使用"
            mBinding().purchaseShopInfo.tvMaxCoupon.hide()
        } else {
            couponId = response.id
        }
        mBinding().purchaseShopInfo.tvSelectCoupon.setSelected(response == null)
        refreshSettlement()

    }


    override fun createObserver() {
        mModel().settlementRes.vmObserver(this) {
            onSuccess {
                // A null settlement is ignored, leaving the previous prices on screen.
                it ?: return@onSuccess
                applySettlement(it)
            }

        }

        mModel().tipsConfigsResponse.vmObserver(this) {
            onSuccess {
                // The tip text depends on isNowProduct.
                if (selectedProduct?.isNowProduct == true) {
                    mBinding().tvPayDesc.text = it?.getMachineBuyTip(this@PurchaseCommitActivity)
                } else {
                    mBinding().tvPayDesc.text =
                        it?.getMachineBuyReserveTip(this@PurchaseCommitActivity)
                }
                // The link movement method makes links inside the tip text respond to taps.
                mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        payViewModel.payResultAction.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish { dismissProgress() }
            onSuccess {
                // With no order number, the buy request is rebuilt from the current product, count
                // and coupon using the same coupon rule as submitPurchase. Otherwise the returned
                // order number is passed on.
                if (it?.orderNo.isNullOrBlank()) {
                    mModel().toGoBuyShop(
                        id = detailResponse?.machine?.id ?: 0,
                        PurchaseShopRequest(
                            quantity = this@PurchaseCommitActivity.purchaseCount,
                            product_id = this@PurchaseCommitActivity.selectedProduct?.id
                                ?: 0L,
                            coupon_id = if (selectedProduct?.isPreOrder == false) this@PurchaseCommitActivity.couponId else null,
                        )
                    )
                } else {
                    mModel().toGoBuyShop(it?.orderNo ?: "")
                }
            }
        }
        mModel().shopBuyResponse.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish { dismissProgress() }
            onSuccess {
                // The success event is posted before the null check, so listeners are notified
                // even when the response body is null.
                LiveEventBus.get<Any>("PurchaseBuySuccess").post("success")

                it ?: return@onSuccess
                PurchaseBuyResultPop(this@PurchaseCommitActivity, it, 0).showWithCallback(object :
                    PurchaseBuyResultPop.DismissCallback {
                    // Closing the result popup finishes the activity.
                    override fun onDismiss() {
                        finish()
                    }

                })
            }
        }

        LiveEventBus.get<Any>("chooseCouponResult").observe(this@PurchaseCommitActivity) {
            // The cast assumes the event carries a CouponsBean or null. Any other payload throws
            // here.
            onCouponChosen(it as CouponResponseBean.CouponsBean?)

        }
    }

    private fun submitPurchase() {
        // The provider comes from the currently selected pay type. A missing machine or product id
        // falls back to 0.
        payViewModel.toBuyShop(
            shopId = detailResponse?.machine?.id ?: 0,
            PurchaseShopRequest(
                quantity = purchaseCount,
                product_id = selectedProduct?.id ?: 0L,
                coupon_id = if (selectedProduct?.isPreOrder == false) couponId else null,
                provider = mBinding().pvcbSelectPay.getSelectPayType().value
            )
        )
    }

    /**
     * showBindMobileTipView only installs the click handler that opens the phone binding page. It
     * runs again on every unbound emission.
     */
    private fun showBindMobileTipView() {
        mBinding().clBindMobileShowTip.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/modify_user_info_phone")
                .withBoolean("isBindPhone", true)
                .navigation()
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "付款")
    }

    override fun initView(savedInstanceState: Bundle?) {
        detailResponse?.let { response ->
            runCatching {
                selectedProduct = response.products?.get(response.purchasePosition)
                purchaseCount = response.purchaseCount
            }
        }
        selectedProduct?.let { item ->
            ImageLoader.loadFadeImage(mBinding().ivCover, item.image)
            refreshPriceDesc()
            if (item.status == 0) {
                mBinding().tvArrivalTime.show()
                mBinding().tvArrivalTime.text = "现货"
            } else {
                mBinding().tvArrivalTime.text = item.predict_info
                mBinding().tvArrivalTime.setVisibleOrGone(!item.predict_info.isNullOrBlank())
            }

            mBinding().oqsButtonView.setCommonBtnType(
                if (highlighted) OqsCommonBtnType.TYPE_PINK
                else OqsCommonBtnType.TYPE_BROWN
            )
            mBinding().purchaseShopInfo.tvName.text = item.name
            mBinding().purchaseShopInfo.tvProductBuyNumber.text = purchaseCount.toString()
            // The best coupon is chosen before the first quote, so that quote already includes it.
            couponId = detailResponse?.mCouponList?.getBestCoupon()?.id
            refreshSettlement()
        }
        // The tips observer reads selectedProduct, so the request is made after the product is
        // resolved.
        mModel().getTipsResponse()
        UserSession.liveUserInfo().observe(this@PurchaseCommitActivity) {
            phoneBound = it?.user_bind_mobile == true
            if (!phoneBound) {
                showBindMobileTipView()
            }
            mBinding().clBindMobileShowTip.setVisibleOrGone(!phoneBound)
        }
        // The coupon row is visible only for a selected product that is not a pre-order.
        mBinding().purchaseShopInfo.couponLayout.setVisibleOrGone(selectedProduct != null && selectedProduct?.isPreOrder == false)
        mBinding().agreeView.setMachineText()
        // setEnable(false) only changes the button's look. isEnabled stays true, so taps still
        // reach the click handler below, which shows a toast while the agreement is unchecked.
        mBinding().oqsButtonView.setEnable(false)
        mBinding().agreeView.setArgeement(false)
        mBinding().oqsButtonView.isEnabled = true
        mBinding().agreeView.lis = (object : BuyAgreementView.OnAgreementCheckedListener {
            override fun onChecked(isAgreed: Boolean) {
                mBinding().oqsButtonView.setEnable(isAgreed)
                mBinding().oqsButtonView.isEnabled = true
            }

        })
        // When coupons are disallowed, no click handler is installed, so the row cannot open the
        // chooser.
        if (detailResponse?.machine?.isAllowUseCoupon == false) {
            mBinding().purchaseShopInfo.tvSelectCoupon.text = "该商品不可使用优惠券"
        } else {
            // The chooser stays reachable even when "暂无可用" is shown.
            if (detailResponse?.mCouponList?.coupons.isNullOrEmpty() || detailResponse?.mCouponList?.getBestCoupon() == null) {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = "暂无可用"
            }
            mBinding().purchaseShopInfo.couponLayout.clickNoRepeat {
                TheRouter.build("oqcgs://activity/choose_coupon")
                    .withSerializable(
                        "chooseCondition", CouponCondition(
                            allowCommon = detailResponse?.machine?.isAllowUseCommonCoupon,
                            price = dueCost,
                            id = detailResponse?.machine?.id,
                            allow_source_type = 2
                        )
                    )
                    .navigation()
            }
        }
        mBinding().oqsButtonView.clickNoRepeat {
            // The checks run in order: agreement first, then phone binding for products whose
            // status is not 0, then the stored agreement flag and the notice check.
            if (!mBinding().agreeView.isAgreed()) {
                ToastManager.showToast("请阅读并勾选底部协议")
            } else {
                if (!phoneBound && selectedProduct?.status != 0) {
                    ToastManager.showToastText("购买预订商品请先绑定手机号")
                } else {
                    SettingsStore.putValue("machineAgree", true)
                    checkFirstBuyNotice()
                }
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, and the end marker follows it, so the base class's
        // setup falls inside the measured span.
        QAPMTraceEngine.startTracing(PurchaseCommitActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PurchaseCommitActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PurchaseCommitActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PurchaseCommitActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // Unlike the other callbacks, onStop reports only the stop event and has no end marker.
        QAPMApplicationStateMonitor.getInstance().activityStarted(PurchaseCommitActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PurchaseCommitActivity::class.java.name)
        super.onStop()
    }
}
