/*
 * Startup view model that, through viewModelInit, either refreshes the auth token for a valid
 * session or loads the app config. Each request is handed to launchVmRequest together with its
 * LiveData. The config result goes through filterAdImg, which sets the ChannelHelper modes and
 * picks one splash ad, then publishes it to getAppConfigMode as a string map.
 */
package com.pririnix.cgs.ui.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AppConfigRes
import com.pririnix.cgs.entity.AppGrayRes
import com.pririnix.cgs.entity.AppTokenRes
import com.pririnix.cgs.base.ext.ResultState
import app.user.UserSession
import app.util.ChannelHelper

class SplashViewModel : BaseViewModel() {

    //刷新token
    val refreshTokenMode = MutableLiveData<ResultState<AppTokenRes>>()

    //灰度
    val getAppGrayMode = MutableLiveData<ResultState<AppGrayRes>>()

    //广告配置
    val getAppConfigMode = MutableLiveData<Map<String, String>>()

    //从当前有效的开屏广告中，随机选取一个优先级最高的
    private fun filterAdImg(data: AppConfigRes) {
        // The map always carries "isInit" and "image", and "adPath" only when an ad group was
        // found, so readers should treat a missing "adPath" as no target.
        var res: MutableMap<String, String> = mutableMapOf()
        res["isInit"] = "false"
        // The mode flags are applied before the ad check, so they take effect even when the ad
        // list is empty.
        ChannelHelper.setDebugMode(data.tuneful)
        ChannelHelper.setTestMode(data.is_limit_show)
        if (data.open_screen_ads.isNullOrEmpty()) {
            res["image"] = ""
        } else {
            // The timestamp is in seconds because start and end are compared as epoch seconds, and
            // both bounds are inclusive.
            val now = System.currentTimeMillis() / 1000L
            val ads = data.open_screen_ads.filter { it.start <= now && it.end >= now }
            // Live ads are grouped by priority. For example, priorities 1, 3 and 3 give groups
            // {1:[a], 3:[b, c]}.
            val p: MutableMap<Int?, MutableList<AppConfigRes.ScreenAds>> = mutableMapOf()
            ads.forEach {
                var m = p[it.priority]
                if (m == null) {
                    m = mutableListOf()
                    p[it.priority] = m
                }
                m.add(it)
            }
            if (p.isNotEmpty()) {
                // The search starts at 0, so with the groups above maxKey ends at 3.
                var maxKey = 0
                p.forEach { (key, _) ->
                    if (key!! > maxKey) maxKey = key
                }
                val list = p[maxKey]
                // Math.random() is below 1, so the index falls in 0 until size. With two ads it
                // picks index 0 or 1 at random.
                val last: AppConfigRes.ScreenAds? =
                    list?.get((Math.random() * list.size).toInt() % list.size)

                res["isInit"] = "false";
                res["image"] = last?.image ?: ""
                res["adPath"] = last?.target ?: ""
            } else {
                res["image"] = ""
            }
        }
        // Observers get exactly one map per successful config response, with "image" set to ""
        // when there is no ad.
        getAppConfigMode.value = res
    }


    private fun toRefreshToken() {
        launchVmRequest(this, { api.refreshAuthToken() }, refreshTokenMode)
    }

    fun getAppGray() {
        launchVmRequest(this, { api.homeColorControl() }, getAppGrayMode)
    }

    fun toGetConfig() {
        launchVmRequest(
            this,
            { api.getAppConfigs(version = "android/1.7.1") },
            { onSuccess { res -> res?.let { it1 -> filterAdImg(it1) } } })
    }

    fun viewModelInit() {
        // The two branches don't overlap: a valid session only refreshes the token and never loads
        // the config here.
        if (UserSession.state() == UserSession.STATE_VALID) {
            toRefreshToken()
        } else {
            toGetConfig()
        }
    }

}
