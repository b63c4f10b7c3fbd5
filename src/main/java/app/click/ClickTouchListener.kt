package app.click

import android.view.MotionEvent
import android.view.View

/** A touch listener that runs [onClick] when a touch ends (ACTION_UP) and lets the touch go on. */
class ClickTouchListener(private val onClick: () -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) onClick()
        return false
    }
}
