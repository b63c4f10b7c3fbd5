/*
 * Exposes the welfare screen's server requests to the UI through observable state. Each public
 * method hands launchVmRequest a block that builds the request and calls api, together with the
 * LiveData field whose ResultState type matches that call's response. The methods share no state
 * beyond these fields and can be called in any order.
 */
package com.pririnix.cgs.ui.welfare.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.*
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.ExchangeRequest
import com.pririnix.cgs.base.ext.ResultState

class WelfareViewModel : BaseViewModel() {
    /**
     * Each field is written by exactly one method below, so an observer of one field sees results
     * only from that request.
     */
    val getYiFanBoxExtraMode = MutableLiveData<ResultState<DescribeMachineContainer>>()
    val welfareSearchMode = MutableLiveData<ResultState<WelfareListResponse>>()
    val getOuQiListMode = MutableLiveData<ResultState<YiFanResponse>>()
    val addFavoriteModel = MutableLiveData<ResultState<Any?>>()
    val deleteFavoriteModel = MutableLiveData<ResultState<Any?>>()
    val getExchangeDetailModel = MutableLiveData<ResultState<ExchangePrize>>()
    val benefitsModel = MutableLiveData<ResultState<OuCardResponse>>()
    val goExchangeModel = MutableLiveData<ResultState<Any?>>()
    val getWelfareBannerModel = MutableLiveData<ResultState<WelfareBannerRes>>()
    val welfareExtraMode = MutableLiveData<ResultState<WelfareListResponse>>()
    val resumeBoxsMode = MutableLiveData<ResultState<YiFanResponse>>()


    /**
     * The ID list is put into a fresh ClassifyDescRequestBean as given, so an empty list is sent
     * unchanged; welfareExtra and resumeBoxs build the same bean for different api calls.
     */
    fun getYiFanBoxExtra(idsList:List<Long>){
        launchVmRequest({
            var bean = ClassifyDescRequestBean()
            bean.ids = idsList
            api.getYiFanSort(bean)
        }, getYiFanBoxExtraMode)
    }

    fun welfareExtra(id:ArrayList<Long>){
        launchVmRequest({
            var bean =ClassifyDescRequestBean()
            bean.ids = id
            api.getWelfareSort(bean)
        }, welfareExtraMode)
    }

    fun resumeBoxs(id:ArrayList<Long>){
        launchVmRequest({
            var bean =ClassifyDescRequestBean()
            bean.ids = id
            api.yiFanLike(bean)
        }, resumeBoxsMode)
    }
    /**
     * Both the code and the nullable params map go to api.welfareSearch untouched.
     */
    fun welfareSearch(code: Int, params: HashMap<String, String>?) {
        launchVmRequest({ api.welfareSearch(code, params) }, welfareSearchMode)
    }

    /**
     * A null or default id of 0 is passed through as is. The query map is rebuilt on every call
     * with fixed isLuckySpecial and sort values.
     */
    fun getOuQiList(id: Int? = 0) {
        val map = HashMap<String, String>()
        map["isLuckySpecial"] = "1"
        map["sort"] = "3"
        launchVmRequest({ api.getYiFanPage(id, map) }, getOuQiListMode)
    }

    /**
     * Adding and deleting report to separate fields, so an observer can tell which action
     * finished.
     */
    fun addYiFanFavorite(id: Long){
        launchVmRequest({ api.yiFanFavorite(id) }, addFavoriteModel)
    }
    fun deleteYiFanFavorite(id: Long){
        launchVmRequest({ api.deleteYiFanFavorite(id) }, deleteFavoriteModel)
    }
    fun getExchangeDetail(id: Int, page: Int){
        launchVmRequest({ api.getPointsDetail(id, page) }, getExchangeDetailModel)
    }
    fun benefits(){
        launchVmRequest({ api.getVipBenefits() }, benefitsModel)
    }
    /**
     * The id and the ExchangeRequest body are forwarded unchanged to api.exchangePrize.
     */
    fun goExchange(id: Int,body: ExchangeRequest){
        launchVmRequest({ api.exchangePrize(id,body) }, goExchangeModel)
    }
    fun getWelfareBanner(){
        launchVmRequest({ api.welfareBanner() }, getWelfareBannerModel)
    }
}
