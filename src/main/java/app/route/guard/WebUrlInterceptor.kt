package app.route.guard

import interceptor.BaseInterceptor
import router.OaidHelper
import router.Router
import router.RouterHelper

class WebUrlInterceptor : BaseInterceptor() {
    override fun intercept(navigator: Router, position: Int) {
        super.intercept(navigator, position)

        val url = navigator.url
        // 网页链接交给内置的网页页面打开
        if (url.contains("http")) {
            val routeItem = OaidHelper.findRouteItem("oqcgs://activity/web_activity")
            val router = routeItem?.let { RouterHelper.routerFor(it) }?.withParam("url", url)
            router?.navigate()
        }
    }
}
