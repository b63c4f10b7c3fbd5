/*
 * Shows up to three price amounts (energy, a money value formatted as yuan, and points) as text
 * views with leading icons, all sharing one bold setting read from XML. Callers go through
 * postUpdate, which queues refreshTexts on the points view's message queue. refreshTexts fills the
 * texts, hides each non-positive amount, joins the visible ones with "+" suffixes, and then
 * reapplies size and color. Size and color are therefore reset on every update rather than kept
 * between calls.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.isVisible
import app.ui.setTextStyle
import app.ui.setVisibleOrGone
import app.util.Logger2
import app.util.MoneyFormatter
import com.pririnix.cgs.R

class ExPointMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var energyView: TextView? = null
    private var goldView: TextView? = null
    private var cookieView: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ex_point_fish_layout, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExPointMoneyView)
        val isBold = a.getBoolean(R.styleable.ExPointMoneyView_isBold, true)//默认true
        energyView = findViewById(R.id.tv_ex_energyPrice)
        goldView = findViewById(R.id.tv_ex_glodPrice)
        cookieView = findViewById(R.id.tv_ex_cookiePrice)
        energyView?.setTextStyle(isBold)
        goldView?.setTextStyle(isBold)
        cookieView?.setTextStyle(isBold)
        // Recycled only after the bold flag is read; the typed array must not be used after this.
        a.recycle()
    }

    companion object {
        /**
         * Lives in the companion, so it takes the view explicitly and still reaches the view's
         * private fields and methods.
         */
        private fun refreshTexts(point: Int?, money: Int?, view: ExPointMoneyView, energy: Int, isLargeSize: Boolean, textColor: Int) {
            Logger2.log("expoint_money", "point ->" + point + " , money = " + money)
            view.energyView?.text = energy.toString()
            // Null or non-positive money shows "0", and only positive amounts go through
            // MoneyFormatter; in that case the visibility step below hides this view anyway.
            view.goldView?.text = (if (money == null || money <= 0) 0 else MoneyFormatter.formatYuan(money)).toString()
            view.cookieView?.text = point.toString()
            // Each amount is shown only when positive; a null point or money counts as not
            // positive.
            view.energyView?.setVisibleOrGone(energy > 0)
            view.goldView?.setVisibleOrGone(money != null && money > 0)
            view.cookieView?.setVisibleOrGone(point != null && point > 0)
            // Append a "+" separator between the visible values
            if (view.energyView?.isVisible() == true && (view.goldView?.isVisible() == true || view.cookieView?.isVisible() == true)) {
                // The visibility checks read the state set just above, so this step must follow
                // it. Example: energy 3, money 200, points 10 gives "3+", the money text, and
                // "10+"; with money 0 it gives "3+" and "10".
                view.energyView?.text = view.energyView?.text.toString() + "+"
            }
            if (view.goldView?.isVisible() == true && view.cookieView?.isVisible() == true) {
                view.cookieView?.text = view.cookieView?.text.toString() + "+"
            }
            view.setContentSize(isLargeSize)
            view.setContentColor(textColor)
        }
    }

    fun postUpdate(point: Int?, money: Int?, energy: Int = 0, textColor: Int = 0, isLargeSize: Boolean = true) {
        // Runs on a later pass of the points view's queue, so the change is applied after this
        // call returns; if that view was not found, nothing is updated. Defaults: energy 0 hides
        // the energy text, textColor 0 picks the default color, and large size is on.
        cookieView?.post {
            refreshTexts(point, money, this, energy, isLargeSize, textColor)
        }
    }


    private fun setContentColor(textColor: Int) {
        @ColorInt
        val color = if (textColor == 0) resources.getColor(R.color.colorFF5A5A) else textColor
        energyView?.setTextColor(color)
        goldView?.setTextColor(color)
        cookieView?.setTextColor(color)
    }

    private fun setContentSize(isLargeSize: Boolean) {

        // getDimension returns pixels, so these dp sizes are already converted here.
        val sizeB = resources.getDimension(R.dimen.dp18).toInt()
        val sizeS = resources.getDimension(R.dimen.dp14).toInt()
        if (isLargeSize) {
            setTextSize(resources.getDimension(R.dimen.sp18))
            setIconSize(sizeB)
        } else {
            setTextSize(resources.getDimension(R.dimen.sp14))
            setIconSize(sizeS)
        }
        Logger2.log("expoint_money", "size ->" + isLargeSize + "  ")
    }

    fun setIconSize(size: Int) {
        // Bounds must be set by hand because setCompoundDrawables uses the drawable's own bounds;
        // each call loads new drawables, places them on the left, and clears the other three
        // sides.
        val drawable1 = resources.getDrawable(R.mipmap.oqs_icon_energy)
        drawable1.setBounds(0, 0, size, size)
        energyView?.setCompoundDrawables(drawable1, null, null, null)

        val drawable2 = resources.getDrawable(R.mipmap.oqs_icon_coin)
        drawable2.setBounds(0, 0, size, size)
        goldView?.setCompoundDrawables(drawable2, null, null, null)

        val drawable3 = resources.getDrawable(R.mipmap.oqs_icon_cookie)
        drawable3.setBounds(0, 0, size, size)
        cookieView?.setCompoundDrawables(drawable3, null, null, null)
    }

    fun setTextSize(textSize: Float) {
        // Pixel units are used because callers pass getDimension results, which are already scaled
        // from sp.
        energyView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        goldView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        cookieView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
