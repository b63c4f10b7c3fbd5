/*
 * Wraps the gacha-machine screen's server calls. Each public method hands one api call and a
 * LiveData to launchVmRequest, and that LiveData, typed as a ResultState of the response, is what
 * the screen observes. The methods keep no other state, so they can be called in any order and
 * repeated.
 */
package com.pririnix.cgs.ui.chiguji.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.NoobConfig
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.GachaponRecordRes
import com.pririnix.cgs.entity.CouponValidList

import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest

import com.pririnix.cgs.base.ext.ResultState

class CgjViewModel : BaseViewModel() {

    val machineMode = MutableLiveData<ResultState<LocalMachine>>()
    val favoriteMode = MutableLiveData<ResultState<Any>>()
    val prizeRecordMode = MutableLiveData<ResultState<GachaponRecordRes>>()
    val getGachaMachineCouponMode = MutableLiveData<ResultState<CouponValidList>>()
    val redrawGachaFloatMode = MutableLiveData<ResultState<RedrawGachaFloatIcon>>()
    val noobConfigModel = MutableLiveData<ResultState<NoobConfig>>()


    /**
     * id must parse as a decimal Long. toLong runs inside the block, so a bad id fails there and
     * not at this call.
     */
    fun addFavorite(id: String) {
        launchVmRequest(viewModel = this, block = { api.favoriteMachineById(id.toLong()) }, liveData = favoriteMode)
    }

    /**
     * Shares favoriteMode with addFavorite, so an observer cannot tell from that LiveData alone
     * which call a result belongs to.
     */
    fun deleteFavorite(id: String) {
        launchVmRequest(viewModel = this, block = { api.deleteMachineFavorite(id.toLong()) }, liveData = favoriteMode)
    }

    fun getGachaMachineCoupon(id: String) {
        launchVmRequest(viewModel = this, block = { api.getGachaMachineCoupon(id) }, liveData = getGachaMachineCouponMode)
    }

    fun machine(id: String) {
        launchVmRequest(viewModel = this, block = { api.getGachaMachine(id) }, liveData = machineMode)
    }

    fun noobConfig() {
        launchVmRequest(viewModel = this, block = { api.getNoobConfig() }, liveData = noobConfigModel)
    }


    fun prizeRecord(sourceId: String, type: Int, level: String) {
        launchVmRequest(viewModel = this, block = { api.obtainLocalMachine(sourceId, type, level) }, liveData = prizeRecordMode)
    }



    fun redrawGachaFloat() {
        launchVmRequest(viewModel = this, block = { api.getRedrawFloatIcon() }, liveData = redrawGachaFloatMode)
    }



}
