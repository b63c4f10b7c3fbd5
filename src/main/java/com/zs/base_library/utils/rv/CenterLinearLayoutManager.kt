/*
 * Layout manager whose smooth scrolls bring the target item to the middle of the RecyclerView
 * instead of just into view.
 */
package com.zs.base_library.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * recyclerView可以居中显示的LayoutManager
 */
class CenterLinearLayoutManager : LinearLayoutManager {
    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun centerOnPosition(
        recyclerView: RecyclerView,
        position: Int
    ) {
        // A fresh State is passed only to fit the signature; the override below ignores it.
        smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    internal class CenterSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Offset between the box midpoint and the view midpoint: box 0..1000 and view 100..300
            // give 500 - 200 = 300, which moves the view so its center lands at 500;
            // snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Sets 100 ms per inch of travel; at 400 dpi that is 0.25 ms per pixel.
            return 100 / displayMetrics.densityDpi.toFloat()
        }
    }
}
