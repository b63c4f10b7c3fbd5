package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import state.ResultState

class MineOrderViewModel : BaseViewModel() {
    val orderListResponse = MutableLiveData<ResultState>()
    val orderLogisticRes = MutableLiveData<ResultState>()
    /**
     * page and pageSize are passed through as given, and no bounds are checked here.
     */
    fun getOrderList(page: Int, pageSize: Int) {
        launchVmRequest(this, { api.getOrders(page, pageSize) }, orderListResponse)
    }

    fun getOrderLogistic(orderId: Long) {
        launchVmRequest(this, { api.getOrderExpress(orderId) }, orderLogisticRes)
    }
}
