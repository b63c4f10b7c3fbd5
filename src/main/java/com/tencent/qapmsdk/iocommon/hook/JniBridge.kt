/*
 * Loads a native library once, lets a subclass install its hooks, and then asks each registered
 * Hooker to verify itself. connect returns true only when the library loaded and every check
 * passed, and `started` makes later connects return at once. reset uninstalls the hookers only if
 * connect succeeded, then clears both flags.
 */
package com.tencent.qapmsdk.iocommon.hook

import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.StorageUtil

abstract class JniBridge {

    /**
     * Only a successful load is cached, so a failed load is tried again on the next connect.
     */
    private var jniLoaded = false
    @JvmField
    protected var hooksEnabled = false
    @JvmField
    protected var started = false
    private val hookers = ArrayList<Hooker>()

    private fun loadJni(soName: String): Boolean {
        if (jniLoaded) {
            return true
        }
        jniLoaded = StorageUtil.loadLibrary(soName)
        return jniLoaded
    }

    fun addHooker(hooker: Hooker) {
        hookers.add(hooker)
    }

    abstract fun installHooks()

    private fun checkHooks(): Boolean {
        var enableHooks = true
        if (hooksEnabled) {
            hookers.forEach {
                // `&&` short-circuits, so after the first failing check the later hookers are not
                // checked; an empty list yields true.
                enableHooks = enableHooks && it.check()
            }
        }
        return enableHooks
    }

    fun connect(soName: String): Boolean {
        Logger.d(TAG, "connect isHookSuccess:  $started")
        if (started) {
            return true
        }
        if (!loadJni(soName)) {
            Logger.e(TAG, "install loadJni failed")
            return false
        }

        installHooks()

        try {
            // This must be set before checkHooks, or checkHooks skips every check and returns
            // true.
            hooksEnabled = true

            started = checkHooks()
        } catch (e: Error) {
            Logger.e(TAG, "call jni method error ")
        }
        return started
    }

    private fun stopHookers() {
        // The hookers are uninstalled only after a successful connect.
        if (started) {
            hookers.forEach {
                it.uninstall()
            }
        }
    }

    fun reset() {
        stopHookers()
        hooksEnabled = false
        started = false
    }

    companion object {
        private const val TAG = "QAPM_iocommon_JniBridge"
    }

}
