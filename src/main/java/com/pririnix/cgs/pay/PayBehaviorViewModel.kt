/*
 * Routes each kind of purchase to the api call that matches its PayType, using launchVmRequest for
 * every server call. The purchase kinds are balance spends, direct third-party payments, monthly
 * membership, recharge, shop purchases, supplements and flea-market trades. Balance-style
 * purchases report through the LiveData fields, which the screen observes. Direct purchases first
 * fetch a PlaceOrderResponse, then pass its ordreInfo to payType(), which wraps the Wechat, Alipay
 * or UnionPay SDK for the current top activity as a Flowable<Boolean>. When it emits true, a
 * follow-up request confirms the order or refreshes the balance; when it emits false, a cancel
 * toast is launched. The last request and purchase flags are kept on the view model, which is
 * handed to every handler object.
 */
package com.pririnix.cgs.pay

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.ActivityUtils
import app.user.UserSession
import app.util.LoadingHelper
import app.util.SolarEngineHelper
import app.util.ToastManager
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.BradeLiaTradeRequest
import com.pririnix.cgs.entity.GoBuyRequestBean
import com.pririnix.cgs.entity.GoldResponse
import com.pririnix.cgs.entity.PlaceOrderRequestBean
import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.PlayEggRequestBean
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.PurchaseShopRequest
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.sellevan.third_pay.unionpay.UnionPayUtils
import payment.DirectPayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.AlipayPayer
import payment.WxPayer
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.base.ext.VmRequestScope
import io.reactivex.Flowable as PayFlowable
import win.regin.base.BaseActivity

class PayBehaviorViewModel : BaseViewModel() {
    val playEggMode = MutableLiveData<PlayEggResponseBean>()
    val queryBalanceVipMode = MutableLiveData<GoldResponse?>()

    val queryOrderStatusMode = MutableLiveData<ResultState<BaseBeanNoData?>>()
    /**
     * Filled both by the balance purchase in goBuyBalance and by the post-payment echo lookup in
     * goBuy, so one observer sees both routes to the same result.
     */
    val goBuyBalanceMode = MutableLiveData<ResultState<PlayEggResponseBean>>()
    /**
     * Set directly to PayResultSuccess by toBuyShop and toSupplementMoney when the method is
     * Balance; no network call is made in that case.
     */
    val payResultAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val bradeLiaTradingMode = MutableLiveData<ResultState<PlayEggResponseBean?>>()
    val settlementResMode = MutableLiveData<ResultState<SettlementResponse>>()
    /**
     * Holds the bean last passed to selectPayApi and stays null until that method runs.
     */
    var playEgg: PlayEggRequestBean? = null
    /**
     * Set to true by selectYiFanBuy; nothing in this class sets it back to false.
     */
    var isYifanBuy: Boolean = false
    /**
     * Set to true by selectBradeLiaBuyApi; nothing in this class sets it back to false.
     */
    var isBradeLiaBuy: Boolean = false
    /**
     * Holds the trade last passed to selectBradeLiaBuyApi, which may be null because that argument
     * defaults to null.
     */
    internal var mBradeLiaTrade: BradeLiaTradeRequest? = null
    private fun playEgg(
        gachaId: Long,
        playEggRequestBean: PlayEggRequestBean
    ) {
        // The success and error handling lives in PlayEggRequest, which is given both the request
        // bean and this view model.
        launchVmRequest({ api.gachaBalancePay(gachaId, playEggRequestBean) }, PlayEggRequest(playEggRequestBean,this@PayBehaviorViewModel))
    }

    /**
     * yi fan
     */
    fun selectYiFanBuy(
        count: Int,
        type: Int,
        payType: PayType?,
        couponId: Int = 0
    ) {
        // The flag is raised before dispatch, so it is true even when the pay type then leads to
        // no request.
        isYifanBuy = true
        when (payType) {
            //余额支付
            PayType.Balance, PayType.Energy, PayType.Cookie -> {
                // The purchase count is widened to Long and sent as the id argument of
                // getYiFanPayResult; the coupon id travels in the body and defaults to 0.
                goBuyBalance(count.toLong(), type, couponId)
            }
            else -> {/** 直购模式 */
                // Every non-balance type, including null, is sent to dircetYiFanBuy, where null
                // and unlisted types make no request.
                dircetYiFanBuy(count, type, payType, couponId)
            }
        }
    }

