/*
 * Wraps a view model and pay type into a function object that serves as a response callback.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.InDistinctResponse
import com.pririnix.cgs.entity.enumtype.PayType

/**
 * 协议处理器
 * 处理PayBehavior中的协议回调
 *
 * @property model 支付行为视图模型
 * @property type 支付类型
 */
class AgreementHandler(
    private val model: PayBehaviorViewModel,
    private val type: PayType
) : (InDistinctResponse?) -> Unit {
    override fun invoke(distinctResponse: InDistinctResponse?) {
        // A null response is ignored, so the agreement check never runs.
        distinctResponse?.let {
            model.checkUserAgreeBradeLia(it, type)
        }
    }
}
