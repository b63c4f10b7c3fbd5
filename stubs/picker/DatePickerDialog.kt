// Stand-in for the picker library's DatePickerDialog (unidentified outside code, not to be had): year /
// month / day wheels within a date range; displayType 0 = year, 1 = year-month, other = year-month-day
// (read off the callers: type 1 for a month filter, type 2 for a birthday). OK reports the chosen date.
package picker

import android.app.Activity
import android.view.View
import java.util.Calendar
import java.util.Date

class DatePickerDialog(activity: Activity) : PickerPanel(activity) {
    private var displayType = 0
    private var start: Date = Calendar.getInstance().apply { set(1900, 0, 1) }.time
    private var end: Date = Calendar.getInstance().apply { set(2100, 11, 31) }.time
    private var selected: Date = Date()
    private var okListener: ((View, Date) -> Boolean)? = null

    fun setDisplayType(type: Int) { displayType = type; rebuildWheels() }
    fun setDateRange(start: Date, end: Date, clamp: Boolean) { this.start = start; this.end = end; refill() }
    fun setSelectedDate(date: Date) { selected = date; refill() }
    fun setOkButton(text: String, listener: (View, Date) -> Boolean) { setOkText(text); okListener = listener }

    /** Which of year, month, day the wheels show. */
    private fun fields() = when (displayType) {
        0 -> listOf(Calendar.YEAR)
        1 -> listOf(Calendar.YEAR, Calendar.MONTH)
        else -> listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH)
    }

    override fun columnCount() = fields().size
    override fun onWheelsCreated() {
        wheels.forEach { it.setOnValueChangedListener { _, _, _ -> selected = current(); refill() } }
        refill()
    }

    private fun cal(d: Date) = Calendar.getInstance().apply { time = d }

    private fun refill() {
        if (wheels.isEmpty()) return
        val c = cal(selected)
        val years = (cal(start).get(Calendar.YEAR)..cal(end).get(Calendar.YEAR)).toList()
        fields().forEachIndexed { i, f ->
            when (f) {
                Calendar.YEAR -> fill(wheels[i], years.map { "${it}年" }, years.indexOf(c.get(Calendar.YEAR)).coerceAtLeast(0))
                Calendar.MONTH -> fill(wheels[i], (1..12).map { "${it}月" }, c.get(Calendar.MONTH))
                else -> fill(wheels[i], (1..c.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "${it}日" }, c.get(Calendar.DAY_OF_MONTH) - 1)
            }
        }
    }

    private fun current(): Date {
        val c = cal(selected)
        val firstYear = cal(start).get(Calendar.YEAR)
        fields().forEachIndexed { i, f ->
            val v = wheels[i].value
            when (f) {
                Calendar.YEAR -> c.set(Calendar.YEAR, firstYear + v)
                Calendar.MONTH -> { c.set(Calendar.DAY_OF_MONTH, 1); c.set(Calendar.MONTH, v) }
                else -> c.set(Calendar.DAY_OF_MONTH, (v + 1).coerceAtMost(c.getActualMaximum(Calendar.DAY_OF_MONTH)))
            }
        }
        return c.time
    }

    override fun onOk(v: View) = okListener?.invoke(v, current()) ?: false
}
