/*
 * Rewrites the loading fragment's text with a cycling run of dots, and reposts itself every 600 ms
 * until removed from the handler.
 */
package app.util

import android.os.Handler
import com.pririnix.cgs.widget.ToastLoadingFragment
import kotlin.jvm.internal.Ref

class LoadingDotsTask(private val ref: Ref.IntRef, private val text: String, private val maxDots: Int, private val handler: Handler) :
    Runnable {
    override fun run() {
        val dots = ".".repeat(ref.element)
        ToastManager.getLoadingFragmentRef()?.get()?.setLoadingText("$text$dots")
        // With maxDots 3 the count goes 0, 1, 2, 3, 0, so the text shows no dots up to three dots.
        ref.element = (ref.element + 1) % (maxDots + 1) // 更新点的数量
        handler.postDelayed(this, 600) // 每0.6秒更新一次
    }
}
