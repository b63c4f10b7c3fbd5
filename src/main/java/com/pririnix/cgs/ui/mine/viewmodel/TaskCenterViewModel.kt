/*
 * Exposes task-center, level-prize, coupon, tip, prop and redeem requests to the UI. Each public
 * method hands one api call and its matching LiveData holder to launchVmRequest. Observers read
 * the ResultState for that request type from that holder.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.*
import com.pririnix.cgs.entity.TaskCenterResponse
import com.pririnix.cgs.base.ext.ResultState

class TaskCenterViewModel : com.pririnix.cgs.base.BaseViewModel() {
    val taskListRes = MutableLiveData<ResultState<TaskCenterResponse>>()
    val finishTaskAction = MutableLiveData<ResultState<BaseBeanNoData>>()
    val levelPrizeList = MutableLiveData<ResultState<LevelPrizeResponse>>()
    val couponList = MutableLiveData<ResultState<CouponResponseBean>>()
    val exchangeAction = MutableLiveData<ResultState<BaseBeanNoData>>()

    val noobConfigModel = MutableLiveData<ResultState<NoobConfig>>()
    var tipsResponse = MutableLiveData<ResultState<TipsConfigsResponse>>()  // 兑换提示
    var getPropsMode = MutableLiveData<ResultState<PropResponse>>()

    /**
     * Claims the prize with the same point task type that getTaskList uses for the list, so a
     * taskId taken from taskListRes is looked up under the same type here.
     */
    fun finishTask(taskId: Int) {
        launchVmRequest({ api.getTaskPrize(taskId, TaskCenterResponse.TaskType.TYPE_POINT.type) }, finishTaskAction)
    }

    fun getAllCouponList() {
        launchVmRequest({ api.getUserCouponList() }, couponList)
    }

    fun getExchangeTips() {
        launchVmRequest({ api.getTipsConfigs() }, tipsResponse)
    }

    fun getProps(num: Int) {
        launchVmRequest({ api.props(5, num) }, getPropsMode)
    }

    fun getTaskList() {
        launchVmRequest({ api.getTaskCenter(TaskCenterResponse.TaskType.TYPE_POINT.type) }, taskListRes)
    }

    fun getUserLevelPrizeList() {
        launchVmRequest({ api.levels() }, levelPrizeList)
    }

    /**
     * The redeem body is a map holding the user's code under the key "code". Only the redeem
     * outcome is published, through exchangeAction.
     */
    fun toExchange(code: String) {
        launchVmRequest({
            api.redeem(hashMapOf("code" to code))
        }, exchangeAction)
    }

}
