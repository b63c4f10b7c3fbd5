/*
 * Runs two network requests for the web page layer. Each public method hands a request lambda to
 * launchVmRequest together with this view model, and the resulting state goes to the
 * MutableLiveData declared just above that method, which callers observe.
 */
package com.pririnix.cgs.web.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.pririnix.cgs.base.ext.ResultState
import java.util.HashMap

class WebModel : BaseViewModel() {


  //三方H5调用授权
    val directPayForH5Mode = MutableLiveData<ResultState<com.pririnix.cgs.entity.InDistinctResponse>>()
    fun directPayForH5(path : String,body: String) {
        // The body string is posted unchanged to the caller-chosen path, labelled as UTF-8 JSON.
        val requestBody = body.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        launchVmRequest(
            this,
            { api.postRawToUrl(path,requestBody) },
            directPayForH5Mode
        )
    }

    //登录后的用户信息
    val webUserInfoMode = MutableLiveData<ResultState<Any>>()
    fun webUserInfo(map: Map<String, Any>) {
        launchVmRequest(
            this,
            { api.getOpenPlatformUserInfo(map) },
            webUserInfoMode
        )
    }
}
