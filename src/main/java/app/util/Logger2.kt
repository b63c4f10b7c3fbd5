package app.util

import android.util.Log

/**
 * The app's one log helper (also reached as log.Logger / LogUtil by older code). debug, info and
 * log lines are written only while debug is on; OQiApplication turns it off for release runs.
 */
object Logger2 {
    private const val TAG = "cgs"
    private var debug = true

    @JvmStatic
    fun init() {
        Log.i(TAG, "logger ready, debug=$debug")
    }

    @JvmStatic
    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    @JvmStatic
    fun log(msg: String?) = debug(TAG, msg)

    @JvmStatic
    fun log(tagged: Any?, content: String?) = debug(tagged, content)

    @JvmStatic
    fun debug(tag: Any?, msg: String?) {
        if (debug) Log.d(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun info(tag: Any?, msg: String?) {
        if (debug) Log.i(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun error(tag: Any?, msg: String?) {
        Log.e(tagOf(tag), msg.toString())
    }

    private fun tagOf(tag: Any?): String = tag as? String ?: tag?.javaClass?.simpleName ?: TAG
}
