package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import state.ResultState
import java.util.HashMap

class CollectViewModel : BaseViewModel() {
    val yifanCollectRes = MutableLiveData<ResultState>()
    val fleaCollectRes = MutableLiveData<ResultState>()
    val machineCollectRes = MutableLiveData<ResultState>()
    val shopCollectRes = MutableLiveData<ResultState>()
    val yifanDeleteAction = MutableLiveData<ResultState>()
    val fleaDeleteAction = MutableLiveData<ResultState>()
    val machieDeleteAction = MutableLiveData<ResultState>()


    fun getFleaCollect(accountId: Int) {
        launchVmRequest(this, { api.getFavoriteBradeLiaProducts(accountId) }, fleaCollectRes)
    }

    fun getShopCollect(accountId: Int) {
        // Shop and machine favorites use the same endpoint and differ only in the flag (true here,
        // false in getMachineCollect). Their results go to separate LiveData.
        launchVmRequest(this, { api.getFavoriteMachines(accountId, true) }, shopCollectRes)
    }

    fun getMachineCollect(accountId: Int) {
        launchVmRequest(this, { api.getFavoriteMachines(accountId, false) }, machineCollectRes)
    }

    fun getYifanCollect(accountId: Int) {
        launchVmRequest(this, { api.getFavoriteYiFan(accountId) }, yifanCollectRes)
    }

    fun deleteYifanCollect(id: Long) {
        // The numeric id is sent as its decimal string, so 42L becomes "42".
        launchVmRequest(
            this, { api.unfavoriteYiFan(id.toString()) }, yifanDeleteAction

        )
    }

    fun deleteMachineCollect(id: Long) {
        launchVmRequest(
            this, { api.unfavoriteMachine(id.toString()) }, machieDeleteAction

        )
    }


    fun deleteBradeLiaCollect(mBradeLiaBuyRequest: BradeLiaBuyRequest) {
        // A flea-market favorite is keyed by source type, source id and product id together.
        // Source type is widened to Long.
        val params = HashMap<String, Any?>()
        params["source_type"] = mBradeLiaBuyRequest.sourceType.toLong()
        params["source_id"] = mBradeLiaBuyRequest.sourceId
        params["product_id"] = mBradeLiaBuyRequest.productId

        launchVmRequest(
            this, { api.deleteBradeLiaProductFavorite(params) }, fleaDeleteAction

        )
    }
}
