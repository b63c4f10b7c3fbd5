/*
 * Fetches a user's favourite lists and cancels single favourites through the shared api, with one
 * method per list or cancel. Each method wraps one api call in a lambda and hands it to
 * launchVmRequest together with a target LiveData. Callers observe the field that matches the call
 * instead of reading a return value. The fields are independent, and no call needs another to have
 * run first.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.entity.CollectMachineResponse
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.base.ext.ResultState
import java.util.HashMap

class CollectViewModel : BaseViewModel() {
    val yifanCollectRes = MutableLiveData<ResultState<YiFanResponse>>()
    val fleaCollectRes = MutableLiveData<ResultState<BradeLiaMachineProducts>>()
    val machineCollectRes = MutableLiveData<ResultState<CollectMachineResponse>>()
    /**
     * This field has the same response type as machineCollectRes, and both are filled from the
     * favoriteMachine endpoint.
     */
    val shopCollectRes = MutableLiveData<ResultState<CollectMachineResponse>>()
    val yifanDeleteAction = MutableLiveData<ResultState<Any>>()
    val fleaDeleteAction = MutableLiveData<ResultState<Any>>()
    val machieDeleteAction = MutableLiveData<ResultState<BaseBeanNoData>>()


    fun getFleaCollect(accountId: Int) {
        launchVmRequest(this, { api.umCollection(accountId) }, fleaCollectRes)
    }

    /**
     * Passes true to favoriteMachine, while getMachineCollect passes false. The results go to
     * separate fields so both lists can be observed at once.
     */
    fun getShopCollect(accountId: Int) {
        launchVmRequest(this, { api.favoriteMachine(accountId, true) }, shopCollectRes)
    }

    fun getMachineCollect(accountId: Int) {
        launchVmRequest(this, { api.favoriteMachine(accountId, false) }, machineCollectRes)
    }

    fun getYifanCollect(accountId: Int) {
        launchVmRequest(this, { api.favoriteYiFan(accountId) }, yifanCollectRes)
    }

    /**
     * The numeric id is sent as its decimal string, so 42L becomes "42".
     */
    fun deleteYifanCollect(id: Long) {
        launchVmRequest(
            this, { api.cancelYiFanFavorite(id.toString()) }, yifanDeleteAction

        )
    }

    fun deleteMachineCollect(id: Long) {
        launchVmRequest(
            this, { api.cancelMachineFavorite(id.toString()) }, machieDeleteAction

        )
    }


    /**
     * Unlike the other cancels, this one sends a map with three keys built from the request.
     * sourceType is converted to Long before it goes in, while sourceId and productId are put in
     * as they are.
     */
    fun deleteBradeLiaCollect(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        val params = HashMap<String, Any?>()
        params["source_type"] = mBradeLiaBuyRequest.sourceType.toLong()
        params["source_id"] = mBradeLiaBuyRequest.sourceId
        params["product_id"] = mBradeLiaBuyRequest.productId

        launchVmRequest(
            this, { api.cancelFleaProductFavorite(params) }, fleaDeleteAction

        )
    }
}
