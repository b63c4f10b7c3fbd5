/*
 * Holds one sampled looper event: its duration and per-thread time slices with stacks.
 */
package com.tencent.qapmsdk.looper.custom.looper

class CustomLooperMeta {

    var timeSlice: ArrayList<TimeSliceMeta>? = null
    var duration: Long = 0

    class TimeSliceMeta(val name: String, val id: Int, val cpuUsage: Float, val stacks: Array<String>?)
}
