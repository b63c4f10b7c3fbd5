// Stand-in for the app's MTA analytics reporter (Tencent MTA, obfuscated as h9.f_2 in SdkInitializer;
// the service is not to be had): init keeps the context, events are kept in memory, nothing is sent.
package analytics

import android.content.Context

class MtaReporter private constructor() {
    var context: Context? = null
    val events = mutableListOf<String>()

    fun init(context: Context) { this.context = context.applicationContext }

    fun reportClick(context: Context?, productType: com.pririnix.cgs.util.mta.MtaProductType, uri: String?, targetType: com.pririnix.cgs.util.mta.MtaTargetType?) {
        events.add("click:${productType.value}:$uri:${targetType?.value}")
    }

    fun trackSecondTag(context: Context?, title: String?) { events.add("secondTag:$title") }

    fun onEvent(context: Context?, name: String) { events.add("event:$name") }

    fun trackEvent(id: String, params: Map<String, String>) { events.add("event:$id:$params") }

    fun reportSecondNavClick(context: Context?, title: String?) = trackSecondTag(context, title)
    fun reportBannerClick(context: Context?, productType: com.pririnix.cgs.util.mta.MtaProductType, uri: String?, targetType: com.pririnix.cgs.util.mta.MtaTargetType?) = reportClick(context, productType, uri, targetType)
    fun reportPageEvent(context: Context?, name: String) = onEvent(context, name)
    fun reportEvent(id: String, params: Map<String, String>) = trackEvent(id, params)

    fun reportSearch(page: String?, keyword: String?) { events.add("search:$page:$keyword") }

    fun reportShareClick(context: Context?) { events.add("share") }
    fun report(context: Context?, count: Int, price: Int, targetType: com.pririnix.cgs.util.mta.MtaTargetType?) { events.add("buy:${targetType?.value}:$count:$price") }

    companion object {
        private val INSTANCE = MtaReporter()
        @JvmStatic fun getInstance(): MtaReporter = INSTANCE
        @JvmStatic fun get(): MtaReporter = INSTANCE
    }
}
