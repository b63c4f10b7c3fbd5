/*
 * Loads a page of the user's orders and the logistics of a single order. Each method hands one api
 * call and its result LiveData to launchVmRequest.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.pririnix.cgs.entity.LogisticResponseBean
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.base.ext.ResultState

class MineOrderViewModel : BaseViewModel() {
    val orderListResponse = MutableLiveData<ResultState<MineOrderResponseBean>>()
    val orderLogisticRes = MutableLiveData<ResultState<LogisticResponseBean>>()
    /**
     * page and pageSize are passed straight to getOrders, so no bounds check or offset arithmetic
     * happens here.
     */
    fun getOrderList(page: Int, pageSize: Int) {
        launchVmRequest(this, { api.getOrders(page, pageSize) }, orderListResponse)
    }

    fun getOrderLogistic(orderId: Long) {
        launchVmRequest(this, { api.getOrderExpress(orderId) }, orderLogisticRes)
    }
}
