/*
 * Reads the channel name packed into the installed APK through WalleChannelReader and uses a fixed
 * default when none is found. It also holds two process-wide flags with plain setters and getters.
 */
package app.util

import android.content.Context
import android.text.TextUtils

import app.ui.AppUtils

import com.meituan.android.walle.WalleChannelReader

object ChannelHelper {
    private var testMode = false
    private var debugMode = false

    //获取包渠道
    fun getChannel():String{
        val context: Context = AppUtils.getApp()
        val channel:String? = WalleChannelReader.getChannel(context.applicationContext)
        // A null or empty result, as from an APK packaged without channel data, falls back to the
        // default, so callers never get null.
        if (channel == null || TextUtils.isEmpty(channel)) {
            return "oqcgs"
        }
        return channel
    }

    fun getDebugMode():Boolean{
        return debugMode
    }

    fun isXiaomiChannel():Boolean{
        val channel = getChannel()
        // The channel is looked up again on every call; the comparison is exact and
        // case-sensitive.
        return channel.equals("xiaomi")
    }

    fun setDebugMode( mode: Boolean) {
        this.debugMode = mode
    }

    fun setTestMode( mode: Boolean) {
        this.testMode = mode
    }



}
