// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served here): a float window is the
// given layout added over the current activity's content (decor view) at a gravity and offset,
// draggable, kept by tag so it can be shown, hidden, moved and removed again.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class EasyFloat private constructor(private val activity: Activity) {
    private var layoutId = 0
    private var invokeView: ((View) -> Unit)? = null
    private var tag: String? = null
    private var gravity = Gravity.TOP or Gravity.START
    private var offsetX = 0
    private var offsetY = 0
    private var dragEnable = true

    fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply { this.layoutId = layoutId; this.invokeView = invokeView }
    fun setTag(tag: String?) = apply { this.tag = tag }
    fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply { this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY }
    fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
    /**
     * The side pattern is ignored in this stub; in EasyFloat it makes a dragged float window
     * settle against the chosen side.
     */
    fun setSidePattern(sidePattern: SidePattern) = this
    /**
     * The show pattern is ignored, so each window here lives in the decor view of the activity
     * that showed it; in EasyFloat the foreground and all-time patterns keep it shown beyond that
     * activity.
     */
    fun setShowPattern(showPattern: ShowPattern) = this
    fun setImmersionStatusBar(immersionStatusBar: Boolean) = this

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        val key = tag ?: activity.componentName.className
        dismiss(key)
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
        view.translationX = offsetX.toFloat()
        view.translationY = offsetY.toFloat()
        if (dragEnable) {
            var lastX = 0f
            var lastY = 0f
            view.setOnTouchListener { v, e ->
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { lastX = e.rawX; lastY = e.rawY }
                    MotionEvent.ACTION_MOVE -> {
                        v.translationX += e.rawX - lastX; v.translationY += e.rawY - lastY
                        lastX = e.rawX; lastY = e.rawY
                    }
                }
                false
            }
        }
        (activity.window.decorView as ViewGroup).addView(view, lp)
        floats[key] = view
        invokeView?.invoke(view)
    }

    companion object {
        private val floats = mutableMapOf<String, View>()

        @JvmStatic fun with(activity: Activity) = EasyFloat(activity)
        @JvmStatic fun getFloatView(tag: String?): View? = floats[tag]
        @JvmStatic fun isShow(tag: String?): Boolean = floats[tag]?.visibility == View.VISIBLE
        @JvmStatic fun show(tag: String?) { floats[tag]?.visibility = View.VISIBLE }
        @JvmStatic fun hide(tag: String?) { floats[tag]?.visibility = View.GONE }
        @JvmStatic fun dismiss(tag: String?) {
            floats.remove(tag)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }
        @JvmStatic fun updateFloat(tag: String?, x: Int = -1, y: Int = -1) {
            val view = floats[tag] ?: return
            if (x >= 0) view.translationX = x.toFloat()
            if (y >= 0) view.translationY = y.toFloat()
        }
    }
}
