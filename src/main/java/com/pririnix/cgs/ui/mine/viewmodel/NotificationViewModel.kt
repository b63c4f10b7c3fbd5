/*
 * Fetches one page of the user's notifications through the shared api and publishes the request's
 * ResultState into mm, which UI code observes for loading, success or error.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.base.ext.ResultState

class NotificationViewModel : BaseViewModel() {
    val mm = MutableLiveData<ResultState<com.pririnix.cgs.entity.NotificationResponse>>()


    /**
     * 获取我的通知
     */
    fun getMyNotification(page: Int, pageSize: Int) {
        launchVmRequest({
            api.getNotifications(page,pageSize)
        }, mm)
    }
}
