/*
 * Tracks named launch phases as PhaseRecords in a concurrent map. phaseStart opens a record,
 * phaseEnd closes it, and collectFinished hands over the ended records and removes them. Starting
 * a launch-type name stores its entry time in launchDuration. That time then becomes the entry
 * time of the LAUNCH_END_BY_USER record, which launchEnd creates already ended.
 */
package com.tencent.qapmsdk.launch

import android.text.TextUtils
import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap

object LaunchPhase {
    private val phases = ConcurrentHashMap<String, PhaseRecord>()
    private var launchDuration = 0L

    val launchTypes = arrayOf(
        "FIRST_TIME_LAUNCH",
        "COLD_LAUNCH",
        "WARM_LAUNCH",
        "PREPARE_LAUNCH",
        "PREHEAT_LAUNCH",
    )

    val phaseNames = arrayOf(
        "LAUNCH_APPLICATION_INIT",
        "LAUNCH_MAIN_ACTIVITY_INIT",
        "LAUNCH_ACTIVITY_LOAD",
        "LAUNCH_ACTIVITY_LAYOUT",
        "LAUNCH_END_BY_USER",
    )

    fun getPhase(phaseName: String): PhaseRecord? {
        if (TextUtils.isEmpty(phaseName)) {
            return null
        }
        return phases[phaseName]
    }

    @Keep
    @JvmOverloads
    fun phaseStart(phaseName: String, time: Long = 0) {
        if (TextUtils.isEmpty(phaseName)) {
            return
        }

        // The first start wins; a repeated name is ignored until collectFinished or clear removes
        // it.
        if (getPhase(phaseName) != null) {
            return
        }
        val category = "QAPM_APPLAUNCH"
        val phaseRecord = PhaseRecord(category, phaseName).apply {
            // A time of 0 keeps the PhaseRecord's own default entry time.
            if (time != 0L) {
                this.entryTime = time
            }
        }

        if (launchTypes.contains(phaseRecord.phaseName)) {
            launchDuration = phaseRecord.entryTime
            // If the user-end record already exists, its entry time is moved to this launch start.
            getPhase("LAUNCH_END_BY_USER")?.apply {
                this.entryTime = LaunchPhase.launchDuration
            }
        }

        phases[phaseName] = phaseRecord
    }

    @Keep
    @JvmOverloads
    fun phaseEnd(phaseName: String, time: Long = 0) {
        if (TextUtils.isEmpty(phaseName)) {
            return
        }

        getPhase(phaseName)?.apply {
            end()
            // A nonzero time is applied after end(), so it overrides any exit time end() sets.
            // Unknown names are ignored.
            if (time != 0L) {
                this.exitTime = time
            }
        }
    }

    fun collectFinished(): ArrayList<PhaseRecord> {
        val finished = ArrayList<PhaseRecord>()
        // ConcurrentHashMap allows removal while iterating, so entries can be dropped inside the
        // loop.
        for (entry in phases.entries) {
            val phaseRecord = entry.value
            if (phaseRecord.isEnded) {
                finished.add(phaseRecord)
                phases.remove(entry.key)
            }
        }
        return finished
    }

    fun clear() {
        launchDuration = 0
        phases.clear()
    }

    @Keep
    fun launchEnd() {
        // 已经结束过了，就不再生成时间了
        if (getPhase("LAUNCH_END_BY_USER") != null) {
            return
        }
        val category = "QAPM_APPLAUNCH"
        val record = PhaseRecord(category, "LAUNCH_END_BY_USER").apply {
            // If no launch type has started, the record keeps its default entry time.
            if (launchDuration != 0L) {
                this.entryTime = LaunchPhase.launchDuration
            }
            this.end()
        }
        phases["LAUNCH_END_BY_USER"] = record
    }
}
