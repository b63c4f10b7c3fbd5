/*
 * Limits how many wrapped rows a Flexbox layout shows, so a list can be collapsed to a few rows
 * and expanded again. fold() and expand() only change visibleLines and request a layout. The state
 * is updated later, when the base class hands back its computed lines through
 * getFlexLinesInternal. That override reports the first overflow past the threshold, trims rows
 * past visibleLines, and notifies the FoldListener once for each state change. setVisibleLimit
 * sets the collapsed limit, the visible limit and the overflow threshold together, so it belongs
 * before the first layout.
 */
package com.pririnix.cgs.widget

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

import app.util.Logger2

class MyFlexboxLayoutManager(
    context: Context,
    space: Int = 0
) : FlexboxLayoutManager(context) {

    interface FoldListener {
        /**
         * Has an empty default body, so an implementer only needs to provide onOverflowChanged.
         */
        fun onStateChanged(state: State) {}
        fun onOverflowChanged(isOverflow: Boolean)
    }

    private var foldListener: FoldListener? = null
    private var itemSpacing = space
    private var state = State.INIT
    /**
     * Not reassigned anywhere in this class, so expand() lifts the row cap to Int.MAX_VALUE.
     */
    private var maxLines = Int.MAX_VALUE
    private var visibleLines = Int.MAX_VALUE
    private var collapsedLines = Int.MAX_VALUE
    private var overflowThreshold = Int.MAX_VALUE
    /**
     * Works as a latch: onOverflowChanged(true) fires once, and fires again only after
     * setOverflowReported(false) clears it.
     */
    private var overflowReported = false

    enum class State {
        INIT, OPEN, FOLD
    }

    fun fold() {
        visibleLines = collapsedLines
        requestLayout()
    }

    fun expand() {
        visibleLines = maxLines
        requestLayout()
    }

    fun setFoldListener(foldListener: FoldListener?) {
        this.foldListener = foldListener
    }

    fun setVisibleLimit(visibleLines: Int) {
        this.collapsedLines = visibleLines
        this.visibleLines = visibleLines
        this.overflowThreshold = visibleLines
    }

    fun setOverflowReported(reported: Boolean) {
        overflowReported = reported
    }

    fun toggleFold() {
        // Only OPEN folds, so both INIT and FOLD expand; a first toggle right after
        // setVisibleLimit(2) therefore expands.
        if (state == State.OPEN) {
            fold()
        } else {
            expand()
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        // Each item gets the same spacing on all four sides, and the default spacing of 0 leaves
        // no margins.
        params.setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        return params
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val lines = super.getFlexLinesInternal()

        // 检测溢出
        if (lines.size > overflowThreshold && !overflowReported) {
            overflowReported = true
            foldListener?.onOverflowChanged(true)
        }

        if (lines.size > visibleLines) {
            Logger2.log("折叠：总行数>设定行数，进行折叠")
            lines.subList(visibleLines, lines.size).clear()
            if (state != State.FOLD) {
                foldListener?.onStateChanged(State.FOLD)
                state = State.FOLD
            }
        }
        // OPEN is reached only when the limit equals maxLines, which happens after expand(); the
        // listener is called before the field changes, so it sees the old state.
        if (visibleLines == maxLines && state != State.OPEN) {
            foldListener?.onStateChanged(State.OPEN)
            state = State.OPEN
        }

        return lines
    }
}
