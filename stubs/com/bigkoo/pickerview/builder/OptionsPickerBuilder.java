// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView, not
// served here): collects title, colours and text size, then builds the OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int dividerColor = 0xFFd5d5d5, textColorCenter = 0xFF2a2a2a, textColorOut = 0xFFa8a8a8;
    public int submitColor = 0xFF057dff, cancelColor = 0xFF057dff, bgColor = 0xFFFFFFFF, titleBgColor = 0xFFf5f5f5;
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }
    public OptionsPickerBuilder setDividerColor(int c) { dividerColor = c; return this; }
    public OptionsPickerBuilder setTextColorCenter(int c) { textColorCenter = c; return this; }
    public OptionsPickerBuilder setTextColorOut(int c) { textColorOut = c; return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { submitColor = c; return this; }
    public OptionsPickerBuilder setCancelColor(int c) { cancelColor = c; return this; }
    public OptionsPickerBuilder setBgColor(int c) { bgColor = c; return this; }
    public OptionsPickerBuilder setTitleBgColor(int c) { titleBgColor = c; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { contentTextSize = sp; return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
}
