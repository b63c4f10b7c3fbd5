/*
 * Times main-thread message dispatches and samples the main thread's stack while each one runs.
 * onDispatchBegin takes a pooled LooperMonitorInfo and a StackSampler keyed by its id, then posts
 * CMD_SAMPLE to a background handler, which records a stack every 49 ms until the dispatch ends,
 * the id changes or the timeout passes. onDispatchEnd cancels pending samples. For short
 * dispatches it drops the sampler; otherwise it posts CMD_EXTENDED, whose handler turns the
 * samples into a JSON report and passes it to a listener. Sampler recycling runs on a worker
 * looper, and its backlog plus the live sampler count turn sampling off and back on.
 */
package com.tencent.qapmsdk.base.looper.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils

import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.looper.listener.LooperListener
import com.tencent.qapmsdk.base.looper.meta.LooperMonitorInfo
import com.tencent.qapmsdk.base.looper.meta.StackSample
import com.tencent.qapmsdk.base.looper.meta.StackSampler
import com.tencent.qapmsdk.common.scene.SceneProvider
import com.tencent.qapmsdk.common.classinfo.ClassInfo
import com.tencent.qapmsdk.common.classinfo.describer.ClassDescriber
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider
import com.tencent.qapmsdk.common.logger.Logger

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONArray
import org.json.JSONObject

/**
 * 主线程监控器
 */
internal object LooperMonitor : Handler.Callback {
  private var currentInfo: LooperMonitorInfo? = null
  /**
   * Id of the dispatch being sampled; sampleMainThread drops any queued sample whose info.id no
   * longer matches, so stale messages from an earlier dispatch stop rescheduling.
   */
  private var currentId = 0L
  /**
   * Upper bound on how long one dispatch keeps being sampled; setExtendedMode switches it between
   * 3000 and 10000 ms.
   */
  private var stackTimeoutMs = 3000L // 3 秒

  private val mainThread: Thread = Looper.getMainLooper().thread
  private val mainThreadName = mainThread.name
  private val mainThreadId = mainThread.id
  /**
   * Written by the dispatch callbacks and read inside handler messages, so a concurrent map is
   * used; one entry exists per dispatch still being sampled or reported.
   */
  private val samplers = ConcurrentHashMap<Long, StackSampler>()
  /**
   * Index passed to each sample of the current dispatch; startSampling resets it to 0.
   */
  private var sampleCount = 0

  // 已投递与已完成的采样器回收任务数量
  private val postedCount = AtomicInteger()
  private val doneCount = AtomicInteger()
  private val stackTraceNormal = AtomicBoolean(true) // 是否开启主线程堆栈采样
  private val extendedMode = AtomicBoolean(false)
  private val observing = AtomicBoolean(true)
  private var listener: LooperListener? = null

  @Volatile
  private var scene: String = ""

  /**
   * Sample and report messages run on the HandlerThreadProvider looper with this object as
   * callback.
   */
  private var handler: Handler? = Handler(HandlerThreadProvider.instance.looper, this)

  fun enable() {
    observing.set(true)
  }

  /**
   * Caller entries come first, then the raw stack frames. If a caller's className holds a space,
   * the second token is resolved through ClassInfo and its description is appended. For example,
   * "A B" becomes "A B " followed by the description of B.
   */
  private fun buildCallStack(
    stack: Array<StackTraceElement>,
    callers: Array<StackTraceElement?>?
  ): JSONArray {
    val callsArray = JSONArray()
    if (callers != null) {
      for (caller in callers) {
        if (caller != null) {
          val data = caller.className.split(" ")
          val callStr = if (data.size >= 2) {
            val cls = ClassInfo.of(data[1])
            caller.className + " " + ClassDescriber.instance.describe(cls)
          } else {
            caller.className
          }
          callsArray.put(callStr)
        }
      }
    }
    stack.forEach {
      callsArray.put(it.toString())
    }

    return callsArray
  }

  private fun sampleMainThread(info: LooperMonitorInfo) {
    if (currentId != info.id) {
      return
    }
    val now = SystemClock.uptimeMillis()
    // The elapsed time is measured against info.id and compared with stackTimeoutMs.
    if (now - info.id > stackTimeoutMs) {
      return
    }
    if (!mainThread.isAlive) {
      return
    }
    info.scene = if (TextUtils.isEmpty(scene)) {
      SceneProvider.instance.currentScene()
    } else {
      scene
    }
    // If no sampler was stored for this id, the sample is skipped, but sampleCount still advances.
    samplers[info.id]?.sample(sampleCount, mainThread.stackTrace)
    sampleCount++
    sendDelayedMessage(CMD_SAMPLE, info, SAMPLE_RATE.toLong())
  }

