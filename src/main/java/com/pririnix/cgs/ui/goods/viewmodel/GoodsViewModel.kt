/*
 * Exposes one LiveData per backend request and a method that starts that request through
 * launchVmRequest, so a screen observes a field and then calls the matching method to get its
 * outcome as a ResultState. The view model keeps no state besides these fields, so the methods
 * need no particular call order. getConfig works differently: it hands the app configuration to
 * callbacks, taken either from the network or from a JSON copy stored in SettingsStore. Several
 * BradeLia requests are keyed by the sourceType, sourceId and productId of a BradeLiaBuyRequest.
 */
package com.pririnix.cgs.ui.goods.viewmodel

import androidx.lifecycle.MutableLiveData

import app.util.DeviceUtils

import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.LocalAllocation
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.Configs
import com.pririnix.cgs.entity.DontWantBuyRequestBean
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.DescribeMachineContainer
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineDeal
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BannerEntityList
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.entity.DontWantBuyResponseBean
import com.google.gson.Gson

import app.ui.AppConfig
import app.ui.SettingsStore

import com.pririnix.cgs.base.ext.ResultState

class GoodsViewModel : BaseViewModel() {

    val allocationListModel = MutableLiveData<ResultState<LocalAllocation>>()

    val feedExtraModel = MutableLiveData<ResultState<DescribeMachineContainer>>()

    val addFavoriteModel = MutableLiveData<ResultState<Any>>()

    val deleteFavoriteModel = MutableLiveData<ResultState<Any>>()

    val getIxriNoDataModel = MutableLiveData<ResultState<LocalMachine>>()

    val getIxriNoSearchDataModel = MutableLiveData<ResultState<LocalMachine>>()

    val getAppConfigModel = MutableLiveData<ResultState<Configs>>()

    val getAppConfigCallBack = MutableLiveData<ResultState<Any>>()

    val dontWantBuyModel = MutableLiveData<ResultState<DontWantBuyResponseBean>>()

    val getBradeLiaConfigModel = MutableLiveData<ResultState<BradeliaConfigRes>>()

    val bradeLiaUsersDealModel = MutableLiveData<ResultState<BradeLiaMachineDeal>>()

    val bradeLiaGachaDealModel = MutableLiveData<ResultState<BradeLiaMachineDeal>>()

    val getBradeLiaExtraMode = MutableLiveData<ResultState<BradeLiaMachineProductsExtra>>()

    val swapListExtraMode = MutableLiveData<ResultState<BradeLiaMachineProductsExtra>>()

    val likeBradeLiaMode = MutableLiveData<ResultState<Any>>()

    val deleteBradeLiaMode = MutableLiveData<ResultState<Any>>()

    val preBuyCheckMode = MutableLiveData<ResultState<BradeLiaPreCheckRes>>()

    val bradeLiaFilterGachaMode =
        MutableLiveData<ResultState<BradeLiaMachineProducts>>()

    val bradeLiaConfigMode = MutableLiveData<ResultState<BannerEntityList>>()

    /**
     * With isNeedPaw true the config comes from the network; otherwise it is read from the copy
     * stored under AppConfig.INSTANCE.configFileName. On the stored-copy path exactly one of the two
     * callbacks runs, synchronously.
     */
    fun getConfig(
        isNeedPaw: Boolean = false,
        fetchSuccess: (Configs) -> Unit,
        fetchError: (Throwable) -> Unit
    ) {
        if (isNeedPaw) {
            // Uses the same endpoint and the same "android/<versionName>" path as getConfigs, but
            // the result goes to the callbacks instead of getAppConfigModel.
            launchVmRequest({ api.getConfigs("android/${DeviceUtils.instance.getVersionName(OQiApplication.instance)}") }, {

                onSuccess { config ->
                    if (config != null) {
                        fetchSuccess.invoke(config)
                    } else {
                        // A successful response with a null body is treated like a failure, so
                        // callers only need the error callback for both cases.
                        fetchError(Throwable("AppConfig is Empty"))
                    }
                }

                onError {
                    // The original Throwable is dropped, so fetchError gets the same message
                    // whether the request failed or came back empty.
                    fetchError(Throwable("AppConfig is Empty"))
                }
            })
        } else {

            // Fall back to the locally stored config
            val jsonData = SettingsStore.getString(AppConfig.INSTANCE.configFileName, "")
            // Parsing happens before the emptiness check, and Gson returns null for an empty
            // string, so the !! below is reached only when jsonData holds text.
            val config = Gson().fromJson(jsonData, Configs::class.java)
            if (!jsonData.isNullOrEmpty()) {
                fetchSuccess(config!!)
            } else {
                fetchError(Throwable("AppConfig is Empty"))
            }
        }
    }

    fun addFavorite(id: Long) {
        // The outcome lands in addFavoriteModel, and deleteFavorite is its counterpart keyed by
        // the same Long id.
        launchVmRequest({ api.favoriteMachineById(id) }, addFavoriteModel)
    }

    fun allocationList(id: String) {
        // Unlike the favorite calls, this lookup takes a String id.
        launchVmRequest({ api.getSearchAllocation(id) }, allocationListModel)
    }

