/*
 * Flow layout that places children left to right and starts a new row when the next child, with
 * its horizontal margins, would pass the content width. onMeasure sizes the view from these rows,
 * and onLayout rebuilds the same rows from the measured sizes and the width actually assigned,
 * storing them in lines and lineHeights before positioning each child. A row is as tall as its
 * tallest child including vertical margins, and each child is aligned inside its row by its own
 * layout_gravity or, if that is unset, by the layout's gravity.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pririnix.cgs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局（浮动布局，常用于搜索标签一类的布局）。
 */

public class FluidLayout extends ViewGroup {
    public int gravity = Gravity.TOP;

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FluidLayout);
        // -1 marks the attribute as absent, leaving the default Gravity.TOP in place.
        int gravity = a.getInt(R.styleable.FluidLayout_gravity, -1);
        if (gravity >= 0) {
            setGravity(gravity);
        }
        a.recycle();
    }


    /**
     * Both lists are rebuilt on every onLayout, so they describe the most recent layout pass only.
     */
    public List lines = new ArrayList(); // 存放每一行的 view
    public List lineHeights = new ArrayList(); // 存放每一行的高度


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        // 当前 ViewGroup 的宽度
        int width = getWidth();

        int lineWidth = 0; // 当前行的宽度
        int lineHeight = 0; // 当前行的高度

        List lineViews = new ArrayList(); // 一个临时列表，用来存放每一行的 view

        int cCount = getChildCount();

        // As in onMeasure, GONE children are skipped, so they take no width in any line.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 当累计的宽度大于容器宽度时，进行换行
            if (childWidth + lineWidth + lp.leftMargin +
                    lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录这一行所有的 view 以及最大高度
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                // 重置行的宽度高度
                lineWidth = 0;
                // The new row starts with this child's height including margins. When the very
                // first child is already wider than the content width, an empty row of height 0 is
                // recorded before it, which shifts nothing.
                lineHeight = lp.topMargin + childHeight + lp.bottomMargin;
                // 重置为新的行缓存对象，用来存放每行的 view 列表
                lineViews = new ArrayList();
            }
            // 累加行宽和行高
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            // 将当前行的 view 添加到集合中
            lineViews.add(child);
        }
        // 记录最后一行
        lineHeights.add(lineHeight);
        lines.add(lineViews);


        int left = getPaddingLeft();
        int top = getPaddingTop();


        // 得到总行数
        int lineNum = lines.size();
        // 设置每一个 view 的位置
        for (int i = 0; i < lineNum; i++) {


            // 每一行所有的 views
            lineViews = (List) lines.get(i);
            lineHeight = (Integer) lineHeights.get(i);
            int cCnt = lineViews.size();
            for (int j = 0; j < cCnt; j++) {
                View child = (View) lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();
                // A child gravity of -1 falls back to the layout's gravity.
                final int gravity = lp.gravity >= 0 ? lp.gravity : FluidLayout.this.gravity;
                int childTop = top;
                // The switch matches whole values only: CENTER and BOTTOM shift the child, while
                // TOP, CENTER_VERTICAL or combinations such as BOTTOM|LEFT all leave it at the row
                // top.
                switch (gravity) {
                    case Gravity.CENTER: {
                        // Centering splits the spare height: with a row height of 40, no margins
                        // and a child height of 20, the child is moved down by 10.
                        childTop += (lineHeight - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight()) / 2;
                        break;
                    }
                    case Gravity.BOTTOM: {
                        childTop += lineHeight - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight();
                        break;
                    }
                    case Gravity.TOP: {
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // 计算 view 的位置
                int lc = left + lp.leftMargin;
                int tc = childTop + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // 调用 view 的 layout 方法将子 view 进行布局
                child.layout(lc, tc, rc, bc);

                // 更新 left 的值
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // Each new row starts at the left padding and below the previous row's full height.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器给我们的测量规则
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0; // 自身的宽
        int height = 0; // 自身的高

        int lineWidth = 0; // 一行的宽度
        int lineHeight = 0; // 一行的高度

        // wrap_content 情况下最大的宽
        int wrapWidth = 0;

        int childCount = getChildCount(); // 子 View 的个数
        // 遍历子View
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i); // 子 View

            if (child.getVisibility() == View.GONE) continue;

            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 获取布局参数
            FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();
            // 子 View 占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子 View 占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 换行
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 对比得到最大宽度
                wrapWidth = Math.max(wrapWidth, lineWidth);
                // 重置行宽
                lineWidth = childWidth;
                // 累加高度
                height += lineHeight;
                // 重置行高
                lineHeight = childHeight;
            } else { // 未换行
                // 叠加行宽
                lineWidth += childWidth;
                // 得到当前行最大的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // 记录最后一行
        height += lineHeight;
        // Example: a content width of 250 and three children 100 wide with no margins give rows of
        // 200 and 100, so wrapWidth is 200 and the height is the sum of both row heights.
        wrapWidth = Math.max(lineWidth, wrapWidth);

        // Any mode other than EXACTLY, AT_MOST included, takes the row size plus padding, without
        // clamping it to the size the parent offered.
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : wrapWidth + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom();
        // 设置自身尺寸
        setMeasuredDimension(width, height);
    }

    /**
     * Children added without params get wrap_content size, zero margins and gravity -1.
     */
    @Override
    public FluidLayoutParams generateDefaultLayoutParams() {
        return new FluidLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FluidLayoutParams generateLayoutParams(LayoutParams lp) {
        return new FluidLayoutParams(lp);
    }

    @Override
    public FluidLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FluidLayoutParams(getContext(), attrs);
    }

    public void setGravity(int gravity) {
        // A relayout is requested only when the value changes.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    public static class FluidLayoutParams extends MarginLayoutParams {
        /**
         * -1 means no own gravity; onLayout then uses the layout's gravity.
         */
        public int gravity = -1;

        public FluidLayoutParams(int width, int height) {
            super(width, height);
        }

        public FluidLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FluidLayout_Layout);
            // Reads layout_gravity from the child's XML, keeping -1 when it is not set.
            gravity = a.getInt(R.styleable.FluidLayout_Layout_layout_gravity, -1);
            a.recycle();
        }

        public FluidLayoutParams(LayoutParams lp) {
            // Params converted from another type start with gravity -1 and zero margins.
            super(lp);
        }
    }

}
