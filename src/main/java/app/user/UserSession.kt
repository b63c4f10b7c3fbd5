/*
 * Holds the signed-in user's session: token, id, expiry and session id sit in SettingsStore, and
 * the full profile sits in a MutableLiveData mirrored to the user info repository. saveToken and
 * saveUser record a login, state and isLoggedIn check expiry, and logout clears both stores.
 * refreshUserInfo loads the stored profile once, and on its first call registers a permanent
 * observer that writes each later profile value back to the repository. Profile values are set
 * with setValue, so those calls belong on the main thread.
 */
package app.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.lzf.easyfloat.EasyFloat
import app.tracking.TrackingHelper
import app.ui.SettingsStore
import app.ui.ActivityUtils
import app.util.Logger2
import app.util.SolarEngineHelper
import app.util.ToastManager
import cn.jpush.android.api.JPushInterface
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.pririnix.cgs.entity.RefreshTag
import com.pririnix.cgs.entity.User
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.therouter.TheRouter

/**
 * 当前登录用户的全局 Session
 */
object UserSession {

    // ==================== 常量 ====================

    const val STATE_NONE: Int = 0
    val STATE_VALID: Int = 1
    const val STATE_EXPIRED: Int = 2

    const val TOKEN_KEY: String = "cur_user_token"
    const val ID_KEY: String = "cur_user_id"
    const val EXPIRES_KEY: String = "cur_user_expires"
    const val SESSION_KEY: String = "cur_session_id"

    // ==================== 字段 ====================

    private val userInfoLiveData = MutableLiveData<UserInfo>()
    private var isRefreshing = false
    private var isInit = true
    private var isObserving = false

    // ==================== 基础属性 ====================

    val sessionId: String
        get() = SettingsStore.getString(SESSION_KEY, "")
    val token: String
        get() = SettingsStore.getString(TOKEN_KEY, "")
    val userId: Long
        get() = SettingsStore.getLong(ID_KEY)
    val expiresAt: Long
        get() = SettingsStore.getLong(EXPIRES_KEY)

    // ==================== 状态判断 ====================

    fun state(): Int {
        // A missing token or expiry silently clears the session before reporting it expired.
        if (token.isEmpty() || expiresAt == 0L) {
            logout(false)
            return STATE_EXPIRED
        }
        val now = System.currentTimeMillis() / 1000
        // Times are in seconds, and the last five minutes before expiry form the refresh window.
        // With expiresAt 10000, refreshAt is 9700: now 9000 gives STATE_NONE, 9800 gives
        // STATE_VALID, and 10001 gives STATE_EXPIRED with a logout.
        val refreshAt = expiresAt - 5 * 60

        when {
            now < refreshAt -> {
                refreshUserInfo()
                return STATE_NONE
            }
            now in refreshAt..expiresAt -> {
                refreshUserInfo()
                return STATE_VALID
            }
            else -> {
                logout(false)
                return STATE_EXPIRED
            }
        }
    }

    fun liveUserInfo(): MutableLiveData<UserInfo> {
        return userInfoLiveData
    }

    /**
     * Loads the profile for the stored userId only if the top activity is a LifecycleOwner, using
     * that activity's scope; otherwise nothing is loaded.
     */
    fun refreshUserInfo() {
        Logger2.log("circle", "user info init ==" + userId)
        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.lifecycleScope?.launch {
            OQiApplication.application.userInfoRepository.getUserById(userId)?.collect {
                it?.let { userInfo -> userInfoLiveData.value = userInfo }
                Logger2.log("circle", "user info init  init" + (it == null))
                // Cancels the coroutine after the first emission, making this a one-time read
                // rather than a continuing subscription.
                cancel()
            }
        }
        // observeForever is never removed here, so this flag keeps the observer to one
        // registration. Later values, including the blank UserInfo set by logout, are passed to
        // updateOrInsertUser.
        if (!isObserving) {
            isObserving = true
            userInfoLiveData.observeForever {
                (ActivityUtils.getTopActivity() as? LifecycleOwner)?.lifecycleScope?.launch {
                    Logger2.log("circle", "user info update" + it?.user_avatar)
                    it?.let {
                        OQiApplication.application.userInfoRepository.updateOrInsertUser(it)
                    }
                }
            }
        }
    }

