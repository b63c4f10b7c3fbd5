package app.click

import android.view.View
import app.ui.dp
import app.ui.setLeftMargin

/** Left margin in dp (callers: the cabinet item and empty rows). */
fun View.layoutDirectionLeft(dp: Int) = setLeftMargin(dp.dp)
