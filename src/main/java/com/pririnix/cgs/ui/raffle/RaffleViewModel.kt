/*
 * Holds one LiveData per raffle request, each carrying the ResultState of its call. Each method
 * passes launchVmRequest a lambda that calls the API, together with the LiveData that receives the
 * request's states. Callers therefore observe the field instead of reading a return value; the
 * list screen observes raffleListres.
 */
package com.pririnix.cgs.ui.raffle

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AssistBox
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.RaffleAssistBoxPrize
import com.pririnix.cgs.entity.RaffleAssist
import com.pririnix.cgs.entity.RaffleListRes
import com.pririnix.cgs.base.ext.ResultState

class RaffleViewModel : BaseViewModel() {

    val raffleListres = MutableLiveData<ResultState<RaffleListRes?>>()
    val raffleDetailRes = MutableLiveData<ResultState<RaffleAssist?>>()
    val joinRaffleRes = MutableLiveData<ResultState<BaseBeanNoData?>>()
    val assistDetailRes = MutableLiveData<ResultState<RaffleAssist?>>()
    val assistBoxRes = MutableLiveData<ResultState<RaffleAssistBoxPrize?>>()
    fun getAssistDetail(id: Long){
        launchVmRequest(this, { getApi().getRaffleAssist(id) }, assistDetailRes)
    }
    fun getRaffleDetail(id: Long){
        launchVmRequest(this, { getApi().getRaffleDetail(id) }, raffleDetailRes)
    }
    fun getRaffleList(page: Int){
        launchVmRequest(this, { getApi().getRaffles(page) }, raffleListres)
    }
    fun joinRaffle(id: Long){
        launchVmRequest(this, {
            // The join request sends an empty parameter map along with the id.
            val map = hashMapOf<String, String>()
            getApi().joinRaffle(id, map)
        }, joinRaffleRes)
    }
    fun openAssistBox(id: Long){
        launchVmRequest(this, { getApi().openRaffleBox(id) }, assistBoxRes)
    }

}
