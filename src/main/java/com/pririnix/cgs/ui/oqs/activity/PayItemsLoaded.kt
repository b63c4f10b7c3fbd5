/*
 * Runs when the pay items for a box and lottery type arrive. It stores them on the activity and
 * shows progress. If coupons have not been loaded yet, it asks the model for the coupon list;
 * otherwise it opens the buy popup at once.
 */
package com.pririnix.cgs.ui.oqs.activity

import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType

class PayItemsLoaded(
    private val activity: AlroFenActivity,
    private val box: OuQiClassifyBox,
    private val type: AlroFenLotteryType
) : (List<*>) -> Unit {
    override fun invoke(payItems: List<*>) = onPayItems(payItems)

    fun onPayItems(payItems: List<*>) {
        // ArrayList(payItems) copies the list, so later changes to the caller's list do not affect
        // couponSelection.
        activity.couponSelection = ArrayList(payItems)
        activity.showProgress()
        if (activity.couponResBean == null) {
            // This branch only starts the coupon request; the buy popup is not opened here.
            activity.mModel().getYiFanCouponList(activity.yiFanId)
        } else {
            // The popup gets the box's target_mini_pay and the money and count that the model
            // works out for this box and type.
            activity.onBuyPopupAction(type, box.target_mini_pay, activity.mModel().getPayMoneyAndCount(box, type))
        }
    }
}
