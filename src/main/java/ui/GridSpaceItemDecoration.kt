/*
 * Gives each cell of a grid list a share of a fixed gap, so every column keeps the same width, and
 * can paint the gaps in one color. getItemOffsets finds an item's column as its adapter position
 * modulo the span count and splits the gap between that column's left and right insets. onDraw
 * fills a rectangle around each child with the paint. Builder collects the settings, and build()
 * passes them to the private constructor. When the layout manager is not a GridLayoutManager, the
 * span count falls back to 1.
 */
package ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a GridLayoutManager list; edges optional, gaps painted in color
 * (0 leaves them transparent). Built through Builder(context).space(px)...build().
 */
class GridSpaceItemDecoration private constructor(
    private val space: Int,
    private val horizontalEdge: Boolean,
    private val verticalEdge: Boolean,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position (negative), so its insets stay as
        // they are.
        if (position < 0) return
        val column = position % span
        if (horizontalEdge) {
            // Each cell gets space + space/span in total. For example, with space 30 and span 3,
            // columns 0, 1 and 2 get left/right insets of 30/10, 20/20 and 10/30. That gives 30 px
            // at both outer edges and 30 px between neighbours.
            outRect.left = space - column * space / span
            outRect.right = (column + 1) * space / span
        } else {
            // With space 30 and span 3 this gives 0/20, 10/10 and 20/0, so the outer edges get
            // nothing and each inner gap is 30.
            outRect.left = column * space / span
            outRect.right = space - (column + 1) * space / span
        }
        if (verticalEdge) {
            // Only the first row (positions below span) gets a top edge, and every row gets space
            // below it.
            if (position < span) outRect.top = space
            outRect.bottom = space
        } else if (position >= span) outRect.top = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A color of 0 skips drawing, which leaves the gaps transparent.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Fills a rectangle that reaches space past the child on every side. The child's own
            // area is painted over when the items draw after the decoration.
            c.drawRect(child.left.toFloat() - space, child.top.toFloat() - space,
                child.right.toFloat() + space, child.bottom.toFloat() + space, paint)
        }
    }

    /**
     * The context is accepted but never read.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var space = 0
        private var horizontalEdge = false
        private var verticalEdge = false
        private var color = 0
        fun space(px: Int) = apply { space = px }
        fun includeHorizontalEdge(b: Boolean) = apply { horizontalEdge = b }
        fun includeVerticalEdge(b: Boolean) = apply { verticalEdge = b }
        fun color(c: Int) = apply { color = c }
        fun build() = GridSpaceItemDecoration(space, horizontalEdge, verticalEdge, color)
    }
}
