/*
 * Binds one distinct product per grid cell into whichever layout the popup passes in, reading the
 * duplicate count, the gacha and energy flags and the shadow helpers from the owning
 * CgjResultPopup. Each cell shows an image, a name, an optional rarity label, an optional tinted
 * level tag and three copies of the item's luck value.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.Product

import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ClickUtils

import app.ui.ActivityUtils
import app.ui.setBottomMargin
import app.ui.setRightMargin
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible

class ProductAdapter(
    list: List<Product>,
    val popup: CgjResultPopup,
    private val layoutId: Int
) : BaseQuickAdapter<Product, QuickViewHolder>(list) {
    /**
     * Registers an empty item click listener, so taps on cells do nothing.
     */
    init {
        setOnItemClickListener { _, _, _ -> }
    }

    /**
     * The layout id comes from the popup, so one adapter class serves the single, two-or-three and
     * four-plus layouts.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Product?) {
        convertItem(holder, position, item)
    }

    /**
     * Null items are skipped.
     */
    fun convertItem(helper: QuickViewHolder, i: Int, product: Product?) {
        if (product == null) return
        val r = product.rarity
        if (popup.isGacha && !r.isNullOrEmpty()) {
            helper.setVisible(R.id.gachaLableImg, true)
            // Text size is 12 when this grid holds more than one product; for a single product it
            // is 18 above four characters, 22 for exactly four, else 24. A lone rarity of three
            // characters gets 24.
            ClickUtils.setTextSize(
                helper.getView<TextView>(R.id.gachaLableImg), if (items.size > 1) 12 else
                    if (product.rarity != null && product.rarity!!.length > 4) 18 else if (product.rarity != null && product.rarity!!.length > 3) 22 else 24
            )
            helper.setText(R.id.gachaLableImg, product.rarity)
        } else {
            helper.setVisible(R.id.gachaLableImg, false)
        }

        helper.setVisible(R.id.newBuyResultImg, true)
        // Reads the count collected in showResults for this product's id.
        helper.setText(R.id.buyReslutNum, "X " + popup.productCounts[product.id.toInt()])
        helper.getView<View>(R.id.buyReslutNum).setRightMargin(0)
        helper.getView<View>(R.id.buyReslutNum).setBottomMargin(0)
        helper.setText(R.id.buyResultName, product.name)
        val levelButton = helper.getView<SleTextButton>(R.id.levelTitle)
        val labelName = product.level_name
        val labelColor = product.level_color
        // The tag text and tint are applied only when both name and colour are present.
        if (!labelName.isNullOrBlank() && !labelColor.isNullOrBlank()) {
            levelButton.text = labelName
            // The background is tinted with the parsed colour and its alpha scaled from
            // level_transparency_rate, so 0.5 gives 127. A background that is not a
            // StateListDrawable or an unparseable colour throws and is silently ignored, leaving
            // the default look.
            try {
                val background = levelButton.getBackground() as StateListDrawable
                background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(labelColor), PorterDuff.Mode.SRC_ATOP)
                background.alpha = (255 * product.level_transparency_rate).toInt()
                background.mutate()
            } catch (_: Throwable) {
            }
        }
        // Visibility follows the name alone.
        levelButton.setVisibleOrGone(!product.level_name.isNullOrBlank())
        Glide.with(ActivityUtils.getTopActivity()).load(product.image)
            .into(helper.getView<ImageView>(R.id.newBuyResultImg))
        val itemLuckNum0: TextView = helper.getView(R.id.itemLuckNum)
        val itemLuckNum1: TextView = helper.getView(R.id.itemLuckNum1)
        val itemLuckNum2: TextView = helper.getView(R.id.itemLuckNum2)
        // Same sign rule as the popup total: zero or positive gets a plus and red shadow, negative
        // gets green.
        if (product.luck >= 0) {
            itemLuckNum0.text = " +${product.luck} "
            itemLuckNum1.text = " +${product.luck} "
            itemLuckNum2.text = " +${product.luck} "
            popup.setRedShadow(itemLuckNum0)
            popup.setRedShadow(itemLuckNum1)
            popup.setRedShadow(itemLuckNum2)
        } else {
            itemLuckNum0.text = " ${product.luck} "
            itemLuckNum1.text = " ${product.luck} "
            itemLuckNum2.text = " ${product.luck} "
            popup.setGreenShadow(itemLuckNum0)
            popup.setGreenShadow(itemLuckNum1)
            popup.setGreenShadow(itemLuckNum2)
        }
        // Invisible rather than gone, so cells with and without luck keep the same layout.
        itemLuckNum0.setVisibleOrInvisible(popup.isEnergy && product.luck != 0)
        itemLuckNum1.setVisibleOrInvisible(popup.isEnergy && product.luck != 0)
        itemLuckNum2.setVisibleOrInvisible(popup.isEnergy && product.luck != 0)
    }
}
