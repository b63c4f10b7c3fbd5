/*
 * Fetches the online event's detail, re-pick records, tasks and re-pick prize list, and claims a
 * re-pick prize by level. Each method hands a server call to launchVmRequest together with the
 * LiveData that holds that call's ResultState. Every call has its own LiveData, so observers react
 * to each request separately, and no method relies on another having run first.
 */
package com.pririnix.cgs.ui.online_event

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.PrizesEntity
import com.pririnix.cgs.entity.OnlineTask
import com.pririnix.cgs.entity.OnlineEventResponse
import com.pririnix.cgs.entity.OnLineTaskPrize
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.RedrawGachaPrizeEntity
import com.pririnix.cgs.base.ext.ResultState

class OnlineEventModel : BaseViewModel() {
    /**
     * Record and detail share the OnlineEventResponse type but use separate LiveData, so a log
     * response never reaches the detail observer.
     */
    val redrawRecordMode = MutableLiveData<ResultState<OnlineEventResponse>>()
    val redrawDetailMode = MutableLiveData<ResultState<OnlineEventResponse>>()
    val redrawTaskMode = MutableLiveData<ResultState<OnlineTask>>()
    /**
     * redrawPrize(level) fills redrawPrizeMode, while redrawTaskPrize fills redrawPrizeRes; the
     * two names are easy to mix up.
     */
    val redrawPrizeMode = MutableLiveData<ResultState<PrizesEntity>>()
    val redrawPrizeRes = MutableLiveData<ResultState<OnLineTaskPrize>>()

    fun redrawDetail() {
        launchVmRequest(
            this,
            { api.getPickDetail() },
            redrawDetailMode
        )
    }

    fun redrawPrize(level: Int) {
        launchVmRequest(
            this, {
                // The level is wrapped in a RedrawGachaPrizeEntity before being passed to
                // obtainGachaRePick.
                api.obtainGachaRePick(RedrawGachaPrizeEntity(level))
            },
            redrawPrizeMode
        )
    }

    fun redrawRecord() {
        launchVmRequest(
            this,
            { api.redrawReceiveLog() },
            redrawRecordMode
        )
    }

    fun redrawTask() {
        launchVmRequest(
            this,
            { api.onlineTask() },
            redrawTaskMode
        )
    }

    fun redrawTaskPrize() {
        launchVmRequest(
            this,
            { api.rePickPrizeList() },
            redrawPrizeRes
        )
    }
}
