/*
 * Records one named phase of a stage. The start time and thread are captured at construction, and
 * end() stamps the exit time. toJson writes the stage, phaseName, entryTime and exitTime keys that
 * LaunchReportManager reads back from saved phases.
 */
package com.tencent.qapmsdk.launch

import org.json.JSONObject

class PhaseRecord(
        val stage: String = "",
        val phaseName: String = ""
) {
    var entryTime = System.currentTimeMillis()
    /**
     * Stays 0 until end() is called.
     */
    var exitTime: Long = 0L
    var isEnded: Boolean = false
        private set
    private val threadId = Thread.currentThread().id
    private val threadName = Thread.currentThread().name

    fun end() {
        isEnded = true
        exitTime = System.currentTimeMillis()
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("stage", stage)
        jsonObject.put("phaseName", phaseName)
        jsonObject.put("entryTime", entryTime)
        jsonObject.put("exitTime", exitTime)
        jsonObject.put("threadId", threadId)
        jsonObject.put("threadName", threadName)
        return jsonObject
    }
}
