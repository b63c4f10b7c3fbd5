// Stand-in for the SolarEngine (Reyun) attribution SDK behind the app's SolarEngineHelper (closed SDK, not
// to be had): events are kept in a list in memory; nothing is sent.
package app.util

import android.content.Context

object SolarEngineHelper {
    val events = mutableListOf<String>()
    var distinctId: String = "stand-in-distinct-id"
    var oaid: String = ""

    fun preInit2(context: Context) { events += "preInit" }
    fun trackRegister(userId: String) { events += "register:$userId" }
    fun trackLogin(userId: String) { events += "login:$userId" }
    fun logout2() { events += "logout" }
    fun reportPurchase(orderToken: Any?, payChannel: Any?, amount: Long) { events += "purchase:$orderToken:$payChannel:$amount" }
}
