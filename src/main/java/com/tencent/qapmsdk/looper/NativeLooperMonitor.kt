/*
 * Starts the custom looper reporter as a monitor plugin, but only when the launch switch has the
 * high-CPU flag set; stop uninstalls it, and the listener and cleanup hooks do nothing.
 */
package com.tencent.qapmsdk.looper

import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.listener.IBaseListener
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin
import com.tencent.qapmsdk.looper.custom.CustomReport

class NativeLooperMonitor: QAPMMonitorPlugin() {
    override fun start() {
        // Infix `and` binds tighter than `<=`, so this returns when the masked bits come out zero.
        if (SDKConfig.LAUNCH_SWITCH and ConfigConstants.highCpu.flags <= 0) return
        CustomReport.install()
    }

    override fun stop() {
        CustomReport.uninstall()
    }

    override fun setListener(listener: IBaseListener) {
    }

    override fun clearUp() {
    }
}
