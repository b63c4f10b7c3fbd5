/*
 * Picks the next step after the order call succeeds, based on the model's flags: isBradeLiaBuy
 * runs bradeLiaTrading, isYifanBuy calls goBuy with the trade number, and otherwise playEgg runs.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.PlaceOrderResponse

internal class PlaceOrderCallback(
    private val model: PayBehaviorViewModel,
    private val response: PlaceOrderResponse,
) : (BaseBeanNoData?) -> Unit {
    override fun invoke(p1: BaseBeanNoData?) {
        // The branches are checked in order, so isBradeLiaBuy wins when both flags are set.
        when {
            model.isBradeLiaBuy -> {
                model.mBradeLiaTrade?.let(model::bradeLiaTrading)
            }

            model.isYifanBuy -> {
                model.goBuy(response.trade_no)
            }

            else -> {
                model.playEgg(response.trade_no)
            }
        }
    }
}
