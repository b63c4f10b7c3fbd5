/*
 * Moves its content by scrollY between fixed states derived from its height and two attribute
 * distances. The first size change puts it in initStatus; touch handling then intercepts a move,
 * drags by the finger's delta, and on release either leaves the position to the fling listener or
 * snaps. contentAtStart is set only by the companion scroll hooks; until one reports otherwise it
 * stays true, so at the top state any downward move is intercepted.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririnix.cgs.R

/**
 * Panel that the user drags down and up over its parent. The content moves with scrollY, which
 * is negative while the panel is pulled down: 0 at the top, -middleOffset at the middle state
 * (when hasMiddleStatus), -maxOffset at the bottom. currentStatus is STATUS_TOP, STATUS_MIDDLE
 * or STATUS_BOTTOM. A list inside reports through the Draggable*Listener classes whether it is
 * scrolled to its start; only then does a downward drag move the panel. A fling is handled by
 * DraggableLayoutFlingListener, a plain release snaps to the nearest state.
 */
class DraggableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Distances (px, positive) of the middle and bottom states below the top. */
    inner class Offsets {
        /**
         * With height 1000 and middleRemainingSpace 400 this is 600, so the middle state sits at
         * scrollY -600; a remaining space larger than the height gives 0.
         */
        fun middleOffset(): Int = (height - middleRemainingSpace).coerceAtLeast(0)
        fun maxOffset(): Int = (height - minRemainingSpace).coerceAtLeast(0)
    }

    var currentStatus = STATUS_TOP
        private set
    private val hasMiddleStatus: Boolean
    private val middleRemainingSpace: Int
    private val minRemainingSpace: Int
    private val initStatus: Int
    private val offsets = Offsets()
    private var contentAtStart = true
    private var lastY = 0f
    private var dragging = false
    private val gestureDetector = GestureDetector(context, DraggableLayoutFlingListener(this))

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DraggableLayout)
        hasMiddleStatus = a.getBoolean(R.styleable.DraggableLayout_hasMiddleStatus, false)
        middleRemainingSpace = a.getDimensionPixelSize(R.styleable.DraggableLayout_middleRemainingSpace, 0)
        minRemainingSpace = a.getDimensionPixelSize(R.styleable.DraggableLayout_minRemainingSpace, 0)
        initStatus = a.getInt(R.styleable.DraggableLayout_initStatus, STATUS_TOP)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // oldh is 0 only on the first size change, so the start state is applied once, when a real
        // height exists; STATUS_MIDDLE without hasMiddleStatus falls back to the top.
        if (oldh == 0) {
            when (initStatus) {
                STATUS_MIDDLE -> if (hasMiddleStatus) scrollToMiddle() else scrollToTop()
                STATUS_BOTTOM -> scrollToBottom()
                else -> scrollToTop()
            }
        }
    }

    fun scrollToTop() = moveTo(0, STATUS_TOP)

    fun scrollToMiddle() = moveTo(-offsets.middleOffset(), STATUS_MIDDLE)

    fun scrollToBottom() = moveTo(-offsets.maxOffset(), STATUS_BOTTOM)

    private fun moveTo(y: Int, status: Int) {
        scrollTo(0, y)
        currentStatus = status
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                dragging = false
                gestureDetector.onTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                // Any move steals the gesture unless the panel is at the top; there only a
                // downward move (dy > 0) with the list at its start is taken, so upward moves
                // still scroll the list.
                if (currentStatus != STATUS_TOP || (dy > 0 && contentAtStart)) {
                    dragging = true
                    lastY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val flung = gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.y - lastY).toInt()
                lastY = event.y
                // A finger moving down 30px lowers scrollY by 30, moving the content down; the
                // clamp keeps it between -maxOffset (bottom) and 0 (top).
                scrollTo(0, (scrollY - dy).coerceIn(-offsets.maxOffset(), 0))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // When the detector reports the event handled, the fling listener is left to place
                // the panel; otherwise the nearest state is chosen.
                if (!flung) snapToNearest()
                dragging = false
            }
        }
        return true
    }

    private fun snapToNearest() {
        val pulled = -scrollY
        val states = mutableListOf(0 to STATUS_TOP, offsets.maxOffset() to STATUS_BOTTOM)
        if (hasMiddleStatus) states.add(offsets.middleOffset() to STATUS_MIDDLE)
        // With height 1000, minRemainingSpace 200 and middleRemainingSpace 400, a pull of 350 is
        // 350 from top, 450 from bottom and 250 from middle, so middle wins. On a tie the earlier
        // entry (top, then bottom) wins; the list is never empty, so the !! holds.
        val (_, status) = states.minByOrNull { kotlin.math.abs(it.first - pulled) }!!
        when (status) {
            STATUS_MIDDLE -> scrollToMiddle()
            STATUS_BOTTOM -> scrollToBottom()
            else -> scrollToTop()
        }
    }

    companion object {
        const val STATUS_TOP = 0
        const val STATUS_MIDDLE = 1
        const val STATUS_BOTTOM = 2

        @JvmStatic
        fun onListViewScroll(layout: DraggableLayout, view: AbsListView) {
            val first = view.getChildAt(0)
            // An empty list has no first child and counts as at its start; otherwise the first row
            // must be position 0 with its top not above the top padding.
            layout.contentAtStart = view.firstVisiblePosition == 0 && (first == null || first.top >= view.paddingTop)
        }

        @JvmStatic
        fun onRecyclerViewScroll(layout: DraggableLayout, recyclerView: RecyclerView) {
            layout.contentAtStart = !recyclerView.canScrollVertically(-1)
        }

        @JvmStatic
        fun getOffsets(layout: DraggableLayout): Offsets = layout.offsets

        @JvmStatic
        fun hasMiddleState(layout: DraggableLayout): Boolean = layout.hasMiddleStatus
    }
}
