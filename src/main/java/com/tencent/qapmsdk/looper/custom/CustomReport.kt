/*
 * Turns looper stack samples into a JSON report, zips it into a private directory and hands the
 * zip to the report dispatcher for upload. install must run first: it creates the output directory
 * and sets the flag that doLooperReport checks, while uninstall only clears that flag.
 * doLooperReport works out the plugin id from the looper type and rejects disabled or unknown
 * types on the caller's thread. It then posts the JSON building, compression and dispatch to a
 * shared handler thread. The zip is deleted when compression fails or once the upload callback
 * reports either outcome.
 */
package com.tencent.qapmsdk.looper.custom

import android.os.Handler
import android.os.SystemClock
import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.monitorplugin.MonitorPluginManager
import com.tencent.qapmsdk.base.reporter.ReportDispatcher
import com.tencent.qapmsdk.base.reporter.data.result.ReportResult
import com.tencent.qapmsdk.common.upload.Uploader
import com.tencent.qapmsdk.common.classes.ClassInfo
import com.tencent.qapmsdk.common.classes.describer.ClassDescriber
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.ProcessUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import com.tencent.qapmsdk.looper.custom.looper.CustomLooperMeta
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object CustomReport {

    private const val TAG = "QAPM_base_CustomReport"
    /**
     * Gate checked by doLooperReport; only install and uninstall change it.
     */
    private var isInit = false
    /**
     * Stays null if creating the handler fails in init, and then doLooperReport posts nothing, so
     * reports are dropped without any log.
     */
    private var reportHandler: Handler? = null

    init {
        try {
            reportHandler = Handler(HandlerThreadProvider.looper())
        } catch (e: Exception) {
            Logger.w(TAG, "init custom report failed, ${e.message}")
        }
    }

    /**
     * Stage, duration and type go into the JSON header, while arch and the two custom fields are
     * not read here. Returns at once; the report is built later on the handler thread.
     */
    @JvmStatic
    fun doLooperReport(stacks: ArrayList<CustomLooperMeta>?, stage: String, arch: String,
                       duration: Long,
                       firstCustomField: String, secondCustomField: String,
                       type: LooperEnum) {
        if (!isInit) {
            Logger.w(TAG, "custom looper is not init")
            return
        }
        try {

            // Zero is left for any other type and is then rejected by the check below.
            var plugID = 0
            when (type) {
                LooperEnum.HighCpu -> {
                    plugID = ConfigConstants.highCpu.pluginId
                }
                LooperEnum.DeadLock -> {
                    plugID = ConfigConstants.deadLock.pluginId
                }
                LooperEnum.WatchDog -> {
                    plugID = ConfigConstants.watchDog.pluginId
                }
                else -> {}
            }

            // `or` evaluates both sides; the report is dropped if the plugin is disabled or no id
            // was found.
            if (!MonitorPluginManager.PluginEnabledChecker.isEnabled(plugID) or (plugID == 0)) {
                Logger.w(TAG, "looper report is full， don\'t upload!")
                return
            }

            // Code inside this runnable runs on the handler thread, so its exceptions reach only
            // the inner catch blocks, never the outer one.
            reportHandler?.post(object : Runnable {
                override fun run() {
                    // 将堆栈转换成json
                    stacks?.run {
                        val time_slices = JSONArray()
                        for (yy in stacks) {
                            try {
                                val time_slice = JSONObject()
                                val threads = JSONArray()
                                // 没有时间片的数据不上报
                                val timeSlice = yy.timeSlice ?: continue
                                timeSlice.forEach { single_thread ->
                                    val thread = JSONObject()
                                    val frame = JSONObject()
                                    val calls = JSONArray()
                                    single_thread.stacks?.forEach { stack_line ->
                                        var real_line = stack_line
                                        // Only lines with at least two space-separated tokens are
                                        // enriched: for "a b c" the token "b" is parsed and its
                                        // description is appended to the whole line; other lines
                                        // go in unchanged.
                                        val single_line = stack_line.split(" ")
                                        if (single_line.size >= 2) {
                                            val class_sign = single_line[1]
                                            val info = ClassInfo.parse(class_sign)
                                            val line_description = ClassDescriber.instance().describe(info)
                                            real_line = "$stack_line $line_description"
                                        }
                                        calls.put(real_line)
                                    }
                                    frame.put("calls", calls)
                                    thread.put("id", single_thread.id.toString())
                                    thread.put("name", single_thread.name)
                                    thread.put("cpu_usage", single_thread.cpuUsage)
                                    thread.put("frame", frame)
                                    threads.put(thread)
                                }
                                time_slice.put("threads", threads)
                                time_slice.put("duration", yy.duration)
                                time_slices.put(time_slice)
                            } catch (e: JSONException) {
                                Logger.w(TAG, "looper data may be error, ${e.message}")
                            }
                        }
                        try {
                            val template = JSONObject()
                            template.put("cost_time", duration)
                            template.put("stage", stage)
                            template.put("lag_type", type.value)
                            template.put("process_name",
                                    ProcessUtil.getProcessName(BaseInfo.context))
                            val stack = JSONObject()
                            stack.put("time_slices", time_slices)
                            template.put("stack", stack)

                            val extraDataMap = mutableMapOf<String, String>()
                            extraDataMap["analyze_native_looper.json"] = template.toString()
                            // Uptime milliseconds in the name give reports posted at different
                            // milliseconds distinct paths in the same directory.
                            val zipPath =
                                "${nativeLooperDir}/looper_${SystemClock.uptimeMillis()}.zip"
                            // The JSON is stored as a single entry named
                            // analyze_native_looper.json; on failure any partial zip is removed
                            // and the report is abandoned.
                            if (!StorageUtil.StreamReader.compressFiles(null,zipPath,false,
                                    extraDataMap)) {
                                File(zipPath).delete()
                                return
                            }
                            try {
                                //create report raw data

                                val data = JSONObject()
                                // Builds {"meta":{"plugin":id},"data":[{"file_key":zipPath}]}, so
                                // the dispatcher finds the zip by its path.
                                val meta = JSONObject()
                                meta.put("plugin",plugID)
                                data.put("meta",meta)
                                val array = JSONArray()
                                val data2 = JSONObject()
                                data2.put("file_key",zipPath)
                                array.put(data2)
                                data.put("data",array)

                                val result: ReportResult =
                                    ReportResult(
                                        0,
                                        "Native Looper single",
                                        true,
                                        1,
                                        1,
                                        data,
                                        true,
                                        true,
                                        BaseInfo.userMeta.appId
                                    )
                                result.isFileUpload = true
                                // Both callbacks delete the zip, so it exists only until the
                                // upload attempt finishes.
                                ReportDispatcher.report(result,object : Uploader.ReportCallback {
                                    override fun onSuccess(successCode: Int, dbId: Int) {
                                        File(zipPath).delete()
                                    }

                                    override fun onFailure(
                                        errorCode: Int,
                                        errorMsg: String,
                                        dbId: Int,
                                    ) {
                                        File(zipPath).delete()
                                    }
                                },false)
                            } catch (e: Exception) {
                                Logger.w(TAG, "looper data may be error, ${e.message}")
                            }
                        } catch (e: Exception) {
                            Logger.w(TAG, "looper data may be error, ${e.message}")
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Logger.w(TAG, "may be custom looper data is dirty, $e")
        }
    }

    /**
     * Empty until install runs, and still holds the path after uninstall.
     */
    private var nativeLooperDir: String = ""

    /**
     * Creates the output directory and records its absolute path only when not already installed;
     * repeated calls while installed change nothing.
     */
    fun install() {
        if (!isInit) {
            val storagePath = "${StorageUtil.StreamReader.storageDir()}/nativeLooper"
            val directory = File(storagePath)
            directory.mkdirs()
            nativeLooperDir = directory.absolutePath
        }
        isInit = true
    }

    /**
     * Only the flag is cleared: tasks already posted still run and write into the directory.
     */
    fun uninstall() {
        isInit = false
    }
}