    fun deleteFavorite(id: Long) {
        launchVmRequest({ api.deleteMachineFavorite(id) }, deleteFavoriteModel)
    }

    fun deleteBradeLia(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        // This key set and the sourceType.toLong() conversion are repeated in likeBradeLia.
        // Changing one without the other makes the favorite and unfavorite calls send different
        // shapes.
        val params = hashMapOf(
            "source_type" to mBradeLiaBuyRequest.sourceType.toLong(),
            "source_id" to mBradeLiaBuyRequest.sourceId,
            "product_id" to mBradeLiaBuyRequest.productId,
        )
        launchVmRequest({
            // The outcome goes to deleteBradeLiaMode, and likeBradeLia sends the same map to
            // favBradeLiaToy.
            api.cancelFleaProductFavorite(params)
        }, deleteBradeLiaMode)
    }

    fun dontWantBuy(ids: List<Long>) {
        launchVmRequest({
            // The bean wrapping the id list is built inside the request lambda, so it is created
            // only when the request runs.
            val dontWantBuyRequestBean = DontWantBuyRequestBean(ids)
            api.recycleMyToys(dontWantBuyRequestBean)
        }, dontWantBuyModel)
    }

    fun feedExtra(classifyDescRequestBean: ClassifyDescRequestBean) {
        launchVmRequest({ api.getPostSort(classifyDescRequestBean) }, feedExtraModel)
    }

    fun bradeLiaConfig() {
        // This is a different endpoint from getBradeLiaConfig, and it fills the banner list in
        // bradeLiaConfigMode, not the purchase config.
        launchVmRequest({ api.getBradeLiaConfig() }, bradeLiaConfigMode)
    }

    fun bradeLiaFilterGacha(filterType: Int, params: HashMap<String, String>) {
        // filterType is passed separately from the string params map, as getIxriNoData does with
        // its type.
        launchVmRequest({ api.fleaFilter(filterType, params) }, bradeLiaFilterGachaMode)
    }

    fun bradeLiaGachaDeal(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        launchVmRequest(
            {
                // Here sourceType is passed as it is, without the toLong() conversion used when
                // the favorite maps are built.
                api.getBradeLiaGachaDealUsers(
                    mBradeLiaBuyRequest.sourceId,
                    mBradeLiaBuyRequest.sourceType,
                    mBradeLiaBuyRequest.productId
                )
            }, bradeLiaGachaDealModel
        )
    }

    fun bradeLiaUsersDeal(mBradeLiaBuyRequest: BradeLiaBuyRequest, page: Int) {
        launchVmRequest(
            {
                // Same three keys as bradeLiaGachaDeal plus a page number, and the results go to a
                // separate field, bradeLiaUsersDealModel.
                api.getBradeLiaMachineDeals(
                    mBradeLiaBuyRequest.sourceId,
                    mBradeLiaBuyRequest.sourceType,
                    mBradeLiaBuyRequest.productId,
                    page
                )
            }, bradeLiaUsersDealModel
        )
    }

    fun getConfigs() {
        // The LiveData form of the network branch of getConfig(true), used when a screen observes
        // the config instead of passing callbacks.
        launchVmRequest(
            { api.getConfigs("android/${DeviceUtils.instance.getVersionName(OQiApplication.instance)}") },
            getAppConfigModel
        )
    }

    fun getIxriNoData(type: Int, params: HashMap<String, String>) {
        launchVmRequest({ api.getMeCabinets(type, params) }, getIxriNoDataModel)
    }


    fun getIxriNoSearchData(keyWord: String, page: Int) {
        launchVmRequest({ api.cabinetSearch(keyWord, page) }, getIxriNoDataModel)
    }

    fun getBradeLiaConfig() {
        launchVmRequest({ api.bradeLiaFleaPurchaseConfig() }, getBradeLiaConfigModel)
    }

    fun getBradeLiaExtra(list: ArrayList<HashMap<String, Long>>) {
        // Takes the same list-of-maps input as getSwapListExtra, and the two differ only in
        // endpoint and target field.
        launchVmRequest({ api.bradeLiaSearchExtra(list) }, getBradeLiaExtraMode)
    }

    fun getSwapListExtra(list: ArrayList<HashMap<String, Long>>) {
        launchVmRequest({ api.bradeLiaSearchExtraSwap(list) }, swapListExtraMode)
    }

    fun likeBradeLia(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        // Must keep the same keys and conversion as deleteBradeLia, because the like and unlike
        // requests address one item by this triple.
        val params = hashMapOf(
            "source_type" to mBradeLiaBuyRequest.sourceType.toLong(),
            "source_id" to mBradeLiaBuyRequest.sourceId,
            "product_id" to mBradeLiaBuyRequest.productId,
        )
        launchVmRequest({
            api.favBradeLiaToy(params)
        }, likeBradeLiaMode)
    }

    fun preBuyCheck(dealId: Long) {
        launchVmRequest({
            // The only request body here built from a single key, deal_id, and the outcome goes to
            // preBuyCheckMode.
            api.fleaPreCheck(hashMapOf("deal_id" to dealId))
        }, preBuyCheckMode)
    }
}
