/*
 * Home-screen view model that fires backend requests through launchVmRequest and delivers each
 * result as a ResultState to a matching MutableLiveData for the UI to observe. Most methods only
 * build parameters, call one getApi() endpoint and name the LiveData that receives it. A few
 * methods pass a callback block instead and handle the result themselves: they show or dismiss a
 * loading dialog on the current top activity, store config flags in SettingsStore, post update
 * events on LiveEventBus, or save a login token. Both WeChat flows end by calling updateInfo,
 * which reloads the user into bindWxRes.
 */
package com.pririnix.cgs.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.entity.NoobCouponImgRes
import com.pririnix.cgs.entity.HomeMeConfigs
import com.pririnix.cgs.entity.CabinetCount
import com.pririnix.cgs.entity.BannerEntityList
import com.pririnix.cgs.entity.AppConfigRes
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.entity.YiFanHeadResponse
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.entity.RedrawGachaFloatIcon
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.entity.NoobConfig
import com.pririnix.cgs.entity.LocalAllocation
import com.pririnix.cgs.entity.IPFilter
import com.pririnix.cgs.entity.HomeTags
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.DescribeMachineContainer
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.AppBottomMenuRes
import com.pririnix.cgs.entity.AchieveFloatIcon
import com.pririnix.cgs.base.ext.ResultState
import app.ui.AppConfig
import app.ui.SettingsStore
import app.user.UserSession
import app.ui.ActivityUtils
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
import com.pririnix.cgs.entity.TipsConfigsResponse
import com.pririnix.cgs.popup.NoticePopup
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Holds no state besides the LiveData fields; each public fetch method can be called repeatedly,
 * and every call starts a new request whose result replaces the field's current value.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Receives pages requested by getGoodsList, always with sort fixed to "0".
     */
    val getGoodsListModel = MutableLiveData<ResultState<YiFanResponse>>()
    val getBannerModel = MutableLiveData<ResultState<YiFanHeadResponse>>()

    val getHomeBottomMenuModel = MutableLiveData<ResultState<AppBottomMenuRes>>()

    //获取消息中心所有未读消息
    val getTotalNotifyMsgModel = MutableLiveData<ResultState<NotifyMsgResponseBean>>()
    val noobConfigModel = MutableLiveData<ResultState<NoobConfig>>()

    val getOldHomeConfigModel = MutableLiveData<ResultState<HomeMeConfigs>>()

    //货柜筛选
    val getCabinetCountModel = MutableLiveData<ResultState<CabinetCount>>()

    val getAppConfigModel = MutableLiveData<ResultState<AppConfigRes>>()

    val getHomeLabelModel = MutableLiveData<ResultState<HomeTags>>()

    val getFilterDataModel = MutableLiveData<ResultState<IPFilter>>()

    //全量分配分配
    val allocationMode = MutableLiveData<ResultState<LocalAllocation>>()

    /**
     * Declared here, but no method in this class posts to it.
     */
    val getHomeFilterDataModel = MutableLiveData<ResultState<Any>>()


    //微信用户信息
    val bindWxRes = MutableLiveData<ResultState<User>>()

    //收藏
    val addFavoriteModel = MutableLiveData<ResultState<Any>>()

    //取消收藏
    val deleteFavoriteModel = MutableLiveData<ResultState<Any>>()


    //卡池备注
    val feedExtraModel = MutableLiveData<ResultState<DescribeMachineContainer>>()

    //新人免费券图
    val getNoobCouponImgModel = MutableLiveData<ResultState<NoobCouponImgRes>>()


    //成就的图标
    val achieveFloat = MutableLiveData<ResultState<AchieveFloatIcon>>()

    //获取反馈未读数量
    val feedBackUnread = MutableLiveData<ResultState<NotifyMsgResponseBean>>()

    //福利数量
    val getWelfareConfigMode = MutableLiveData<ResultState<FloatIcon>>()

    val moreConfigMode = MutableLiveData<ResultState<BannerEntityList>>()

    //补抽浮标
    val redrawGachaFloatMode = MutableLiveData<ResultState<RedrawGachaFloatIcon>>()

    //新人报名
    val noobSignUpModel = MutableLiveData<ResultState<Any>>()

    //提示文案配置
    val tipsConfigsModel = MutableLiveData<ResultState<TipsConfigsResponse>>()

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
        // All arguments pass straight through; mode defaults to 0 and the optional ints and name
        // go as null when not given.
        launchVmRequest({ getApi().obtainLocalAllocation(mode, map, first, second, third, name) },allocationMode)
    }

    fun getCabinetCount(count: Int? = null) {
        launchVmRequest({ getApi().getCabinetCount(count) }, getCabinetCountModel)
    }

    /**
     * The tag defaults to an empty string, not null, so a call without arguments still sends a tag
     * value.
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
            getApi().wechatBind("wechat", bindWechatRequestBean)
        }, {
            // The loading dialog opens only if a top activity exists; onComplete dismisses it the
            // same way, so a missing activity skips both.
            onStart {
                ActivityUtils.getTopActivity()?.let { LoadingManager.show(it) }
            }
            onComplete {
                ActivityUtils.getTopActivity()?.let { LoadingManager.dismiss(it) }
            }
            onSuccess {
                // The bind response itself is ignored; success only triggers a profile reload into
                // bindWxRes.
                updateInfo()
            }
            onError {
                ToastManager.showToastText("微信绑定失败,请到设置->修改资料 页面绑定微信")
            }
        })
    }

    fun checkAppVersion() {
        launchVmRequest({ getApi().appDownloadAddress() },
            {
                onSuccess {
                    // An update event is posted only when force or upgrade is true; a null
                    // response or both flags false posts nothing.
                    if (it?.force == true || it?.upgrade == true) {
                        LiveEventBus.get<AppVersionEntity>("OQS_APPUPDATE_VENT").post(it)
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
            { getApi().getPostSort(classifyDescRequestBean) }, feedExtraModel)
    }

    fun getAchieveFloatIcon() {
        launchVmRequest({ getApi().getPortalProfile() }, achieveFloat)
    }

    fun getBanner() {
        launchVmRequest({ getApi().getYiFanBanners() }, getBannerModel)
    }

    fun getConfigs() {
        // The config path carries the installed version name, e.g. "android/2.3.0" for version
        // name 2.3.0.
        launchVmRequest({ getApi().getConfigs("android/" + DeviceUtils.instance.getVersionName(
            OQiApplication.instance)) },{
            onSuccess {
                // Keeps the whole response as JSON under the configured file name, then copies
                // single flags so other screens can read them without parsing; with a null
                // response Gson writes "null" and every flag below falls back to false or 0.
                SettingsStore.putValue(AppConfig.INSTANCE.configFileName, Gson().toJson(it))
                SettingsStore.putValue("sell_switch", it?.sell_switch==true)
                SettingsStore.putValue("is_show_cabinet_sell", it?.is_show_cabinet_sell ==true)
                SettingsStore.putValue("sell_switch_level", it?.sell_switch_level?:0)
                SettingsStore.putValue("is_pay_black", it?.is_pay_black?:0)
                // The stored key names differ from the response fields: "flea_market_switch" and
                // "fusion_switch" hold the disable_* values as they come.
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
        // Optional fields are added only when non-empty; page is always sent.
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
        // Extra tags are copied last, so they overwrite any earlier key: with id "7", page 2 and
        // tags {"page" to "5"}, the request sends tags=7 and page=5.
        tags?.let {
            for ((k, v) in it) {
                hashMap[k] = v
            }
        }
        launchVmRequest({ getApi().getGachaFilter(hashMap) }, getFilterDataModel)
    }

    fun getGoodsList(page: Int) {
        val hashMap = HashMap<String, String>()
        hashMap.put("sort", "0")
        launchVmRequest({ getApi().getYiFanPage(page, hashMap) }, getGoodsListModel)
    }

    fun getHomeBottomMenu() {
        launchVmRequest({ getApi().bottomMenu() }, getHomeBottomMenuModel)
    }

    fun getMineInfo() {
        // Uses the same endpoint as updateInfo but publishes to updateMyInfo, so the two have
        // separate observers.
        launchVmRequest({ getApi().getMeInfo() }, updateMyInfo)
    }

    fun getNoobCouponImg() {
        // The channel value lets the server choose the prize image for this install's channel.
        launchVmRequest({ getApi().getNewUserPrize(ChannelHelper.getChannel()) }, getNoobCouponImgModel)
    }

    fun getOldHomeConfig() {
        launchVmRequest({ getApi().homeMeConfig() }, getOldHomeConfigModel)
    }

    fun getTipsConfigs() {
        launchVmRequest({ getApi().getTipsConfigs() }, tipsConfigsModel)
    }
    fun getTotalNotifyMsg() {
        launchVmRequest({ getApi().retrieveTheNumberOfUnreadMessages() }, getTotalNotifyMsgModel)
    }

    fun getWelfareConfig() {
        launchVmRequest({ getApi().welfareConfig() }, getWelfareConfigMode)

    }

    fun moreConfig() {
        launchVmRequest({ getApi().getMoreIpConfig() }, moreConfigMode)
    }

    fun noobConfig() {
        launchVmRequest({ getApi().getNoobConfig() },noobConfigModel)
    }

    fun noobSignUp() {
        launchVmRequest({ getApi().noobRecord() }, noobSignUpModel)

    }

    fun redrawGachaFloat() {
        launchVmRequest({ getApi().getRedrawFloatIcon() }, redrawGachaFloatMode)
    }

    fun syncWx(code: String) {
        val hashMap = HashMap<String, String>()
        hashMap["code"] = code
        hashMap["channel"] = ChannelHelper.getChannel()
        // The device identifier is Base64-encoded by DeviceInfoHelper before it is sent as muid.
        hashMap["muid"] = DeviceInfoHelper.encodeBase64(DeviceInfoHelper.getImei(ActivityUtils.getTopActivity()))
        launchVmRequest({ getApi().wechatLogin(hashMap) }, {
            onStart {
                ActivityUtils.getTopActivity()?.let { LoadingManager.show(it) }
            }
            onComplete {
                ActivityUtils.getTopActivity()?.let { LoadingManager.dismiss(it) }
            }
            onSuccess {
                it?.let {
                    // Only an explicit false for mobile_exist shows the "bind a phone first"
                    // notice; true or null continue to the token check.
                    val popup = if (it.mobile_exist == false) {
                        NoticePopup(ActivityUtils.getTopActivity()!!, content = "同步的微信还未绑定手机号，请使用微信登录后重试！")
                    } else {
                        // A present token is saved before updateInfo runs, so the profile reload
                        // already goes out with the new session.
                        if (it.access_token != null) {

                            UserSession.saveToken(it.user_id, it.access_token, it.expires)

                            updateInfo()
                            // Returns from the let block so the notice below is skipped after a
                            // successful login.
                            return@let
                        } else {
                            NoticePopup(ActivityUtils.getTopActivity()!!, content = "同步的微信失败")
                        }
                    }
                    // Reached only in the two failure cases, each of which built a popup.
                    popup.showNotice()

                }
            }
            onError {
                ToastManager.showToastText("微信同步失败,请到设置->修改资料 页面绑定微信")
            }
        })

    }

    /**
     * Sends the agreement type and choice as given; the result goes to agreeUser.
     */
    fun toAgreeReport(type: Int, agree: Int) {
        launchVmRequest(
            { getApi().userPolicy(ReportUserAgreeReq(type, agree)) },
            agreeUser
        )

    }

    fun toGetConfig() {
        // Unlike getConfigs, this sends a fixed version path instead of the installed version
        // name, and its result goes only to getAppConfigModel, without writing to SettingsStore.
        launchVmRequest({ getApi().getAppConfigs("android/1.7.1")  }, getAppConfigModel)
    }


    //更新用户信息
    val updateMyInfo = MutableLiveData<ResultState<User>>()

    val agreeUser = MutableLiveData<ResultState<BaseBeanNoData>>()

    /**
     * Called after bindWx success and syncWx login, and can also be called directly; it publishes
     * to bindWxRes, not updateMyInfo.
     */
    fun updateInfo() {

        launchVmRequest(
            { getApi().getMeInfo() }, bindWxRes
        )
    }
}
