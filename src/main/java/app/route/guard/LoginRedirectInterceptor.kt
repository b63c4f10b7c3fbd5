/*
 * Rewrites each route before navigation: pages whose needLogin extra is "true" go to the login
 * guide unless a stored token is unexpired, and the debug page is sent to the main route.
 */
package app.route.guard

import com.therouter.router.RouteItem
import app.ui.SettingsStore
import com.therouter.router.interceptor.RouterReplaceInterceptor
import com.therouter.router.matchRouteMap

class LoginRedirectInterceptor : RouterReplaceInterceptor() {
    override fun replace(currentItem: RouteItem?): RouteItem? {
        // 拦截需要登录才可以调转的页面
        val needLogin = currentItem?.getExtras()?.getString("needLogin")
        // Only the exact text "true" triggers the check; a null item or missing extra skips it.
        if ("true" == needLogin && !isLoggedIn()) {
            // 当未登录时跳转到登录页面
            val item = matchRouteMap("oqcgs://activity/login_guide")
            item?.description = "未登录不可跳转"
            return item
        }

        // 调试页面重定向到主页
        return if ("oqcgs://activity/mine/debug_activity" == currentItem?.path) {
            val item = matchRouteMap("oqcgs://activity/main")
            item?.description = "非调试模式不可跳转"
            item
        } else {
            currentItem
        }
    }

    fun isLoggedIn(): Boolean {
        val token = SettingsStore.getString("cur_user_token", "")
        val expires = SettingsStore.getLong("cur_user_expires")
        // Expiry is compared in seconds: expires 1000 against now 999 counts as logged in, while
        // an empty token or zero expiry never does.
        return (token.isNotEmpty() && expires != 0L && expires >= System.currentTimeMillis() / 1000)
    }
}
