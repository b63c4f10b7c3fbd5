package com.pririnix.cgs.base

import androidx.lifecycle.ViewModel
import app.network.api.ApiClient
import app.network.api.ApiService
import app.util.ActivityHolder
import com.pririnix.cgs.base.db.room.UserInfoRepository

/**
 * describe: ViewModel基类
 * @see BaseVmActivity
 */
open class BaseViewModel : ViewModel() {

    /**
     * Each ViewModel instance creates its own ApiService.
     */
    private val api: ApiService = ApiClient.create(ApiService::class.java)

    /**
     * Read from ActivityHolder once, at construction.
     */
    private val userinfoDb: UserInfoRepository = ActivityHolder.getUserInfoRepository()

    fun getApi(): ApiService = api

    fun getUserinfoDb(): UserInfoRepository = userinfoDb

}
