// Stand-in for the Sobot (ZhiChi) customer-service SDK behind the app's SobotHelper (closed SDK, not to be
// had): opening a chat only tells the user that customer service is not available here.
package app.util

import android.content.Context
import android.widget.Toast

object SobotHelper {
    var initialized = false

    fun initSobotSdk(context: Context) { initialized = true }
    fun openUserChat(context: Context, userInfo: Any?) = unavailable(context)
    fun openOrderChat(context: Context, order: Any?, userInfo: Any?) = unavailable(context)

    private fun unavailable(context: Context) =
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show()
}
