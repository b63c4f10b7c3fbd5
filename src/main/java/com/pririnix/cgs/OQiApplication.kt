/*
 * Application subclass that publishes itself through the companion's instance as soon as
 * attachBaseContext runs, and opens the Room database and builds the two repositories over its
 * DAOs on first access. onCreate then sets up routing, the app-wide utilities, key-value storage,
 * logging, toasts and analytics in a fixed order. Both callbacks are wrapped in the
 * performance-instrumentation begin and end calls.
 */
package com.pririnix.cgs

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import app.ui.AppUtils
import app.util.Logger2
import app.util.SdkInitializer
import app.util.SolarEngineHelper
import app.util.ToastManager
import app.util.WeChatShare
import cn.jiguang.api.utils.JCollectionAuth
import com.pririnix.cgs.base.db.room.CgsDataBase
import com.pririnix.cgs.base.db.room.CircleInfoRepository
import com.pririnix.cgs.base.db.room.UserInfoRepository
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class OQiApplication : Application() {

    private val TAG = "GachaApplication"
    var enabled = true

    val database: CgsDataBase by lazy { CgsDataBase.getDataBase(this) }

    /**
     * Touching either repository first opens the database, since both take their DAOs from it.
     */
    val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository(database.userInfoDao()) }
    val circleInfoRepository: CircleInfoRepository by lazy { CircleInfoRepository(database.circleInfoDao()) }
    /**
     * The JvmName keeps this function from clashing with the property's generated JVM getter of
     * the same name.
     */
    @JvmName("circleInfoRepo") fun getCircleInfoRepository() = circleInfoRepository
    fun getCircleRepository() = circleInfoRepository

    override fun attachBaseContext(base: Context) {
        QAPMAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)

        MultiDex.install(base)

        // Set before onCreate, so the companion accessors already work during the SDK setup below.
        instance = this

        QAPMAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onCreate() {
        QAPMAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        app.route.AppRoutes.init(this) // TheRouter: route table and generated injectors

        JCollectionAuth.setAuth(this, false)
        AppUtils.setApp(this)
        WeChatShare.getInstance().register(this)
        MMKV.initialize(this)

        Logger2.setDebug(false)

        ToastManager.initAppContext()
        SolarEngineHelper.preInit2(this)

        QAPMAppInstrumentation.applicationCreateEndIns()
    }

    companion object {
        var instance: OQiApplication? = null
            private set

        /**
         * The cast fails while instance is still null, that is, before attachBaseContext has run.
         */
        val application: OQiApplication
            get() = instance as OQiApplication

        val wxApi: IWXAPI? get() = SdkInitializer.getWxApi()
        val context: Context? get() = instance
        fun getDatabase(): OQiApplication? = instance
    }
}
