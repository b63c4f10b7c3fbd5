/*
 * Shows input and date picker dialogs on the top activity and hands the chosen result to a
 * callback. Both dialogs share the same styling: 28dp rows, a light grey line colour and Chinese
 * cancel and OK labels. Date values are formatted as Chinese year-month or year-month-day strings,
 * and each dialog is shown before it is configured.
 */
package app.util

import android.graphics.Color
import app.ui.SizeUtils
import picker.InputItem
import picker.DatePickerDialog
import picker.InputDialog
import app.ui.ActivityUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// 输入对话框 / 时间选择器 辅助
object DialogPickers {
    private val DATE_FORMAT = SimpleDateFormat("yyyy年MM月dd日")
    private val MONTH_FORMAT = SimpleDateFormat("yyyy年MM月")

    fun formatMonth(d: Date): String = MONTH_FORMAT.format(d)
    fun formatDate(d: Date): String = DATE_FORMAT.format(d)

    fun showInputDialog(
        title: String,
        label1: Array<InputItem>,
        label2: Array<InputItem>? = null,
        label3: Array<InputItem>? = null,
        value1: Int? = 0,
        value2: Int? = 0,
        value3: Int? = 0,
        submit: (String) -> Unit
    ): InputDialog = InputDialog(ActivityUtils.getTopActivity()).apply {
        setItemHeight(SizeUtils.dp2px(28f))
        show()
        setTitle(title)
        setColumnCount(3)
        setLineColor(Color.parseColor("#EEEEEE"))
        setCancelButton("取消", null)
        setOkButton(
            "确定",
            { v, i1, i2, i3, i4, i5 ->
                var str = ""
                i1?.let { str += "${it.label()}\n" }
                i2?.let { str += "${it.label()}\n" }
                i3?.let { str += "${it.label()}\n" }

                submit(str)
                false
            }
        )
        setItems(label1, label2, label3, null, null)
        // A null preselection falls back to the first entry of its column, and the two unused
        // columns are set to 0.
        setSelection(value1 ?: 0, value2 ?: 0, value3 ?: 0, 0, 0)
    }

    fun showDatePicker(
        mode: Int, title: String = "选择时间", startYear: Int = 1900, endYear: Int = 2050, submit: (Date) -> Unit
    ): DatePickerDialog {
        val calendar = Calendar.getInstance()
        // The range starts on 1 January of startYear at 00:00, while seconds and milliseconds keep
        // the current time's values.
        calendar.set(Calendar.YEAR, startYear)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val startDate = calendar.time

        // The end is today's month, day and time moved to endYear, not the end of that year.
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.YEAR, endYear)
        val endDate = endCalendar.time

        return DatePickerDialog(ActivityUtils.getTopActivity()).apply {
            setItemHeight(SizeUtils.dp2px(28f))
            show()
            setTitle(title)
            setDisplayType(
                when (mode) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    else -> 4
                }
            )
            setLineColor(Color.parseColor("#EEEEEE"))
            setCancelButton("取消", null)
            setOkButton("确定") { v, date ->
                submit(date)
                false
            }
            setDateRange(startDate, endDate, true)
            setSelectedDate(Date())
        }
    }
}
