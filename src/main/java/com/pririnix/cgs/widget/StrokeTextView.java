/*
 * Outlines its text by driving a second TextView that is never attached to a parent and strokes
 * the same text in black, 10 pixels wide. onDraw paints that copy beneath this view's own fill,
 * and measure, layout and layout params are forwarded to it. Its text is resynced from this view
 * in onMeasure and onDraw.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    public TextView outlineView = null;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same attrs so the copy's text size and font match the visible text.
        outlineView = new TextView(context, attrs);
        initOutline();
    }

    public void initOutline() {
        Paint tp = outlineView.getPaint();
        // Pixel width centred on the glyph edge, so about 5 pixels show outside the letters.
        tp.setStrokeWidth(10); // 描边宽度
        tp.setStyle(Paint.Style.STROKE); // 描边种类
        outlineView.setTextColor(Color.parseColor("#000000"));
        // Reads this view's gravity, already set from attrs by super, so both texts line up.
        outlineView.setGravity(getGravity());
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineView = new TextView(context, attrs, defStyleAttr);
        initOutline();
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence t = outlineView.getText();
        if (t == null || !t.equals(this.getText())) {
            outlineView.setText(this.getText()); // 设置成与需要描边文字同步的文字
        }
        // Outline first; super then fills the glyphs over the inner half of the stroke.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // draw paints the copy at this canvas's origin, so only the size of these bounds matters.
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence t = outlineView.getText();
        if (t == null || !t.equals(this.getText())) {
            outlineView.setText(this.getText()); // 设置成与需要描边文字同步的文字
            // Schedules a redraw so onDraw paints the outline with the new text.
            postInvalidate();
        }
        // Same specs so the copy wraps lines exactly as this view does.
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }
}
