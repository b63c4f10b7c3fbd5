/*
 * When no route matches, a URL containing "http" is reopened through the web page route, with the
 * URL passed as its url string.
 */
package app.route.guard

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.therouter.router.matchRouteMap

class WebUrlInterceptor : NavigationCallback() {
    override fun onLost(navigator: Navigator, position: Int) {
        super.onLost(navigator, position)

        val url = navigator.url.orEmpty()
        // 网页链接交给内置的网页页面打开
        if (url.contains("http")) {
            val routeItem = matchRouteMap("oqcgs://activity/web_activity")
            val router = routeItem?.let { TheRouter.build(it.path) }?.withString("url", url)
            router?.navigation()
        }
    }
}
