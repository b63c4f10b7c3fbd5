/*
 * Holds back a text field's change callbacks until typing has paused for delayMillis. The three
 * TextWatcher methods only record their arguments in a shared state object. afterTextChanged also
 * stamps the change time and replaces the pending timer task with a new one. That task polls on
 * the timer's background thread. Once the pause is long enough, it posts the three debounced
 * callbacks to the main thread, and they read the latest recorded state.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

/**
 * 防抖文本监听器：在连续输入停顿 [delayMillis] 后才触发回调。
 */
abstract class DebouncingTextWatcher(
    private var delayMillis: Long
) : TextWatcher {

    /**
     * One background thread runs every polling task. After release cancels it, scheduling again
     * throws IllegalStateException, so no text change may follow release.
     */
    private val timer = Timer()
    private val tasks = mutableListOf<DebounceTask>()
    /**
     * Wall-clock time of the last afterTextChanged. It is written on the UI thread, read by the
     * timer thread, and stays 0 until the first change.
     */
    private var lastChangeTime = 0L
    private val state = TextChangeState()

    /**
     * Each setter overwrites the earlier values, so only the last change of a burst reaches the
     * debounced callbacks.
     */
    inner class TextChangeState {
        var beforeText: CharSequence? = null
            private set
        var beforeStart = 0
            private set
        var beforeCount = 0
            private set
        var beforeAfterCount = 0
            private set
        var changedText: CharSequence? = null
            private set
        var changedStart = 0
            private set
        var changedBefore = 0
            private set
        var changedCount = 0
            private set
        var editable: Editable? = null
            private set

        fun setBeforeChange(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeText = s
            beforeStart = start
            beforeCount = count
            beforeAfterCount = after
        }

        fun setOnChange(s: CharSequence, start: Int, before: Int, count: Int) {
            changedText = s
            changedStart = start
            changedBefore = before
            changedCount = count
        }

        fun setEditable(s: Editable) {
            editable = s
        }
    }

    inner class DebounceTask : TimerTask() {
        private var active = true

        fun setActive(value: Boolean) {
            active = value
        }

        /**
         * Example with delayMillis 300 and a change at t=0: the ticks at 0, 100 and 200 ms see
         * elapsed below 300 and return, and the tick at 300 dispatches and cancels. A further
         * change at t=150 deactivates this task instead, and the new task dispatches at about 450.
         */
        override fun run() {
            if (!active) {
                cancel()
                return
            }
            if (!isQuietEnough()) return

            checkAndDispatch()
            cancel()
        }

        private fun isQuietEnough(): Boolean {
            val now = System.currentTimeMillis()
            val elapsed = now - lastChangeTime
            return elapsed >= delayMillis
        }

        private fun checkAndDispatch() {
            synchronized(state) {
                postToMain()
            }
        }

        private fun postToMain() {
            Handler(Looper.getMainLooper()).post { runCallbacks(this) }
        }

        /**
         * Runs on the main thread, after the timer thread has moved on. The callbacks read state
         * at this moment, so a change made after posting is what they see. onDebounced receives
         * count ahead of before, the reverse of onTextChanged.
         */
        private fun runCallbacks(task: DebounceTask) {
            task.cancel()
            beforeDebounced(state.beforeText, state.beforeStart, state.beforeCount, state.beforeAfterCount)
            onDebounced(state.changedText, state.changedStart, state.changedCount, state.changedBefore)
            afterDebounced(state.editable)
        }
    }

    /** Ends the timer thread once the field's screen is gone. */
    fun release() = timer.cancel()

    private fun resetChangeTimer() {
        lastChangeTime = System.currentTimeMillis()
        restartDebounce()
    }

    private fun restartDebounce() {
        cancelTasks()
        scheduleTask()
    }

    /**
     * Deactivated tasks cancel themselves on their next tick. purge only drops tasks that are
     * already cancelled from the timer queue.
     */
    private fun cancelTasks() {
        tasks.forEach { it.setActive(false) }
        timer.purge()
    }

    /**
     * Polls at once and then every 100 ms, so dispatch can come up to about 100 ms after
     * delayMillis has passed.
     */
    private fun scheduleTask() {
        val task = DebounceTask()
        tasks.add(task)
        // 每 100ms 检查一次输入是否已停顿足够久
        timer.schedule(task, 0, 100)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        state.setBeforeChange(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        state.setOnChange(s, start, before, count)
    }

    /**
     * Only this callback restarts the wait, so the pause is timed from the last afterTextChanged.
     */
    override fun afterTextChanged(s: Editable) {
        state.setEditable(s)
        resetChangeTimer()
    }

    protected abstract fun afterDebounced(s: Editable?)

    protected abstract fun beforeDebounced(s: CharSequence?, start: Int, count: Int, after: Int)

    protected abstract fun onDebounced(s: CharSequence?, start: Int, count: Int, before: Int)
}
