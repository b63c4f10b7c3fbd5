/*
 * Displays a price in one of four modes: deposit plus final payment, single price, full-payment
 * presale, or supplement amount. Each mode shows or hides four text views in an inflated binding
 * and sets their text. The three split-price modes build one string from the currency label, the
 * integer part and the decimal part returned by StringHelper.splitAtDot, with the integer part
 * sized larger. A setter changes only the views it touches, so a view keeps any size or typeface
 * set by an earlier call.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.helper.StringHelper
import app.ui.hide
import app.ui.show
import app.util.StyledTextBuilder
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemPriceMachineBuyBinding

class PurchaseBuyPriceView : FrameLayout {

    /**
     * Inflated and attached to this view during construction, so the child views exist before any
     * setter runs.
     */
    private val binding: ItemPriceMachineBuyBinding =
        ItemPriceMachineBuyBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setPaymentPrices(preorder: String, finalPrice: String) {
        binding.suppleTv.hide()
        binding.tvPreorderPriceTipView.show()
        binding.tvPreorderPriceView.show()
        binding.tvFinalPayPriceView.show()
        binding.tvFinalPayPriceView.typeface = Typeface.DEFAULT

        // The currency label uses the sp16 dimension, the integer part sp24 and the decimal part
        // sp16.
        val priceParts = StringHelper.splitAtDot(preorder)
        val integerPart = priceParts.first
        val decimalPart = priceParts.second
        val currencySymbol = resources.getString(R.string.gacha_money_label)
        val fullText = currencySymbol + integerPart + decimalPart

        binding.tvPreorderPriceView.text = StyledTextBuilder(fullText)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), currencySymbol)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), integerPart)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), decimalPart)
            .getSpannable()

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it already
        // returns pixels.
        binding.tvFinalPayPriceView.setTextSize(0, resources.getDimension(R.dimen.sp12))
        binding.tvPreorderPriceTipView.text = "预付款"

        // Only the exact string "0" counts as undecided. For example, "0.00" takes the money
        // branch and shows as the label followed by 0.00. Both branches start with a space so the
        // value stands apart from the colon.
        val remainingAmount = if (finalPrice == "0") {
            " 待定"
        } else {
            " ${resources.getString(R.string.gacha_money_label)}$finalPrice"
        }

        val fullMessage = "尾款: $remainingAmount"

        // Both the red colour span and the sp12 size span cover only the text after "尾款:".
        binding.tvFinalPayPriceView.text = StyledTextBuilder(fullMessage)
            .applySpan(
                ForegroundColorSpan(resources.getColor(R.color.cgs_textcolor_red)),
                remainingAmount
            )
            .applySpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.sp12).toInt()),
                remainingAmount
            )
            .getSpannable()
    }

    fun setPrice(price: String) {
        binding.suppleTv.hide()
        binding.tvFinalPayPriceView.hide()
        binding.tvPreorderPriceTipView.hide()
        binding.tvPreorderPriceView.show()

        binding.tvFinalPayPriceView.typeface = Typeface.DEFAULT_BOLD
        // Sets the base text size to sp16 in pixels; the spans below then override it for each
        // part.
        binding.tvPreorderPriceView.setTextSize(0, resources.getDimension(R.dimen.sp16))

        val priceParts = StringHelper.splitAtDot(price)
        val integerPart = priceParts.first
        val decimalPart = priceParts.second
        val currencySymbol = resources.getString(R.string.gacha_money_label)
        val fullText = currencySymbol + integerPart + decimalPart

        binding.tvPreorderPriceView.text = StyledTextBuilder(fullText)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), currencySymbol)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), integerPart)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), decimalPart)
            .getSpannable()
    }

    fun setReservePrice(price: String) {
        binding.suppleTv.hide()
        binding.tvPreorderPriceTipView.show()
        binding.tvPreorderPriceView.show()
        binding.tvFinalPayPriceView.hide()

        // The final-payment line is hidden in this mode, so only the tip and the price show.
        binding.tvPreorderPriceTipView.text = "全款预售"

        val priceParts = StringHelper.splitAtDot(price)
        val integerPart = priceParts.first
        val decimalPart = priceParts.second
        val currencySymbol = resources.getString(R.string.gacha_money_label)
        val fullText = currencySymbol + integerPart + decimalPart

        binding.tvPreorderPriceView.text = StyledTextBuilder(fullText)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), currencySymbol)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), integerPart)
            .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), decimalPart)
            .getSpannable()
    }

    /**
     * Shows suppleTv and sets a plain price with a fixed ¥ prefix and no size spans. The
     * visibility and text size of tvPreorderPriceView stay as the previous call left them.
     */
    fun setSupplementMoeny(price: String) {
        binding.suppleTv.show()
        binding.tvPreorderPriceTipView.hide()
        binding.tvFinalPayPriceView.hide()
        binding.tvPreorderPriceView.text = "¥$price"
    }
}
