/*
 * Adds spacing around RecyclerView items and paints it in one color. getItemOffsets reserves space
 * for each item from its span position, which getSpanInfo reads from a grid or staggered grid
 * layout manager. onDrawOver then paints strips below and to the right of each attached child. The
 * Builder is kept as config and read on every layout and draw pass, so changes to its fields after
 * build still take effect, except color, which is copied into the two Paints at construction.
 * firstItemHandled is state shared across getItemOffsets calls.
 */
package app.ui;

import app.util.Logger2;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final Builder config;
    /**
     * Set once a full-width first item takes top spacing and never reset in this class. After
     * that, no item gets top spacing through the first-row position test.
     */
    public boolean firstItemHandled = false;
    public Paint horizontalPaint;
    public Paint verticalPaint;

    /**
     * Defaults are 20 px spacing, horizontal strips on, color -1, and skipping, space-around and
     * centering all off. firstItemDivider has no setter and can only be set through the field.
     */
    public static class Builder {
        public boolean centerLastItem = false;
        public Context context;
        public boolean firstItemDivider = false;
        public boolean horizontalDividerEnabled;
        public int color;
        public int dividerSize;
        public boolean skipFirstDivider;
        public boolean spaceAroundEnabled;

        public Builder(Context context) {
            this.context = context;
            this.horizontalDividerEnabled = true;
            this.skipFirstDivider = false;
            this.color = -1;
            this.dividerSize = 20;
            this.spaceAroundEnabled = false;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }

        public Builder setCenterLastItem(boolean enabled) {
            this.centerLastItem = enabled;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDividerSize(int size) {
            this.dividerSize = size;
            return this;
        }

        public Builder setHorizontalDividerEnabled(boolean enabled) {
            this.horizontalDividerEnabled = enabled;
            return this;
        }

        public Builder setSkipFirstDivider(boolean skip) {
            this.skipFirstDivider = skip;
            return this;
        }

        public Builder setSpaceAroundEnabled(boolean enabled) {
            this.spaceAroundEnabled = enabled;
            return this;
        }
    }

    /**
     * The constructor takes count, size and index in that order, which differs from the order the
     * fields are declared.
     */
    public class SpanInfo {
        public int spanCount;
        public int spanIndex;
        public int spanSize;

        public SpanInfo(int spanCount, int spanSize, int spanIndex) {
            this.spanCount = spanCount;
            this.spanSize = spanSize;
            this.spanIndex = spanIndex;
        }
    }

    public SpaceItemDecoration(Builder builder) {
        this.config = builder;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both paints fill with the builder's color, which is
        // read only here.
        Paint paint = new Paint(1);
        this.verticalPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.verticalPaint.setColor(builder.color);
        Paint paint2 = new Paint(1);
        this.horizontalPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.horizontalPaint.setColor(builder.color);
    }

    /**
     * Any other layout manager, a linear one for example, keeps count 1, size 1 and index 0, so
     * each item is treated as the only column.
     */
    public final SpanInfo getSpanInfo(RecyclerView recyclerView, int position, View view) {
        SpanInfo spanInfo = new SpanInfo(1, 1, 0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            spanInfo.spanSize = spanSize;
            spanInfo.spanCount = spanCount;
            spanInfo.spanIndex = spanIndex;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            // A staggered grid gives the span index only through the view's own LayoutParams, so a
            // null view falls back to index 0. Each item counts as one span.
            if (view != null) {
                spanInfo.spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            } else {
                spanInfo.spanIndex = 0;
            }
            spanInfo.spanCount = spanCount;
            spanInfo.spanSize = 1;
        }
        return spanInfo;
    }

    /**
     * Paints a strip dividerSize tall just under each child's bottom margin, widened to the right
     * by dividerSize so it meets the vertical strip at the corner. i counts attached children, not
     * adapter positions, so skipFirstDivider skips the first attached child, which after scrolling
     * need not be position 0.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i != 0 || !this.config.skipFirstDivider) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                canvas.drawRect(childAt.getLeft() - layoutParams.leftMargin, bottom, childAt.getRight() + layoutParams.rightMargin + this.config.dividerSize, bottom + this.config.dividerSize, this.horizontalPaint);
            }
        }
    }

    /**
     * Paints a strip dividerSize wide just right of each child's right margin, over the child's
     * full height including its vertical margins. The same skip of the first attached child
     * applies here.
     */
    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i != 0 || !this.config.skipFirstDivider) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int top = childAt.getTop() - layoutParams.topMargin;
                int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                int right = childAt.getRight() + layoutParams.rightMargin;
                canvas.drawRect(right, top, this.config.dividerSize + right, bottom, this.verticalPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int bottom;
        int top;
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();
        // super leaves the rect at zero, so with skipFirstDivider set, item 0 gets no spacing at
        // all.
        if (position == 0 && this.config.skipFirstDivider) {
            return;
        }
        SpanInfo spanInfo = getSpanInfo(recyclerView, position, view);
        int spanCount = spanInfo.spanCount;
        int spanSize = spanInfo.spanSize;
        int spanIndex = spanInfo.spanIndex;
        int dividerSize = this.config.dividerSize;
        // Spreads the spacing so every gap and both outer edges get dividerSize. With 20 px and 3
        // spans, the lefts are 20, 14, 7 and the rights are 6, 13, 20, giving edges of 20 and gaps
        // of 6+14 and 13+7. With the linear default of 1 span, both sides get 20.
        int left = dividerSize - ((spanIndex * dividerSize) / spanCount);
        int right = (((spanIndex + spanSize) * dividerSize) / spanCount) - 0;
        if (this.config.horizontalDividerEnabled) {
            top = 0;
            // Top spacing is only given to items of the first row
            if (!this.config.skipFirstDivider && this.config.spaceAroundEnabled) {
                // Only a first item spanning the full row, with firstItemDivider set, takes this
                // branch. It marks firstItemHandled and logs the span values.
                if (spanSize == spanCount && position == 0 && this.config.firstItemDivider) {
                    this.firstItemHandled = true;
                    Logger2.log("gird_position", "position = " + position + ", spanCount = " + spanCount + " ,spanSize = " + spanSize + " ,spanIndex = " + spanIndex);
                    top = this.config.dividerSize;
                } else if (position * spanSize < spanCount && !this.firstItemHandled) {
                    top = this.config.dividerSize;
                }
            }
            // Each item gets dividerSize below it, the same height as the strip drawHorizontal
            // paints.
            bottom = 0 + this.config.dividerSize;
        } else {
            bottom = 0;
            top = 0;
        }
        // Replaces the left and right values from above and ignores spanSize, leaving no space at
        // the outer edges. With 20 px and 3 spans, the lefts are 0, 6, 13 and the rights are 13,
        // 7, 0.
        if (this.config.centerLastItem) {
            left = (this.config.dividerSize * spanIndex) / spanCount;
            right = (((spanCount - 1) * this.config.dividerSize) / spanCount) - (((spanIndex * this.config.dividerSize) / spanCount) - 0);
        }
        rect.set(left, top, right, bottom);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (this.config.horizontalDividerEnabled) {
            drawHorizontal(canvas, recyclerView);
        }
        drawVertical(canvas, recyclerView);
    }
}
