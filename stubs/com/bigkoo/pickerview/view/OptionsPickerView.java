// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served
// here): up to three linked wheels (NumberPicker) with cancel/confirm in a panel at the bottom of the
// activity; confirm reports the three indices to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private FrameLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder builder) { b = builder; }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1; items2 = options2; items3 = options3;
    }

    public void setPicker(List<T> options1) { setPicker(options1, null, null); }

    public boolean isShowing() { return root != null && root.getParent() != null; }

    public void dismiss() { if (isShowing()) ((ViewGroup) root.getParent()).removeView(root); }

    /**
     * The wheels are plain NumberPickers, so the builder's divider colour, outer text colour and
     * text size go unused. Android-PickerView paints its own wheels with them.
     */
    public void show() {
        Activity activity = activity(b.context);
        if (activity == null || isShowing()) return;
        Context c = activity;
        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(b.bgColor);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(c, "取消", b.cancelColor), title = button(c, b.titleText, b.textColorCenter),
                submit = button(c, "确定", b.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(c);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        panel.addView(row);
        wheels[0].setOnValueChangedListener((p, o, n) -> refill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> refill(2));
        fill(wheels[0], items1);
        refill(1);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            if (b.listener != null) b.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(root,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void refill(int from) {
        int i1 = wheels[0].getValue();
        if (from <= 1) fill(wheels[1], items2 != null && i1 < items2.size() ? items2.get(i1) : null);
        int i2 = wheels[1].getValue();
        List<List<T>> third = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
        fill(wheels[2], third != null && i2 < third.size() ? third.get(i2) : null);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n == 0) return;
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    private TextView button(Context c, String text, int color) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
