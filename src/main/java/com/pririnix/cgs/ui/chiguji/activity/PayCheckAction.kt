/*
 * Receives the chosen pay selection and runs the first-recharge notice check through
 * LoadingHelper.withLoading.
 */
package com.pririnix.cgs.ui.chiguji.activity

import app.util.LoadingHelper
import com.pririnix.cgs.entity.MachinePaySelectInfo

/**
 * 选择支付方式后执行的回调
 */
class PayCheckAction(
    private val activity: CgjActivity
) : (MachinePaySelectInfo) -> Unit {

    override fun invoke(selection: MachinePaySelectInfo) {
        runWithLoading(selection)
    }

    /**
     * 交给 LoadingHelper 执行新人首充提示检查
     */
    private fun runWithLoading(selection: MachinePaySelectInfo) {
        // Both cancellable and cancel are passed as false, and NoobTipsAction then either shows
        // the notice or applies the payment.
        LoadingHelper.withLoading(
            cancellable = false,
            cancel = false,
            block = NoobTipsAction(selection, activity)
        )
    }
}
