/*
 * A FrameLayout that inflates a layout holding one ImageView and shows one of two drawables for a
 * checked or unchecked state. The drawables come from the SelectCheckView styleable attributes and
 * fall back to bundled checkbox images when an attribute is unset. setChecked swaps the image and
 * stores the flag that isChecked and isSelected read back.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pririnix.cgs.R;

public class SelectCheckView extends FrameLayout {
    public ImageView iconView;
    public Drawable selectIcon;
    public Drawable unselectIcon;
    /**
     * The overridden isSelected returns this field, so View.setSelected does not change what
     * isSelected or isChecked report.
     */
    public boolean selected = false;

    public SelectCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SelectCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout to this view, so findViewById below searches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.select_hook_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectCheckView);
        selectIcon = typedArray.getDrawable(R.styleable.SelectCheckView_select_icon);
        unselectIcon = typedArray.getDrawable(R.styleable.SelectCheckView_unselect_icon);
        typedArray.recycle();
        if (selectIcon == null) {
            selectIcon = getResources().getDrawable(R.mipmap.gacha_icon_checkbox_selected);
        }
        if (unselectIcon == null) {
            unselectIcon = getResources().getDrawable(R.mipmap.gacha_icon_checkbox_unselected_gray);
        }

        iconView = view.findViewById(R.id.iv_select);
        // Starts on the unchecked image to match selected = false.
        iconView.setImageDrawable(unselectIcon);

    }

    public boolean isChecked() { return isSelected(); }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only the image and the field; no listener is called and View.setSelected is not
     * invoked.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageDrawable(selectIcon);
            selected = true;
        } else {
            iconView.setImageDrawable(unselectIcon);
            selected = false;
        }
    }

}
