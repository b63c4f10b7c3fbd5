package app.view

import android.view.View
import android.view.ViewGroup

/** Child lookup by index that answers null outside the group's range. */
object ViewGroupHelper {
    fun getChild(group: ViewGroup, index: Int): View? = if (index in 0 until group.childCount) group.getChildAt(index) else null
}
