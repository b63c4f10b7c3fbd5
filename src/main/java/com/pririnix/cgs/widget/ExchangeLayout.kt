/*
 * Lets the user choose how many units of an exchange item to take, using an editable count between
 * minus and plus buttons and a price view that shows totals for that count. The text watcher on
 * the field clamps the count and recomputes the totals. The buttons change the count and rewrite
 * the field text, which reruns the watcher. setData must run before the count means anything,
 * since it sets the bean, the upper bound, and the toast text shown when plus hits that bound.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastManager
import java.lang.Math as MathUtils
import com.pririnix.cgs.R

class ExchangeLayout(context: Context) : FrameLayout(context) {
    var view: View? = null
    var mExAndMoneyView: ExPointMoneyView? = null
    var mEtValue: EditText? = null
    var mTextWatcher: TextWatcher? = null

    var mBean: ExchangeBean? = null
    var mSelectCompleteListener: SelectCompleteListener? = null

    val MIN_VALUE = 1
    /**
     * Hard cap on any single exchange, applied by setData on top of the stock and the purchase
     * limit.
     */
    val ALLOW_MAX = 50
    var mMinValue = 1
    /**
     * Upper bound on the count; 0 would mean unbounded to the watcher and both buttons, but
     * setData never leaves it below mMinValue.
     */
    var mMaxValue = 1
    /**
     * Current count, kept equal to the number in the field by the watcher, the buttons and
     * setData.
     */
    var mBuyCount = 1
    var mTvLimitDesc: TextView? = null
    var mToastAddMsg = "到达上限"
    var leftResId = -1
    var rightResId = -1

    init {
        initViews()
    }

    /** The bean shown, as callers assign it (setData). */
    var data: ExchangeBean?
        @JvmName("exchangeData") get() = mBean
        /**
         * Assigning null is ignored, so the shown bean can't be cleared through this property.
         */
        @JvmName("putExchangeData") set(value) { value?.let { setData(it) } }

    fun setOnSelectCompleteListener(mSelectCompleteListener: SelectCompleteListener) {
        this.mSelectCompleteListener = mSelectCompleteListener
    }

    data class ExchangeBean(
            val gold: Int,
            val points: Int,
            val purchase_limit: Int,
            val residue: Int,
            val redeemCount: Int,
            val luck: Int
    )

    interface SelectCompleteListener

    private fun initViews() {
        val vIew = LayoutInflater.from(context).inflate(R.layout.popup_exchange, this, true)
        view = vIew
        mExAndMoneyView = vIew.findViewById(R.id.epmv_money)
        val ivAdd = vIew.findViewById<ImageView>(R.id.iv_add)
        val ivSub = vIew.findViewById<ImageView>(R.id.iv_sub)
        mEtValue = vIew.findViewById(R.id.et_vaule)
        mTvLimitDesc = vIew.findViewById(R.id.tv_limit_desc)
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // An empty field resets the count to 1 and greys both buttons without refreshing
                // the totals, which keep their last values.
                if (s.isEmpty()) {
                    mBuyCount = 1
                    ivSub?.setColorFilter(resources.getColor(R.color.colorAAAAAA))
                    ivAdd?.setColorFilter(resources.getColor(R.color.colorAAAAAA))
                } else {
                    // Clamp the typed count into [mMinValue, mMaxValue]; mMaxValue <= 0 means no upper bound
                    if (s.toString().toLong() <= mMinValue) {
                        mBuyCount = mMinValue
                        // The watcher is detached while it rewrites the text, since clear and
                        // append would otherwise re-enter it. Example: with max 4, typing 80
                        // becomes 4; typing 0 becomes 1.
                        mEtValue?.removeTextChangedListener(this)
                        s.clear()
                        s.append(mMinValue.toString())
                        mEtValue?.addTextChangedListener(mTextWatcher)
                    } else if (s.toString().toLong() >= mMaxValue && mMaxValue > 0) {
                        mBuyCount = mMaxValue
                        mEtValue?.removeTextChangedListener(this)
                        s.clear()
                        s.append(mMaxValue.toString())
                        mEtValue?.addTextChangedListener(mTextWatcher)
                    } else {
                        // The text is read as Long, so a long typed number is compared with the
                        // bounds before it is narrowed here.
                        mBuyCount = s.toString().toLong().toInt()
                    }
                    // Totals are the unit amounts times the count: points 10, gold 200, luck 2 and
                    // count 3 give 30 points, 600 gold and 6 energy, shown in the small size.
                    mExAndMoneyView?.postUpdate(mBean?.points?.times(mBuyCount)
                            ?: 0, mBean?.gold?.times(mBuyCount)
                            ?: 0, mBuyCount * (mBean?.luck ?: 0),isLargeSize = false)
                    refreshIcons(ivSub!!, ivAdd!!)
                }

            }
        }
        mEtValue?.addTextChangedListener(mTextWatcher)
        // Before setData both bounds are 1, so both buttons start greyed.
        refreshIcons(ivSub!!, ivAdd!!)
        ivAdd.setOnClickListener {
            // At the bound, the toast text chosen by setData is shown; otherwise setText reruns
            // the watcher, which clamps the count and refreshes the totals and icons.
            if (mBuyCount + 1 > mMaxValue && mMaxValue != 0) {
                ToastManager.showToastText(mToastAddMsg)
            } else {
                mBuyCount++
                mEtValue?.setText(mBuyCount.toString())
                // Keeps the cursor after the last digit.
                mEtValue?.setSelection(mEtValue?.text.toString().length)
            }
        }

        ivSub.setOnClickListener {
            // This button never takes the count below mMinValue; its toast text is fixed.
            if (mBuyCount - 1 >= mMinValue) {
                mBuyCount--
                mEtValue?.setText(mBuyCount.toString())
                mEtValue?.setSelection(mEtValue?.text.toString().length)
            } else {
                ToastManager.showToastText("兑换数量不可为0")
            }
        }
    }

    private fun refreshIcons(ivSub: ImageView, ivAdd: ImageView) {
        // Each button is greyed when the count sits at its bound; plus is never greyed when there
        // is no upper bound.
        ivSub.setColorFilter(resources.getColor(if (mBuyCount <= mMinValue) R.color.colorAAAAAA else R.color.color333333))
        ivAdd.setColorFilter(resources.getColor(if (mMaxValue != 0 && mBuyCount >= mMaxValue) R.color.colorAAAAAA else R.color.color333333))
    }

    /**
     * The cap is min(purchase_limit - redeemCount, residue, 50), or min(residue, 50) when
     * purchase_limit is 0. Example: limit 5, 1 redeemed, residue 100 gives 4.
     */
    fun setData(mBean: ExchangeBean) {
        this.mBean = mBean
        mMaxValue = mBean.purchase_limit
        mBuyCount = 1
        // Default message, kept when the cap of 50 is what limits the count.
        var msg = "单次兑换数量不可超上限"
        mMaxValue = if (mMaxValue == 0) {
            // Without a purchase limit, the bound is the stock capped at 50, and a stock of 0
            // still yields 1.
            if (mBean.residue > ALLOW_MAX) {
                ALLOW_MAX
            } else {
                msg = "兑换数量不可超出剩余量"
                MathUtils.min(ALLOW_MAX, mBean.residue).coerceAtLeast(mMinValue) // 0 would mean no cap
            }
        } else {
            // remain is what the user may still take; when it is at or below both the stock and
            // 50, it is the binding limit and gets the purchase-limit message. Example: limit 100,
            // 0 redeemed, stock 30 gives 30 with the stock message; a remain of 0 or less gives 1.
            val remain = mBean.purchase_limit - mBean.redeemCount
            if (remain <= mBean.residue && remain <= ALLOW_MAX) {
                msg = "请勿超出限购数量"
            } else if (mBean.residue <= ALLOW_MAX) {
                msg = "兑换数量不可超出剩余量"
            }
            MathUtils.min(MathUtils.min(remain, mBean.residue), ALLOW_MAX).coerceAtLeast(mMinValue) // 0 would mean no cap
        }
        mToastAddMsg = msg
        // Setting "1" reruns the watcher with the new bean, which posts totals for one unit; the
        // next line posts the same unit values again.
        mEtValue?.setText(mBuyCount.toString())
        mExAndMoneyView?.postUpdate(mBean.points, mBean.gold, mBean.luck,isLargeSize = false)
        // The note appears only for items with a per-user limit.
        if (mBean.purchase_limit > 0) {
            mTvLimitDesc?.visibility = View.VISIBLE
            mTvLimitDesc?.text = "注：此商品单人限购${mBean.purchase_limit}件，您已兑换${mBean.redeemCount}件"
        } else {
            mTvLimitDesc?.visibility = View.GONE
        }
    }
}