    private fun goBuyBalance(id: Long, gacha_collection_type: Int, couponId: Int) {

        launchVmRequest(
            {
                // The request body pairs the collection type with the coupon id; the same
                // GoBuyRequestBean shape is reused by the direct-purchase endpoints below.
                api.getYiFanPayResult(

                    id, GoBuyRequestBean(gacha_collection_type, couponId)
                )
            }, goBuyBalanceMode
        )
    }

    private fun bradeLiaDirectBuy(dealId: Long, payTye: PayType) {
        launchVmRequest(
            {
                // Wechat is sent as the string "wx", and every other type sends its own value, so
                // PayType.Alibaba sends PayType.Alibaba.value unchanged.
                api.tradeBradeLia(
                    BradeLiaTradeRequest(
                        dealId, if (payTye.value == PayType.Wechat.value) "wx" else payTye.value
                    )
                )
            }, {
                onSuccess(AgreementHandler(this@PayBehaviorViewModel, payTye))
            }
        )
    }

    /**
     * 支付宝、微信、银联
     */
    private fun dircetYiFanBuy(
        pay_quantity: Int,
        gacha_collection_type: Int,
        payTye: PayType?,
        couponId: Int,
    ) {
        // Each provider has its own endpoint and its own success handler. Alibaba and Alibaba_hb
        // are told apart here, with Alibaba going through AlipayAgreeHandler and Alibaba_hb
        // through AlipayOrderHandler.
        when (payTye) {
            PayType.Alibaba -> {
                launchVmRequest(
                    {
                        api.amnountBuyAlipay(
                            pay_quantity, GoBuyRequestBean(gacha_collection_type, couponId)
                        )
                    }, {
                        onSuccess(AlipayAgreeHandler(this@PayBehaviorViewModel, payTye))
                    }
                )
            }
            PayType.Alibaba_hb -> {
                launchVmRequest(
                    {
                        api.amnountBuyAlipayHb(
                            pay_quantity, GoBuyRequestBean(gacha_collection_type, couponId)
                        )
                    }, {
                        onSuccess(AlipayOrderHandler(this@PayBehaviorViewModel, payTye))
                    }
                )
            }
            PayType.Wechat -> {
                launchVmRequest(
                    {
                        api.amnountBuyWeChat(
                            pay_quantity, GoBuyRequestBean(gacha_collection_type, couponId)
                        )
                    }, {
                        onSuccess(WxPayResponseHandler(this@PayBehaviorViewModel, payTye))
                    }
                )
            }
            PayType.UnionPay -> {
                launchVmRequest(
                    {
                        api.amnountBuyUnionPay(
                            pay_quantity, GoBuyRequestBean(gacha_collection_type, couponId)
                        )
                    }, {
                        onSuccess(UpPayAgreeHandler(this@PayBehaviorViewModel, payTye))
                    }
                )
            }
            else -> {
            }
        }
    }

    /**
     * @param id 奖品id
     * @param payType 支付类型
     * */
    private fun dircetMachineBuy(
        id: Long, playEggRequestBean: PlayEggRequestBean, payType: PayType, isYifanBuy: Boolean = false
    ) {
        // Only Alibaba, Wechat, UnionPay and UnaliPay start a request; any other type, Alibaba_hb
        // included, makes none. Each handler gets the prize id, this view model and the pay type.
        when (payType) {
            //直购 支付宝
            PayType.Alibaba -> {
                launchVmRequest({ api.machineBuyAlipay(id, playEggRequestBean) }, AlipayOrderRequest(id, this@PayBehaviorViewModel,payType))
            }
            //直购微信
            PayType.Wechat -> {
                launchVmRequest({ api.machineBuyWeChat(id, playEggRequestBean) }, WxOrderRequest(id, this@PayBehaviorViewModel,payType))
            }
            PayType.UnionPay -> {
                launchVmRequest({ api.machineBuyUnionPay(id, playEggRequestBean) }, UpPayRequest(id, this@PayBehaviorViewModel,payType))

            }
            PayType.UnaliPay -> {
                launchVmRequest({ api.machineBuyUnAlipay(id, playEggRequestBean) }, UnaliPayRequest(id, this@PayBehaviorViewModel, payType))
            }
            else -> {
            }
        }
    }

