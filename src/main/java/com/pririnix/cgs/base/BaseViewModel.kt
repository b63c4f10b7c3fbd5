package com.pririnix.cgs.base

import androidx.lifecycle.ViewModel
import app.network.api.ApiClient
import app.network.api.ApiService
import app.ui.AppUtils
import com.pririnix.cgs.base.db.room.CgsDataBase
import com.pririnix.cgs.base.db.room.UserInfoRepository

/**
 * describe: ViewModel基类
 * @see BaseVmActivity
 */
open class BaseViewModel : ViewModel() {

    /**
     * Each ViewModel instance creates its own ApiService.
     */
    @get:JvmName("apiService")
    val api: ApiService by lazy { ApiClient.create(ApiService::class.java) }

    /**
     * A repository over the app's one Room database, built on first use.
     */
    @get:JvmName("userInfoRepository")
    private val userinfoDb: UserInfoRepository by lazy { UserInfoRepository(CgsDataBase.getDataBase(AppUtils.getApp()).userInfoDao()) }

    fun getApi(): ApiService = api

    fun getUserinfoDb(): UserInfoRepository = userinfoDb

}
