/*
 * Small extension helpers for Android views. They cover caching and applying one asset font,
 * changing single layout-param sizes or margins, setting padding or visibility, and trimming and
 * listening to EditText input. Enter-key handling consumes every editor action and passes the
 * trimmed text, or a bare callback, to the caller. Exceptions can be swallowed or logged frame by
 * frame.
 */
package app.ui

import android.graphics.Typeface
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One Typeface shared by every TextView that calls applyAppFont, so the asset is parsed once and
 * later calls reuse it.
 */
private var appTypeface: Typeface? = null

private val TAG = "SystemViewExt"

fun TextView.applyAppFont() {
    // Loads the font from assets only while the cache is still null; each later call just assigns
    // the cached instance.
    if (appTypeface == null) {
        appTypeface = Typeface.createFromAsset(
            context.assets, "fonts/youshe_font.ttf"
        )
    }
    typeface = appTypeface
}

fun View.setSquareSize(size: Int) {
    // The cast throws unless the parent gave this view ConstraintLayout params, so call it only on
    // direct children of a ConstraintLayout.
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.height = size
    params.width = size
    // Assigning layoutParams back makes the view request a new layout, so the size change takes
    // effect.
    this.layoutParams = params
}

fun View.setFixedSize(sizeW: Int, sizeH: Int = sizeW) {
    // Builds new plain ViewGroup.LayoutParams, so any margins, weights or constraints the view had
    // before are dropped.
    this.layoutParams = ViewGroup.LayoutParams(sizeW.dp, sizeH.dp)
}

fun View.setLinearWidth(width: Int) {
    // Requires a LinearLayout parent; other parents make the cast throw.
    val params = this.layoutParams as LinearLayout.LayoutParams
    params.width = width
    this.layoutParams = params
}

fun View.setLinearLeftMargin(width: Int) {
    val params = this.layoutParams as LinearLayout.LayoutParams
    params.leftMargin = width
    this.layoutParams = params
}

fun View.setLeftMargin(width: Int) {
    // Works with any parent whose params extend MarginLayoutParams, which most standard layouts
    // provide.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = width
    this.layoutParams = params
}

fun View.setTopMargin(width: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = width
    this.layoutParams = params
}

fun View.setBottomMargin(width: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = width
    this.layoutParams = params
}

fun View.setRightMargin(width: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = width
    this.layoutParams = params
}

fun View.setLeftPadding(padding: Int) {
    // Passes the current values for the other three sides so only one side changes.
    setPadding(padding, paddingTop, paddingRight, paddingBottom)
}

fun View.setTopPadding(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

fun View.setRightPadding(padding: Int) {
    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
}

fun View.setBottomPadding(padding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}

fun View.isVisible() = visibility == View.VISIBLE
/**
 * INVISIBLE hides the view but keeps its space in the layout, unlike hide, which uses GONE.
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** 常用：true->VISIBLE, false->GONE */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** 可见/占位不可见 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** 去除首尾空白后的输入内容 */
fun EditText.getTrimmedText(): String = (text ?: "").toString().trim()

/**
 * 防抖输入监听：只在稳定后回调 afterDebounced
 */
fun EditText.addDebouncedTextListener(
    delayMs: Long = 500L,
    listener: (String) -> Unit
) {
    // Only afterDebounced forwards anything, and it reads the field's current trimmed text, not
    // the editable it is given. The release observer is added only when the context is itself a
    // LifecycleOwner.
    addTextChangedListener(object : DebouncingTextWatcher(delayMs) {
        override fun onDebounced(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterDebounced(editable: Editable?) {
            listener(this@addDebouncedTextListener.getTrimmedText())
        }

        override fun beforeDebounced(s: CharSequence?, start: Int, count: Int, after: Int) { }
    }.also { watcher ->
        // The watcher's timer thread ends when the screen holding the field is destroyed.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = watcher.release()
        })
    })
}

fun TextView.setBoldStyle() {
    // A null typeface makes Android fall back to the default family with this style, so a font set
    // by applyAppFont is replaced.
    setTypeface(null, Typeface.BOLD)
    invalidate()
}

fun TextView.setNormalStyle() {
    setTypeface(null, Typeface.NORMAL)
    invalidate()
}

fun TextView.setTextStyle(isSelected: Boolean) {
    if (isSelected) setBoldStyle() else setNormalStyle()
}

/**
 * T is inferred at the call site, so asking for the wrong view type fails only where the result is
 * used.
 */
fun <T: View> View.findViewTyped(id: Int): T = findViewById(id)

/**
 * The block's result is discarded and the caller gets Unit; failures go to logStackTrace.
 */
inline fun <T, R> T.runCatchingLog(block: (T) -> R) {
    runCatching(block).onFailure { logStackTrace(it) }
}


fun logStackTrace(t: Throwable) {
    // Logs one error line per stack frame, holding only the method name after a fixed prefix; the
    // exception message is not logged.
    val stackTrace = t.stackTrace
    for (element: StackTraceElement in stackTrace) {
        Log.e(
            TAG,
            "gachaApplication" + element.methodName
        )
    }
}


fun EditText.setEditorActionEnterListener(listener: (String) -> Unit) {
    // Because && binds tighter than ||, a hardware Enter counts only on ACTION_DOWN, so one press
    // fires once. Send, Done and Search fire regardless of the event.
    this.setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            val content = getTrimmedText()
            listener(content)
        }
        // 所有编辑动作均被消费
        true
    }
}

/**
 * Uses the same test as setEditorActionEnterListener but runs a callback with no text.
 */
private fun TextView.handleEnterAction(
    actionId: Int,
    event: KeyEvent?,
    onEnter: () -> Unit
): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {

        onEnter()
    }
    // 所有编辑动作均被消费
    return true
}




/**
 * Passes no text, so the listener reads the field itself if it needs the input.
 */
fun EditText.setOnEnterCallback(listener: () -> Unit) {
    this.setOnEditorActionListener { v, actionId, event ->
        v.handleEnterAction(
            actionId, event
        ) { listener() }
    }
}

/** Runs block on the receiver, swallowing any exception (layout tweaks on recycled rows). */
inline fun <T> T.gachaRuncatching(block: T.() -> Unit) { runCatching { block() } }
