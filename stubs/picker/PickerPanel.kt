// Stand-in for the wheel-picker dialog library behind picker.InputDialog / picker.DatePickerDialog
// (unidentified outside code, not to be had): a panel at the bottom of the activity's decor view with a
// title, cancel/OK buttons and up to five NumberPicker wheels.
package picker

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

abstract class PickerPanel(protected val activity: Activity) {
    private var root: FrameLayout? = null
    private var titleView: TextView? = null
    private var cancelView: TextView? = null
    private var okView: TextView? = null
    private var title: CharSequence = ""
    private var cancelText = "取消"
    private var okText = "确定"
    private var cancelListener: ((View) -> Boolean)? = null
    protected var rowHeight = 0
    protected var dividerColor = Color.LTGRAY
    protected val wheels = mutableListOf<NumberPicker>()
    private var row: LinearLayout? = null

    fun setItemHeight(px: Int) { rowHeight = px }
    fun setLineColor(color: Int) { dividerColor = color }
    fun setTitle(text: CharSequence) { title = text; titleView?.text = text }
    fun setCancelButton(text: String, listener: ((View) -> Boolean)?) { cancelText = text; cancelListener = listener; cancelView?.text = text }
    protected fun setOkText(text: String) { okText = text; okView?.text = text }

    val isShowing get() = root?.parent != null

    /** Wheel count, and what OK reports (return false to close). */
    protected abstract fun columnCount(): Int
    protected abstract fun onOk(v: View): Boolean
    protected open fun onWheelsCreated() {}

    fun show() {
        if (isShowing) return
        val panel = root ?: build().also { root = it }
        (activity.window.decorView as ViewGroup).addView(panel,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun dismiss() { (root?.parent as? ViewGroup)?.removeView(root) }

    private fun build(): FrameLayout {
        val c = activity
        val box = LinearLayout(c).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE); isClickable = true }
        val bar = LinearLayout(c)
        val cancel = label(cancelText).apply { setOnClickListener { if (cancelListener?.invoke(it) != true) dismiss() } }
        titleView = label(title)
        val ok = label(okText).apply { setOnClickListener { if (!onOk(it)) dismiss() } }
        cancelView = cancel
        okView = ok
        bar.addView(cancel)
        bar.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(ok)
        box.addView(bar)
        box.addView(View(c).apply { setBackgroundColor(dividerColor) }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        box.addView(LinearLayout(c).also { row = it })
        rebuildWheels()
        return FrameLayout(c).apply {
            setBackgroundColor(0x60000000)
            setOnClickListener { dismiss() }
            addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    /** (Re)creates the wheels for the current column count (settings may change after show()). */
    protected fun rebuildWheels() {
        val r = row ?: return
        r.removeAllViews()
        wheels.clear()
        repeat(columnCount()) {
            val wheel = NumberPicker(activity).apply { descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS }
            wheels += wheel
            r.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        onWheelsCreated()
    }

    private fun label(text: CharSequence) = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    protected fun fill(wheel: NumberPicker, names: List<String>, selected: Int) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(0, names.size - 1)
        wheel.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        if (names.isNotEmpty()) wheel.displayedValues = names.toTypedArray()
        wheel.value = selected.coerceIn(0, maxOf(0, names.size - 1))
    }
}
