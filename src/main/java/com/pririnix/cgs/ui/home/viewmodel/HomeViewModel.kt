package com.pririnix.cgs.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.state.ResultState
import app.ui.AppConfig
import app.ui.SettingsStore
import app.ui.topActivity
import app.user.UserSession
import app.util.ActivityHolder
import app.util.ChannelHelper
import app.util.DeviceInfoHelper
import app.util.DeviceUtils
import app.util.LoadingManager
import app.util.ToastManager
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.AppVersionEntity
import com.pririnix.cgs.entity.BindWechatRequestBean
import com.pririnix.cgs.entity.BindWeichatResponseBean
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.Configs
import com.pririnix.cgs.entity.LoginResponseBean
import com.pririnix.cgs.entity.ReportUserAgreeReq
import com.pririnix.cgs.popup.NoticePopup
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeViewModel : BaseViewModel() {

    val getGoodsListModel = MutableLiveData<ResultState>()
    val getBannerModel = MutableLiveData<ResultState>()

    val getHomeBottomMenuModel = MutableLiveData<ResultState>()

    //获取消息中心所有未读消息
    val getTotalNotifyMsgModel = MutableLiveData<ResultState>()
    val noobConfigModel = MutableLiveData<ResultState>()

    val getOldHomeConfigModel = MutableLiveData<ResultState?>()

    //货柜筛选
    val getCabinetCountModel = MutableLiveData<ResultState?>()

    val getAppConfigModel = MutableLiveData<ResultState?>()

    val getHomeLabelModel = MutableLiveData<ResultState>()

    val getFilterDataModel = MutableLiveData<ResultState>()

    //全量分配分配
    val allocationMode = MutableLiveData<ResultState>()

    val getHomeFilterDataModel = MutableLiveData<ResultState>()


    //微信用户信息
    val bindWxRes = MutableLiveData<ResultState>()

    //收藏
    val addFavoriteModel = MutableLiveData<ResultState>()

    //取消收藏
    val deleteFavoriteModel = MutableLiveData<ResultState?>()


    //卡池备注
    val feedExtraModel = MutableLiveData<ResultState>()

    //新人免费券图
    val getNoobCouponImgModel = MutableLiveData<ResultState?>()


    //成就的图标
    val achieveFloat = MutableLiveData<ResultState>()

    //获取反馈未读数量
    val feedBackUnread = MutableLiveData<ResultState>()

    //福利数量
    val getWelfareConfigMode = MutableLiveData<ResultState>()

    val moreConfigMode = MutableLiveData<ResultState?>()

    //补抽浮标
    val redrawGachaFloatMode = MutableLiveData<ResultState>()

    //新人报名
    val noobSignUpModel = MutableLiveData<ResultState>()

    /**
     * 全量分配策略
     */
    fun allocation(
        mode: Int = 0,
        map: HashMap<String, String>?,
        first: Int? = null,
        second: Int? = null,
        third: Int? = null,
        name: String? = null
    ) {
        launchVmRequest({ getApi().getGachaResourceAllocation(mode, map, first, second, third, name) },allocationMode)
    }

    fun getCabinetCount(count: Int? = null) {
        launchVmRequest({ getApi().getCabinetCount(count) }, getCabinetCountModel)
    }

    /**
     * The default is an empty string, not null, so a tag value is always passed unless the caller
     * gives null.
     */
    fun getHomeLabel(tag: String? = "") {
        launchVmRequest({ getApi().getHomeTags(tag) }, getHomeLabelModel)
    }


    fun addFavorite(id: Long) {
        launchVmRequest({ getApi().favoriteMachineById(id) }, addFavoriteModel)
    }

    fun bindWx(code: String) {
        launchVmRequest({
            val bindWechatRequestBean = BindWechatRequestBean(code)
            getApi().linkPlatform("wechat", bindWechatRequestBean)
        }, {
            // Loading is shown and dismissed on whatever activity is current at that moment. Both
            // steps are skipped if there is none.
            onStart {
                ActivityHolder.currentActivity()?.let { LoadingManager.show(it) }
            }
            onComplete {
                ActivityHolder.currentActivity()?.let { LoadingManager.dismiss(it) }
            }
            onSuccess<BindWeichatResponseBean> {
                // The profile is fetched again into bindWxRes, not updateMyInfo.
                updateInfo()
            }
            onError {
                ToastManager.showToastText("微信绑定失败,请到设置->修改资料 页面绑定微信")
            }
        })
    }

    fun checkAppVersion() {
        launchVmRequest({ getApi().getAppVersion() },
            {
                onSuccess<AppVersionEntity?> {
                    // The update event is posted only when force or upgrade is true. A null entity
                    // posts nothing.
                    if (it?.force == true || it?.upgrade == true) {
                        LiveEventBus.get("OQS_APPUPDATE_VENT").post(it)
                    }

                }
            }
        )
    }

    fun deleteFavorite(id: Long) {
        launchVmRequest({ getApi().deleteMachineFavorite(id) }, deleteFavoriteModel
        )
    }

    fun feedExtra(classifyDescRequestBean: ClassifyDescRequestBean) {
        launchVmRequest(
            { getApi().getFeedExtra(classifyDescRequestBean) }, feedExtraModel)
    }

    fun getAchieveFloatIcon() {
        launchVmRequest({ getApi().getPortalProfile() }, achieveFloat)
    }

    fun getBanner() {
        launchVmRequest({ getApi().getYiFanBanners() }, getBannerModel)
    }

    fun getConfigs() {
        // The path is "android/" plus the installed version name; for example, 2.0.0 gives
        // "android/2.0.0".
        launchVmRequest({ getApi().getConfigs("android/" + DeviceUtils.getVersionName(
            OQiApplication.getInstance())) },{
            onSuccess<Configs?> {
                // The whole Configs object is stored as JSON. Gson writes "null" when it is null,
                // and the flags below then fall back to false or 0.
                SettingsStore.putValue(AppConfig.getConfigFileName(), Gson().toJson(it))
                SettingsStore.putValue("sell_switch", it?.sell_switch==true)
                SettingsStore.putValue("is_show_cabinet_sell", it?.is_show_cabinet_sell ==true)
                SettingsStore.putValue("sell_switch_level", it?.sell_switch_level?:0)
                SettingsStore.putValue("is_pay_black", it?.is_pay_black?:0)
                // These two keys hold the disable_* flags as received, so true means the feature
                // is turned off.
                SettingsStore.putValue("flea_market_switch", it?.disable_flea_switch ==true)
                SettingsStore.putValue("fusion_switch", it?.disable_fusion_switch ==true)
            }
        })

    }

    fun getFeedBackCount() {
        launchVmRequest({ getApi().getFeedbackUnread() }, feedBackUnread)
    }

    fun getFilterData(
        id: String,
        couponid: String,
        allowCouponKind: String,
        tags: HashMap<String, String>?,
        page: Int
    ) {
        // Empty strings are left out of the query, but page is always sent.
        val hashMap = HashMap<String, String>()
        if (id.isNotEmpty()) {
            hashMap.put("tags", id)
        }
        hashMap.put("page", page.toString())
        if (couponid.isNotEmpty()) {
            hashMap.put("couponId", couponid)
        }
        if (allowCouponKind.isNotEmpty()) {
            hashMap.put("allowCouponKind", allowCouponKind)
        }
        // Entries from tags are copied last and replace earlier keys. For example, tags containing
        // page=3 overrides the page argument.
        tags?.let {
            for ((k, v) in it) {
                hashMap[k] = v
            }
        }
        launchVmRequest({ getApi().getGachaFilter(hashMap) }, getFilterDataModel)
    }

    fun getGoodsList(page: Int) {
        val hashMap = HashMap<String, String>()
        // Sort order is always "0"; only the page varies.
        hashMap.put("sort", "0")
        launchVmRequest({ getApi().getYiFanListByPage(page, hashMap) }, getGoodsListModel)
    }

    fun getHomeBottomMenu() {
        launchVmRequest({ getApi().getBottomMenu() }, getHomeBottomMenuModel)
    }

    fun getMineInfo() {
        launchVmRequest({ getApi().getMeInfo() }, updateMyInfo)
    }

    fun getNoobCouponImg() {
        launchVmRequest({ getApi().getNewUserPrize(ChannelHelper.getChannel()) }, getNoobCouponImgModel)
    }

    fun getOldHomeConfig() {
        launchVmRequest({ getApi().getHomeMeConfigs() }, getOldHomeConfigModel)
    }

    fun getTipsConfigs() {}
    fun getTotalNotifyMsg() {
        launchVmRequest({ getApi().getUnreadCount() }, getTotalNotifyMsgModel)
    }

    fun getWelfareConfig() {
        launchVmRequest({ getApi().getWelfareConfig() }, getWelfareConfigMode)

    }

    fun moreConfig() {
        launchVmRequest({ getApi().getMoreIpConfig() }, moreConfigMode)
    }

    fun noobConfig() {
        launchVmRequest({ getApi().getNoobConfig() },noobConfigModel)
    }

    fun noobSignUp() {
        launchVmRequest({ getApi().signUpNoob() }, noobSignUpModel)

    }

    fun redrawGachaFloat() {
        launchVmRequest({ getApi().getRePickFloatConfig() }, redrawGachaFloatMode)
    }

    fun syncWx(code: String) {
        val hashMap = HashMap<String, String>()
        hashMap["code"] = code
        hashMap["channel"] = ChannelHelper.getChannel()
        // muid is the Base64 form of the IMEI read through topActivity, sent alongside the
        // one-time code and the channel.
        hashMap["muid"] = DeviceInfoHelper.encodeBase64(DeviceInfoHelper.getImei(topActivity))
        launchVmRequest({ getApi().authenticateWechat(hashMap) }, {
            onStart {
                ActivityHolder.currentActivity()?.let { LoadingManager.show(it) }
            }
            onComplete {
                ActivityHolder.currentActivity()?.let { LoadingManager.dismiss(it) }
            }
            onSuccess<LoginResponseBean?> {
                it?.let {
                    // Only an explicit false counts as a missing phone number; a null mobile_exist
                    // falls through to the token check.
                    val popup = if (it.mobile_exist == false) {
                        NoticePopup(ActivityHolder.currentActivity()!!, content = "同步的微信还未绑定手机号，请使用微信登录后重试！")
                    } else {
                        if (it.access_token != null) {

                            // The token is saved before updateInfo, so the refresh starts with the
                            // session already updated.
                            UserSession.saveToken(it.user_id, it.access_token, it.expires)

                            updateInfo()
                            // Leaves the let block so no popup is shown on success; popup is
                            // assigned only in the two failure branches.
                            return@let
                        } else {
                            NoticePopup(ActivityHolder.currentActivity()!!, content = "同步的微信失败")
                        }
                    }
                    // Runs only for the missing-phone case and for a response without an access
                    // token.
                    popup.showNotice()

                }
            }
            onError {
                ToastManager.showToastText("微信同步失败,请到设置->修改资料 页面绑定微信")
            }
        })

    }

    fun toAgreeReport(type: Int, agree: Int) {
        launchVmRequest(
            { getApi().reportUserPolicyAgree(ReportUserAgreeReq(type, agree)) },
            agreeUser
        )

    }

    fun toGetConfig() {
        // Sends a fixed version path instead of the installed version name used by getConfigs.
        launchVmRequest({ getApi().getAppConfig("android/1.7.1")  }, getAppConfigModel)
    }


    //更新用户信息
    val updateMyInfo = MutableLiveData<ResultState>()

    val agreeUser = MutableLiveData<ResultState>()

    /**
     * Posts to bindWxRes, while getMineInfo issues the same request but posts to updateMyInfo.
     */
    fun updateInfo() {

        launchVmRequest(
            { getApi().getMeInfo() }, bindWxRes
        )
    }
}
