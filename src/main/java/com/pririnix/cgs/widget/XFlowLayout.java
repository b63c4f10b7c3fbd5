/*
 * Places children in rows from left to right and starts a new row when the next child's width plus
 * side margins would pass the right padding edge. When centerHorizontal is set, onLayout first
 * runs a pass that stores each row's total width in lineWidths, keyed from 1. The placing pass
 * then starts each row at half the spare width. onMeasure reports zero by zero and measures no
 * children, so onLayout uses each child's measured size as it stands.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.pririnix.cgs.R;

/**
 * Wraps children left to right into rows. Every child must carry MarginLayoutParams, or the cast
 * in onLayout throws; children declared in XML get them from generateLayoutParams.
 */
public class XFlowLayout extends ViewGroup {

    public XFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stays -1 when the max_line attribute is absent.
     */
    public int maxLineCount = -1;
    /**
     * Row number, counted from 1, mapped to the summed widths and side margins of that row's
     * children; cleared and rebuilt in each centered layout.
     */
    public SparseIntArray lineWidths = new SparseIntArray();
    public boolean centerHorizontal = false;

    public XFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing defStyleAttr lets a theme attribute supply max_line and center_horizontal.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XFlowLayout, defStyleAttr, 0);
        maxLineCount = typedArray.getInteger(R.styleable.XFlowLayout_max_line, -1);
        centerHorizontal = typedArray.getBoolean(R.styleable.XFlowLayout_center_horizontal, false);
        typedArray.recycle();
        // The holder argument is ignored; FlowPlaceholder keeps no state.
        placeholder = new FlowPlaceholder(null);
    }


    public int maxLine = 0;

    public int getMaxLine() {
        return maxLineCount;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public int lineHeight = 0;

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_width, layout_height and the layout_margin attributes from the child's XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        if (centerHorizontal) {
            lineWidths.clear();
            // Content width between the paddings, the budget each row's widths are summed against.
            int available = getWidth() - getPaddingLeft() - getPaddingRight();
            int rowWidth = 0;
            int row = 1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int hold = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // rowWidth > 0 keeps an oversized first child on the current row instead of
                // closing an empty one; e.g. available 300 and widths 120, 120, 120: the third
                // gives 360 > 300, so row 1 records 240 and row 2 starts at 120.
                if (rowWidth > 0 && rowWidth + hold > available) {
                    lineWidths.put(row, rowWidth);
                    row++;
                    rowWidth = 0;
                }
                rowWidth += hold;
            }
            // Records the last row, which the loop never closes.
            lineWidths.put(row, rowWidth);
        }

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int maxChildHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int childLeftHold = childAt.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childTopHold = childAt.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // 可以放在一行
            if (childLeft + childLeftHold <= getWidth() - getPaddingRight()) {
                // Runs only for the first child placed in centered mode: lineCount goes from 0 to
                // 1 and childLeft moves to row 1's centered start, e.g. width 320, padding 10 per
                // side, row width 240: (300 - 240) / 2 + 10 = 40.
                if (0 == lineCount && centerHorizontal) {
                    lineCount++;
                    childLeft = (getWidth() - getPaddingLeft() - getPaddingRight() - lineWidths.get(lineCount)) / 2 + getPaddingLeft();
                }
                // The margin-inclusive slot starts at childLeft; the child itself is inset by its
                // left and top margins.
                childAt.layout(childLeft + layoutParams.leftMargin, childTop + layoutParams.topMargin,
                        childLeft + layoutParams.leftMargin + childAt.getMeasuredWidth(), childTop + layoutParams.topMargin + childAt.getMeasuredHeight());
                childLeft = childLeft + childLeftHold;
                if (childTopHold > maxChildHeight) {
                    maxChildHeight = childTopHold;
                }
            } else { // 放不下，换一行子view

                // The new row starts below the tallest child of the previous row, vertical margins
                // included.
                childTop = childTop + maxChildHeight;
                lineCount++;
                if (centerHorizontal) {
                    // Looks up the width the first pass stored under this row number to centre the
                    // row.
                    childLeft = (getWidth() - getPaddingLeft() - getPaddingRight() - lineWidths.get(lineCount)) / 2 + getPaddingLeft();
                } else {
                    childLeft = getPaddingLeft();
                }

                // A child wider than the content width is squeezed to span from the left padding
                // to the right padding edge minus its right margin.
                if (childLeftHold > getWidth() - getPaddingLeft() - getPaddingRight()) { //宽度大于单独一行时
                    childAt.layout(getPaddingLeft() + layoutParams.leftMargin, childTop + layoutParams.topMargin,
                            getWidth() - getPaddingRight() - layoutParams.rightMargin, childTop + layoutParams.topMargin + childAt.getMeasuredHeight());
                    // Without centering this puts childLeft past the right edge, so the next child
                    // starts a new row.
                    childLeft = childLeft + childLeftHold;
                } else { //宽度可放于一行
                    childAt.layout(childLeft + layoutParams.leftMargin, childTop + layoutParams.topMargin,
                            childLeft + childAt.getMeasuredWidth() + layoutParams.leftMargin, childTop + layoutParams.topMargin + childAt.getMeasuredHeight());
                    childLeft = childLeft + childLeftHold;
                }
                // The new row's height starts from this child alone.
                maxChildHeight = childTopHold;
            }
        }
    }


    public void setMaxLine(int maxLine) {
        this.maxLineCount = maxLine;
    }

    /**
     * Only stores the flag; it is used in the next onLayout, which this setter does not request.
     */
    public void setCenterHorizontal(boolean center) {
        this.centerHorizontal = center;
    }


    ////////////////////////////////////////////多视图//////////////////////////////////////////////////////
    public final FlowPlaceholder placeholder;


    /**
     * Non-static inner class, so each instance is tied to an XFlowLayout; it stores nothing.
     */
    public class FlowPlaceholder {
        public FlowPlaceholder() {
        }

        public FlowPlaceholder(AbstractViewHolder holder) {
            this();
        }
    }

    public void setAdapter(FlowAdapter adapter) {
        throw null;
    }

    public abstract static class FlowAdapter {
    }
}
