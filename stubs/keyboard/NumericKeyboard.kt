// Stand-in for NumericKeyboard of the makers' private keyboard module (with GachaKeyBoardView, not to
// be had): inflates the keyboard layout into its container, shows and hides it, and hands the
// attached field's text to the listener on done. Digits are typed into the attached EditText.
package keyboard

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

class NumericKeyboard(
    context: Context, private val container: ViewGroup, layoutRes: Int, keyboardId: Int,
    private val root: View?, private val scroll: View?,
) {
    interface KeyboardListener {
        fun onKeyboardKeyInput(keyCode: Int, text: String)
        fun onKeyboardConfirm(keyCode: Int, text: String)
    }

    interface Listener {
        fun onKeyPressed(keyCode: Int, text: String)
    }

    /** The done key: confirm() does nothing while it is disabled. */
    class DoneView {
        var enabled = true
        fun setDoneEnable(enable: Boolean) { enabled = enable }
    }

    val keyboardView: View? = LayoutInflater.from(context).inflate(layoutRes, container, true).findViewById(keyboardId)
    val mDoneView = DoneView()
    var keyboardListener: KeyboardListener? = null
    private var listener: Listener? = null
    private var field: EditText? = null
    var isShowing = false
        private set

    init { container.visibility = View.GONE }

    fun attach(editText: EditText) { field = editText }
    fun attachTo(editText: EditText) = attach(editText)
    fun showAt(editText: EditText) = attach(editText)
    fun setListener(l: Listener) { listener = l }

    fun show() { container.visibility = View.VISIBLE; isShowing = true }
    fun showKeyboard() = show()
    fun hide() { container.visibility = View.GONE; isShowing = false }
    fun hideKeyboard() = hide()
    fun hideIfShowing(animate: Boolean): Boolean = isShowing.also { if (it) hide() }
    fun release() { hide(); field = null; keyboardListener = null; listener = null }

    /** The done key: the attached field's text goes to the listeners, then the keyboard hides. */
    fun confirm() {
        if (!mDoneView.enabled) return
        val text = field?.text?.toString().orEmpty()
        hide()
        keyboardListener?.onKeyboardConfirm(KeyEvent.KEYCODE_ENTER, text)
        listener?.onKeyPressed(KeyEvent.KEYCODE_ENTER, text)
    }
}
