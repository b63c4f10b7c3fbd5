package com.pririnix.cgs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.pririnix.cgs.api.ServerEnvironment
import com.therouter.TheRouter
import com.therouter.getApplicationContext
import com.therouter.router.matchRouteMap

/**
 * Opens the URIs the server sends (target_uri, uri, route) through TheRouter: an oqcgs:// route
 * opens its screen, an http(s) link opens the web screen (web_activity?url=).
 */
object AppGlobals {
    private const val ROUTE_PREFIX = "oqcgs://activity/"

    /**
     * True when something was opened; blank or unknown URIs open nothing. An http link is no
     * route, so TheRouter hands it to WebUrlInterceptor, which opens web_activity.
     */
    fun openUri(uri: String?): Boolean {
        if (uri.isNullOrBlank()) return false
        val found = uri.startsWith("http") || matchRouteMap(uri) != null
        if (found) TheRouter.build(uri).navigation()
        return found
    }

    fun copyText(text: String) {
        val cm = getApplicationContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cm?.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** A web page link starting with this asks the web screen to reload itself. */
    fun reloadUrlPrefix() = "oqcgs://reload"

    fun getWebHost(): String = Uri.parse(ServerEnvironment.frontendUrl).host.orEmpty()

    fun homeRoute() = ROUTE_PREFIX + "main"
    fun targetRoute() = ROUTE_PREFIX + "conflate_list"
    fun myCouponsUri() = ROUTE_PREFIX + "mine/mine_coupon"
    fun warehouseUri() = ROUTE_PREFIX + "ixrino"
    fun postageCouponUri() = ROUTE_PREFIX + "ixrino"
    fun commonCouponUri() = ROUTE_PREFIX + "main"
    fun couponTypeElevenUri() = ROUTE_PREFIX + "main"
}
