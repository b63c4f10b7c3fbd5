/*
 * Draws text with an outline by keeping a second AppCompatTextView, built from the same attributes
 * and never added to a parent, whose paint strokes the glyphs instead of filling them. This view
 * forwards every measure and layout pass and each layout params change to that copy. onDraw paints
 * the copy first so this view's filled text lands on top of the stroke. Text is resynced in
 * onMeasure and onDraw, and the setters push size, typeface, color and stroke width to the copy.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pririnix.cgs.R;

public class SimpleStrokeTextView extends AppCompatTextView {
    public AppCompatTextView outLineTextView; // 仅用来描边，不做别的用
    /**
     * Holds only the last string passed to setOutLineColor; initAttributes colors the outline from
     * outerColor instead.
     */
    public String outLineColor = "#FFFFFF"; // 描边的颜色
    /**
     * Pixel width, replaced by the strokeWidth dimension attribute when it is present.
     */
    public int strokeWidth = 5;
    public int outerColor;

    public SimpleStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attrs so its text size and other XML text settings match the visible
        // text.
        this.outLineTextView = new AppCompatTextView(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        //attrs为null时无效
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleStrokeTextView);
            // The fallback 0xFFFFFF has a zero alpha byte, so a missing attribute gives a fully
            // transparent outline; with null attrs outerColor stays 0, also transparent.
            outerColor = typedArray.getColor(R.styleable.SimpleStrokeTextView_outerColor, 0xFFFFFF);
            // getDimensionPixelSize turns the dimension into whole pixels, e.g. 2dp at density 3
            // gives 6.
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleStrokeTextView_strokeWidth, strokeWidth);
            typedArray.recycle();
        }

        Paint tp = outLineTextView.getPaint();
        tp.setStrokeWidth(strokeWidth); // 描边宽度
        // Stroke style paints only a band centred on each glyph edge, half of it outside the
        // letters.
        tp.setStyle(Paint.Style.STROKE); // 描边种类
        outLineTextView.setTextColor(outerColor);
        // Copies this view's gravity so both texts align at the same spot.
        outLineTextView.setGravity(getGravity());
    }

    public SimpleStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outLineTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence t = outLineTextView.getText();
        // equals compares content, so unchanged text is not set again on every frame.
        if (t == null || !t.equals(this.getText())) {
            outLineTextView.setText(this.getText()); // 设置成与需要描边文字同步的文字
        }
        // Outline first; super then fills the glyphs and covers the inner half of the stroke.
        outLineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // draw below paints the copy at this canvas's origin, so only the size of these bounds
        // affects it.
        outLineTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence t = outLineTextView.getText();
        if (t == null || t != this.getText()) {
            // 设置成与需要描边文字同步的文字
            outLineTextView.setText(this.getText());
            // Schedules a redraw so onDraw paints the outline with the new text.
            postInvalidate();
        }
        // Same measure specs so the copy wraps its text at the same width as this view.
        outLineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outLineTextView.setLayoutParams(params);
    }

    /**
     * 设置描边颜色
     *
     * @param outLineColor 颜色（格式如：#FFFFFF）
     */
    public void setOutLineColor(String outLineColor) {
        this.outLineColor = outLineColor;
        // outLineColor is stored before Color.parseColor runs, so an unparseable string throws
        // IllegalArgumentException with the field already changed.
        outLineTextView.setTextColor(Color.parseColor(outLineColor));
    }

    /**
     * 设置描边字体
     *
     * @param typeface 字体
     */
    public void setOutLineTextViewFont(Typeface typeface) {
        outLineTextView.setTypeface(typeface);
    }

    /**
     * 设置描边宽度
     */
    public void setStrokeWidth(Float strokeWidthDp) {
        Paint tp = outLineTextView.getPaint();
        // The value goes straight to Paint.setStrokeWidth and is used as pixels without
        // conversion; the strokeWidth field is left unchanged.
        tp.setStrokeWidth(strokeWidthDp); // 描边宽度
    }

    /**
     * 设置字体大小
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Keeps the outline text the same size; setTextSize(float) uses sp units on both views.
        outLineTextView.setTextSize(size);
    }
}
