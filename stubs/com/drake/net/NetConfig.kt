// Stand-in for Drake Net's NetConfig (com.github.liangjingkanji:Net, not served here): the app context,
// the forced-cache switch and the calls in flight that the app's interceptor keeps.
package com.drake.net

import android.content.Context
import okhttp3.Call
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object NetConfig {
    lateinit var app: Context
    var forceCache: Any? = null
    val runningCalls = ConcurrentLinkedQueue<WeakReference<Call>>()
}
