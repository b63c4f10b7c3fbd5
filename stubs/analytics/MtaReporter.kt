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

    fun reportSearch(page: String?, keyword: String?) { events.add("search:$page:$keyword") }

    companion object {
        private val INSTANCE = MtaReporter()
        @JvmStatic fun getInstance(): MtaReporter = INSTANCE
        @JvmStatic fun get(): MtaReporter = INSTANCE
    }
}
