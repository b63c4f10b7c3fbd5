/*
 * Starts the app's third-party SDKs once the user has accepted the privacy agreement, and does
 * setup that does not depend on consent on every call. With consent, and only the first time,
 * initSdks runs storage, push, analytics, monitor, statistics and performance-monitoring setup and
 * creates the WeChat API. Without consent it only calls initUmeng, which then does nothing. The
 * initialized and bridgesRegistered flags keep the one-time steps from repeating, and the
 * synchronized entry keeps concurrent calls from racing on them.
 */
package app.util

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import app.route.guard.LoginRedirectInterceptor
import app.route.guard.WebUrlInterceptor
import app.ui.SettingsStore
import app.user.UserSession
import com.pririnix.cgs.OQiApplication
import com.therouter.router.addRouterReplaceInterceptor
import com.therouter.router.defaultNavigationCallback
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qapmsdk.QAPM
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import stub.statistics.StatisticsSdk
import java.util.UUID

object SdkInitializer {
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    private val TAG = SdkInitializer::class.java.name

    /**
     * Null until initSdks runs with consent, so callers of getWxApi must handle null.
     */
    private var wxApi: IWXAPI? = null
    private var initialized = false
    private var bridgesRegistered = false

    fun getWxApi(): IWXAPI? {
        return wxApi
    }

    @Synchronized
    fun initSdks(appContext: OQiApplication, agree: Boolean) {
        if (agree) {
            // A second call with consent skips all SDK setup and only logs.
            if (!initialized) {
                Logger2.init()
                initStorage(appContext) // 协议同意后才会执行
                initJPush(appContext)
                initUmeng(appContext, agree) // 友盟同意协议后才会执行
                initMonitor(appContext)
                initStatistics(appContext)
                initQapm(appContext)
                wxApi = createWxApi(appContext)
                // Set only after every init step returns; if one throws, the next call with
                // consent starts the whole sequence again.
                initialized = true
                Logger2.log("PrivacyContract", "同意了协议 ：init  isInit =" + initialized)
            } else {
                Logger2.log("PrivacyContract", "同意了协议 ：has init =$initialized")
            }
        } else {
            // With consent false, initUmeng returns without doing anything.
            initUmeng(appContext, agree) // 友盟拒绝协议后也会执行
            Logger2.log("PrivacyContract", "未同意协议 ：init  isInit =" + initialized)
        }
        // These run on every call, agreed or not. The device id is kept once stored, and the
        // interceptors are registered only once.
        ensureDeviceUuid()
        registerBridges()
    }

    private fun initQapm(appContext: OQiApplication) {
        // Values are read at this moment, so the user id recorded is whatever UserSession holds
        // when consent is first given.
        QAPM.setProperty(108, SolarEngineHelper.oaid)
        QAPM.setProperty(304, DeviceInfoHelper.getModel())
        QAPM.setProperty(109, appContext)
        QAPM.setProperty(101, "YOUR_QAPM_APP_ID")
        QAPM.setProperty(103, DeviceUtils.instance.getVersionName(appContext))
        QAPM.setProperty(104, "YOUR_QAPM_APP_KEY")
        QAPM.setProperty(102, (UserSession.userId).toString())
        QAPM.setProperty(105, QAPM.LevelWarn)
        QAPM.setProperty(106, "https://app.rumt-zh.com")

        // The modes are bit flags combined with OR, so one scene covers stable, WebView, JS error
        // and in-web HTTP monitoring together.
        var mode: Int = QAPM.ModeStable
        mode = mode or QAPM.ModeWebView
        mode = mode or QAPM.ModeJsError
        mode = mode or QAPM.ModeHTTPInWeb

        QAPM.beginScene("SCENE_ALL", mode)

    }

    /**
     * The !! makes a null from the factory throw here. The same app id is used to create and to
     * register the API.
     */
    fun createWxApi(applicationContext: Context): IWXAPI {
        val wxApi = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WECHAT_APP_ID", false)!!
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        return wxApi
    }


    private fun initStatistics(application: OQiApplication) {
        val statisticsConfig = StatisticsSdk.Builder()
            .appKey("YOUR_STATS_APP_KEY")
            .appId("YOUR_STATS_APP_ID")
            .appSecret("YOUR_STATS_SECRET")
            .accountId("YOUR_STATS_ACCOUNT_ID")
            .reportPolicy(2)
            .reportInterval(1000)
            .enableAutoTrack()
            .build()
        StatisticsSdk.getInstance().init(application, statisticsConfig)
    }

    private fun initJPush(application: OQiApplication) {
        // Collection authorization is granted before JPushInterface.init, as this path runs only
        // after consent.
        JPushInterface.setDebugMode(false)
        JCollectionAuth.setAuth(application, true)
        JPushInterface.init(application)
    }

    private fun initMonitor(application: OQiApplication) {
        EnvironmentConfig.instance.init(application)
    }

    /**
     * 注册路由拦截器
     */
    private fun registerBridges() {
        // Guards against registering the interceptors again on repeated initSdks calls.
        if (bridgesRegistered) return
        bridgesRegistered = true
        addRouterReplaceInterceptor(LoginRedirectInterceptor())
        defaultNavigationCallback(WebUrlInterceptor())
    }

    fun initUmeng(context: OQiApplication, isPrivacyPass: Boolean) {
        if (isPrivacyPass) {
            val getChannel = ChannelHelper.getChannel()

            analytics.MtaReporter.getInstance().init(context)

            val key: String = UMENG_APP_KEY
            // preInit runs before init, and both use the same key and channel.
            UMConfigure.preInit(context, key, getChannel)

            UMConfigure.init(context, key, getChannel, UMConfigure.DEVICE_TYPE_PHONE, null)

            UMConfigure.setLogEnabled(false)

            UMConfigure.setProcessEvent(false)
            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }
    }

    fun initStorage(context: OQiApplication) {
        SobotHelper.initSobotSdk(context)
    }

    private fun ensureDeviceUuid() {
        val settings = SettingsStore
        // A blank stored value triggers a new random id, while an existing id is never replaced.
        if (settings.getString("UUID-Device", "").isBlank()) {
            settings.putValue("UUID-Device", UUID.randomUUID().toString())
        }
    }
}
