package com.pririnix.cgs.ui.ixrino.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.CabinetConsignmentRequest
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.IxriNoProtectBean
import com.pririnix.cgs.entity.ProtectRequestBean
import com.pririnix.cgs.entity.RedrawGachaEntity
import okhttp3.ResponseBody
import request.ResultState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.user.UserSession

class IxrinoViewModel : BaseViewModel() {
    val getRecommendCabinetsModel = MutableLiveData<ResultState>()
    val feedExtraModel = MutableLiveData<ResultState>()
    val addFavoriteModel = MutableLiveData<ResultState>()
    val deleteFavoriteModel = MutableLiveData<ResultState>()
    val getExpireModel = MutableLiveData<ResultState>()
    val getCabinetCountModel = MutableLiveData<ResultState>()
    val configProtectSucModel = MutableLiveData<Boolean>()
    val eggProtectModel = MutableLiveData<IxriNoProtectBean>()
    val configProtectFialModel = MutableLiveData<Boolean>()
    val getCabinetDetailModel = MutableLiveData<ResultState>()
    val getCabinetCompleteCouponModel = MutableLiveData<ResultState>()
    val cancelBradeLiaConsignmentModel = MutableLiveData<ResultState>()
    val getIxriNoDataModel = MutableLiveData<ResultState>()
    val searchIxriNoModel = MutableLiveData<ResultState>()
    val bradeLiaConsignmentDetailModel = MutableLiveData<ResultState>()
    val bradeLiaConsignmentModel = MutableLiveData<ResultState>()
    val getBradeLiaShopListModel = MutableLiveData<ResultState>()

    val codeAppMode = MutableLiveData<ResponseBody>()

    //获取提示语
    var getTipsConfigsMode = MutableLiveData<ResultState>()



    //获取我的蛋柜详情
    val getMeCabinetDetailMode = MutableLiveData<ResultState>()
    fun getMeCabinetDetail(protectedCabinetId:Long) { launchVmRequest({api.getMeCabinetDetail(protectedCabinetId)}, getMeCabinetDetailMode) }

    //获取重新抽池的浮窗逻辑
    val redrawGachaFloatMode = MutableLiveData<ResultState>()
    fun redrawGachaFloat() { launchVmRequest({api.getRePickFloatConfig()}, redrawGachaFloatMode) }

    //使用重新抽池
    val useRedrawGachaMode = MutableLiveData<ResultState>()
    fun useRedrawGacha(id:Long) { launchVmRequest({api.useRedraw(RedrawGachaEntity(id))}, useRedrawGachaMode) }

    //福利配置
    val getWelfareConfigMode = MutableLiveData<ResultState>()
    fun getWelfareConfig() { launchVmRequest({api.getWelfareConfig()}, getWelfareConfigMode) }


    fun getTipsResponse() {
        launchVmRequest({ api.getTipsConfigs() }, getTipsConfigsMode)
    }


    fun getRecommendCabinets(page: Int) {
        launchVmRequest({
            api.getRecommendCabinets(page)
        }, getRecommendCabinetsModel)
    }

    /**
     * Callback-based request rather than launchVmRequest, so the raw ResponseBody is posted as is.
     * Both callbacks set value directly, which must happen on the main thread.
     */
    fun codeApp(){
        api.bradeLiaMiniCode.enqueue(object: Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On failure, observers receive null rather than an error state, so they must
                // handle a null body.
                codeAppMode.value = null
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit returns a null body for non-2xx responses, so observers also get null
                // for an error status.
                codeAppMode.value = response.body()
            }

        })
    }

    fun feedExtra(classifyDescRequestBean: ClassifyDescRequestBean) {
        launchVmRequest({
            api.getFeedExtra(classifyDescRequestBean)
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
            api.getExpireCabinets()
        }, getExpireModel)
    }

    /**
     * A null status is passed to the API unchanged.
     */
    fun getCabinetCount(status: Int? = null) {
        launchVmRequest({
            api.getCabinetCount(status)
        }, getCabinetCountModel)
    }

    /**
     * Success and failure go to separate LiveData, and both carry the requested protect flag. An
     * observer can tell which state was asked for even when the call failed.
     */
    fun configProtect(id: Long, protect: Boolean) {
        val protectRequestBean = ProtectRequestBean(id, protect)
        launchVmRequest({
            api.protectCabinet(protectRequestBean)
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
     * Position is echoed back with the id and flag so the observer can update that one list item.
     */
    fun eggProtect(id: Long, protect: Boolean, position: Int) {
        val protectRequestBean = ProtectRequestBean(id, protect)
        launchVmRequest({
            api.protectCabinetRequest(protectRequestBean)
        }) {
            onSuccess {
                var ixriNoProtectBean = IxriNoProtectBean()
                ixriNoProtectBean.id=id
                ixriNoProtectBean.protect=protect
                ixriNoProtectBean.position=position
                eggProtectModel.value = ixriNoProtectBean
            }
            // Nothing is posted on failure, so eggProtectModel only ever reports confirmed
            // changes.
            onFailure {
            }
        }
    }

    fun getCabinetDetail(id: Long) {
        launchVmRequest({
            api.getCabinetDetail(id)
        }, getCabinetDetailModel)
    }

    fun getCabinetCompleteCoupon(id: Long) {
        launchVmRequest({
            api.getCabinetCompleteCoupon(id)
        }, getCabinetCompleteCouponModel)
    }

    /**
     * The user id is read when the call is made, not when the ViewModel is created.
     */
    fun getBradeLiaShopList() {
        launchVmRequest({
            api.getBradeLiaShop(0, UserSession.getUserId())
        }, getBradeLiaShopListModel)
    }

    fun cancelBradeLiaConsignment(id: Long) {
        launchVmRequest({
            api.deleteBradeLiaConsignment(id)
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
            api.modifyBradeLiaPrice(body)
        }, bradeLiaConsignmentModel)
    }

    fun getIxriNoData(status: Int, params: HashMap<String, String>) {
        launchVmRequest({
            api.getMeCabinets(status, params)
        }, getIxriNoDataModel)
    }

    fun searchIxriNo(keyWord: String, status: Int) {
        launchVmRequest({
            api.searchCabinetsWithPager(keyWord, status)
        }, searchIxriNoModel)
    }

    fun bradeLiaConsignmentDetail(id: Long) {
        launchVmRequest({
            api.getBradeLiaConsignmentDetail(id)
        }, bradeLiaConsignmentDetailModel)
    }

    fun bradeLiaConsignment(body: CabinetConsignmentRequest ) {
        launchVmRequest({
            api.consignBradeLia(body)
        }, bradeLiaConsignmentModel)
    }
}
