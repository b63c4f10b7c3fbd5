/*
 * Gathers device and app helpers: the app's version code and name, screen width, status bar
 * height, a main-thread check, and showing or hiding the soft keyboard. The companion holds a
 * shared instance, the showKeyboard helper and the cached status bar height, so that cache is
 * common to every instance.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.ui.AppUtils
import com.gyf.immersionbar.ImmersionBar

class DeviceUtils {

    fun getVersionCode(ctx: Context):Int {
        // 获取packagemanager的实例
        val packageManager = ctx.applicationContext.packageManager
        // The result falls back to 0 when the package manager cannot find this app's own package
        // name.
        return try {
            packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }

    }

    /*获取版本名称*/
    fun getVersionName(context: Context?): String{
        // A null context makes the package manager and package info null, so the result is an
        // empty string. The !! is only reached once the context is known to be non-null.
        return try {
            val packageManager = context?.applicationContext?.packageManager
            val packageInfo = packageManager?.getPackageInfo(context!!.packageName, PackageManager.GET_SIGNATURES)

            packageInfo?.versionName ?:""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.7.1"
        }

    }

    fun hideKeyboardForActivity(activity: Activity?) {
        if (null == activity)
            return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (null != inputMethodManager) {
            // The window token comes from the focused view, so when no view has focus the keyboard
            // is left as it is.
            val focused = activity.currentFocus
            if (null != focused) {
                inputMethodManager.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun getWidthPixels(paramActivity: Activity): Int {
        val outMetrics = DisplayMetrics()
        paramActivity.windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        // A cached 0 means the height has not been measured yet. If ImmersionBar returns 0 or the
        // activity is null, the cache stays empty and the next call tries again.
        if (0== cachedStatusBarHeight && activity!=null) {
            cachedStatusBarHeight = ImmersionBar.getStatusBarHeight(activity)
        }
        return cachedStatusBarHeight
    }

    fun getScreenWidth(): Int {
        val wm = AppUtils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize counts the whole display, so this can be larger than getWidthPixels, which
        // reads the default display's metrics.
        wm.defaultDisplay.getRealSize(point)
        return point.x
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun focusAndShowKeyboard(editText: View?) {
        editText?.requestFocus()
        // Showing the keyboard is posted so that it runs after the focus request has been handled
        // on the view's message queue.
        editText?.post { editText?.let { showKeyboard(it) } }
    }

    fun hideKeyboard(paramEditText: View) {
        val ctx = AppUtils.getApp()
            ?: return
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(paramEditText.windowToken, 0)
    }

    companion object {

        private var cachedStatusBarHeight: Int = 0
        val instance = DeviceUtils()


        fun showKeyboard(v: View) {
            val ctx = AppUtils.getApp()
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, 0)
        }
    }

}
