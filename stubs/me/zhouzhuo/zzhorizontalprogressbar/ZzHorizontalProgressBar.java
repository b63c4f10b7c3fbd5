// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar, not served here):
// a view drawing a rounded track and a filled share of progress/max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private int max = 100, progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ZzHorizontalProgressBar(Context context) { this(context, null); }
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; invalidate(); }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = Math.max(0, Math.min(progress, max)); invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        // Colors are fixed and XML attributes go unread here; the library takes the track and bar
        // colors from its attributes or setters.
        paint.setColor(0xFFEEEEEE);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        if (max <= 0) return;
        paint.setColor(Color.parseColor("#FFB441"));
        rect.set(0, 0, getWidth() * (float) progress / max, getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
