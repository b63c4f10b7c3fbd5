/*
 * Runs the screen where a user pays the remaining balance on a cabinet item, with an optional
 * coupon. initView fills the price header from cabinetDetail, preselects the best coupon and asks
 * for a settlement. Each settlement reply updates the payable amount and the coupon row. Picking a
 * coupon elsewhere comes back through the chooseCouponResult event, which updates couponId and
 * asks for a new settlement. Paying needs the agreement box checked; a successful payment then
 * calls supplementMoney with the same couponId, and that result closes the screen.
 */
package com.pririnix.cgs.ui.purchase

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySupplementCommitBinding
import com.pririnix.cgs.entity.CabinetDetail
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.widget.BuyAgreementView
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.clickNoRepeat
import com.therouter.TheRouter

/**
 * The default argument lets the activity be built with no constructor arguments while still
 * allowing another layout.
 */
class SupplementMoneyActivity(private val layoutId: Int = R.layout.activity_supplement_commit) :
    BaseVmActivity<PurchaseViewModel,
            ActivitySupplementCommitBinding>() {

    /**
     * initView reads this; when it is null the header is left empty and refreshSettlement sends no
     * query.
     */
    @JvmField
    var cabinetDetail: CabinetDetail? = null


    //优惠券列表
    @JvmField
    var couponValidList: CouponValidList? = null


    /**
     * Coupon sent with every settlement query and with the final supplement call; null means no
     * coupon.
     */
    private var couponId: Int? = null


    private val payViewModel: PayBehaviorViewModel by viewModels()

    /**
     * Stays -1 until the first settlement reply, so opening the coupon chooser before then passes
     * -1 as the price.
     */
    private var dueCost: Long = -1L //查询结算回来的 应付价格


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "付款")
    }

    private var isReady = true
    override fun initView(savedInstanceState: Bundle?) {

        cabinetDetail?.let { cabinetDetail ->
            ImageLoader.loadFadeImage(mBinding().ivCover, cabinetDetail.image)
            mBinding().tvArrivalTime.hide()
            mBinding().purchaseShopInfo.tvName.text = cabinetDetail.title
            mBinding().purchaseShopInfo.tvBuyNumberLabel.text = "应付全款"
            mBinding().purchaseShopInfo.tvProductBuyNumber.text =
                "¥${MoneyFormatter.formatYuan(cabinetDetail.price)}"
            mBinding().purchaseShopInfo.tvProductBuyNumber.setTextColor(resources.getColor(R.color.cgs_textcolor_red))
            mBinding().purchaseShopInfo.tvPayPriceLabel.text = "已付金额"
            mBinding().purchaseShopInfo.tvNeedPayPrice.text =
                "¥${MoneyFormatter.formatYuan(cabinetDetail.cost)}"
            mBinding().purchaseShopInfo.tvFinalPayPriceLabel.text = "尾款金额"
            mBinding().purchaseShopInfo.tvFinalPayPrice.text =
                "¥${MoneyFormatter.formatYuan(cabinetDetail.payment_due)}"
            // Set before the first refreshSettlement so the first query already applies the best
            // coupon.
            couponId = couponValidList?.getBestCoupon()?.id
            refreshSettlement()
        }
        mBinding().oqsButtonView.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
        mBinding().clBindMobileShowTip.hide()
        mBinding().resversTips.hide()
        mBinding().agreeView.setMachineText()
        // The pay button starts disabled and is enabled only through the agreement listener below.
        mBinding().oqsButtonView.setEnable(false)
        mBinding().agreeView.setArgeement(false)
        mBinding().agreeView.lis = (object : BuyAgreementView.OnAgreementCheckedListener {
            override fun onChecked(checked: Boolean) {
                mBinding().oqsButtonView.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                mBinding().oqsButtonView.setEnable(checked)
                // Keeps the View enabled after every toggle, so the click handler's isAgreed check
                // decides whether payment starts.
                mBinding().oqsButtonView.setEnabled(true)
            }

        })
        // A null cabinetDetail falls into the else branch, so the coupon row stays clickable.
        if (cabinetDetail != null && !cabinetDetail!!.allow_coupon) {
            //不可使用优惠券
            mBinding().purchaseShopInfo.tvSelectCoupon.text = "该商品不可使用优惠券"
        } else {
            // An empty list and a list with no best coupon show the same text; otherwise the label
            // is left for the settlement reply to fill.
            if (couponValidList?.coupons.isNullOrEmpty()) {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = "暂无可用"
            } else if (couponValidList?.getBestCoupon() == null) {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = "暂无可用"
            }
            mBinding().purchaseShopInfo.couponLayout.clickNoRepeat {
                // allowCommon is true only when allow_coupon_type is 1. The chosen coupon comes
                // back through the chooseCouponResult event observed in createObserver.
                TheRouter.build("oqcgs://activity/choose_coupon")
                        .withSerializable("chooseCondition", CouponCondition(
                                allowCommon = cabinetDetail?.allow_coupon_type == 1,
                                price = dueCost,
                                id = cabinetDetail?.id,
                                allow_source_type = 2
                        )).navigation()

            }
        }
        mBinding().oqsButtonView.clickNoRepeat {
            if (!mBinding().agreeView.isAgreed()) {
                ToastManager.showToast("请阅读并勾选底部协议")
                return@clickNoRepeat
            }
            payForSupplement()
        }
        mModel().getTipsResponse()

    }

    /**
     * Reads couponId when it runs, so callers change couponId first; the reply arrives through
     * settlementRes.
     */
    private fun refreshSettlement() {
        cabinetDetail?.let {
            mModel().querySettlement(
                it.id,
                SettlementRequest(
                    4, 1, couponId, it.product_id
                )
            )
        }
    }

    override fun createObserver() {
        mModel().settlementRes.observe(this, vmObserver {
            onSuccess { priceinfo ->
                priceinfo ?: return@onSuccess
                // Kept so the next opening of the coupon chooser filters against the current
                // payable amount.
                dueCost = priceinfo.due_cost
                mBinding().tvPriceDes.setSupplementMoeny(MoneyFormatter.formatYuan(priceinfo.real_cost))
                mBinding().pvcbSelectPay.setGrayStatus(priceinfo.real_cost > 0L)
                updateCouponView(priceinfo)
            }
        })
        mModel().tipsConfigsResponse.observe(this, vmObserver {
            onSuccess { tipsBean ->
                mBinding().tvPayDesc.text = tipsBean?.getMachineBuySupplementTip(this@SupplementMoneyActivity)

                mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()

            }
        })
        // A null value means the user picked no coupon. Either way the settlement is queried again
        // so the price matches the choice.
        LiveEventBus.get<CouponResponseBean.CouponsBean>("chooseCouponResult").observe(this) { bestCoupon ->
            //选择优惠券返回
            if (bestCoupon == null) {
                couponId = null
                mBinding().purchaseShopInfo.tvSelectCoupon.text = "不使用"
                mBinding().purchaseShopInfo.tvMaxCoupon.hide()
            } else {
                couponId = bestCoupon.id
            }
            // This style is only temporary: updateCouponView sets it again from couponDetail when
            // the new settlement arrives.
            mBinding().purchaseShopInfo.tvSelectCoupon.isSelected = bestCoupon == null
            refreshSettlement()
        }
        payViewModel.payResultAction.observe(this, vmObserver {
            //支持回调  start  finally
            onStart { showProgress() }
            onFinally { dismissProgress() }
            // 接收到从收银台-》pay返回的数据
            onSuccess {
                dismissProgress()
                // The supplement is recorded only after the payment step succeeds, using the
                // coupon that was current at that moment.
                mModel().supplementMoney(cabinetDetail!!.id, couponId)
            }
        })
        mModel().supplementAction.observe(this, vmObserver {
            onStart { showProgress() }
            onFinally { dismissProgress() }
            onSuccess {
                ToastManager.showToastText("补款成功")
                finish()
            }
        })
    }


    /**
     * A discount coupon shows its description plus a second line from getDeductDesc; any other
     * coupon shows the first part with a minus sign and hides that line. With no couponDetail the
     * label text is left as it was.
     */
    private fun updateCouponView(priceinfo: SettlementResponse) {
        mBinding().purchaseShopInfo.tvSelectCoupon.isSelected =
            priceinfo.couponDetail != null //如果优惠券可用， 这个布局就加上selected的样式
        priceinfo.couponDetail?.let {
            val couponDeduct = it.getDeductDesc(priceinfo.deduct,priceinfo.due_cost)
            if (it.isDiscount()) {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = couponDeduct.first
                mBinding().purchaseShopInfo.tvMaxCoupon.text = couponDeduct.second
                mBinding().purchaseShopInfo.tvMaxCoupon.show()
            } else {
                mBinding().purchaseShopInfo.tvSelectCoupon.text = "-${couponDeduct.first}"
                mBinding().purchaseShopInfo.tvMaxCoupon.hide()
            }

        }
    }

    /**
     * The pay type is read from the selector at click time; the id falls back to 0 when
     * cabinetDetail is null.
     */
    private fun payForSupplement() {
        payViewModel.toSupplementMoney(
            id = cabinetDetail?.id ?: 0L,
            couponId = couponId,
            payType = mBinding().pvcbSelectPay.getSelectPayType()
        )
    }

}
