/*
 * Shows a paw icon with a count beside it, collapsing the whole view when no count is given.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.pririnix.cgs.R

/**
 * 华丽抽卡 伴随数量
 */
class GachaCatPawImageView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private var catPawImage: ImageView? = null
    private var numberText: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_gacha_cat_paw_image, this, true)
        catPawImage = findViewById(R.id.catPawImg)
        numberText = findViewById(R.id.tvNum)
    }


    /**
     * @param textStr  null - gone
     */
    fun setPawCount(textStr: Int?, isBigImg: Boolean = true) {
        // A null count sets the view GONE and returns before touching the children.
        textStr ?: run {
            setVisibility(View.GONE)
            return
        };

        setVisibility(View.VISIBLE)

        catPawImage?.setImageResource(R.mipmap.oqs_cat_paw)
        numberText?.text = textStr.toString()
        (catPawImage?.layoutParams)?.apply {
            // Big mode sizes the icon from dp18, small mode from dp10; only the height changes,
            // and the width keeps its XML value.
            val imgId = if(isBigImg) R.dimen.dp18 else R.dimen.dp10
            (height) = resources.getDimension(imgId).toInt()
        }

    }


}
