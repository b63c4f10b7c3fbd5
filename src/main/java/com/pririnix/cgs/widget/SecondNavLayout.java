/*
 * Builds one TextView per OuQiTag inside a horizontal LinearLayout and tracks a single selected
 * index across them. setData replaces the tags, clears the selection and rebuilds the row; taps go
 * through select, which updates the index, recolours every label and then notifies the listener
 * with the tag or null. setMSelectIndex changes the selection from code without notifying.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pririnix.cgs.entity.OuQiTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of second-level tags that scrolls sideways. A tap selects a tag (tap again to clear it) and
 * tells mSecondNavTabClick; mSelectIndex is the selected position, -1 for none.
 */
public class SecondNavLayout extends HorizontalScrollView {
    private final LinearLayout container;
    private final List<OuQiTag> tags = new ArrayList<>();
    private int mSelectIndex = -1;
    @Nullable
    private OnOuQiTagSelectedListener mSecondNavTabClick;

    public SecondNavLayout(Context context) {
        this(context, null);
    }

    public SecondNavLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(@Nullable List<OuQiTag> data) {
        tags.clear();
        if (data != null) {
            tags.addAll(data);
        }
        mSelectIndex = -1;
        container.removeAllViews();
        // 8dp in pixels, used as horizontal padding with half of it vertically: at density 2 that
        // is 16px on the sides and 8px top and bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(tags.get(i).getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            // Tapping the already selected tag passes -1, which clears the selection and reports
            // null.
            tv.setOnClickListener(v -> select(mSelectIndex == index ? -1 : index));
            container.addView(tv);
        }
        refresh();
    }

    private void select(int index) {
        setMSelectIndex(index);
        if (mSecondNavTabClick != null) {
            mSecondNavTabClick.onTagSelected(index >= 0 ? tags.get(index) : null);
        }
    }

    private void refresh() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            boolean selected = i == mSelectIndex;
            tv.setSelected(selected);
            // Every child is a TextView added by setData, so the cast holds; the selected label is
            // red #FF5A5A and the others #333333.
            tv.setTextColor(selected ? Color.parseColor("#FF5A5A") : Color.parseColor("#333333"));
        }
    }

    public int getMSelectIndex() {
        return mSelectIndex;
    }

    public void setMSelectIndex(int index) {
        // An index past the end becomes -1: with 3 tags, 5 clears the selection.
        mSelectIndex = index < tags.size() ? index : -1;
        refresh();
    }

    @Nullable
    public OnOuQiTagSelectedListener getMSecondNavTabClick() {
        return mSecondNavTabClick;
    }

    public void setMSecondNavTabClick(@Nullable OnOuQiTagSelectedListener listener) {
        mSecondNavTabClick = listener;
    }
}
