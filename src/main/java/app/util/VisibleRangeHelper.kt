package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The adapter positions of the first and last visible rows of a list, both inclusive;
 * (0, -1) when nothing is visible or the layout manager is of another kind.
 */
class VisibleRangeHelper {
    fun getVisibleRange(recyclerView: RecyclerView): Pair<Int, Int> {
        return when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> Pair(lm.findFirstVisibleItemPosition().coerceAtLeast(0), lm.findLastVisibleItemPosition())
            is StaggeredGridLayoutManager -> Pair(
                lm.findFirstVisibleItemPositions(null).minOrNull()?.coerceAtLeast(0) ?: 0,
                lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            )
            else -> Pair(0, -1)
        }
    }
}
