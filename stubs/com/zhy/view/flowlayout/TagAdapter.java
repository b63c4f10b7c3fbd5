// Stand-in for FlowLayout's TagAdapter (com.hyman:flowlayout-lib, not served here): makes one view a tag.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    Runnable onChanged;

    public TagAdapter(List<T> data) { this.data = data == null ? new ArrayList<>() : data; }

    public int getCount() { return data.size(); }
    public T getItem(int position) { return data.get(position); }
    public abstract View getView(FlowLayout parent, int position, T t);
    public void onSelected(int position, View view) { }
    public void unSelected(int position, View view) { }
    /** Rebuilds every tag view. */
    public void notifyDataChanged() { if (onChanged != null) onChanged.run(); }
}
