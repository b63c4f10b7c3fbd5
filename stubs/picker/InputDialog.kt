// Stand-in for the picker library's InputDialog (unidentified outside code, not to be had): up to five
// wheels of InputItems; OK reports the chosen item of each column (null where a column is unused).
package picker

import android.app.Activity
import android.view.View

class InputDialog(activity: Activity) : PickerPanel(activity) {
    private var columns = 3
    private val items = arrayOfNulls<Array<InputItem>>(5)
    private val selection = IntArray(5)
    private var okListener: ((View, InputItem?, InputItem?, InputItem?, InputItem?, InputItem?) -> Boolean)? = null

    fun setColumnCount(count: Int) { columns = count.coerceIn(1, 5); rebuildWheels() }

    fun setOkButton(text: String, listener: (View, InputItem?, InputItem?, InputItem?, InputItem?, InputItem?) -> Boolean) {
        setOkText(text); okListener = listener
    }

    fun setItems(a1: Array<InputItem>?, a2: Array<InputItem>?, a3: Array<InputItem>?, a4: Array<InputItem>?, a5: Array<InputItem>?) {
        listOf(a1, a2, a3, a4, a5).forEachIndexed { i, a -> items[i] = a }
        refill()
    }

    fun setSelection(s1: Int, s2: Int, s3: Int, s4: Int, s5: Int) {
        intArrayOf(s1, s2, s3, s4, s5).copyInto(selection)
        refill()
    }

    override fun columnCount() = columns
    override fun onWheelsCreated() = refill()

    private fun refill() = wheels.forEachIndexed { i, w -> fill(w, items[i]?.map { it.label() } ?: emptyList(), selection[i]) }

    private fun chosen(i: Int): InputItem? = items.getOrNull(i)?.getOrNull(wheels.getOrNull(i)?.value ?: selection[i])

    override fun onOk(v: View) = okListener?.invoke(v, chosen(0), chosen(1), chosen(2), chosen(3), chosen(4)) ?: false
}
