/*
 * Saves each finished launch as a JSON file named by its timestamp in the launch directory. On a
 * background looper it later renames pending files to a ready state and uploads them. Each launch
 * file becomes a metric file of entry and exit events. It also becomes a zipped scene file when
 * the launch reached its stage threshold without passing 30 seconds. After start(), saving a
 * report or setting a tag pushes both delayed messages back, so renaming waits for 1 second and
 * uploading for 10 seconds of quiet. Each upload result either deletes the file or raises the
 * retry counter at the end of its name.
 */
package com.tencent.qapmsdk.launch

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.config.DefaultPluginConfig
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.reporter.ReportDispatcher
import com.tencent.qapmsdk.base.reporter.data.result.ReportResult
import com.tencent.qapmsdk.common.json.JsonUtil
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider
import com.tencent.qapmsdk.common.upload.Uploader
import com.tencent.qapmsdk.common.util.ProcessUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object LaunchReportManager : Handler.Callback {
    /**
     * Message that marks written launch files as ready; its delay restarts whenever a report is
     * saved or a non-empty tag is set after start().
     */
    private const val MSG_SAVE2READY = 1
    private const val SAVE2READY_DELAY = 1000L
    private const val MSG_REPORT = 2
    /**
     * The upload pass runs 10 000 ms after the last reschedule, so files renamed by the 1 000 ms
     * message are normally ready by then.
     */
    private const val REPORT_DELAY = 1000 * 10L
    /**
     * Threshold in milliseconds for any stage other than FIRST, COLD and WARM.
     */
    private const val DEFAULT_THRESHOLD = 2500

    private var handler: Handler? = null
    private var started = false
    private var launchDir = ""
    /**
     * Scene files whose stage is in this list are reported under the start-up plugin id; any other
     * stage goes to the scene plugin id.
     */
    private val stageNames = listOf("FIRST", "COLD", "WARM", "PREPARE", "PREHEAT")

    /**
     * Timestamp tag of the newest saved launch file; it moves into finishedTag when files are
     * marked ready.
     */
    private var currentTag = ""
    /**
     * Used by reportLaunchFile to pick the one launch file that receives the user-ended phases
     * still held in LaunchPhase.
     */
    private var finishedTag = ""

    init {
        // Messages are handled on the provider's looper thread, so renaming, reading and uploading
        // happen there rather than on the caller's thread.
        handler = Handler(HandlerThreadProvider.obtainLooper(), this)
        // When the root path is empty, launchDir stays empty and no directory is created.
        if (!TextUtils.isEmpty(StorageUtil.getRootPath())) {
            launchDir = StorageUtil.getRootPath() + File.separator + "launch"
            File(launchDir).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }
    }

    private fun buildPhaseJson(phaseName: String, startTime: Long, endTime: Long): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("phase_name", phaseName)
        jsonObject.put("start_time", startTime)
        jsonObject.put("end_time", endTime)
        // Stored as the string "true" or "false", not as a JSON boolean.
        jsonObject.put("is_default", LaunchPhase.defaultPhases.contains(phaseName).toString())
        return jsonObject
    }

    /**
     * Reads the configured threshold for FIRST, COLD or WARM; for example, stage "PREPARE" gets
     * 2500.
     */
    private fun getTimeoutForStage(stage: String): Int {
        val launchConfig = ConfigConstants.startUpSinglePlugin as DefaultPluginConfig.StartUpSinglePlugin
        return when (stage) {
            "FIRST" -> launchConfig.firstLaunchThreshold
            "COLD" -> launchConfig.coldLaunchThreshold
            "WARM" -> launchConfig.warmLaunchThreshold
            else -> DEFAULT_THRESHOLD
        }
    }

    /**
     * Only the first call schedules anything; later calls return at once. Files saved before this
     * call are renamed and uploaded when the messages scheduled here fire.
     */
    fun start() {
        if (started) return
        started = true
        handler?.apply {
            removeMessages(MSG_SAVE2READY)
            sendEmptyMessageDelayed(MSG_SAVE2READY, SAVE2READY_DELAY)
            removeMessages(MSG_REPORT)
            sendEmptyMessageDelayed(MSG_REPORT, REPORT_DELAY)
        }
    }

    @JvmStatic
    fun saveLaunchReport(launchObj: JSONObject?) {
        if (launchObj == null) return
        val fileTag = System.currentTimeMillis()
        StorageUtil.writeFile("$launchDir${File.separator}${fileTag}_launch", launchObj.toString(), false)
        if (started) {
            handler?.apply {
                removeMessages(MSG_SAVE2READY)
                sendEmptyMessageDelayed(MSG_SAVE2READY, SAVE2READY_DELAY)
                removeMessages(MSG_REPORT)
                sendEmptyMessageDelayed(MSG_REPORT, REPORT_DELAY)
            }
        }
        currentTag = fileTag.toString()
    }

    @JvmStatic
    fun setCurrentTag(tag: String) {
        if (!TextUtils.isEmpty(tag) && started) {
            handler?.apply {
                removeMessages(MSG_SAVE2READY)
                sendEmptyMessageDelayed(MSG_SAVE2READY, SAVE2READY_DELAY)
                removeMessages(MSG_REPORT)
                sendEmptyMessageDelayed(MSG_REPORT, REPORT_DELAY)
            }
        }
        currentTag = tag
    }

    private fun renameCurrentToReady() {
        val dir = File(launchDir)
        if (!dir.exists()) return
        dir.listFiles()?.forEach {
            // Matches every launch file not yet renamed, e.g. "1700000000000_launch" becomes
            // "1700000000000_launch$ready$0".
            if (it.name.endsWith("_launch")) {
                it.renameTo(File("${it.absolutePath}\$ready\$0"))
            }
        }
        // Every "_launch" file was renamed above, older ones included, but only the newest tag is
        // remembered for matching user-ended phases.
        finishedTag = currentTag
        setCurrentTag("")
    }

    /**
     * Builds one manual tag event. Type 0 is the entry event at entryTime with duration 0; type 1
     * is the exit event at exitTime with the phase duration. For example, entry 1200, exit 1500
     * and type 1 give event_time 1.5 and during_time 300. is_slow compares the whole launch span
     * with timeout, not this phase's span, so every event of one launch carries the same value.
     */
    private fun buildEventJson(stage: String, subStage: String, entryTime: Long, exitTime: Long, startTime: Long, endTime: Long, timeout: Int, type: Int, isTimeout: Boolean): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("event_time", (if (type == 0) entryTime else exitTime) / 1000.0)
        jsonObject.put("tag_id", startTime)
        jsonObject.put("during_time", if (type == 0) 0L else exitTime - entryTime)
        jsonObject.put("type", type)
        jsonObject.put("stage", stage)
        jsonObject.put("sub_stage", subStage)
        jsonObject.put("extra_info", "")
        jsonObject.put("process_name", ProcessUtil.getProcessName(BaseInfo.app))
        jsonObject.put("is_slow", if (endTime - startTime > timeout) 1 else 0)
        jsonObject.put("is_timeout", if (isTimeout) 1 else 0)
        return jsonObject
    }

    /**
     * Only names containing "ready$" are considered. shouldRetry skips names whose trailing
     * counter has reached REPORT_CNT, and those files stay in the directory.
     */
    private fun reportPendingFiles() {
        File(launchDir).listFiles()?.forEach {
            if (it.isFile && it.name.contains("ready$")) {
                if (shouldRetry(it)) {
                    dispatchReport(File(it.absolutePath))
                }
            }
        }
    }

    /**
     * The kind of file is chosen from its name. Metric and singleton files are named after a
     * launch file, so they carry the same "$ready$N" suffix and are retried on later passes.
     */
    private fun dispatchReport(file: File) {
        if (file.name.contains("metric")) {
            reportMetricFile(file)
        }
        if (file.name.contains("singleton")) {
            reportSceneFile(file)
        }
        if (file.name.contains("launch")) {
            try {
                // Any parse error or missing key deletes the launch file, so a malformed file is
                // not tried again.
                reportLaunchFile(file)
            } catch (e: Throwable) {
                file.delete()
                Logger.w("QAPM_launch_LaunchReportManager", "maybe launch report failed, ${e.message}")
            }
        }
    }

    /**
     * Puts the scene JSON into a zip as the entry "analyze_launch.json". It then uploads the zip
     * with a meta block naming the plugin and a data entry that points at the zip path.
     */
    private fun reportSceneFile(file: File) {
        try {
            val fileContent = StorageUtil.readFile(file.absolutePath)
            val scenesContent = JSONObject(fileContent)
            val stage = scenesContent.optString("stage")
            val plugin = if (stageNames.contains(stage)) {
                ConfigConstants.startUpSinglePlugin.pluginId
            } else {
                ConfigConstants.sceneSinglePlugin.pluginId
            }
            val scenesTargetMap = mutableMapOf<String, String>().apply {
                put("analyze_launch.json", scenesContent.toString())
            }
            val zipPath = "$launchDir/launch_${System.currentTimeMillis()}.zip"
            // If zipping fails, the partial zip is removed and the scene file is left for the next
            // pass.
            if (!StorageUtil.zipFiles(null, zipPath, false, scenesTargetMap)) {
                File(zipPath).delete()
                return
            }
            val plugin2Map = JSONObject().apply { put("plugin", plugin) }
            val dataMap = JSONObject().apply { put("meta", plugin2Map) }
            val timeMap = JSONObject().apply {
                put("page_id", "background")
                put("file_key", zipPath)
                val fileName = File(file.name)
                // The time is the part of the name before the last underscore, so
                // "1700000000000_singleton$ready$0" gives 1700000000000; if that part does not
                // parse, the current time is used.
                val timeString = fileName.name.substring(0, fileName.name.lastIndexOf("_"))
                try {
                    put("time", timeString.toLong())
                } catch (e: Exception) {
                    put("time", System.currentTimeMillis())
                }
            }
            val content = JSONArray().put(timeMap)
            dataMap.put("data", content)
            val report =
                ReportResult(0, "Scenes target", true, 1, 1, dataMap, true, false, BaseInfo.userMeta.userId)
            // The dispatcher does not cache this report; retries depend on the counter in the file
            // name, raised by SceneReportCallback.
            report.setNeedCache(false)
            report.setUploadFile(true)
            ReportDispatcher.report(report, SceneReportCallback(file), false)
        } catch (e: Throwable) {
            // A scene file that cannot be read or parsed is deleted rather than retried.
            file.delete()
        }
    }

    /**
     * 上报Metric报告
     *  {
     *    "zone":"default",
     *    "plugin":"5993",
     *    "immediates":[],
     *    "manu_tags":[
     *      {
     *        "event_time":4889577.026,
     *        "tag_id":4884511,
     *        "during_time":0,
     *        "type":0,
     *        "stage":"IndexActivity",
     *        "sub_stage":"dispatchTouchEvent",
     *        "extra_info":"",
     *        "process_name":"com.example.app",
     *        "is_slow":0,
     *        "is_timeout":0
     *      },...
     *    ]
     *  }
     * @param file
     */
    private fun reportMetricFile(file: File) {
        // The file content is merged with BaseInfo.pubJson before upload. The callback deletes the
        // file on success or raises its retry counter on failure, and any exception before
        // dispatch deletes the file.
        try {
            val fileContent = StorageUtil.readFile(file.absolutePath)

            val metricjsonobj = JSONObject(fileContent)

            val scenes = JsonUtil.mergeJson(BaseInfo.pubJson, metricjsonobj)

            val reportresult = ReportResult(0, "Scenes target", true, 1, 1, scenes, true, false, BaseInfo.userMeta.userId)
            reportresult.setNeedCache(false)
            ReportDispatcher.report(reportresult, MetricReportCallback(file), false)
        } catch (e: Throwable) {
            file.delete()
        }
    }

    /**
     * Produces two events for each saved phase and then two for each user phase record, in that
     * order. Phases listed in LaunchPhase.launchTypes are closed at endTime, which may be the
     * later user end time, instead of at their own exitTime.
     */
    private fun buildManuTagsJson(stagePhases: JSONArray, startTime: Long, endTime: Long, timeout: Int, phaseRecords: ArrayList<PhaseRecord>?, isTimeout: Boolean): JSONObject {
        val metricJson = JSONObject()
        val immediateJson = JSONArray()
        val manuTagsJson = JSONArray()

        for (i in 0 until stagePhases.length()) {
            val phaseObj = stagePhases.getJSONObject(i)
            val stage = phaseObj.getString("stage")
            val phaseName = phaseObj.getString("phaseName")
            val entryTime = phaseObj.getLong("entryTime")
            val exitTime = phaseObj.getLong("exitTime")
            val realExitTime = if (LaunchPhase.launchTypes.contains(phaseName)) endTime else exitTime
            manuTagsJson.put(buildEventJson(stage, phaseName, entryTime, realExitTime, startTime, endTime, timeout, 0, isTimeout))
            manuTagsJson.put(buildEventJson(stage, phaseName, entryTime, realExitTime, startTime, endTime, timeout, 1, isTimeout))
        }
        phaseRecords?.forEach {
            manuTagsJson.put(buildEventJson(it.stage, it.phaseName, it.entryTime, it.exitTime, startTime, endTime, timeout, 0, isTimeout))
            manuTagsJson.put(buildEventJson(it.stage, it.phaseName, it.entryTime, it.exitTime, startTime, endTime, timeout, 1, isTimeout))
        }

        metricJson.put("zone", "default")
        metricJson.put("plugin", ConfigConstants.launchMetricPlugin.pluginId)
        // Always an empty array here.
        metricJson.put("immediates", immediateJson)
        metricJson.put("manu_tags", manuTagsJson)
        return metricJson
    }

    /**
     * Upload callback for metric files: success removes the file, and failure renames it with a
     * higher counter so reportPendingFiles retries it until the limit.
     */
    class MetricReportCallback(private val file: File) : Uploader.ReportCallback {
        override fun onFailure(errorCode: Int, errorMsg: String?, dbId: Int) {
            bumpRetryCounter(file)
        }

        override fun onSuccess(successCode: Int, dbId: Int) {
            file.delete()
        }
    }

    /**
     * Handles scene files the same way MetricReportCallback handles metric files.
     */
    class SceneReportCallback(private val file: File) : Uploader.ReportCallback {
        override fun onFailure(errorCode: Int, errorMsg: String?, dbId: Int) {
            bumpRetryCounter(file)
        }

        override fun onSuccess(successCode: Int, dbId: Int) {
            file.delete()
        }
    }

    /**
     * Counters 0 to 3 are uploaded, so a file is attempted at most four times.
     */
    private const val REPORT_CNT = 4

    /**
     * Returns false for null, for a name with no number after the last "$", or for a counter of 4
     * or more; for example, "..._launch$ready$3" returns true and "..._launch$ready$4" returns
     * false.
     */
    fun shouldRetry(file: File?): Boolean {
        // 文件名最后一个 $ 之后为已重试次数，未达上限时继续上报
        file?.let {
            try {
                val retryNum = it.name.substring(it.name.lastIndexOf("$") + 1).toInt()
                if (retryNum < REPORT_CNT) {
                    return true
                }
            } catch (e: Throwable) {
            }
        }
        return false
    }

    // 上报失败时将文件名末尾的重试次数加一
    private fun bumpRetryCounter(file: File) {
        try {
            // For example, "1700000000000_metric$ready$1" becomes "1700000000000_metric$ready$2",
            // and a path without "$" gets "$0" appended. Any error is ignored and the name stays
            // as it was.
            val ret = if (!file.absolutePath.contains("$")) {
                "${file.absolutePath}\$0"
            } else {
                val index = file.absolutePath.lastIndexOf("$") + 1
                val retryNum = file.name.substring(file.name.lastIndexOf("$") + 1).toInt()
                val absoluteStr = file.absolutePath.substring(0, index)
                "$absoluteStr${retryNum + 1}"
            }
            file.renameTo(File(ret))
        } catch (e: Throwable) {
        }
    }

    /**
     * Only the file whose name contains finishedTag takes LaunchPhase's finished records, and only
     * if a LAUNCH_END_BY_USER record exists. For that file, LaunchPhase is cleared either way.
     */
    private fun reportLaunchFile(launchFile: File) {
        val launchContent = StorageUtil.readFile(launchFile.absolutePath)
        val launchObj = JSONObject(launchContent)
        var endByUserRecord: PhaseRecord? = null
        val phaseRecords = if (!TextUtils.isEmpty(finishedTag) && launchFile.name.contains(finishedTag)) {
            val record = LaunchPhase.getPhase("LAUNCH_END_BY_USER")
            val finished = if (record != null) {
                endByUserRecord = record
                LaunchPhase.collectFinished()
            } else null
            LaunchPhase.clear()
            finished
        } else null

        val stagePhases = launchObj.getJSONArray("phases")
        val startTime = launchObj.getLong("start_time")
        val launchEndTime = launchObj.getLong("end_time")
        val stage = launchObj.getString("stage")
        val timeout = getTimeoutForStage(stage)
        // 启动耗时超过30秒视为超时
        var isTimeout = (launchEndTime - startTime) > 30000
        // For example, start 1000, end_time 4000 and a user exit at 5000 give endTime 5000, while
        // a user exit at 3000 keeps 4000.
        val endTime = if (endByUserRecord != null && endByUserRecord.exitTime > launchEndTime) {
            endByUserRecord.exitTime
        } else {
            launchEndTime
        }
        // 上报耗时明细
        val metricReportJson = buildManuTagsJson(stagePhases, startTime, endTime, timeout, phaseRecords, isTimeout)
        // The metric file takes the launch file's name with "launch$" replaced, so it keeps the
        // "$ready$N" counter.
        val metricFileRealPath = launchFile.absolutePath.replace("launch$", "metric$")
        StorageUtil.writeFile(metricFileRealPath, metricReportJson.toString(), false)
        reportMetricFile(File(metricFileRealPath))
        // 上报场景文件
        if ((endTime - startTime) >= timeout && !isTimeout) {
            val stack = launchObj.getJSONObject("stack")
            val singletonJson = buildSingletonJson(stage, stagePhases, stack, startTime, endTime, timeout, phaseRecords)
            val sceneFileRealPath = launchFile.absolutePath.replace("launch$", "singleton$")
            StorageUtil.writeFile(sceneFileRealPath, singletonJson.toString(), false)
            reportSceneFile(File(sceneFileRealPath))
        }
        // The launch file is deleted once its metric file, and any scene file, have been written
        // and dispatched; later retries work from those files.
        launchFile.delete()
    }

    /**
     * Phases in launchTypes are left out of the phase list, while user records are appended as
     * they are; is_slow is stored as a string.
     */
    private fun buildSingletonJson(stage: String, phases: JSONArray, stack: JSONObject, startTime: Long, endTime: Long, timeout: Int, phaseRecords: ArrayList<PhaseRecord>?): JSONObject {
        val jsonObject = JSONObject()
        val costTime = endTime - startTime
        jsonObject.put("cost_time", costTime)
        jsonObject.put("is_slow", (costTime > timeout).toString())
        jsonObject.put("stack", stack)
        jsonObject.put("stage", stage)
        val phasesJson = JSONArray()
        for (i in 0 until phases.length()) {
            val phaseObj = phases.getJSONObject(i)
            val phaseName = phaseObj.getString("phaseName")
            if (!LaunchPhase.launchTypes.contains(phaseName)) {
                val entryTime = phaseObj.getLong("entryTime")
                val exitTime = phaseObj.getLong("exitTime")
                phasesJson.put(buildPhaseJson(phaseName, entryTime, exitTime))
            }
        }
        phaseRecords?.forEach {
            phasesJson.put(buildPhaseJson(it.phaseName, it.entryTime, it.exitTime))
        }
        jsonObject.put("phases", phasesJson)
        return jsonObject
    }

    /**
     * Returning false lets the Handler also run its own handleMessage after this callback.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_SAVE2READY -> {
                // 进入待上报
                renameCurrentToReady()
            }
            MSG_REPORT -> {
                // 上报
                reportPendingFiles()
            }
        }
        return false
    }
}
