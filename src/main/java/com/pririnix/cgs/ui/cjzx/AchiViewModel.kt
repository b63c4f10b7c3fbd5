/*
 * Fetches the achievement list and the tips config, and claims task prizes. Each call goes through
 * launchVmRequest into its own LiveData of ResultState.
 */
package com.pririnix.cgs.ui.cjzx

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.TipsConfigsResponse
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.AchieveListRes

import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest

import com.pririnix.cgs.base.ext.ResultState

class AchiViewModel : BaseViewModel() {
    val achiListRes = MutableLiveData<ResultState<AchieveListRes>>()
    val taskRes = MutableLiveData<ResultState<BaseBeanNoData>>()
    /**
     * Declared var, so reassigning it would leave observers attached to the old instance.
     */
    var tipsResponse = MutableLiveData<ResultState<TipsConfigsResponse>>()


    fun getAchiList() {
        launchVmRequest(viewModel = this, block = { api.getRegulationPortal() }, liveData = achiListRes)
    }


    /**
     * Sends taskId with a fixed second argument of 7, and the reply lands in taskRes.
     */
    fun doAchiTask(taskId: Int) {
        launchVmRequest(viewModel = this, block = { api.getTaskPrize(taskId, 7) }, liveData = taskRes)
    }


    fun getExchangeTips() {
        launchVmRequest(viewModel = this, block = { api.getTipsConfigs() }, liveData = tipsResponse)
    }
}
