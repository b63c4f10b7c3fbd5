package com.pririnix.cgs.ui.purchase

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import state.ResultState

class ChooseCouponViewModel : BaseViewModel() {
    val couponList = MutableLiveData<ResultState<List<CouponResponse>>>()

    /**
     * Fills couponList with the outcome of api.getCoupons(), wrapped as ResultState, for observers
     * to read.
     */
    fun getMineCoupon() {
        launchVmRequest({ api.getCoupons() }, couponList)
    }
}
