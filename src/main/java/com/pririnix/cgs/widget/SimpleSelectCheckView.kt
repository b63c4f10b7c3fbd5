package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.pririnix.cgs.R

/**
 * Check box drawn as one of two icons (simple_select_icon / simple_unselect_icon, with the
 * checkbox mipmaps as fallback). A tap toggles it while the view is clickable; setChecked sets it
 * from code. mIsChecked holds the state.
 */
class SimpleSelectCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var mIsChecked = false
        private set

    private val selectIcon: Drawable?
    private val unselectIcon: Drawable?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleSelectCheckView)
        selectIcon = typedArray.getDrawable(R.styleable.SimpleSelectCheckView_simple_select_icon)
            ?: ContextCompat.getDrawable(context, R.mipmap.gacha_icon_checkbox_selected)
        unselectIcon = typedArray.getDrawable(R.styleable.SimpleSelectCheckView_simple_unselect_icon)
            ?: ContextCompat.getDrawable(context, R.mipmap.gacha_icon_checkbox_unselected_gray)
        typedArray.recycle()
        setImageDrawable(unselectIcon)
        setOnClickListener { setChecked(!mIsChecked) }
    }

    fun setChecked(checked: Boolean) {
        mIsChecked = checked
        setImageDrawable(if (checked) selectIcon else unselectIcon)
    }

    fun isChecked(): Boolean = mIsChecked
}
