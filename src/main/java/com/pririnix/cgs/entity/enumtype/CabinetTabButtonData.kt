/*
 * Holds one tab button's label, resource id, mutable enabled flag and action id, with the action
 * id constants defined alongside.
 */
package com.pririnix.cgs.entity.enumtype

data class CabinetTabButtonData(val text: String, val resId: Int, var enable: Boolean, val id: Int) {
    companion object {
        val ID_SELL = 0
        val ID_CONSIGNMENT = 1
        /**
         * Cancel ids are the negatives of the action they undo: -1 for consignment 1 and -3 for
         * exchange 3.
         */
        val ID_CANCEL_CONSIGNMENT = -1
        val ID_MODIFY_CONSIGNMENT_PRICE = 2
        val ID_EXCHANGE = 3 // 卖置换
        val ID_SEE_MACHINE = 5
        val ID_EXCHANGE_CANCEL = -3
        val ID_MODIFY_SWAP_PRICE = 6
        val ID_REDRAW = 7 // 继续抽
    }
}
