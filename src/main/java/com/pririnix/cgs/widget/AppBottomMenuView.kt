/*
 * Draws one bottom-menu entry as a vertical icon-and-title stack whose look comes wholly from the
 * bound AppBottomMenuItem. bindItem stores the item and shows its unselected form; each later
 * setSelectedStatus call swaps text, colour and icon between the item's selected and unselected
 * fields.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pririnix.cgs.entity.AppBottomMenuRes

/**
 * One bottom menu entry: icon above its title. bindItem takes the entry; setSelectedStatus shows
 * its selected or unselected icon, text and text colour.
 */
class AppBottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private var item: AppBottomMenuRes.AppBottomMenuItem? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The 24dp icon square in pixels: at density 3 this is 72 × 72.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(size, size))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        titleView.textSize = 11f
    }

    fun bindItem(item: AppBottomMenuRes.AppBottomMenuItem) {
        this.item = item
        setSelectedStatus(false)
    }

    fun setSelectedStatus(selected: Boolean) {
        // Before bindItem there is nothing to show, so the call does nothing, not even changing
        // the selected state.
        val menu = item ?: return
        isSelected = selected
        titleView.text = if (selected) menu.selected_text else menu.unselected_text
        val color = if (selected) menu.selected_text_color else menu.unselected_text_color
        // A colour string that Color.parseColor rejects falls back to #FF5A5A when selected and
        // #333333 otherwise.
        titleView.setTextColor(runCatching { Color.parseColor(color) }
            .getOrDefault(if (selected) Color.parseColor("#FF5A5A") else Color.parseColor("#333333")))
        val icon = if (selected) menu.selected_icon else menu.unselected_icon
        // An empty icon URL clears the image, so the other state's icon is not left showing.
        if (icon.isNotEmpty()) Glide.with(iconView).load(icon).into(iconView) else iconView.setImageDrawable(null)
    }
}
