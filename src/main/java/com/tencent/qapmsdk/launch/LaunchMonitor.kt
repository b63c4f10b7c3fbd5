/*
 * Monitor plugin that starts launch reporting once, and only in the main process. Building it
 * creates the launch directory under the storage base path. clearUp deletes launch_ zip archives
 * older than one day. It then removes metric, singleton and launch files in that directory that
 * LaunchReportManager says should not be retried. stop and setListener do nothing.
 */
package com.tencent.qapmsdk.launch

import android.text.TextUtils
import com.tencent.qapmsdk.base.listener.IBaseListener
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin
import com.tencent.qapmsdk.common.util.ProcessUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import java.io.File

internal class LaunchMonitor : QAPMMonitorPlugin() {

    companion object {
        /**
         * The flag sits in the companion, so it is shared by all instances: a second start is a
         * no-op even on a new monitor.
         */
        private var launchStarted = false
    }

    override fun stop() {

    }

    override fun start() {
        if (ProcessUtil.isMainProcess(BaseInfo.app)) {
            if (!launchStarted) {
                launchStarted = true
                LaunchReportManager.start()
            }
        }
    }

    override fun setListener(listener: IBaseListener) {
    }

    override fun clearUp() {
        val nowTimeMill = System.currentTimeMillis()
        val files = StorageUtil.listFiles(StorageUtil.basePath() + "/launch", "launch_.*(.zip)\$")
        if (files != null) {
            val toDelFiles = ArrayList<File>()
            for (file in files) {
                if (file.exists() && file.isFile) {
                    val lastMod = file.lastModified()
                    // The limit is 24*60*60*1000 = 86,400,000 ms, so a file last changed 25 hours
                    // ago is deleted.
                    if (nowTimeMill - lastMod > 24 * 60 * 60 * 1000) { // delete files one day ago.
                        toDelFiles.add(file)
                    }
                }
            }
            for (file in toDelFiles) {
                file.delete()
            }
        }

        // delete useless files in local launch dir
        val launchFiles = File(launchDir).listFiles()
        if (launchFiles != null) {
            for (file in launchFiles) {
                val fileName = file.name
                // Every name containing "launch" matches the last branch, including the launch_
                // archives. So a younger archive also survives only if shouldRetry returns true.
                if (fileName.contains("metric") && !LaunchReportManager.shouldRetry(file)) {
                    // while the metric file is not retry,should delete it
                    file.delete()
                } else if (fileName.contains("singleton") && !LaunchReportManager.shouldRetry(file)) {
                    // while the singleton file is not retry,should delete it
                    file.delete()
                } else if (fileName.contains("launch") && !LaunchReportManager.shouldRetry(file)) {
                    // while the launch file is not retry,should delete it
                    file.delete()
                }
            }
        }
    }

    /**
     * This initializer runs before the init block below because it is declared first; declared
     * after the block, it would reset the path to empty.
     */
    private var launchDir = ""

    init {
        // With an empty base path, launchDir stays empty and no directory is created.
        if (!TextUtils.isEmpty(StorageUtil.basePath())) {
            launchDir = StorageUtil.basePath() + File.separator + "launch"
            val dir = File(launchDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
    }
}
