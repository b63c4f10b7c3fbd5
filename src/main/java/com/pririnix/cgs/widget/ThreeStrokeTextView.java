/*
 * Draws text with a two-colour border using two TextViews that are never attached to a parent and
 * are built from the same attributes: an outer copy stroked black at 20 pixels and an inner copy
 * stroked white at 10 pixels. onDraw paints outer, then inner, then this view's fill. Each stroke
 * straddles the glyph edge, so the white reaches 5 pixels past the letters and the black shows as
 * a further 5-pixel band beyond it. Measure, layout and layout params are forwarded to both
 * copies, and their text is resynced in onMeasure and onDraw.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class ThreeStrokeTextView extends TextView {
    public TextView outerView = null;
    public TextView innerView = null;

    public ThreeStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerView = new TextView(context, attrs);
        innerView = new TextView(context, attrs);
        initOutlines();
    }

    public void initOutlines() {
        Paint tp = outerView.getPaint();
        // Outer band: 10 of these 20 pixels fall outside the glyph edge.
        tp.setStrokeWidth(20); // 描边宽度
        tp.setStyle(Paint.Style.STROKE); // 描边种类
        outerView.setTextColor(Color.parseColor("#000000"));
        outerView.setGravity(getGravity());

        tp = innerView.getPaint();
        // Inner band: 5 pixels outside the edge, covering the inner part of the black stroke.
        tp.setStrokeWidth(10); // 描边宽度
        tp.setStyle(Paint.Style.STROKE); // 描边种类
        innerView.setTextColor(Color.parseColor("#ffffff"));
        innerView.setGravity(getGravity());
    }

    public ThreeStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outerView = new TextView(context, attrs, defStyleAttr);
        innerView = new TextView(context, attrs, defStyleAttr);
        initOutlines();
    }

    @Override
    public void onDraw(Canvas canvas) {
        CharSequence t = this.getText();
        // Compares this view's text with each copy's by content, so unchanged text is not set
        // again every frame.
        if (!t.equals(outerView.getText())) {
            outerView.setText(t); // 设置成与需要描边文字同步的文字
        }
        if (!t.equals(innerView.getText())) {
            innerView.setText(t); // 设置成与需要描边文字同步的文字
        }
        // The order matters: black first, white over it, then the fill on top, building the layers
        // outward.
        outerView.draw(canvas);
        innerView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both copies get this view's bounds; only their size affects drawing, since draw paints
        // at the canvas origin.
        outerView.layout(left, top, right, bottom);
        innerView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence t = outerView.getText();
        // Each copy is checked and posts its own redraw, so a text change can post two
        // invalidations.
        if (t == null || !t.equals(this.getText())) {
            outerView.setText(this.getText()); // 设置成与需要描边文字同步的文字
            postInvalidate();
        }
        outerView.measure(widthMeasureSpec, heightMeasureSpec);

        t = innerView.getText();
        if (t == null || !t.equals(this.getText())) {
            innerView.setText(this.getText()); // 设置成与需要描边文字同步的文字
            postInvalidate();
        }
        // Same specs as this view so both copies wrap lines identically.
        innerView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outerView.setLayoutParams(params);
        innerView.setLayoutParams(params);
    }
}
