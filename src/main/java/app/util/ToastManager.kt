/*
 * Shows toasts and a timed loading dialog from anywhere in the app. Toasts reuse one Toast built
 * from the stored application context, so initAppContext must run first. showLoading shows a
 * single loading fragment tracked by a weak reference, and animates dots when the text is the
 * default loading text. It also posts a delayed runnable on one main-thread handler that stops the
 * animation and dismisses the fragment.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityUtils
import app.ui.AppUtils
import com.pririnix.cgs.widget.ToastLoadingFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object ToastManager {

    fun getLoadingFragmentRef(): WeakReference<ToastLoadingFragment>? {
        return loadingFragmentRef
    }

    private var appContextRef: WeakReference<Context>? = null
    private var currentToast: Toast? = null
    private var loadingFragmentRef: WeakReference<ToastLoadingFragment>? = null
    /**
     * One handler shared by every showLoading call, so clearing its queue cancels the previous
     * animation and timeout.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())


    /**
     * Removes the dot task first so it cannot repost itself after the fragment is dismissed.
     */
    private fun stopLoadingTimer(handler: Handler, updateRunnable: LoadingDotsTask) {
        handler.removeCallbacks(updateRunnable)
        loadingFragmentRef?.get()?.dismiss()
        loadingFragmentRef = null
    }

    fun dismissLoading() {
        loadingFragmentRef?.get()?.dismiss()
        loadingFragmentRef = null

    }


    fun initAppContext() {
        appContextRef = WeakReference(AppUtils.getApp())
    }


    fun showShortToast(content: Context, text: CharSequence) {
        Toast.makeText(content, text, Toast.LENGTH_SHORT).show()
    }


    fun showToast(msg: String, flag: Boolean = true) {
        // The duration flag (true short, false long) only counts when the toast is first made;
        // later calls change only the text.
        if (currentToast == null) {
            currentToast = Toast.makeText(
                appContextRef?.get(), msg,
                if (!flag) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
        } else {
            currentToast?.setText(msg)
        }
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()

    }

    fun showToastMessage(msg: String) {
        if (currentToast == null) {
            currentToast = Toast.makeText(appContextRef?.get(), msg, Toast.LENGTH_SHORT)
        } else {
            currentToast?.setText(msg)
        }
        currentToast?.show()
    }

    fun showToastText(text: CharSequence) {
        showToastMessage(text.toString())
    }

    fun showLoading(toast: String, wait: Int = 5000) {
        // Reuses a fragment still alive from an earlier call, otherwise creates a new one.
        val loadingFragment = loadingFragmentRef?.get() ?: ToastLoadingFragment()
        if (loadingFragmentRef?.get() == null) {
            loadingFragmentRef = WeakReference(loadingFragment)
        }
        // 文本为 "加载中..." 时去掉末尾的点，由动画补上
        val defaultToast = if (toast == "加载中...") "加载中" else toast

        // 创建定时器来控制文本变化
        val handler = loadingHandler
        // Clearing all pending callbacks cancels any earlier dot task and dismiss timeout, so the
        // new wait starts fresh.
        handler.removeCallbacksAndMessages(null)

        val stopHandlerTimerRunnable: Runnable = if (toast == "加载中...") {
            // 创建一个可变的变量来保存状态
            var dotCount = 0

            // The count starts at zero, and from then on LoadingDotsTask changes only its own
            // IntRef, not dotCount.
            val updateRunnable = LoadingDotsTask(
                Ref.IntRef().apply {
                    element = dotCount
                }, defaultToast, 3, handler
            )
            handler.post(updateRunnable)
            // 几秒后移除动画Runnable（可根据需要自定义时间）
            Runnable {
                stopLoadingTimer(handler, updateRunnable)
            }
        } else {
            Runnable {
                dismissLoading()
            }
        }
        // Example: with the default wait of 5000, the dots update about nine times (at 0, 600, up
        // to 4800 ms) before the fragment is dismissed.
        handler.postDelayed(stopHandlerTimerRunnable, wait.toLong())
        // A fragment already shown under this tag is not shown again, though the timer above is
        // still restarted. The cast requires the top activity to be an AppCompatActivity.
        if (loadingFragment.tag != "toastLoading") {
            loadingFragment.show(
                (ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager,
                "toastLoading"
            )
        }
    }

}