  /**
   * Yields {"stack":{"time_slices":[...]}} with one slice per sample that has a stack, or null
   * when no sample has one.
   */
  private fun buildStackReport(samples: MutableList<StackSample>, info: LooperMonitorInfo): JSONObject? {
    val stackArray = JSONArray()
    for (i in 0 until samples.size) {
      val sample = samples[i]
      val stack = sample.stack()
      if (stack != null) {
        val threadJson = JSONObject()
        val frame = JSONObject()
        val callStack = buildCallStack(stack, sample.callers())
        frame.put("calls", callStack)
        threadJson.put("frame", frame)
        if (info.extended) {
          threadJson.put("start_time", sample.startTime())
          threadJson.put("end_time", sample.endTime())
        }
        val threadsObj = JSONObject()
        // Overwritten on each slice, so it ends up holding the count of the last sample that has a
        // stack.
        info.repeatCount = sample.count()
        // Duration is estimated from repeats times the 49 ms period: a count of 4 gives 196.
        threadsObj.put("duration", sample.count() * SAMPLE_RATE.toLong())
        threadsObj.put("repeat_count", sample.count())
        threadsObj.put("name", mainThreadName)
        threadsObj.put("id", mainThreadId)
        val threads = JSONArray()
        threads.put(threadJson)
        threadsObj.put("threads", threads)
        stackArray.put(threadsObj)
      }
    }
    if (stackArray.length() > 0) {
      val json = JSONObject()
      val stack = JSONObject()
      stack.put("time_slices", stackArray)
      json.put("stack", stack)
      return json
    }
    return null
  }

  private fun setStackTraceNormal(value: Boolean) {
    val prev = stackTraceNormal.get()
    if (prev != value) {
      stackTraceNormal.compareAndSet(prev, value)
      Logger.i(TAG, "markStackTrace, pre: $prev, new: $value")
    }
  }

  /**
   * Cancels queued samples for the current dispatch and returns its sampler and info to their
   * pools; an info with id 0 is left in place.
   */
  fun stopObserving() {
    observing.set(false)
    handler?.removeMessages(CMD_SAMPLE, currentInfo)
    currentInfo?.let { info ->
      if (info.id != 0L) {
        val sampler = samplers.remove(info.id)
        if (sampler != null) {
          StackSampler.recycle(sampler)
        }
        LooperMonitorInfo.recycle(info)
        currentInfo = null
      }
    }
  }

  /**
   * removeMessages(what, obj) matches on the obj reference, so passing the info here lets later
   * code cancel exactly this dispatch's samples.
   */
  private fun sendDelayedMessage(what: Int, obj: LooperMonitorInfo, delay: Long) {
    Message.obtain().run {
      this.what = what
      this.obj = obj
      handler?.sendMessageDelayed(this, delay)
    }
  }

  /**
   * Does nothing while sampling is degraded or observing is off; in those cases currentInfo stays
   * as it was.
   */
  fun onDispatchBegin(wall: Long) {
    if (!stackTraceNormal.get()) {
      Logger.i(TAG, "dispatch start fail because stack trace not normal.")
      return
    }
    if (!observing.get()) {
      Logger.i(TAG, "dispatch start fail because can't observer now.")
      return
    }
    currentInfo = LooperMonitorInfo.obtain()
    currentInfo?.let { info ->
      info.startTime = wall
      currentId = info.id
      startSampling(info)
      sendDelayedMessage(CMD_SAMPLE, info, SAMPLE_RATE.toLong())
    }
  }

