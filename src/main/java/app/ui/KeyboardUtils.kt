/*
 * Reads the screen width and hides or shows the soft keyboard for activities and views. Both
 * keyboard paths get InputMethodManager from the context returned by AppUtils.getApp.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {

    val softInputShowFlag: Int = WindowInsetsCompat.Type.ime()
    val softInputHideFlag: Int = WindowInsetsCompat.Type.ime()

    /**
     * 获取屏幕宽度（像素）。
     */
    fun getScreenWidth(paramActivity: Activity): Int {
        // Uses the default display's metrics, so the result follows its current orientation.
        val display = paramActivity.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * 隐藏键盘（使用当前焦点控件或顶层视图）。
     */
    fun hideKeyboard(activity: Activity) {
        val window = activity.window
        // With no focused view, the decor view's window token still identifies the window whose
        // keyboard should close.
        val focusedView = window.currentFocus ?: window.decorView
        hideSoftInput(focusedView)
    }

    /**
     * 使用 InputMethodManager 隐藏指定视图对应的键盘。
     */
    fun hideSoftInput(paramEditText: View) {
        // Does nothing when getApp returns null. Flag 0 requests no special hide behaviour.
        val context = AppUtils.getApp()
        if (context != null) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(paramEditText.windowToken, 0)
        }
    }

    /**
     * 请求焦点并显示键盘。
     */
    fun focusAndShowKeyboard(view: View?) {
        view?.requestFocus()
        // Posting delays showSoftInput until the view's queued work, including the focus change,
        // has run. A null getApp throws there, and a null view makes both calls no-ops.
        view?.post {
            val context = AppUtils.getApp()!!
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, 0)
        }
    }
}
