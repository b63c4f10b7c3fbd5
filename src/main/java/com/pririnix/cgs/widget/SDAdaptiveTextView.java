/*
 * TextView that rewraps its own text by inserting line breaks wherever the next character would
 * pass the width inside the padding, measuring each character with the view's paint.
 * setAdaptiveText sets the raw text first so adaptText can read it back, then replaces it with the
 * wrapped result.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @描述 自动适应内容的 TextView，按字符宽度手动换行
 */
public class SDAdaptiveTextView extends TextView {
    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String adaptText(final TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        float width = (float) (textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight());
        text = text.replaceAll("\r", "");

        // split drops trailing empty pieces, so newlines at the end of the text are not kept.
        String[] splits = text.split("\n");

        StringBuilder sb = new StringBuilder();

        for (String split : splits) {
            if (paint.measureText(split) <= width) {
                sb.append(split);
            } else {
                float mWidth = 0;
                int i = 0;
                while (i != split.length()) {
                    char c = split.charAt(i);
                    float cWidth = paint.measureText(String.valueOf(c));
                    mWidth += cWidth;
                    // 行首字符即使超出宽度也放入本行
                    if (mWidth <= width || mWidth == cWidth) {
                        sb.append(c);
                    } else {
                        sb.append("\n");
                        // Stepping back makes the next pass retry the overflowing character as the
                        // first one on the new line.
                        i--;
                        mWidth = 0;
                    }
                    i++;
                }
            }
            sb.append("\n");
        }
        // Removes the newline added after the last piece.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    public void setAdaptiveText(String str) {
        setText(str);
        setText(adaptText(this));
    }
}