  fun onDispatchEnd(
    @Suppress("UNUSED_PARAMETER") wall: Long,
    cpu: Long,
    duration: Long,
    looperListener: LooperListener?
  ) {
    if (!observing.get()) {
      Logger.i(TAG, "dispatch end fail because can't observer now.")
      return
    }
    val extended = isExtendedMode()
    if (extended && looperListener == null) {
      return
    }
    currentInfo?.let { info ->
      handler?.removeMessages(CMD_SAMPLE, info)
      // A short dispatch outside extended mode only releases its sampler. Longer or extended ones
      // are copied into the info and reported off-thread.
      if (duration < ConfigConstants.PluginConstants.dispatchThreshold && !extended) {
        finishMonitor(info, false)
      } else {
        info.duration = duration
        info.cpuTime = cpu
        info.extended = extended
        if (looperListener != null) {
          info.listener = looperListener
        }
        // The message carries info.snapshot() rather than info, because info is recycled right
        // below.
        sendDelayedMessage(CMD_EXTENDED, info.snapshot(), 0L)
      }
      LooperMonitorInfo.recycle(info)
      currentInfo = null
    } ?: looperListener?.onFinished(null)
  }

  fun setListener(listener: LooperListener) {
    this.listener = listener
  }

  private fun startSampling(info: LooperMonitorInfo) {
    StackSampler.obtain()?.let {
      samplers[info.id] = it
    }
    sampleCount = 0
  }

  /**
   * force comes from CMD_EXTENDED. Only the forced or extended path builds a report, calls a
   * listener and recycles info. Either way, the sampler is removed and its recycling is queued.
   */
  private fun finishMonitor(info: LooperMonitorInfo, force: Boolean) {
    val sampler = samplers.remove(info.id)
    if (force || info.extended) {
      sampler?.let {
        it.report { samples ->
          try {
            info.stack = buildStackReport(samples, info)
          } catch (e: Throwable) {
            info.stack = null
          }
        }
      }
      if (info.stackSample != null) {
        // With a stackSample, extended reports go to the per-dispatch listener and normal ones to
        // the global listener; without one, only the per-dispatch listener is called.
        val l = if (info.extended) {
          info.listener
        } else {
          listener
        }
        l?.onFinished(info)
      } else {
        info.listener?.onFinished(info)
      }
      LooperMonitorInfo.recycle(info)
    }
    if (sampler != null) {
      postedCount.incrementAndGet()
      // Recycling runs on the worker looper. postedCount minus doneCount is the backlog that
      // adjustSampling reads.
      Handler(HandlerThreadProvider.instance.workerLooper).post {
        StackSampler.recycle(sampler)
        doneCount.incrementAndGet()
        adjustSampling()
      }

    }
    adjustSampling()
  }

  fun setScene(scene: String) {
    this.scene = scene
  }

  /**
   * 开启扩展模式时重置当前采样，并放宽最大采样时长
   */
  fun setExtendedMode(value: Boolean) {
    // Turning extended mode on restarts observing, which discards any dispatch in progress.
    stackTimeoutMs = if (value) {
      stopObserving()
      enable()
      10 * 1000L
    } else {
      3 * 1000L
    }
    extendedMode.set(value)
  }

  private fun adjustSampling() {
    // 调度线程，或者采样线程积压数量过大时触发降级
    val count = samplers.size
    val samplerCount = postedCount.get() - doneCount.get()
    // Hysteresis: above 20 live samplers or 100 pending recycles sampling stops, and it resumes
    // only below 10 and 50. For example, 15 and 60 leave the current state unchanged.
    if (count > 20 || samplerCount > 100) {
      setStackTraceNormal(false)
    } else if (count < 10 && samplerCount < 50) {
      setStackTraceNormal(true)
    }
  }

  fun isExtendedMode(): Boolean {
    return extendedMode.get()
  }

  private const val TAG = "QAPM_base_LooperObserver"
  private const val SAMPLE_RATE = 49
  private const val CMD_SAMPLE = 16
  private const val CMD_EXTENDED = 32
  override fun handleMessage(msg: Message): Boolean {
    when (msg.what) {
      CMD_SAMPLE -> {
        val info = msg.obj as LooperMonitorInfo
        val begin = SystemClock.uptimeMillis()
        sampleMainThread(info)
        // 记录消息排队延迟与本次采样耗时
        val cost = SystemClock.uptimeMillis() * 1000 - begin * 1000
        info.recordTimes(begin - msg.`when`, cost)
      }
      CMD_EXTENDED -> {
        msg.obj?.let {
          finishMonitor(it as LooperMonitorInfo, true)
        }
      }
    }
    // Returning false lets the Handler's own handleMessage run as well, which does nothing on a
    // plain Handler.
    return false
  }
}