    /**
     * Unlike state, this has no side effects; an expiry equal to the current second still counts
     * as logged in.
     */
    fun isLoggedIn(): Boolean {
        if (token.isEmpty() || expiresAt == 0L) return false
        return expiresAt >= System.currentTimeMillis() / 1000
    }

    // ==================== 写操作 ====================

    fun saveUser(muser: User, isLogin: Boolean = false) {
        // token and expiresAt are read from SettingsStore here, so saveToken must run first for
        // the record to carry the new values.
        userInfoLiveData.value = UserInfo(
            muser.id, token, expiresAt, muser.gender ?: "", muser.birthday, muser.gold.toLong(),
            muser.points, muser.luck, muser.exp, muser.next_level_exp, muser.level,
            muser.nickname, muser.wechat_name ?: "", muser.image, muser.introduction ?: "",
            muser.background ?: "", muser.mobile ?: "", muser.union_id ?: "",
            muser.session_id ?: "", muser.is_agree, muser.is_new, muser.peddle_linked,
            muser.is_official, muser.auto_send_circle, muser.isBindWeixin(),
            muser.isBindPhoneNum(), muser.vipCardOpen()
        )

        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.lifecycleScope?.launch {
            Logger2.log("circle", "user info login update")
            OQiApplication.application.userInfoRepository.updateOrInsertUser(userInfoLiveData.value!!)
        }

        SettingsStore.putValue(SESSION_KEY,muser.session_id?:"")
        SettingsStore.putValue(ID_KEY,muser.id)
        // Only a login posts the login event and registers the user id with tracking and push.
        if (isLogin) {
            LiveEventBus.get<RefreshTag>("OQS_LOGIN_EVENT").post(RefreshTag("user_login"))
            TrackingHelper.instance().setUserId(muser.id)
            JPushInterface.setAlias(
                OQiApplication.instance,
                System.currentTimeMillis().toInt(),
                muser.id.toString()
            ) //别名
        }
    }

    /**
     * With showTip false, as state uses it, this only clears floats, the profile and stored keys.
     * With true it also shows a toast, logs out of SolarEngine, posts the logout event and opens
     * the main route.
     */
    fun logout(showTip: Boolean) {
        EasyFloat.dismiss("welfare")
        EasyFloat.dismiss("redrawGachaProp1")
        EasyFloat.dismiss("redrawGachaProp2")
        userInfoLiveData.value = UserInfo()
        SettingsStore.remove(ID_KEY)
        SettingsStore.remove(TOKEN_KEY)
        SettingsStore.remove(EXPIRES_KEY)
        SettingsStore.remove(SESSION_KEY)
        if (showTip) {
            ToastManager.showToast("您已退出登录")
            SolarEngineHelper.logout2()
            LiveEventBus.get<String>("logout").post("logout")
            TheRouter.build("oqcgs://activity/main").navigation()
        }
    }

    fun saveToken(userId: Long, userToken: String, expiresAt: Long) {
        SettingsStore.putValue(ID_KEY, userId)
        SettingsStore.putValue(TOKEN_KEY, userToken)
        SettingsStore.putValue(EXPIRES_KEY, expiresAt)
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }
    fun isRefreshing(): Boolean = isRefreshing
    fun setInitialized(value: Boolean) { isInit = value }

    val userLevel: Int get() = userInfoLiveData.value?.user_level ?: 0
    /**
     * True only when a profile is loaded with user_vip_open false; no profile gives false.
     */
    val isNonVip: Boolean get() = userInfoLiveData.value?.user_vip_open == false
}
