package com.pririnix.cgs.ui.online_event

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.RedrawGachaPrizeEntity
import state.ResultState

class OnlineEventModel : BaseViewModel() {
    val redrawRecordMode = MutableLiveData<ResultState>()
    val redrawDetailMode = MutableLiveData<ResultState>()
    val redrawTaskMode = MutableLiveData<ResultState>()
    val redrawPrizeMode = MutableLiveData<ResultState>()
    /**
     * Receives the task prize list from redrawTaskPrize. The claim result from redrawPrize goes to
     * redrawPrizeMode instead, so observers must pick the right one.
     */
    val redrawPrizeRes = MutableLiveData<ResultState>()

    fun redrawDetail() {
        launchVmRequest(
            this,
            { api.getRePickDetail() },
            redrawDetailMode
        )
    }

    /**
     * level is wrapped in RedrawGachaPrizeEntity as the request body for claiming that prize.
     */
    fun redrawPrize(level: Int) {
        launchVmRequest(
            this, {
                api.obtainRedrawPrize(RedrawGachaPrizeEntity(level))
            },
            redrawPrizeMode
        )
    }

    fun redrawRecord() {
        launchVmRequest(
            this,
            { api.getRePickReceiveLog() },
            redrawRecordMode
        )
    }

    fun redrawTask() {
        launchVmRequest(
            this,
            { api.getRePickTask() },
            redrawTaskMode
        )
    }

    fun redrawTaskPrize() {
        launchVmRequest(
            this,
            { api.getRePickPrizeList() },
            redrawPrizeRes
        )
    }
}
