/*
 * Holds one LiveData per backend call for the cabinet screens, covering recommendations,
 * favorites, expiry, counts, protection, coupons, redraw and consignments. Each public method
 * starts a request on api through launchVmRequest, and its outcome lands in the LiveData paired
 * with that method, where the UI observes it. Most results arrive wrapped in ResultState. The
 * protection calls and codeApp publish plain values they build themselves. The methods need no
 * call order, but a LiveData fed by two methods shows whichever request finished last.
 */
package com.pririnix.cgs.ui.ixrino.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.TipsConfigsResponse
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.ExpireBean
import com.pririnix.cgs.entity.DescribeMachineContainer
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.CabinetDetail
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaConsignmentDetail
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.CabinetConsignmentRequest
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.IxriNoProtectBean
import com.pririnix.cgs.entity.ProtectRequestBean
import com.pririnix.cgs.entity.RedrawGachaEntity
import okhttp3.ResponseBody
import com.pririnix.cgs.base.ext.ResultState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.user.UserSession

class IxrinoViewModel : BaseViewModel() {
    /**
     * Holds recommended cabinets. getIxriNoDataModel and searchIxriNoModel carry the same
     * LocalMachine type, but each is fed by a different endpoint, so recommendations, status lists
     * and search results never overwrite one another.
     */
    val getRecommendCabinetsModel = MutableLiveData<ResultState<LocalMachine>>()
    val feedExtraModel = MutableLiveData<ResultState<DescribeMachineContainer>>()
    val addFavoriteModel = MutableLiveData<ResultState<Any>>()
    val deleteFavoriteModel = MutableLiveData<ResultState<Any>>()
    val getExpireModel = MutableLiveData<ResultState<ExpireBean>>()
    val getCabinetCountModel = MutableLiveData<ResultState<CabinetCount>>()
    /**
     * Receives the protect flag that configProtect requested on success, not data from the server,
     * so an observer knows which way the toggle went.
     */
    val configProtectSucModel = MutableLiveData<Boolean>()
    /**
     * Set only when eggProtect succeeds, with a bean assembled locally from the call's arguments.
     */
    val eggProtectModel = MutableLiveData<IxriNoProtectBean>()
    /**
     * Receives the protect flag that configProtect requested when the request fails, so the UI can
     * roll back that exact change.
     */
    val configProtectFialModel = MutableLiveData<Boolean>()
    val getCabinetDetailModel = MutableLiveData<ResultState<CabinetDetail>>()
    val getCabinetCompleteCouponModel = MutableLiveData<ResultState<CouponValidList>>()
    val cancelBradeLiaConsignmentModel = MutableLiveData<ResultState<Any>>()
    val getIxriNoDataModel = MutableLiveData<ResultState<LocalMachine>>()
    val searchIxriNoModel = MutableLiveData<ResultState<LocalMachine>>()
    val bradeLiaConsignmentDetailModel = MutableLiveData<ResultState<BradeLiaConsignmentDetail>>()
    val bradeLiaConsignmentModel = MutableLiveData<ResultState<Any>>()
    val getBradeLiaShopListModel = MutableLiveData<ResultState<MyBradeLiaToys>>()

    /**
     * Holds the raw response body from codeApp, or null when the call fails or yields no body.
     */
    val codeAppMode = MutableLiveData<ResponseBody>()

    //获取提示语
    var getTipsConfigsMode = MutableLiveData<ResultState<TipsConfigsResponse>>()



    //获取我的蛋柜详情
    val getMeCabinetDetailMode = MutableLiveData<ResultState<BradeLiaProduct>>()
    fun getMeCabinetDetail(protectedCabinetId:Long) { launchVmRequest({api.getMeCabinetDetail(protectedCabinetId)}, getMeCabinetDetailMode) }

    //获取重新抽池的浮窗逻辑
    val redrawGachaFloatMode = MutableLiveData<ResultState<RedrawGachaFloatIcon>>()
    fun redrawGachaFloat() { launchVmRequest({api.getRedrawFloatIcon()}, redrawGachaFloatMode) }

    //使用重新抽池
    val useRedrawGachaMode = MutableLiveData<ResultState<PlayEggResponseBean>>()
    /**
     * Sends the id wrapped in a RedrawGachaEntity request body.
     */
    fun useRedrawGacha(id:Long) { launchVmRequest({api.useRedraw(RedrawGachaEntity(id))}, useRedrawGachaMode) }

    //福利配置
    val getWelfareConfigMode = MutableLiveData<ResultState<FloatIcon>>()
    fun getWelfareConfig() { launchVmRequest({api.welfareConfig()}, getWelfareConfigMode) }


    fun getTipsResponse() {
        launchVmRequest({ api.getTipsConfigs() }, getTipsConfigsMode)
    }


    /**
     * Forwards the page number unchanged. Each page's result replaces the previous value in
     * getRecommendCabinetsModel, so an observer must append pages itself.
     */
    fun getRecommendCabinets(page: Int) {
        launchVmRequest({
            api.recommendCabinet(page)
        }, getRecommendCabinetsModel)
    }

