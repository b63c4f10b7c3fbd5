/*
 * Each public method sends one API request through launchVmRequest, paired with the
 * MutableLiveData that receives its ResultState, so screens observe the fields rather than call
 * results. Both toGoBuyShop overloads feed shopBuyResponse, and addOrDeleteCollect picks
 * addCollect or deleteCollect by its flag. No call order is enforced here, and nothing is shared
 * between requests apart from these fields.
 */
package com.pririnix.cgs.ui.purchase

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.PurchaseShopRequest
import com.pririnix.cgs.entity.SettlementRequest
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.entity.Configs
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.NoobConfig
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.PurchaseDetailResponse
import com.pririnix.cgs.entity.SettlementResponse
import com.pririnix.cgs.entity.TipsConfigsResponse

class PurchaseViewModel : BaseViewModel() {
    val purchaseDetailResponse: MutableLiveData<ResultState<PurchaseDetailResponse>> = MutableLiveData()
    val freeNum: MutableLiveData<ResultState<Configs>> = MutableLiveData()
    val couponList: MutableLiveData<ResultState<CouponValidList>> = MutableLiveData()
    val settlementRes: MutableLiveData<ResultState<SettlementResponse>> = MutableLiveData()
    val tipsConfigsResponse: MutableLiveData<ResultState<TipsConfigsResponse?>> =
        MutableLiveData()
    /**
     * Shared by both toGoBuyShop overloads, so an observer cannot tell from this field alone which
     * request produced a result.
     */
    val shopBuyResponse: MutableLiveData<ResultState<PlayEggResponseBean>> =
        MutableLiveData()

    val addCollect: MutableLiveData<ResultState<Any>> =
        MutableLiveData()
    val deleteCollect: MutableLiveData<ResultState<Any>> =
        MutableLiveData()
    val supplementAction: MutableLiveData<ResultState<Any>> =
        MutableLiveData()
    val noobConfigModel: MutableLiveData<ResultState<NoobConfig>> =
        MutableLiveData()


    fun toGoBuyShop(id: Long, purchaseShopRequest: PurchaseShopRequest) {
        launchVmRequest({ api.giftShop(id, purchaseShopRequest) }, shopBuyResponse)
    }

    /**
     * Fetches the purchase result for an existing order number instead of placing a new purchase,
     * and reports it through the same field.
     */
    fun toGoBuyShop(orderNo: String) {
        launchVmRequest({ api.getGachaBoughtEcho(orderNo) }, shopBuyResponse)
    }

    /**
     * 关注或取消关注机台
     */
    fun addOrDeleteCollect(machieCode: Long, isDelete: Boolean) {
        // The machine code is sent as a string, and each direction reports to its own field so add
        // and cancel results never mix.
        if (isDelete) {
            launchVmRequest({ api.cancelMachineFavorite(machieCode.toString()) }, deleteCollect)
        } else {
            launchVmRequest({ api.addMachineFavorite(machieCode.toString()) }, addCollect)
        }
    }

    fun getFreeConfig() {
        // The argument is a fixed literal, so every call sends the same request.
        launchVmRequest({ api.getConfigs("1.7.1") }, freeNum)
    }

    fun getPurchaseCoupon(
        shopId: Long,
        productPrice: Int,
        productAmount: Long,
    ) {
        launchVmRequest({ api.getGachaCouponValid(shopId, productPrice, productAmount) }, couponList)
    }

    fun getPurchaseDetail(shopId: Long) {
        launchVmRequest({ api.getGachaShopDetail(shopId) }, purchaseDetailResponse)
    }

    fun getTipsResponse() {
        launchVmRequest({ api.getTipsConfigs() }, tipsConfigsResponse)
    }

    fun noobConfig() {
        launchVmRequest({ api.getNoobConfig() }, noobConfigModel)
    }


    fun querySettlement(
        orderId: Long,
        settlementRequest: SettlementRequest
    ) {
        launchVmRequest({ api.cartSettlement(orderId, settlementRequest) }, settlementRes)
    }

    fun supplementMoney(
        payNo: Long,
        couponId: Int?
    ) {
        val request: HashMap<String, Any> = hashMapOf()
        // The coupon_id key is added only when a coupon is given, so couponId null sends an empty
        // map, while couponId 5 sends coupon_id=5.
        couponId?.let { request["coupon_id"] = it }

        launchVmRequest({ api.cabinetComplete(payNo, request) }, supplementAction)
    }
}