    fun selectPayApi(eggId: Long, playEgg: PlayEggRequestBean, payType: PayType) {
        // The bean is stored before dispatch, so it is already set by the time any handler that
        // reads this view model runs.
        this.playEgg = playEgg
        when (payType) {
            //余额支付
            PayType.Balance, PayType.Energy, PayType.Cookie -> playEgg(eggId, playEgg)
            else -> {/** 直购模式 */
                dircetMachineBuy(eggId, playEgg, payType)
            }
        }
    }

    /**
     * 支付订单查看状态
     */
    internal fun orderCheck(palceResponse: PlaceOrderResponse) {
        // Queries the payment result by the order's trade_no, and hands the full original response
        // to PlaceOrderCallback on success.
        launchVmRequest({ api.unionAliPayResult(palceResponse.trade_no) }, {
            onSuccess(PlaceOrderCallback(this@PayBehaviorViewModel, palceResponse))
        })
    }

    /**
     * 跳蚤市场交易
     */
    internal fun bradeLiaTrading(mBradeLiaTrade: BradeLiaTradeRequest) {
        // The outcome is posted to bradeLiaTradingMode, which observers read as a ResultState.
        launchVmRequest({ api.flea(mBradeLiaTrade) }, bradeLiaTradingMode)
    }

    fun placeOrderVip(rechargeType: PayType) {
        // Alibaba and Alibaba_hb share one monthly Alipay endpoint. UnionPay and UnaliPay use
        // separate endpoints with separate Rx handlers.
        when (rechargeType) {
            PayType.Alibaba,
            PayType.Alibaba_hb -> {
                launchVmRequest({ api.monthlyPayaylipay() }, {
                    onSuccess(AlipayPayCallback(this@PayBehaviorViewModel,rechargeType))
                })
            }
            PayType.Wechat -> {
                launchVmRequest({ api.monthlyPayWeChat() }, {
                    onSuccess(WxPayCallback(this@PayBehaviorViewModel, rechargeType))
                })
            }
            PayType.UnionPay -> {
                launchVmRequest({ api.payUnionPayUnali() }, {
                    onSuccess(UpPayRxHandler(this@PayBehaviorViewModel,rechargeType))
                })
            }
            PayType.UnaliPay -> {
                launchVmRequest({ api.monthlyPayUnionPayUnali() }, {
                    onSuccess(UnaliPayRxHandler(this@PayBehaviorViewModel,rechargeType))
                })
            }
            else -> {
            }
        }
    }

    private fun payType(
        rechargeType: PayType,
        orderInfo: String
    ): PayFlowable<Boolean>? {
        // Builds the SDK payment stream for the top activity. Callers treat an emitted true as
        // paid and false as cancelled, so an unlisted type yields just(false) and goes straight to
        // the cancel branch. The nullable return is consumed with ?. by every caller.
        return when (rechargeType) {
            PayType.Wechat -> WxPayer.createPayFlowable(ActivityUtils.getTopActivity(), orderInfo) //微信
            PayType.Alibaba,//支付宝
            PayType.Alibaba_hb,//支付宝
            -> {
                AlipayPayer.createPayFlowable(
                    ActivityUtils.getTopActivity(),
                    orderInfo
                )
            }
            PayType.UnionPay -> {
                //银联
                UnionPayUtils.payWithActivity(
                    ActivityUtils.getTopActivity(),
                    orderInfo
                )
            }
            PayType.UnaliPay -> {
                //银联支付宝
                UnionPayUtils.payWithSdk(
                    ActivityUtils.getTopActivity(),
                    orderInfo
                )
            }
            else -> {
                PayFlowable.just(false)
            }
        }
    }


