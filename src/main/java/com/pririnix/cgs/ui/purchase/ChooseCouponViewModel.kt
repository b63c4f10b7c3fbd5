package com.pririnix.cgs.ui.purchase

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.base.ext.ResultState
import com.pririnix.cgs.entity.CouponResponseBean

class ChooseCouponViewModel : BaseViewModel() {
    val couponList = MutableLiveData<ResultState<CouponResponseBean>>()

    /**
     * Fills couponList with the outcome of api.getUserCouponList(), wrapped as ResultState, for observers
     * to read.
     */
    fun getMineCoupon() {
        launchVmRequest({ api.getUserCouponList() }, couponList)
    }
}
