/*
 * Turns each screen action into one api call run through launchVmRequest, which posts the
 * ResultState to the matching LiveData field. Paged searches and the swap list send page 0 to one
 * field and later pages to its "more" twin, so observers can tell a fresh first page from a page
 * to append. Publishing a product picks update or create by a flag. The class holds no state
 * besides these fields, and no method depends on another having run first.
 */
package com.pririnix.cgs.ui.swap

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.PushSwapRequest
import com.pririnix.cgs.entity.SwapTradingRequest
import com.pririnix.cgs.base.ext.ResultState

class SwapViewModel : BaseViewModel() {
    /**
     * Each history and list result comes in a pair of fields: the plain one receives only page 0,
     * the "more" one receives every later page.
     */
    val yifanHistoryRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.YiFanResponse?>>()
    val moreYifanHistoryRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.YiFanResponse?>>()
    val machineHistoryRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.MachineContainer?>>()
    val moreMachineHistoryRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.MachineContainer?>>()

    val yiFanDetailRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.OuQiClassifyBox?>>()
    val machineDetailRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.LocalMachine?>>()
    val pushSwapProductRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.BaseBeanNoData?>>()
    val tipsRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.TipsConfigsResponse?>>()
    val swapListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.BradeLiaMachineProducts?>>()
    val moreSwapListRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.BradeLiaMachineProducts?>>()
    val swapDetailRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.SwapDetailListResponse?>>()
    /**
     * Both this field and pushSwapProductRes carry BaseBeanNoData, so observers get a status but
     * no payload.
     */
    val swapTradingRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.BaseBeanNoData?>>()
    val swapModifyDetailRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.SwapModifyListRes?>>()
    val swapPushTipRes = MutableLiveData<ResultState<com.pririnix.cgs.entity.SwapPushTipResponse?>>()


    /**
     * 搜索一番赏历史
     * @param keyword String
     * @param page Int
     */
    fun searchYifanSwapHistory(keyword: String, page: Int) {
        // Only page 0 counts as the first page: page 0 goes to yifanHistoryRes, while page 1 or 2
        // goes to moreYifanHistoryRes.
        launchVmRequest({
            api.yiFanListSearchHistory(keyword, page)
        }, if (page == 0) yifanHistoryRes else moreYifanHistoryRes)
    }
    /**
     * 搜索机台历史
     * @param keyword String
     * @param page Int
     */
    fun searchMachineSwapHistory(keyword: String, page: Int) {
        launchVmRequest({
            api.gachaSearch(keyword,page)
        }, if (page == 0) machineHistoryRes else moreMachineHistoryRes)
    }

    /**
     * 抽赏盒详情
     * @param id Long
     */
    fun getYifanDetail(id: Long) {
        launchVmRequest({
            api.getYiFanBoxInfo(id)
        }, yiFanDetailRes)
    }

    /**
     * 抽赏机详情
     * @param id Long
     */
    fun getMachineDetail(id: Long) {
        launchVmRequest({
            // The api takes the machine id as text, so the Long is converted here.
            api.getGachaMachine(id.toString())
        }, machineDetailRes)
    }

    /**
     * 拼豆碰上架商品
     * @param request PushSwapRequest
     */
    fun pushSwapProduct(request: PushSwapRequest, isModify: Boolean) {
        launchVmRequest({
            // true runs an update and false creates a new listing, yet both report to
            // pushSwapProductRes, so the observer cannot tell which one ran.
            if (isModify) api.updateBradeLiaSwapDeal(request)
            else api.postBradeLiaSwapDeal(request)
        }, pushSwapProductRes)
    }


    /**
     * 关于拼豆碰的tips
     */
    fun getTips() {
        launchVmRequest({
            api.getTipsConfigs()
        }, tipsRes)
    }

    /**
     * 拼豆碰交易列表
     * @param refresh Boolean
     * @param page Int
     */
    fun getSwapList(refresh: Boolean=false, page: Int) {
        // refresh is only passed through to the api, and routing depends on page alone.
        launchVmRequest({
            api.fleaSwapList(refresh,page)
        }, if (page == 0) swapListRes else moreSwapListRes)
    }


    /**
     * 交换详情
     * @param id Long
     */
    fun getSwapDetail(id: Long) {
        launchVmRequest({
            // The id is sent as a map entry under the key "product_id".
            api.fleaSwapDetailList(
                hashMapOf(
                    "product_id" to id
                )
            )
        }, swapDetailRes)
    }

    /**
     * 修改详情
     * @param id Long
     */
    fun getModifyDetail(id: Long) {
        launchVmRequest({
            api.fleaSwapModifyList(id)
        }, swapModifyDetailRes)
    }

    /**
     * 拼豆碰交易
     * @param request SwapTradingRequest
     */
    fun toSwapTrading(request: SwapTradingRequest) {
        launchVmRequest({
            api.fleaSwapTrading(request)
        }, swapTradingRes)
    }

    /**
     * 拼豆碰上架提示
     */
    fun getPushSwapTips() {
        launchVmRequest({
            // This request takes no arguments.
            api.fleaSwapDetail()
        }, swapPushTipRes)
    }

}