    /**
     * This overload takes an order key rather than an id and bean. It polls the pay result, with
     * separate handlers for success and failure.
     */
    internal fun playEgg(orderKey: String) {
        launchVmRequest({ api.getPayResult(orderKey) }, {
            onSuccess(PlayEggResultHandler(this@PayBehaviorViewModel))
            onError(PlayEggFailureHandler(this@PayBehaviorViewModel))
        })
    }


    internal fun goBuy(orderKey: String) {
        // Reuses goBuyBalanceMode, so the echo after a direct payment reaches the same observer as
        // a balance purchase.
        launchVmRequest({ api.getYiFanBoughtEcho(orderKey) }, goBuyBalanceMode)
    }

    /**
     * The pay type defaults to Balance. Balance and Energy use the flea-market trade endpoint,
     * while Cookie and every other type take the direct-buy branch. A null trade makes no request
     * in either branch, and a null pay type also makes none in the direct branch.
     */
    fun selectBradeLiaBuyApi(mBradeLiaTrade: BradeLiaTradeRequest? = null,payType: PayType? = PayType.Balance) {
        this.mBradeLiaTrade = mBradeLiaTrade
        isBradeLiaBuy = true
        when (payType) {
            //余额支付
            PayType.Balance, PayType.Energy-> {
//         交易接口
                if(mBradeLiaTrade!=null) bradeLiaTrading(mBradeLiaTrade)
            }
            else -> {/** 直购模式 */
            // The direct branch sends only deal_id from the stored trade, and bradeLiaDirectBuy
            // rebuilds the request with the provider string.
            if(mBradeLiaTrade!=null && payType!=null) bradeLiaDirectBuy(mBradeLiaTrade.deal_id, payType)
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun callRxPay(placeOrderBean: PlaceOrderResponse, rechargeType: PayType) {
        // The same ordreInfo feeds both the SDK stream and the OnPayConfirmed subscriber. The
        // subscription's Disposable is discarded, which is what the CheckResult suppression
        // covers.
        val orderInfo = placeOrderBean.ordreInfo
        payType(rechargeType, orderInfo)?.subscribe(OnPayConfirmed(orderInfo, rechargeType, placeOrderBean, this@PayBehaviorViewModel))
    }

    fun toRechargePrice(price: Long, rechargeType: PayType) {
        // The provider strings differ per type: Alipay types send rechargeType.value, Wechat "wx",
        // UnionPay "unionPay" and UnaliPay "unAliPay". All four then go through
        // parseCommitOrderResult.
        when (rechargeType) {
            PayType.Alibaba,
            PayType.Alibaba_hb -> {
                launchVmRequest({ api.depositAlipay(PlaceOrderRequestBean(price, rechargeType.value)) }, {
                    parseCommitOrderResult(this, "充值订单获取失败")
                })
            }
            PayType.Wechat -> {
                launchVmRequest({ api.payDepositWeChat(PlaceOrderRequestBean(price, "wx")) }, {
                    parseCommitOrderResult(this, "充值订单获取失败")
                })
            }

            PayType.UnionPay -> {
                launchVmRequest({ api.payDepositUnionPay(PlaceOrderRequestBean(price, "unionPay")) }, {
                    parseCommitOrderResult(this, "充值订单获取失败")
                })
            }

            PayType.UnaliPay -> {
                launchVmRequest({ api.payDepositUnAlipay(PlaceOrderRequestBean(price, "unAliPay")) }, {
                    parseCommitOrderResult(this, "充值订单获取失败")
                })
            }
            else -> {  }
        }
    }
    internal fun checkUserAgree(orderResponse: PlaceOrderResponse, payType: PayType) {
        // Reads the current cached value of the user LiveData. A null user counts as not agreed,
        // so the agreement dialog is shown instead.
        val userInfo = UserSession.liveUserInfo().value
            if (userInfo != null && userInfo.user_is_agree) {
                //跳三方
                toThreeBuy(orderResponse, payType)
            } else {
                LoadingHelper.showAgreementDialog {
                    // The agreement request is sent only when the user accepts the dialog;
                    // declining leaves the order unpaid with no further call.
                    if (it) launchVmRequest({ api.agreement() }, AgreeUserAgreementRequest(this@PayBehaviorViewModel,orderResponse, payType))
                }
            }
    }
    /**
     * Same gate as checkUserAgree; the only difference is that acceptance is handled by
     * AgreeUserAgreementRetry.
     */
    internal fun checkUserAgreeBradeLia(orderResponse: PlaceOrderResponse, payType: PayType) {
        val userInfo = UserSession.liveUserInfo().value
        if (userInfo != null && userInfo.user_is_agree) {
            //跳三方
            toThreeBuy(orderResponse, payType)
        } else {
            LoadingHelper.showAgreementDialog {
                if (it) launchVmRequest({ api.agreement() }, AgreeUserAgreementRetry(this@PayBehaviorViewModel,orderResponse, payType))
            }
        }
    }

    internal fun toThreeBuy(orderInfo: PlaceOrderResponse, rechargeType: PayType){
        // Payment starts only when LoadingHelper.isAgreed returns true for this order info and
        // type; otherwise the method returns with nothing launched.
        if(LoadingHelper.isAgreed(orderInfo.ordreInfo, rechargeType)){
            startPayment(orderInfo)
        }
    }
    fun toBuyShop(shopId: Long, purchaseShopRequest: PurchaseShopRequest) {
        // A null provider falls back to the Balance value. Balance then completes at once through
        // payResultAction without calling the server.
        when (PayType.buildPayType(purchaseShopRequest.provider ?: PayType.Balance.value)) {
            PayType.Balance -> {
                payResultAction.value =  ResultState.PayResultSuccess(BaseBeanNoData())
            }
            PayType.Alibaba,
            PayType.Alibaba_hb -> {
                launchVmRequest({ api.shopBuyAlipay(shopId, purchaseShopRequest) }, {
                    parseCommitOrderResult(this,  "直购订单获取失败")
                })
            }
            PayType.Wechat -> {
                launchVmRequest({ api.shopBuyWeChat(shopId, purchaseShopRequest) }, {
                    parseCommitOrderResult(this,  "直购订单获取失败")
                })
            }
            PayType.UnionPay -> {//银联
                launchVmRequest({ api.shopBuyUnionPay(shopId, purchaseShopRequest) }, {
                    parseCommitOrderResult(this,  "直购订单获取失败")
                })
            }
            PayType.UnaliPay -> {//银联支付宝
                launchVmRequest({ api.shopBuyUnAlipay(shopId, purchaseShopRequest) }, {
                    parseCommitOrderResult(this,  "直购订单获取失败")
                })
            }
            else -> {
            }
        }
    }

    fun toSupplementMoney(id: Long, couponId: Int?, payType: PayType) {
        // coupon_id is added only when a coupon is given; otherwise the endpoint receives an empty
        // map.
        val params = HashMap<String, Any>()
        if (couponId != null) {
            params["coupon_id"] = couponId
        }
        // Balance returns early with a success state, so the when below only sees the third-party
        // types.
        if (payType == PayType.Balance) {
            payResultAction.value =  ResultState.PayResultSuccess(BaseBeanNoData())
        } else {
            when (payType) {
                PayType.Alibaba,
                PayType.Alibaba_hb -> {
                    launchVmRequest({ api.gachaAlipay(id, params) }, {
                        parseCommitOrderResult(this,  "补款订单获取失败")
                    })
                }
                PayType.Wechat -> {
                    launchVmRequest({ api.gachaWeChat(id, params) }, {
                        parseCommitOrderResult(this,  "补款订单获取失败")
                    })
                }
                PayType.UnionPay -> {//银联
                    launchVmRequest({ api.gachaUnionPay(id, params) }, {
                        parseCommitOrderResult(this,  "补款订单获取失败")
                    })
                }
                PayType.UnaliPay -> {//银联支付宝
                    launchVmRequest({ api.fusionDetailUnAlipay(id, params) }, {
                        parseCommitOrderResult(this,  "补款订单获取失败")
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * Attaches the shared progress actions to a request scope. The spinner shows on start and is
     * dismissed on completion or error.
     */
    private fun <T : PlaceOrderResponse?> parseCommitOrderResult(result: VmRequestScope<T>, faileMsg:String){
        result.onStart(ShowProgressAction)
        result.onComplete(DismissProgressAction)
        result.onError(DismissProgressOnError)
        result.onSuccess {
            (ActivityUtils.getTopActivity() as? BaseActivity)?.dismissProgress()
            // A null order response skips payment entirely.
            it?.let { startPay(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun startPay(orderResponse: PlaceOrderResponse) {
        val orderInfo = orderResponse.ordreInfo
        // UnaliPay needs the Alipay app. Without it the code toasts and returns before any SDK
        // call; with it, initUnaliPay runs before the payment stream is built. The !! on the
        // application instance throws if that instance is null.
        if (orderResponse.rechargeType == PayType.UnaliPay) {
            //银联支付宝需先安装支付宝
            if (!AlipayPayer.isAlipayInstalled(OQiApplication.instance!!)) {
                ToastManager.showToastText("请先安装支付宝！")
                return
            }
            UnionPayUtils.initUnaliPay(ActivityUtils.getTopActivity(), orderInfo)
        }
        payType(orderResponse.rechargeType, orderInfo)?.let { payFlowable ->
            payFlowable.subscribe {
                // True launches the order fetch with PlaceOrderRequest for this ordreInfo. False
                // launches the cancel toast in viewModelScope, which runs on the main dispatcher
                // by default.
                if (it) {
                    launchVmRequest(PlaceOrderFetchCoroutine(this@PayBehaviorViewModel, orderResponse), PlaceOrderRequest(this@PayBehaviorViewModel, orderInfo, orderResponse))
                } else {
                    viewModelScope.launch(block = PayCancelToastCoroutine())
                }
            }
        }
    }

    /**
     * The settlement result for the shop's cart is posted to settlementResMode.
     */
    fun querySettlement(shopId: Long, request: SettlementRequest) {
        launchVmRequest({
            api.cartSettlement(
                shopId,
                request
            )
        }, settlementResMode)
    }

    @SuppressLint("CheckResult")
    fun startPayment(mOrderResponse: PlaceOrderResponse, callback: ((y:Any?)-> Unit)? = null ) {
        val orderInfo = mOrderResponse.ordreInfo
        val rechargeType = mOrderResponse.rechargeType
        val payType = payType(rechargeType, orderInfo)
        payType?.let { payFlowable ->
            payFlowable.subscribe {
                if (it) {
                    // On a true result, three steps are started in this order: the gold refresh
                    // request, the direct-pay hand-off on the UI thread, and the purchase report.
                    launchVmRequest(GoldFetchCoroutine(this@PayBehaviorViewModel), GoldRequestConfigurer(callback, this@PayBehaviorViewModel,mOrderResponse))
                    ActivityUtils.getTopActivity().runOnUiThread {
                        // The direct-pay hand-off happens only when direct_type is present, and a
                        // missing price is sent as 0.
                        mOrderResponse.direct_type?.let {
                            DirectPayHelper.getInstance()
                                    .directPay(ActivityUtils.getTopActivity(), mOrderResponse.price ?: 0L, it, mOrderResponse.rechargeType)
                        }
                    }
                    // A null type value becomes an empty string. For example, price null with
                    // value "wx" reports (orderInfo, "wx", 0).
                    rechargeType.value.orEmpty().let {
                        SolarEngineHelper.reportPurchase(
                            orderInfo,
                            it,
                            mOrderResponse.price ?: 0L,
                        )
                    }
                }else {
                    // Unlike startPay, the cancel toast here names Dispatchers.Main explicitly.
                    viewModelScope.launch(Dispatchers.Main, block = PayCancelToastCoroutine())
                }
            }
        }
    }
}
