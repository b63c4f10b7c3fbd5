// Stand-in for FlowLayout's TagFlowLayout (com.hyman:flowlayout-lib, not served here): a FlowLayout
// whose children come from a TagAdapter; a tap on a tag reports it to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) { super(context); }
    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public TagAdapter<?> getAdapter() { return adapter; }
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onChanged = this::fill;
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener l) { onTagClickListener = l; }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewAt(adapter, i);
            final int position = i;
            // Taps only reach the listener here; the library's TagFlowLayout also toggles a tag's
            // checked state, calling the adapter's onSelected or unSelected.
            tag.setOnClickListener(v -> { if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this); });
            addView(tag);
        }
    }

    private <T> View viewAt(TagAdapter<T> a, int i) { return a.getView(this, i, a.getItem(i)); }
}
