package com.pririnix.cgs.ui.raffle

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AssistBox
import com.pririnix.cgs.entity.BaseRes
import com.pririnix.cgs.entity.JoinRes
import com.pririnix.cgs.entity.RaffleAssistRes
import com.pririnix.cgs.entity.RaffleDetailRes
import com.pririnix.cgs.entity.RaffleListRes
import com.pririnix.cgs.base.ext.ResultState

/**
 * Each request writes its ResultState into the matching LiveData, which the activity observes.
 */
class RaffleViewModel : BaseViewModel() {

    val raffleListres = MutableLiveData<ResultState<RaffleListRes?>>()
    val raffleDetailRes = MutableLiveData<ResultState<RaffleDetailRes?>>()
    val joinRaffleRes = MutableLiveData<ResultState<BaseRes<JoinRes?>?>>()
    val assistDetailRes = MutableLiveData<ResultState<RaffleAssistRes?>>()
    val assistBoxRes = MutableLiveData<ResultState<BaseRes<AssistBox?>?>>()
    fun getAssistDetail(id: Long){
        launchVmRequest(this, { getApi().getRaffleAssist(id) }, assistDetailRes)
    }
    fun getRaffleDetail(id: Long){
        launchVmRequest(this, { getApi().getRaffleDetail(id) }, raffleDetailRes)
    }
    /**
     * The page is passed through unchanged. The caller tracks paging.
     */
    fun getRaffleList(page: Int){
        launchVmRequest(this, { getApi().getRaffles(page) }, raffleListres)
    }
    fun joinRaffle(id: Long){
        launchVmRequest(this, {
            // The join request always sends an empty parameter map.
            val map = hashMapOf<String, String>()
            getApi().joinRaffle(id, map)
        }, joinRaffleRes)
    }
    fun openAssistBox(id: Long){
        launchVmRequest(this, { getApi().openRaffleBox(id) }, assistBoxRes)
    }

}
