/*
 * Shows a prefixed text next to a line view whose background color is chosen on each call. The
 * text stays empty until applyStyle is called, and empty content hides the whole widget.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import app.ui.hide
import app.ui.show

import com.pririnix.cgs.R

/**
 * 自定义文本，支持设置横线
 */
class CenterLineText : FrameLayout {
    val c: Context
    private var rootView: View? = null
    private var contentView: TextView? = null
    private var lineView: View? = null

    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs){
        this.c = c
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.text_center_line, this, true)
        rootView?.run {
            contentView = findViewById(R.id.tvContent)
            lineView = findViewById(R.id.line)
        }
    }

    fun applyStyle(
        y: String = "\uffe5",
        textContent: String,
        textSize: Int,
        textStyle: Int = Typeface.BOLD,
        @ColorRes textColor: Int,
        @ColorRes lineColor: Int = 0,
        lineRadius: Int = 0
    ) {
        // rootView is this widget itself, since inflate attaches to it. An empty textContent
        // therefore hides the whole widget and keeps the previous text and style.
        if (textContent?.isNotEmpty() == true) {
            rootView?.show()
            contentView?.run {
                text = y + textContent
                // setTextSize(Float) treats the value as sp, so textSize 14 gives 14sp.
                setTextSize(textSize.toFloat())
                setTypeface(null, textStyle)
                setTextColor(ContextCompat.getColor(c, textColor))
            }
            lineView?.run {
                val background = GradientDrawable()
                // -1 表示不设置横线颜色
                if (lineColor != -1) {
                    // A lineColor of 0 falls back to textColor, so the line matches the text. Any
                    // other value except -1 is used as its own color resource.
                    background.setColor(ContextCompat.getColor(c, if (lineColor != 0) lineColor else textColor))
                    background.shape = GradientDrawable.RECTANGLE
                    background.cornerRadius = lineRadius.toFloat()
                }
                // The background is replaced on every call, so with -1 the new drawable has no
                // color and any earlier line color is dropped.
                setBackground(background)
            }
        } else {
            rootView?.hide()
        }
    }
}
