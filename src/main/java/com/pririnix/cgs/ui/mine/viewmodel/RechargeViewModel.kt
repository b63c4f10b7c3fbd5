/*
 * Backs the recharge and wallet screens: each query method runs one api call through
 * launchVmRequest and posts its ResultState into a matching LiveData field that the UI observes.
 * The fields are independent, so loads can be triggered in any order.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.entity.*

/**
 * 充值
 */
class RechargeViewModel : BaseViewModel() {
    val rechargeConfig = MutableLiveData<ResultState<PayConfigResponse?>>()
    val payChannelConfig = MutableLiveData<ResultState<Configs?>>()
    val coinInfoRes = MutableLiveData<ResultState<WalletResponse?>>()
    val cookieInfoRes = MutableLiveData<ResultState<CookieDetailsRes?>>()
    val rechargeCardListRes = MutableLiveData<ResultState<RechargeCardList?>>()
    val rechargeCardDetailListRes = MutableLiveData<ResultState<RechargeCardDetailList?>>()


    // Declared var, so assigning a new holder means later getRechargeTips results go to the new
    // instance, and observers of the old one stop receiving them.
    var tipsResponse = MutableLiveData<ResultState<TipsConfigsResponse?>>()


    /**
     * 获取充值配置
     */
    fun queryRechargeConfig() {
        launchVmRequest({
            api.getPayConfig()
        }, rechargeConfig)
    }

    fun getCoinInfo(type: Int, year: String?, month: String?) {
        launchVmRequest({
            api.getWalletLogs(type, year, month)
        }, coinInfoRes)
    }

    // Posts into the same cookieInfoRes as getEnergyInfo, so one observer receives both luckLog
    // and cookieDetails results and cannot tell them apart by source.
    fun getCookieInfo(type: Int) {
        launchVmRequest({
            api.luckLog(type)
        }, cookieInfoRes)
    }

    fun getEnergyInfo(type: Int) {
        launchVmRequest({
            api.cookieDetails(type)
        }, cookieInfoRes)
    }

    /**
     * 获取充值卡片列表
     */
    fun getRechargeCardList(type: Int) {
        launchVmRequest({
            api.getMePayCards(type)
        }, rechargeCardListRes)
    }

    /**
     * 获取充值卡片详情
     */
    fun getRechargeCardDetailsList(cardType: Int, cardId: Long) {
        launchVmRequest({
            api.getMePayCardDetails(cardType, cardId)
        }, rechargeCardDetailListRes)
    }

    /**
     * 获取支付通道列表
     */
    fun getPayChannel() {
        launchVmRequest({
            api.getConfigs("1.7.1")
        }, payChannelConfig)
    }

    fun getRechargeTips() {
        launchVmRequest({
            api.getTipsConfigs()
        }, tipsResponse)
    }

    // Reachable from outside only through getNoobSignUpModel, which returns this same mutable
    // instance rather than a read-only view.
    private val noobSignUpModel = MutableLiveData<ResultState<Any?>>()
    fun noobSignUp() {
        launchVmRequest({
            api.noobRecord()
        }, noobSignUpModel)
    }

    fun getNoobSignUpModel(): MutableLiveData<ResultState<Any?>> {
        return noobSignUpModel
    }

}
