/*
 * Backs the "mine" screens, where each public method sends one server request. Each method builds
 * any request body it needs, then passes a lambda calling `api` and one of the MutableLiveData
 * fields to launchVmRequest. The LiveData's ResultState type matches the call's result. Observers
 * watch the field tied to a request, and the methods share no state beyond these fields. Calls
 * need no particular order.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.SwapDetailResponse
import com.pririnix.cgs.entity.CommitOrderRequestBean
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.HobbyLabel
import com.pririnix.cgs.entity.MineFunMenuData
import com.pririnix.cgs.entity.OrderInfoResponseBean
import com.pririnix.cgs.entity.OrderInfoNoAddressRequestBean
import com.pririnix.cgs.entity.OrderInfoRequestBean
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.entity.WalletResponse
import com.pririnix.cgs.base.ext.ResultState

class MineViewModel : BaseViewModel() {

    val configProfileMode = MutableLiveData<ResultState<Any>>()

    val userInfoTagsMode = MutableLiveData<ResultState<HobbyLabel>>()

    val submitTagsMode = MutableLiveData<ResultState<Any>>()

    val updateMyInfo = MutableLiveData<ResultState<com.pririnix.cgs.entity.User>>()

    val funMenuData = MutableLiveData<ResultState<ArrayList<MineFunMenuData>>>()

    val bradeLiaShopMode = MutableLiveData<ResultState<MyBradeLiaToys>>()

    val getMeCabinetDetailMode = MutableLiveData<ResultState<BradeLiaProduct>>()

    val getWalletInfoMode = MutableLiveData<ResultState<WalletResponse>>()

    val getOrderInfoMode = MutableLiveData<ResultState<OrderInfoResponseBean>>()

    val commitOrderMode = MutableLiveData<ResultState<com.pririnix.cgs.entity.CommitOrderResponseBean>>()

    val commitPayPlaceOrderMode = MutableLiveData<ResultState<com.pririnix.cgs.entity.InDistinctResponse>>()

    val cancelBradeLiaConsignmentModel = MutableLiveData<ResultState<Any>>()

    val bradeLiaSwapCabinetDetailModel = MutableLiveData<ResultState<SwapDetailResponse>>()

    val getBradeLiaConfigModel = MutableLiveData<ResultState<BradeliaConfigRes>>()

    val preBuyCheckMode = MutableLiveData<ResultState<Any>>()

    val getTotalNotifyMsgModel = MutableLiveData<ResultState<NotifyMsgResponseBean>>()

    fun configProfile(
        image: String,
        nick: String,
        gender: String,
        birthday: Long
    ) {

        // Only filled-in values go into the map, so blank text and unset dates are left out of the
        // request. For example, image "a.png", nick "", gender "m" and birthday 0 give a map of
        // two keys. If every argument is empty, the map is empty and the request is still sent.
        val infoMap = hashMapOf<String, Any>()
        if (image.isNotBlank()) {
            infoMap["image"] = image
        }
        if (nick.isNotBlank()) {
            infoMap["nick"] = nick
        }
        if (gender.isNotBlank()) {
            infoMap["gender"] = gender
        }
        // A birthday of 0 or below counts as not given.
        if (birthday > 0) {
            infoMap["birthday"] = birthday
        }

        launchVmRequest({ api.completeMobileUser(infoMap) }, configProfileMode)
    }

    fun userInfoTags() {
        launchVmRequest({ api.getUserFavoriteTags() }, userInfoTagsMode)
    }

    fun submitTags(interest: HobbyLabel) {
        launchVmRequest({ api.setFavoriteTags(interest) }, submitTagsMode)
    }

    /**
     * 刷新我的页码数据
     */
    fun toUpdateMyInfo() {
        launchVmRequest({ api.homeMeFuncMenu() }, funMenuData)
    }

    /**
     *  查询订单信息
     */
    fun getOrderInfo(address_id: Int, ids: ArrayList<Long>) {
        // Any negative address_id, such as -1, picks the preview endpoint that carries only the
        // ids. An address_id of 0 or above is sent along with them. Both paths post to
        // getOrderInfoMode, so its observer cannot tell which one ran.
        if (address_id < 0) {
            val req = OrderInfoNoAddressRequestBean(ids)
            launchVmRequest({ api.previewOrderNoAddress(req) }, getOrderInfoMode)

        } else {
            val req = OrderInfoRequestBean(address_id, ids)
            launchVmRequest({ api.previewOrder(req) }, getOrderInfoMode)
        }
    }

    /**
     *  查询我的展柜商品列表
     */
    fun bradeLiaShop(type: Int, userId: Long? = null) {
        // type is passed as the pager argument. A null userId is forwarded as null.
        launchVmRequest({ api.getBradeLiaShop(pager = type, userId = userId) }, bradeLiaShopMode)
    }

    /**
     *  购买余额商品
     */
    fun commitOrder(address_id: Int, coupon_sn: Int?, use_coin: Boolean, ids: List<Long>) {
        // coupon_sn may be null, and use_coin is passed as given.
        launchVmRequest({ api.commitOrder(CommitOrderRequestBean(address_id, coupon_sn, use_coin, ids)) }, commitOrderMode)
    }

    /**
     *  三方支付支付 商品
     */
    fun commitPayPlaceOrder(address_id: Int, provider: String, ids: List<Long>) {
        // Builds the same request bean as commitOrder, but with no coupon and use_coin false. It
        // then sets provider on that bean before placeOrder receives it. The outcome lands in
        // commitPayPlaceOrderMode, not commitOrderMode.
        launchVmRequest({ api.placeOrder(CommitOrderRequestBean(address_id, null, false, ids).apply { this.provider = provider }) }, commitPayPlaceOrderMode)
    }

    /**
     *  查询 钱包数据
     */
    fun getWalletInfo(type: Int?, start_time: String?, end_time: String?) {
        // Null filters are forwarded unchanged.
        launchVmRequest({ api.getWalletLogs(type, start_time, end_time) }, getWalletInfoMode)
    }

    /**
     * 查询个人展柜详情
     */
    fun getMeCabinetDetail(id: Long) {
        launchVmRequest({ api.getMeCabinetDetail(id) }, getMeCabinetDetailMode)
    }

    /**
     * 取消寄售
     */
    fun bradeLiaSwapDealCancel(deal_id: Long) {
        // The outcome is posted to cancelBradeLiaConsignmentModel, whose name differs from this
        // method's name.
        launchVmRequest({ api.deleteBradeLiaSwapDeal(deal_id) }, cancelBradeLiaConsignmentModel)
    }

    /**
     * 潮品兑换详情
     */
    fun bradeLiaSwapCabinetDetail(id: Long) {
        launchVmRequest({ api.getBradeLiaSwapDetails(id) }, bradeLiaSwapCabinetDetailModel)
    }

    fun getBradeLiaConfig() {
        launchVmRequest({ api.bradeLiaFleaPurchaseConfig() }, getBradeLiaConfigModel)
    }

    fun preBuyCheck(dealId: Long) {
        // The deal id is wrapped in a one-entry map under the key "deal_id" to form the request
        // body.
        val map = hashMapOf<String, Any>("deal_id" to dealId)
        launchVmRequest({ api.fleaPreCheck(map) }, preBuyCheckMode)

    }

    fun getTotalNotifyMsg() {
        launchVmRequest({ api.retrieveTheNumberOfUnreadMessages() }, getTotalNotifyMsgModel)
    }

}