    /**
     * Enqueues a Retrofit Call directly instead of using launchVmRequest, so no ResultState
     * wrapping happens. A network failure posts null. Retrofit's body() is also null for a non-2xx
     * response, so observers see null for both cases.
     */
    fun codeApp(){
        api.miniCode().enqueue(object: Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                codeAppMode.value = null
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                codeAppMode.value = response.body()
            }

        })
    }

    fun feedExtra(classifyDescRequestBean: ClassifyDescRequestBean) {
        launchVmRequest({
            api.getPostSort(classifyDescRequestBean)
        }, feedExtraModel)
    }

    fun addFavorite(id: Long) {
        launchVmRequest({
            api.favoriteMachineById(id)
        }, addFavoriteModel)
    }

    fun deleteFavorite(id: Long) {
        launchVmRequest({
            api.deleteMachineFavorite(id)
        }, deleteFavoriteModel)
    }

    fun getExpire() {
        launchVmRequest({
            api.getMeCabinetExpire()
        }, getExpireModel)
    }

    /**
     * Passes status through unchanged, including the default null, and api decides how null is
     * handled.
     */
    fun getCabinetCount(status: Int? = null) {
        launchVmRequest({
            api.getCabinetCount(status)
        }, getCabinetCountModel)
    }

    /**
     * Takes the success and failure results through the builder form of launchVmRequest rather
     * than a LiveData target. For example, configProtect(5, true) puts true into
     * configProtectSucModel on success or into configProtectFialModel on failure.
     */
    fun configProtect(id: Long, protect: Boolean) {
        val protectRequestBean = ProtectRequestBean(id, protect)
        launchVmRequest({
            api.confirmCabinetProtect(protectRequestBean)
        }) {
            onSuccess {
                configProtectSucModel.value = protect
            }
            onFailure {
                configProtectFialModel.value = protect
            }
        }
    }

    /**
     * position is never sent to the server; it is only echoed back in eggProtectModel so the
     * observer can find the list row to update. A failure emits nothing.
     */
    fun eggProtect(id: Long, protect: Boolean, position: Int) {
        val protectRequestBean = ProtectRequestBean(id, protect)
        launchVmRequest({
            api.toProtect(protectRequestBean)
        }) {
            onSuccess {
                // The response body is not read. Only id, protect and position from the arguments
                // fill the bean.
                var ixriNoProtectBean = IxriNoProtectBean()
                ixriNoProtectBean.id=id
                ixriNoProtectBean.isProtect=protect
                ixriNoProtectBean.position=position
                eggProtectModel.value = ixriNoProtectBean
            }
            onFailure {
            }
        }
    }

    fun getCabinetDetail(id: Long) {
        launchVmRequest({
            api.cabinetDetail(id)
        }, getCabinetDetailModel)
    }

    fun getCabinetCompleteCoupon(id: Long) {
        launchVmRequest({
            api.getCabinetCompleteCoupon(id)
        }, getCabinetCompleteCouponModel)
    }

    /**
     * Reads UserSession.userId at call time, so a user change between calls is picked up, and
     * passes the literal 0 as the first argument.
     */
    fun getBradeLiaShopList() {
        launchVmRequest({
            api.getBradeLiaShop(0, UserSession.userId)
        }, getBradeLiaShopListModel)
    }

    fun cancelBradeLiaConsignment(id: Long) {
        launchVmRequest({
            api.delConsignBradeLia(id)
        }, cancelBradeLiaConsignmentModel)
    }

    /**
     * Shares cancelBradeLiaConsignmentModel with cancelBradeLiaConsignment, so observers
     * cannot tell which cancel produced a result.
     */
    fun bradeLiaSwapDealCancel(id: Long) {
        launchVmRequest({
            api.deleteBradeLiaSwapDeal(id)
        }, cancelBradeLiaConsignmentModel)
    }

    /**
     * Shares bradeLiaConsignmentModel with bradeLiaConsignment, so a price change and a new
     * consignment report to the same observers.
     */
    fun modifyBradeLiaConsignmentPrice(body: CabinetConsignmentRequest) {
        launchVmRequest({
            api.changePriceBradeLia(body)
        }, bradeLiaConsignmentModel)
    }

    /**
     * The params map is forwarded as given, with no copying or validation here.
     */
    fun getIxriNoData(status: Int, params: HashMap<String, String>) {
        launchVmRequest({
            api.getMeCabinets(status, params)
        }, getIxriNoDataModel)
    }

    /**
     * Sends the keyword and status unchanged. An empty keyword is not filtered out before the
     * request.
     */
    fun searchIxriNo(keyWord: String, status: Int) {
        launchVmRequest({
            api.searchCabinet(keyWord, status)
        }, searchIxriNoModel)
    }

    /**
     * Loads one consignment by id into bradeLiaConsignmentDetailModel, separate from the LiveData
     * that create and change-price results use.
     */
    fun bradeLiaConsignmentDetail(id: Long) {
        launchVmRequest({
            api.getBradeLiaConsignment(id)
        }, bradeLiaConsignmentDetailModel)
    }

    /**
     * Submits the consignment request body unchanged. A success here reaches the same observers as
     * modifyBradeLiaConsignmentPrice.
     */
    fun bradeLiaConsignment(body: CabinetConsignmentRequest ) {
        launchVmRequest({
            api.toConsignBradeLia(body)
        }, bradeLiaConsignmentModel)
    }
}
